package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Header.LocalContactManager;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardView;
import com.melverel.cloudoffice.UI.Message.event.KeywordEvent;
import com.melverel.cloudoffice.UI.Message.event.LoadEvent2;
import com.melverel.cloudoffice.UI.Message.model.NumbersCodeResult;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.service.ContactSyncService;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

import java.util.ArrayList;

/**
 * 跨企业邀请页
 */
public class CrossOrganizationInvitingActivity extends MVPBaseActivity implements ForwardView {

    @BindView(R.id.inviting_phone_input)
    XMultiSizeEditText invitingPhoneInput;

    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    @BindView(R.id.inviting_contact)
    ImageView invitingContact;

    @BindView(R.id.inviting_next_btn)
    MaterialRippleThemeButton invitingNextBtn;

    /**
     * fromGroup defaults to true when the extra is absent. groupId and targetId stay null unless
     * non-empty ids were passed to start.
     */
    private boolean fromGroup;
    private String groupId;
    private String targetId;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.br;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(55275);
        TalkGroupPresenter talkGroupPresenter = buildPresenter();
        MethodBeat.o(55275);
        return talkGroupPresenter;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55255);
        super.onCreate(savedInstanceState);
        // This registration is balanced by the unregister in onDestroy.
        EventBusUtil.register(this);

        // The intent is read on a fresh start and saved state after recreation. The keys must
        // match those in start and onSaveInstanceState.
        if (savedInstanceState == null) {
            fromGroup = getIntent().getBooleanExtra("from", true);
            groupId = getIntent().getStringExtra("gid");
            targetId = getIntent().getStringExtra("tid");
        } else {
            fromGroup = savedInstanceState.getBoolean("from", true);
            groupId = savedInstanceState.getString("gid");
            targetId = savedInstanceState.getString("tid");
        }

        //同步本地通讯录
        ContactSyncService.startWithPermission(this);

        setTitle(fromGroup ? R.string.bru : R.string.brp);

        loadingView.setVisibility(View.GONE);
        invitingPhoneInput.requestFocus();
        invitingPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Whitespace-only text counts as empty, which disables the button and gives it the
            // R.color.ff background. Any other text enables it with the theme look.
            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(54908);
                invitingNextBtn.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                if (TextUtils.isEmpty(s.toString().trim())) {
                    invitingNextBtn.setBackground(ContextCompat.getColor(CrossOrganizationInvitingActivity.this, R.color.ff));
                } else {
                    invitingNextBtn.applyTheme();
                }
                MethodBeat.o(54908);
            }
        });
        // The watcher fires only on changes, so the button must start disabled to match the empty
        // input.
        invitingNextBtn.setEnabled(false);
        MethodBeat.o(55255);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55256);
        getMenuInflater().inflate(R.menu.b2, menu);
        boolean z = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55256);
        return z;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(55257);
        // action_next is hidden on every menu preparation, so the page's next button is the
        // visible way to send.
        menu.findItem(R.id.action_next).setVisible(false);
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(55257);
        return onPrepareOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55258);
        // This path always sends groupId and targetId, without the fallback used in invitingNext.
        if (item.getItemId() == R.id.action_next) {
            if (isPhoneValid()) {
                showProgress(getString(R.string.c7q));
                ((TalkGroupPresenter) presenter).inviteByNumbers(groupId, targetId, ((AppCompatEditText) invitingPhoneInput).getText().toString());
            }
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(55258);
        return onOptionsItemSelected;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55259);
        outState.putBoolean("from", fromGroup);
        outState.putString("gid", groupId);
        outState.putString("tid", targetId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(55259);
    }

    @OnClick(R.id.inviting_next_btn)
    public void invitingNext() {
        MethodBeat.i(55260);
        // With no targetId, the current user's code is sent in place of a group id and the target
        // is null. Otherwise the invite carries groupId and targetId.
        if (isPhoneValid()) {
            showProgress(getString(R.string.c7q));
            if (TextUtils.isEmpty(targetId)) {
                //无组，跨组邀请
                ((TalkGroupPresenter) presenter).inviteByNumbers(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), null, ((AppCompatEditText) invitingPhoneInput).getText().toString());
            } else {
                //跨部门
                ((TalkGroupPresenter) presenter).inviteByNumbers(groupId, targetId, ((AppCompatEditText) invitingPhoneInput).getText().toString());
            }
        }
        MethodBeat.o(55260);
    }

    /**
     * Checks only that the input is non-null and not blank, and shows a type 3 toast otherwise.
     * The number's format is not checked here.
     */
    private boolean isPhoneValid() {
        MethodBeat.i(55261);
        if (((AppCompatEditText) invitingPhoneInput).getText() != null && !TextUtil.isBlank(((AppCompatEditText) invitingPhoneInput).getText().toString())) {
            MethodBeat.o(55261);
            return true;
        }
        ToastUtils.showWithType(this, getString(R.string.brr), 3);
        MethodBeat.o(55261);
        return false;
    }

    @OnClick(R.id.inviting_contact)
    public void selcetContact() {
        MethodBeat.i(55262);
        SelectContactActivity.start(this);
        MethodBeat.o(55262);
    }

    private void showPhoneChoices(final String[] phones) {
        MethodBeat.i(55263);
        new AlertDialog.Builder(this).setItems(phones, (dialog, which) -> CrossOrganizationInvitingActivity.this.onPhoneChosen(phones, dialog, which)).create().show();
        MethodBeat.o(55263);
    }

    /**
     * which is the tapped row's index into phones. The cursor is then moved to the end of the
     * inserted number.
     */
    private void onPhoneChosen(String[] phones, DialogInterface dialog, int which) {
        MethodBeat.i(55276);
        String phone = phones[which];
        invitingPhoneInput.setText(phone);
        invitingPhoneInput.setSelection(phone.length());
        MethodBeat.o(55276);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(55264);
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and a result without data returns early. The last path
        // segment of the returned URI is taken as the raw contact id.
        if (requestCode == 111) {
            if (data == null) {
                MethodBeat.o(55264);
                return;
            }

            String rawContactId = data.getData().getLastPathSegment();
            ArrayList<ContactField> phoneList = LocalContactManager.getInstance().getPhoneNumbers(this, rawContactId);
            // A contact with no numbers clears the input.
            if (phoneList == null || phoneList.size() == 0) {
                invitingPhoneInput.setText("");
                MethodBeat.o(55264);
                return;
            }

            // A single number is used as stored. Numbers in a list have spaces removed first, e.g.
            // "12 34 56" becomes "123456".
            if (phoneList.size() == 1) {
                String num = phoneList.get(0).value;
                invitingPhoneInput.setText(num);
                invitingPhoneInput.setSelection(num.length());
            } else {
                String[] nums = new String[phoneList.size()];
                for (int i = 0; i < phoneList.size(); i++) {
                    nums[i] = phoneList.get(i).value.replaceAll(" ", "");
                }
                showPhoneChoices(nums);
            }
        }
        MethodBeat.o(55264);
    }

    /**
     * 把事件带来的号码填入输入框
     */
    public void onEventMainThread(KeywordEvent keywordEvent) {
        // Delivered on the main thread by the EventBus onEventMainThread naming convention.
        // keyword must be non-null because its length is read.
        MethodBeat.i(55265);
        if (keywordEvent != null) {
            invitingPhoneInput.setText(keywordEvent.keyword);
            invitingPhoneInput.setSelection(keywordEvent.keyword.length());
        }
        MethodBeat.o(55265);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55266);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(55266);
    }

    /**
     * 带参数跳转
     */
    public static void start(Context context, boolean fromGroup) {
        // Passes null ids, so targetId is empty and invitingNext falls back to the current user's
        // code.
        MethodBeat.i(55267);
        start(context, fromGroup, null, null);
        MethodBeat.o(55267);
    }

    /**
     * 带参数跳转
     */
    public static void start(Context context, boolean fromGroup, String groupId, String targetId) {
        MethodBeat.i(55268);
        Intent intent = new Intent(context, CrossOrganizationInvitingActivity.class);
        intent.putExtra("from", fromGroup);
        // Empty ids are left out of the intent, so onCreate reads them as null.
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("gid", groupId);
        }
        if (!TextUtils.isEmpty(targetId)) {
            intent.putExtra("tid", targetId);
        }
        context.startActivity(intent);
        MethodBeat.o(55268);
    }

    protected TalkGroupPresenter buildPresenter() {
        MethodBeat.i(55269);
        TalkGroupPresenter talkGroupPresenter = new TalkGroupPresenter();
        MethodBeat.o(55269);
        return talkGroupPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void showProgress(String content) {
        MethodBeat.i(55270);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Unlike the detail page, this dialog cannot be cancelled. Only the presenter
            // callbacks dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(content);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        MethodBeat.o(55270);
    }

    private void dismissProgress() {
        MethodBeat.i(55271);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(55271);
    }

    /**
     * When the page was not opened from a group, it finishes before the success page starts, so
     * back skips it. When opened from a group, it stays beneath the success page.
     */
    @Override
    public void onMuteLoaded(String msg, NumbersCodeResult result) {
        MethodBeat.i(55272);
        //发送成功
        dismissProgress();
        if (!fromGroup) {
            finish();
        }
        CrossOrgnazitionSuccesActivity.start(this, msg, result.getKey(), result.getCode4(), fromGroup);
        MethodBeat.o(55272);
    }

    @Override
    public void onForwardResult(String gId, int status, String msg) {
        MethodBeat.i(55273);
        // Closes the dialog and shows the message as a type 2 toast.
        dismissProgress();
        ToastUtils.showWithType(this, msg, 2);
        MethodBeat.o(55273);
    }

    public void onEventMainThread(LoadEvent2 event) {
        // Clears the input and hides the keyboard when a LoadEvent2 arrives.
        MethodBeat.i(55274);
        invitingPhoneInput.setText("");
        hideSoftInput();
        MethodBeat.o(55274);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
