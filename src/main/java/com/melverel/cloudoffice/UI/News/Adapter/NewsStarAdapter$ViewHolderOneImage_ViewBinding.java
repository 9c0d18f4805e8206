package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.BaseGifImageView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the one-image holder's views, including the thumbnail, the video duration label and the
 * top layout.
 */
public class NewsStarAdapter$ViewHolderOneImage_ViewBinding implements Unbinder {
    private NewsStarAdapter.ViewHolderOneImage target;

    @UiThread
    public NewsStarAdapter$ViewHolderOneImage_ViewBinding(NewsStarAdapter.ViewHolderOneImage target, View source) {
        MethodBeat.i(72033);
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'imageView'", BaseGifImageView.class);
        target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
        target.occupy = Utils.findRequiredViewAsType(source, R.id.tv_space_occupy, "field 'occupy'", Space.class);
        target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", CircleImageView.class);
        target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
        target.bgLayout = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'bgLayout'", LinearLayout.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
        MethodBeat.o(72033);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(72034);
        NewsStarAdapter.ViewHolderOneImage target = this.target;
        if (target == null) {
            IllegalStateException throwable = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72034);
            throw throwable;
        }
        this.target = null;

        target.tv_title = null;
        target.tv_user_name = null;
        target.imageView = null;
        target.datetimeTv = null;
        target.occupy = null;
        target.iv_organization_icon = null;
        target.videoDuration = null;
        target.bgLayout = null;
        target.checkView = null;
        MethodBeat.o(72034);
    }
}
