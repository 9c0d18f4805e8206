package com.melverel.cloudoffice.UI.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the views and click handlers that NewOrganizationFragment declares with @BindView and @OnClick.
 */
public class NewOrganizationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NewOrganizationFragment target;
    private View view0;
    private View view1;

    @UiThread
    public NewOrganizationFragment_ViewBinding(NewOrganizationFragment target, View source) {
        super(target, source);
        this.target = target;
        target.ft_container = Utils.findRequiredViewAsType(source, R.id.ft_container, "field 'ft_container'", FrameLayout.class);
        target.errorText = Utils.findRequiredView(source, R.id.error_text, "field 'errorText'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mImageViewBg = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'mImageViewBg'", ImageView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_search, "field 'mSearch'", ImageView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mMore'", RelativeLayout.class);
        target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", RedCircleView.class);
        target.notify_layout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        View view;
        view = Utils.findRequiredView(source, R.id.error_text, "method 'onErrorTextClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onErrorTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_layout, "method 'gotoSetting'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSetting();
            }
        });
    }

    @Override
    public void unbind() {
        NewOrganizationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ft_container = null;
        target.errorText = null;
        target.mRecyclerView = null;
        target.mImageViewBg = null;
        target.mSearch = null;
        target.mMore = null;
        target.noticeCount = null;
        target.notify_layout = null;
        target.ivAvatar = null;
        target.loadingLayout = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        super.unbind();
    }
}
