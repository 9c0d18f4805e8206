package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackAdapter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * 移动部门：先打开部门单选页选新的上级部门，选定后提交移动，成功或取消后关闭
 */
public class ContactGroupMoveListActivity extends ContactBaseActivity {

    private String cateId;
    private String choiceSign;
    private boolean choosing;

    public static void start(Context context, String gid, String cateId) {
        Intent intent = new Intent(context, ContactGroupMoveListActivity.class);
        intent.putExtra("contact_gid", gid);
        intent.putExtra("cate_id", cateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cateId = getIntent().getStringExtra("cate_id");
        choiceSign = IdentityUtils.identityString(this);
        EventBusUtil.register(this);
        if (savedInstanceState == null) {
            openGroupChoice();
        }
    }

    private void openGroupChoice() {
        choosing = true;
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(this);
        builder.setChoiceMode(176);
        builder.setChoiceSign(choiceSign);
        builder.setChoiceData(new ContactSelection());
        builder.setGid(gid);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the picker without a choice: nothing to move.
        if (!choosing && !isFinishing() && loadDialog == null) {
            finish();
        }
        choosing = false;
    }

    public void onEventMainThread(ContactSelection selection) {
        List<CloudGroup> groups = selection == null ? null : selection.getGroups();
        if (groups == null || groups.isEmpty() || groups.get(0) == null) {
            finish();
            return;
        }
        choosing = true;
        presenter.moveUser(gid, cateId, groups.get(0).getCateId());
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactCallbackView createDataLoader() {
        return new ContactCallbackAdapter() {
            @Override
            public Context getContext() {
                return ContactGroupMoveListActivity.this;
            }

            @Override
            public void showLoading(int value, String text) {
                showLoadingMessage(text);
            }

            @Override
            public void finishLoading(int value) {
                dismissLoadingDialog();
            }

            @Override
            public void onLoadSuccess(int value, BaseResult result) {
                finish();
            }

            @Override
            public void onLoadFailed(int value, BaseResult result) {
                ToastUtils.show(ContactGroupMoveListActivity.this, result.getErrorMessageOr(getString(R.string.c8f)));
                finish();
            }
        };
    }
}
