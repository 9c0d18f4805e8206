package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity_ViewBinding;
import com.melverel.cloudoffice.View.setting.CustomSettingView;

/**
 * Binds the account security screen's views and click handlers onto AccountSafeActivity, on top of
 * the fields the base account binding already sets.
 */
public class AccountSafeActivity_ViewBinding extends AccountBaseActivity_ViewBinding {

  private AccountSafeActivity target;

  private View viewBindWechat;

  private View viewUpdatePwd;

  private View viewFingerprint;

  private View viewBindQqAccount;

  private View viewResetGesturePwd;

  /**
   * Every click target is kept here so unbind() can detach its listener. A new clickable row needs
   * a field here, a listener in the constructor and a matching clear in unbind().
   */
  private View viewDevicesManage;
  private View viewLoginManage;
  private View viewLatelyLogin;
  private View viewTwoStepVerify;
  private View viewTwoStepTrust;
  private View viewSafeKeyVerify;
  private View viewBindMobile;

  /**
   * Runs on the UI thread. Each required lookup throws if its id is absent from the layout, naming
   * the field or method given in its description string.
   */
  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity accountSafeActivity, View view) {
    // The superclass binds its own fields first. This class then adds the safe-screen fields on
    // the same target.
    super(accountSafeActivity, view);
    MethodBeat.i(75206);
    this.target = accountSafeActivity;
    accountSafeActivity.mLockStateHint = Utils.findRequiredViewAsType(view, R.id.lock_state_hint, "field 'mLockStateHint'", TextView.class);
    accountSafeActivity.mTwoStepVerifyStatusTv = Utils.findRequiredViewAsType(view, R.id.two_step_verify_status, "field 'mTwoStepVerifyStatusTv'", TextView.class);
    accountSafeActivity.mSafeKeyVerifyStatusTv = Utils.findRequiredViewAsType(view, R.id.safe_key_verify_status, "field 'mSafeKeyVerifyStatusTv'", TextView.class);
    accountSafeActivity.mLoginManageNumber = Utils.findRequiredViewAsType(view, R.id.tv_login_manage_number, "field 'mLoginManageNumber'", TextView.class);
    accountSafeActivity.mLatelyLoginAddress = Utils.findRequiredViewAsType(view, R.id.tv_lately_login_address, "field 'mLatelyLoginAddress'", TextView.class);
    accountSafeActivity.mBindMobileStatusTv = Utils.findRequiredViewAsType(view, R.id.bind_mobile_status, "field 'mBindMobileStatusTv'", TextView.class);
    accountSafeActivity.mBindWeChatStatusTv = Utils.findRequiredViewAsType(view, R.id.bind_wechat_status, "field 'mBindWeChatStatusTv'", TextView.class);
    // A plain View is used because mBindWechatBtn takes no cast. The same view is both an activity
    // field and a click target.
    View bindWechatView = Utils.findRequiredView(view, R.id.bind_wechat, "field 'mBindWechatBtn' and method 'onBindWeChatClick'");
    accountSafeActivity.mBindWechatBtn = bindWechatView;
    this.viewBindWechat = bindWechatView;
    // DebouncingOnClickListener drops clicks that arrive right after one already in progress, so a
    // double tap starts a single handler.
    bindWechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75617);
        accountSafeActivity.onBindWeChatClick();
        MethodBeat.o(75617);
      }
    });
    // This is the only optional lookup. mLoading is null when the layout has no loading_layout, so
    // callers must check it before use.
    accountSafeActivity.mLoading = view.findViewById(R.id.loading_layout);
    accountSafeActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    View updatePwdView = Utils.findRequiredView(view, R.id.lr_update_pwd, "field 'csvUpdatePassword' and method 'onChangePassWordClick'");
    // castView throws if lr_update_pwd is not a CustomSettingView. The field and the listener
    // share the one view.
    accountSafeActivity.csvUpdatePassword = Utils.castView(updatePwdView, R.id.lr_update_pwd, "field 'csvUpdatePassword'", CustomSettingView.class);
    this.viewUpdatePwd = updatePwdView;
    updatePwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75370);
        accountSafeActivity.onChangePassWordClick();
        MethodBeat.o(75370);
      }
    });
    View fingerprintView = Utils.findRequiredView(view, R.id.csv_fingerprint, "field 'csvFingerprint' and method 'onBindFingerClicK'");
    accountSafeActivity.csvFingerprint = Utils.castView(fingerprintView, R.id.csv_fingerprint, "field 'csvFingerprint'", CustomSettingView.class);
    this.viewFingerprint = fingerprintView;
    fingerprintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75594);
        accountSafeActivity.onBindFingerClicK();
        MethodBeat.o(75594);
      }
    });
    accountSafeActivity.ivFingerprintLine = Utils.findRequiredViewAsType(view, R.id.iv_fingerprint_line, "field 'ivFingerprintLine'", ImageView.class);
    View bindQqView = Utils.findRequiredView(view, R.id.bind_qq_account, "field 'mBindQQ' and method 'onQQAccountClick'");
    accountSafeActivity.mBindQQ = Utils.castView(bindQqView, R.id.bind_qq_account, "field 'mBindQQ'", CustomSettingView.class);
    this.viewBindQqAccount = bindQqView;
    bindQqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75186);
        accountSafeActivity.onQQAccountClick();
        MethodBeat.o(75186);
      }
    });
    // The following rows are click-only. The activity keeps no field for them, so unbind() clears
    // just their listeners.
    View resetGesturePwdView = Utils.findRequiredView(view, R.id.lr_reset_gesture_pwd, "method 'onLockSettingClick'");
    this.viewResetGesturePwd = resetGesturePwdView;
    resetGesturePwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75444);
        accountSafeActivity.onLockSettingClick();
        MethodBeat.o(75444);
      }
    });
    View devicesManageView = Utils.findRequiredView(view, R.id.lr_devices_manage, "method 'onDevicesLoginManageClick'");
    this.viewDevicesManage = devicesManageView;
    devicesManageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(74953);
        accountSafeActivity.onDevicesLoginManageClick();
        MethodBeat.o(74953);
      }
    });
    View loginManageView = Utils.findRequiredView(view, R.id.fl_login_manage, "method 'onLoginManage'");
    this.viewLoginManage = loginManageView;
    loginManageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75475);
        accountSafeActivity.onLoginManage();
        MethodBeat.o(75475);
      }
    });
    View latelyLoginView = Utils.findRequiredView(view, R.id.fl_lately_login_layout, "method 'onLatelyLogin'");
    this.viewLatelyLogin = latelyLoginView;
    latelyLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(76349);
        accountSafeActivity.onLatelyLogin();
        MethodBeat.o(76349);
      }
    });
    View twoStepVerifyView = Utils.findRequiredView(view, R.id.two_step_verify, "method 'onTwoVerifyClick'");
    this.viewTwoStepVerify = twoStepVerifyView;
    twoStepVerifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(76097);
        accountSafeActivity.onTwoVerifyClick();
        MethodBeat.o(76097);
      }
    });
    View twoStepTrustView = Utils.findRequiredView(view, R.id.two_step_trust, "method 'onTrustClick'");
    this.viewTwoStepTrust = twoStepTrustView;
    twoStepTrustView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(75894);
        accountSafeActivity.onTrustClick();
        MethodBeat.o(75894);
      }
    });
    View safeKeyVerifyView = Utils.findRequiredView(view, R.id.fl_safe_key_verify, "method 'onSafeKeyVerifyClick'");
    this.viewSafeKeyVerify = safeKeyVerifyView;
    safeKeyVerifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(76552);
        accountSafeActivity.onSafeKeyVerifyClick();
        MethodBeat.o(76552);
      }
    });
    View bindMobileView = Utils.findRequiredView(view, R.id.bind_mobile, "method 'onBindMobileClick'");
    this.viewBindMobile = bindMobileView;
    bindMobileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        MethodBeat.i(76102);
        accountSafeActivity.onBindMobileClick();
        MethodBeat.o(76102);
      }
    });
    MethodBeat.o(75206);
  }

  /**
   * Clears the activity fields before the base fields, and detaches every listener so the views
   * stop holding the activity.
   */
  @Override
  public void unbind() {
    MethodBeat.i(75207);
    AccountSafeActivity accountSafeActivity = this.target;
    // target goes null on the first unbind. A second call therefore throws rather than clearing
    // anything twice.
    if (accountSafeActivity != null) {
      this.target = null;
      accountSafeActivity.mLockStateHint = null;
      accountSafeActivity.mTwoStepVerifyStatusTv = null;
      accountSafeActivity.mSafeKeyVerifyStatusTv = null;
      accountSafeActivity.mLoginManageNumber = null;
      accountSafeActivity.mLatelyLoginAddress = null;
      accountSafeActivity.mBindMobileStatusTv = null;
      accountSafeActivity.mBindWeChatStatusTv = null;
      accountSafeActivity.mBindWechatBtn = null;
      accountSafeActivity.mLoading = null;
      accountSafeActivity.mScrollView = null;
      accountSafeActivity.csvUpdatePassword = null;
      accountSafeActivity.csvFingerprint = null;
      accountSafeActivity.ivFingerprintLine = null;
      accountSafeActivity.mBindQQ = null;
      // These are not null-checked. Each was set by a required lookup in the constructor, so it is
      // non-null until this point.
      this.viewBindWechat.setOnClickListener(null);
      this.viewBindWechat = null;
      this.viewUpdatePwd.setOnClickListener(null);
      this.viewUpdatePwd = null;
      this.viewFingerprint.setOnClickListener(null);
      this.viewFingerprint = null;
      this.viewBindQqAccount.setOnClickListener(null);
      this.viewBindQqAccount = null;
      this.viewResetGesturePwd.setOnClickListener(null);
      this.viewResetGesturePwd = null;
      this.viewDevicesManage.setOnClickListener(null);
      this.viewDevicesManage = null;
      this.viewLoginManage.setOnClickListener(null);
      this.viewLoginManage = null;
      this.viewLatelyLogin.setOnClickListener(null);
      this.viewLatelyLogin = null;
      this.viewTwoStepVerify.setOnClickListener(null);
      this.viewTwoStepVerify = null;
      this.viewTwoStepTrust.setOnClickListener(null);
      this.viewTwoStepTrust = null;
      this.viewSafeKeyVerify.setOnClickListener(null);
      this.viewSafeKeyVerify = null;
      this.viewBindMobile.setOnClickListener(null);
      this.viewBindMobile = null;
      // The superclass unbind runs last, after this class has released its own fields.
      super.unbind();
      MethodBeat.o(75207);
      return;
    }
    IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
    MethodBeat.o(75207);
    throw illegalStateException;
  }
}
