package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the image, progress and GIF badge views. The field named pic is bound to the id img.
 */
public class ChatCollectMultiDetailListAdapter$SmileViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.SmileViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$SmileViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.SmileViewHolder target,
                                                                         View source) {
        super(target, source);
        MethodBeat.i(57937);
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", GifImageView.class);
        target.smiley_progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'smiley_progress'", ImageView.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        MethodBeat.o(57937);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57938);
        ChatCollectMultiDetailListAdapter.SmileViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57938);
            throw e;
        }
        this.target = null;


        target1.pic = null;
        target1.smiley_progress = null;
        target1.gif = null;

        // The superclass clears the shared fields. A second unbind throws in this class before
        // that point.
        super.unbind();
        MethodBeat.o(57938);
    }
}
