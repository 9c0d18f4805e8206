package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds an outgoing sticker row: the GIF image, a progress indicator and a GIF marker.
 */
public class AbsChatAdapter$MeSmileHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeSmileHolder target;

    @UiThread
    public AbsChatAdapter$MeSmileHolder_ViewBinding(AbsChatAdapter.MeSmileHolder target, View source) {
        super(target, source);
        MethodBeat.i(57759);
        this.target = target;
        // R.id.img is shared with other rows but here must resolve to a GifImageView, otherwise
        // the cast check throws.
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", GifImageView.class);
        target.smiley_progress = Utils.findRequiredViewAsType(source, R.id.smiley_progress, "field 'smiley_progress'", ImageView.class);
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", ImageView.class);
        MethodBeat.o(57759);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57760);
        AbsChatAdapter.MeSmileHolder target = this.target;
        // Unbinding a second time throws rather than silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57760);
            throw illegalStateException;
        }
        this.target = null;
        target.pic = null;
        target.smiley_progress = null;
        target.gif = null;
        super.unbind();
        MethodBeat.o(57760);
    }
}
