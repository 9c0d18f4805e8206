package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Links the single thumbnail and its video badge to the holder's fields.
 */
public class PostListAdapter$ViewHolderOneImage_ViewBinding implements Unbinder {
    private PostListAdapter.ViewHolderOneImage target;

    @UiThread
    public PostListAdapter$ViewHolderOneImage_ViewBinding(PostListAdapter.ViewHolderOneImage target, View source) {
        MethodBeat.i(86730);
        this.target = target;

        target.oneImage = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'oneImage'", GifImageView.class);
        target.videoLabel = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'videoLabel'", ImageView.class);
        MethodBeat.o(86730);
    }

    /**
     * Throws if called twice, then clears both view fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86731);
        PostListAdapter.ViewHolderOneImage target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86731);
            throw localIllegalStateException;
        }
        this.target = null;

        target.oneImage = null;
        target.videoLabel = null;
        MethodBeat.o(86731);
    }
}
