package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LabelGifImageView;

/**
 * Fills the holder's two three-element lists in the order the slots appear: 1, 2, 3.
 */
public class PostListAdapter$ViewHolderMoreImage_ViewBinding implements Unbinder {
    private PostListAdapter.ViewHolderMoreImage target;

    @UiThread
    public PostListAdapter$ViewHolderMoreImage_ViewBinding(PostListAdapter.ViewHolderMoreImage target, View source) {
        MethodBeat.i(86577);
        this.target = target;

        // The images list and the video labels list must share indices, because bind pairs them by
        // position.
        target.imageViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'imageViewList'", LabelGifImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'imageViewList'", LabelGifImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'imageViewList'", LabelGifImageView.class));
        target.videoLabels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'videoLabels'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'videoLabels'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'videoLabels'", ImageView.class));
        MethodBeat.o(86577);
    }

    /**
     * A second unbind throws instead of passing silently. Otherwise it clears the lists so the
     * holder no longer keeps the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86578);
        PostListAdapter.ViewHolderMoreImage target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86578);
            throw localIllegalStateException;
        }
        this.target = null;

        target.imageViewList = null;
        target.videoLabels = null;
        MethodBeat.o(86578);
    }
}
