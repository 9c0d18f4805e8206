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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the views and click handlers that OrganizationFragmentV2 declares with @BindView and @OnClick.
 */
public class OrganizationFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
    private OrganizationFragmentV2 target;
    private View view0;

    @UiThread
    public OrganizationFragmentV2_ViewBinding(OrganizationFragmentV2 target, View source) {
        super(target, source);
        this.target = target;
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.errorText = Utils.findRequiredView(source, R.id.error_text, "field 'errorText'");
        target.loadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.mImageViewBg = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'mImageViewBg'", ImageView.class);
        target.ft_container = Utils.findRequiredViewAsType(source, R.id.ft_container, "field 'ft_container'", FrameLayout.class);
        target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.error_text, "method 'onErrorTextClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onErrorTextClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrganizationFragmentV2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.groupName = null;
        target.groupAvartar = null;
        target.tvName = null;
        target.mRecyclerView = null;
        target.errorText = null;
        target.loadingLayout = null;
        target.ivAvatar = null;
        target.mImageViewBg = null;
        target.ft_container = null;
        target.ll_switch_group = null;
        target.tvBack = null;
        view0.setOnClickListener(null);
        view0 = null;
        super.unbind();
    }
}
