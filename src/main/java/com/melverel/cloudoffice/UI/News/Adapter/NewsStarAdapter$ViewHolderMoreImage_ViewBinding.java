package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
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
 * Binds the multi-image holder's views; every view is required, so a layout missing any of these
 * ids fails here.
 */
public class NewsStarAdapter$ViewHolderMoreImage_ViewBinding implements Unbinder {
    private NewsStarAdapter.ViewHolderMoreImage target;

    @UiThread
    public NewsStarAdapter$ViewHolderMoreImage_ViewBinding(NewsStarAdapter.ViewHolderMoreImage target, View source) {
        MethodBeat.i(71986);
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
        target.occupy = Utils.findRequiredViewAsType(source, R.id.tv_space_occupy, "field 'occupy'", Space.class);
        target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", CircleImageView.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
        // The three image views are kept in slot order 1, 2, 3; bindData pairs slot i with media
        // entry i and duration view i.
        target.iv_image = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image'", BaseGifImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image'", BaseGifImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image'", BaseGifImageView.class));
        target.video_duration = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.video_duration1, "field 'video_duration'", TextView.class), Utils.findRequiredViewAsType(source, R.id.video_duration2, "field 'video_duration'", TextView.class), Utils.findRequiredViewAsType(source, R.id.video_duration3, "field 'video_duration'", TextView.class));
        MethodBeat.o(71986);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(71987);
        NewsStarAdapter.ViewHolderMoreImage target = this.target;
        if (target == null) {
            IllegalStateException throwable = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(71987);
            throw throwable;
        }
        this.target = null;

        target.tv_title = null;
        target.tv_user_name = null;
        target.datetimeTv = null;
        target.occupy = null;
        target.iv_organization_icon = null;
        target.checkView = null;
        target.iv_image = null;
        target.video_duration = null;
        MethodBeat.o(71987);
    }
}
