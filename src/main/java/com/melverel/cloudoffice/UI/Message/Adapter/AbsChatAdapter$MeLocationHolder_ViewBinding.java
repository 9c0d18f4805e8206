package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/**
 * Binds the outgoing location holder. pic must be a MsgLocationRoundImageView, so an ordinary
 * ImageView under the img id fails the type check.
 */
public class AbsChatAdapter$MeLocationHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeLocationHolder target;

    @UiThread
    public AbsChatAdapter$MeLocationHolder_ViewBinding(AbsChatAdapter.MeLocationHolder target, View source) {
        super(target, source);
        MethodBeat.i(57566);
        this.target = target;
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", MsgLocationRoundImageView.class);
        target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
        target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
        MethodBeat.o(57566);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57567);
        AbsChatAdapter.MeLocationHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // A second unbind throws, with MethodBeat closed before the throw.
            MethodBeat.o(57567);
            throw illegalStateException;
        }
        this.target = null;
        target.pic = null;
        target.location_name = null;
        target.location_address = null;
        // The shared outgoing views are cleared last, by the superclass.
        super.unbind();
        MethodBeat.o(57567);
    }
}
