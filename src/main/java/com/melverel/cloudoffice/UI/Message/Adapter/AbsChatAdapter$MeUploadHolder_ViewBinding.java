package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;

/**
 * Binds an outgoing upload row: a percentage text and the image being uploaded.
 */
public class AbsChatAdapter$MeUploadHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeUploadHolder target;

    @UiThread
    public AbsChatAdapter$MeUploadHolder_ViewBinding(AbsChatAdapter.MeUploadHolder target, View source) {
        super(target, source);
        MethodBeat.i(58213);
        this.target = target;
        // The field is named loading but is bound to the TextView with id mPercent_txt.
        target.loading = Utils.findRequiredViewAsType(source, R.id.mPercent_txt, "field 'loading'", TextView.class);
        target.upload_pic = Utils.findRequiredViewAsType(source, R.id.upload_pic, "field 'upload_pic'", MsgUploadRoundImageView.class);
        MethodBeat.o(58213);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58214);
        AbsChatAdapter.MeUploadHolder target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58214);
            throw illegalStateException;
        }
        this.target = null;
        target.loading = null;
        target.upload_pic = null;
        super.unbind();
        MethodBeat.o(58214);
    }
}
