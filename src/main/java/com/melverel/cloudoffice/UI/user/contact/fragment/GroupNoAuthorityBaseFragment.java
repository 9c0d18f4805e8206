package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.ImageUrlHelper;

/**
 * 无权限时显示组织信息的界面基类
 */

public abstract class GroupNoAuthorityBaseFragment extends ContactBaseFragmentV2 {
    @BindView(R.id.group_avatar)
    protected ImageView mGroupAvatarIv;
    @BindView(R.id.group_name)
    protected TextView mGroupNameTv;
    @BindView(R.id.group_id)
    protected TextView mGroupIdTv;

    /**
     * Created in onActivityCreated. It is used only when the current user has no cached entry for
     * the group.
     */
    private AccountActions loader;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader must exist before refreshGroupInfo runs, because refreshGroupInfo may call
        // it.
        loader = new AccountActions(getActivity());
        refreshGroupInfo();
    }

    /**
     * Paired with createPresenter returning null. This screen loads its own data through the
     * loader.
     */
    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }

    /**
     * Redraws the group header each time a ResetEvent is delivered on the main thread.
     */
    public void onEventMainThread(ResetEvent event) {
        refreshGroupInfo();
    }

    /**
     * Does nothing while the fragment is detached or the activity is finishing, and does nothing
     * when contactGid is empty. In those cases no view is touched and nothing is loaded.
     */
    protected void refreshGroupInfo() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(contactGid)) {

            // For contactGid 123 the id line shows 组织号:123.
            mGroupIdTv.setText("组织号:" + contactGid);
        } else {
            return;
        }
        // If the current user has no cached group, loadContacts is called instead and the name and
        // avatar keep their current content.
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactGid);
        if (group != null) {
            mGroupNameTv.setText(group.getName());
            GlideApp.with(this).load(ImageUrlHelper.getInstance().getGlideUrl(group.getUrl()))
                    .placeholder(R.drawable.a4t)
                    .transform(new AvatarTransform(getActivity()))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(mGroupAvatarIv);
        } else {

            loader.loadContacts();
        }
    }
}
