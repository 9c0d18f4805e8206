package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.TgroupMemberListFragment;
import com.melverel.cloudoffice.UI.Message.controller.TgroupMemberController;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.entity.TgroupRole;
import com.melverel.cloudoffice.UI.Message.event.SetManagerEvent;
import com.melverel.cloudoffice.UI.Message.util.TgroupMemberUtil;
import com.melverel.cloudoffice.UI.Message.view.CustomProgressDialog;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 讨论组成员列表，点击成员将其设为管理员
 */
public class TgroupMemberIndexActivity extends BaseActivity implements TgroupMemberListFragment.MemberListCallback, AdapterView.OnItemClickListener {
    private TgroupMemberController memberPresenter;
    private Tgroup group;
    private ProgressDialog progressDialog;
    private TgroupMemberListFragment memberFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.commons_frag_layout;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so SetManagerEvent is delivered only
        // while this activity exists.
        EventBus.getDefault().register(this);
        // The group comes from the "group" extra and is used for every setManager call, so the
        // launching intent must supply it.
        group = (Tgroup) getIntent().getSerializableExtra("group");
        if (savedInstanceState == null) {
            memberFragment = TgroupMemberListFragment.newInstance(group, getIntent().getBooleanExtra("admin_manage", true));
            getSupportFragmentManager().beginTransaction().add(R.id.container, memberFragment).commit();
        }
        memberPresenter = new TgroupMemberController(this);
    }


    /**
     * Opens the member list of the group; with adminManage the list picks managers.
     */
    public static void start(Context context, Tgroup group, boolean adminManage) {
        Intent intent = new Intent(context, TgroupMemberIndexActivity.class);
        intent.putExtra("group", group);
        intent.putExtra("admin_manage", adminManage);
        context.startActivity(intent);
    }

    @Override
    public void onMembersChanged() {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public boolean isPickMode() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        // Rows that are not TgroupMember items, such as headers, are ignored.
        if (o instanceof TgroupMember) {
            TgroupMember m = (TgroupMember) o;
            // The dialog cannot be cancelled, so the user waits until a finished event dismisses
            // it.
            showProgress(getString(R.string.processed));
            memberPresenter.setManager(group.getGroupId(), true, m.getUserId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showProgress(String message) {
        // One dialog is reused; if it is already showing, a new message is not applied.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onEventMainThread(SetManagerEvent event) {
        // Events that are not finished are ignored, so the dialog stays up until the request
        // completes.
        if (event.isFinished()) {
            dismissProgress();

            if (event.isSuccess()) {
                // The local role cache is updated only on success, and the screen closes; the
                // toast is shown whether it succeeded or failed.
                TgroupMemberUtil.updateMemberRole(group.getGroupId(), TgroupRole.Type.MANAGER, event.getUserId().toString());
                finish();
            }
            ToastUtils.show(this, event.getMessage());
        }
    }
}
