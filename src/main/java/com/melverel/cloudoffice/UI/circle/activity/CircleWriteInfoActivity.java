/*
 * Edits a GroupInfo through four inputs built in code (organisation name, email, phone,
 * description), prefilled from the group_info extra or left empty. Saving copies the trimmed
 * inputs back into that GroupInfo. With create_mode it then calls CircleWritePresenter.createGroup
 * with the GroupInfo's fields; otherwise it calls updateSettings with the gid extra. Each result
 * callback from CircleContracts.CircleView closes the loading dialog, and showGroupDetail also
 * opens RecruitPublishActivity when the screen came from startForRecruit. The presenter's
 * subscriptions are unsubscribed in onDestroy.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.model.ProfileItem;
import com.melverel.cloudoffice.UI.circle.pay.PayOrderInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayResponse;
import com.melverel.cloudoffice.UI.circle.presenter.CircleContracts;
import com.melverel.cloudoffice.UI.circle.presenter2.CircleWritePresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写圈子资料：组织名称、邮箱、电话、简介。编辑已有圈子时提交 q_setting；
 * 从招聘入口进入时，保存成功后接着打开发布招聘页面。
 */
public class CircleWriteInfoActivity extends BaseActivity implements CircleContracts.CircleView {
    private static final int MENU_SAVE = 1;

    /**
     * From create_mode; save uses it to choose createGroup over updateSettings.
     */
    private boolean createMode;
    /**
     * Set only by startForRecruit, which passes no group_info, so in that flow the fields start
     * empty and save goes through updateSettings.
     */
    private boolean forRecruit;
    private boolean recommend;
    /**
     * From the gid extra; start puts it only when groupInfo is non-null, so a plain start with
     * null info leaves gid null.
     */
    private String gid;
    private String categoryId;
    private GroupInfo groupInfo;
    private CircleWritePresenter presenter;

    private EditText orgNameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private EditText descInput;

    public static void start(Context context, boolean createMode, GroupInfo groupInfo) {
        Intent intent = new Intent(context, CircleWriteInfoActivity.class);
        intent.putExtra("create_mode", createMode);
        intent.putExtra("group_info", groupInfo);
        if (groupInfo != null) {
            intent.putExtra("gid", groupInfo.getGid());
        }
        context.startActivity(intent);
    }

    public static void startForRecruit(Activity activity, String gid, boolean recommend, String categoryId) {
        Intent intent = new Intent(activity, CircleWriteInfoActivity.class);
        intent.putExtra("for_recruit", true);
        intent.putExtra("gid", gid);
        intent.putExtra("recommend", recommend);
        intent.putExtra("category_id", categoryId);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        createMode = intent.getBooleanExtra("create_mode", false);
        forRecruit = intent.getBooleanExtra("for_recruit", false);
        recommend = intent.getBooleanExtra("recommend", false);
        gid = intent.getStringExtra("gid");
        categoryId = intent.getStringExtra("category_id");
        groupInfo = intent.getParcelableExtra("group_info");
        // Without the extra a blank GroupInfo is edited, so save always has an object to write
        // into.
        if (groupInfo == null) {
            groupInfo = new GroupInfo();
        }
        // createGroup receives this list as the addresses, so it is made non-null here; nothing on
        // this screen adds to it.
        if (groupInfo.getOrgAddrArr() == null) {
            groupInfo.setOrgAddrArr(new ArrayList<>());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        orgNameInput = addInput(root, groupInfo.getOrgName(), InputType.TYPE_CLASS_TEXT);
        emailInput = addInput(root, groupInfo.getEmail(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        phoneInput = addInput(root, groupInfo.getTelephone(), InputType.TYPE_CLASS_PHONE);
        descInput = addInput(root, groupInfo.getDesc(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setContentView(root);

        presenter = new CircleWritePresenter(this);
    }

    /**
     * Each call appends one full-width field, so the order of the calls in onCreate is the
     * on-screen order.
     */
    private EditText addInput(LinearLayout root, String value, int inputType) {
        EditText editText = new EditText(this);
        editText.setInputType(inputType);
        editText.setText(value);
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, R.string.c0_).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // The inputs overwrite these four fields before either request, and every other GroupInfo
        // field is sent as it came from the intent.
        groupInfo.setOrgName(orgNameInput.getText().toString().trim());
        groupInfo.setEmail(emailInput.getText().toString().trim());
        groupInfo.setTelephone(phoneInput.getText().toString().trim());
        groupInfo.setDesc(descInput.getText().toString().trim());
        onLoadingStart();
        if (createMode) {
            List<ProfileItem> addresses = groupInfo.getOrgAddrArr();
            // With no circle name set, the organisation name doubles as the name; for example,
            // name "" and org name "North Team" creates the circle as "North Team".
            presenter.createGroup(TextUtils.isEmpty(groupInfo.getName()) ? groupInfo.getOrgName() : groupInfo.getName(), groupInfo.getSid(), groupInfo.getOrgName(), groupInfo.getOrgScale(),
                    groupInfo.getOrgCharacter(), groupInfo.getEmail(), groupInfo.getTelephone(), groupInfo.getDesc(), addresses);
        } else {
            presenter.updateSettings(gid, groupInfo);
        }
    }

    @Override
    public void showUserInfo(EmptyResponse circleItem) {
        hideLoading();
    }

    @Override
    public void showMessage(int code, String message) {
        hideLoading();
        ToastUtils.show(this, message);
    }

    @Override
    public void showError(int code, String message) {
        hideLoading();
        ToastUtils.showError(this, code, message);
    }

    @Override
    public void showGroupDetail(BaseResult baseResult, GroupInfo info) {
        hideLoading();
        // The publish page opens with the same gid, recommend and category_id this screen was
        // started with; this screen closes in both cases.
        if (forRecruit) {
            RecruitPublishActivity.start(this, gid, recommend, categoryId);
        }
        finish();
    }

    @Override
    public void showItems(PayOrderInfo orderInfo) {
        hideLoading();
        finish();
    }

    @Override
    public void showPaymentResult(PayResponse payResponse) {
        hideLoading();
        // A failed payment keeps the screen open and shows the response's message.
        if (payResponse.isSuccess()) {
            finish();
        } else {
            ToastUtils.show(this, payResponse.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public void onLoadingStart() {
        showLoadDialog();
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's pending subscriptions together with the screen; the null checks
        // cover a presenter or subscription set that was never created.
        if (presenter != null && presenter.subscriptions != null) {
            presenter.subscriptions.unsubscribe();
        }
        super.onDestroy();
    }
}
