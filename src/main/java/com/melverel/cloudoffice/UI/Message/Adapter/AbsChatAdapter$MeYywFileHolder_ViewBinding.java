package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds an outgoing file-card row; contentView reuses the link card's web_url_content id.
 */
public class AbsChatAdapter$MeYywFileHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeYywFileHolder target;

    @UiThread
    public AbsChatAdapter$MeYywFileHolder_ViewBinding(AbsChatAdapter.MeYywFileHolder target, View source) {
        super(target, source);
        MethodBeat.i(58015);
        this.target = target;
        // Bound as plain View, so the view under this id can be of any type.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
        MethodBeat.o(58015);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58016);
        AbsChatAdapter.MeYywFileHolder target = this.target;
        // A second unbind throws, because the target reference is already cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58016);
            throw illegalStateException;
        }
        this.target = null;
        target.contentView = null;
        target.pic = null;
        target.title = null;
        target.content = null;
        target.receiveTv = null;
        super.unbind();
        MethodBeat.o(58016);
    }
}
