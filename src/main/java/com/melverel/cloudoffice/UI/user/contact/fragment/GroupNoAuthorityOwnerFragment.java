/*
 * Fills the no-authority page shown to a group's owner and lets the owner renew the group. In
 * onActivityCreated it looks up the group of contactGid in the current account and picks a reason
 * text from its flags; the option button opens the renewal screen for that same group. The views
 * are bound by the matching _ViewBinding class.
 */
package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.widget.TextView;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 组织管理员看到的无权限页：显示组织信息与原因，可直接为组织续费
 */
public class GroupNoAuthorityOwnerFragment extends GroupNoAuthorityBaseFragment {
    @BindView(R.id.group_no_authority_info)
    TextView mNoAuthorityInfoTv;
    @BindView(R.id.group_no_authority_opt)
    TextView groupNoAuthorityOpt;

    @Override
    public int getLayoutId() {
        return R.layout.a5s;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateNoAuthorityInfo();
    }

    @OnClick(R.id.group_no_authority_opt)
    public void buyGroupTime() {
        RenewalGroupActivityV2.start(getContext(), contactGid);
    }

    private void updateNoAuthorityInfo() {
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no signed-in account, or no group matching contactGid, the layout's default text
        // stays.
        if (null == accountManager) {
            return;
        }
        AccountManager2.AccountGroup group = accountManager.findGroup(contactGid);
        if (group == null) {
            return;
        }
        // An unpinned group gets the first text whether or not it is archived; the second applies
        // only to pinned, archived groups, and any other group keeps the default text.
        if (!group.isPinned()) {
            mNoAuthorityInfoTv.setText(getString(R.string.baz));
        } else if (group.isArchived()) {
            mNoAuthorityInfoTv.setText(getString(R.string.bam));
        }
    }
}
