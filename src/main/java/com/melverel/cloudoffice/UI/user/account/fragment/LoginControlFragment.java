package com.melverel.cloudoffice.UI.user.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.user.account.activity.FindPasswordActivity;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user2.activity.RegisterActivity;
import com.melverel.cloudoffice.UI.user2.activity.SmsLoginValidateActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.utils.TencentShareHelper;
import com.melverel.cloudoffice.UI.user2.view.QuickClearAndPasswordLayout;
import com.melverel.cloudoffice.Util.KeyboardVisibilityHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PrefixedEditText;
import com.melverel.cloudoffice.View.XMultiSizeEditText;
import com.melverel.wechat.auth.WechatAuthManager;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Login page fragment: collects account and password and forwards every login choice to the
 * hosting activity through LoginListener.
 */
public class LoginControlFragment extends BaseFragment {

    String extraAccount;

    LoginListener loginListener;

    LatestUserInfo latestUser;

    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    @BindView(R.id.find_passwd)
    TextView mFindPassword;

    @BindView(R.id.ll_input_layout)
    LinearLayout mInputLayout;

    @BindView(R.id.login_115)
    View mLogin115View;

    @BindView(R.id.login_account_input)
    PrefixedEditText mAccountInput;

    @BindView(R.id.login_account)
    QuickClearAndPasswordLayout mAccountLayout;

    @BindView(R.id.login_password_input)
    XMultiSizeEditText mPasswordInput;

    @BindView(R.id.login_password)
    View mPasswordLayout;

    @BindView(R.id.login_wx)
    View mWechatBtn;

    @BindView(R.id.tv_no_pwd)
    TextView tvNoPwd;

    @BindView(R.id.tv_sms)
    TextView tvSms;

    @BindView(R.id.tv_wx)
    TextView tvWx;

    private boolean useLatestUser;

    @BindView(R.id.ll_login_root)
    LinearLayout llRoot;

    @BindView(R.id.login_no_pwd)
    View loginNoPwd;

    @BindView(R.id.login_qq)
    View loginQQ;

    @BindView(R.id.tv_115)
    TextView tv115;

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    // Time of the last pause; the password is cleared after five minutes in the background.
    private static long lastPauseTime = 0;

    /**
     * Implemented by the host activity; the fragment only calls it while attached, and every call
     * site checks for null.
     */
    public interface LoginListener {
        void onAccountLogin(String account, String password);

        void onLayoutReady();

        void onLoginPageReset();

        void onQQLoginRequested();

        void onSmsLoginRequested();

        void onWeChatLoginRequested();

        void onYYWAuthRequested();
    }

    public static LoginControlFragment newInstance(LatestUserInfo latestUserInfo, String str) {
        MethodBeat.i(68690);
        LoginControlFragment loginControlFragment = new LoginControlFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("latest_user", latestUserInfo);
        bundle.putString("extra_account", str);
        loginControlFragment.setArguments(bundle);
        MethodBeat.o(68690);
        return loginControlFragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(68691);
        super.onAttach(context);
        // A host that does not implement LoginListener leaves the listener null, and every login
        // button then does nothing.
        if (context instanceof LoginListener) {
            this.loginListener = (LoginListener) context;
        }
        MethodBeat.o(68691);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(68692);
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.latestUser = (LatestUserInfo) getArguments().getParcelable("latest_user");
            this.extraAccount = getArguments().getString("extra_account", null);
        }
        MethodBeat.o(68692);
    }

    @Override
    public void onResume() {
        MethodBeat.i(68693);
        super.onResume();
        // Clears the password only when the fragment was paused before and has been away more than
        // 300000 ms (five minutes); a first resume, with the timestamp at 0, keeps the text.
        if (System.currentTimeMillis() - lastPauseTime > 300000 && lastPauseTime > 0 && this.mPasswordInput != null) {
            this.mPasswordInput.setText("");
        }
        // Reset so that a later resume without a pause never clears the password.
        lastPauseTime = 0L;
        MethodBeat.o(68693);
    }

    @Override
    public void onPause() {
        MethodBeat.i(68694);
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
        MethodBeat.o(68694);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        MethodBeat.i(68695);
        super.onViewCreated(view, bundle);
        initViews();
        MethodBeat.o(68695);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(68696);
        super.onActivityCreated(bundle);
        final View view = getView();
        if (view != null) {
            // The listener removes itself on its first call, so onLayoutReady fires once, after
            // the first layout pass.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    MethodBeat.i(68507);
                    DisplayUtil.removeLayoutListener(view, this);
                    if (LoginControlFragment.this.loginListener != null) {
                        LoginControlFragment.this.loginListener.onLayoutReady();
                    }
                    MethodBeat.o(68507);
                }
            });
        } else if (this.loginListener != null) {
            this.loginListener.onLayoutReady();
        }
        // The WeChat and QQ buttons show only when those apps are installed.
        if (new WechatAuthManager(getActivity()).isWxInstalled()) {
            this.mWechatBtn.setVisibility(View.VISIBLE);
        } else {
            this.mWechatBtn.setVisibility(View.GONE);
        }
        if (TencentShareHelper.getInstance().isQqInstalled(getActivity())) {
            this.loginQQ.setVisibility(View.VISIBLE);
        } else {
            this.loginQQ.setVisibility(View.GONE);
        }
        checkReadPhoneStatePermission();
        MethodBeat.o(68696);
    }

    private void checkReadPhoneStatePermission() {
        MethodBeat.i(68697);
        // Both denial callbacks hide the no-password login entry and return false.
        PermissionRequester requester = new PermissionRequester(getActivity());
        requester.setListener(new PermissionRequester.PermissionDeniedListener() {
            @Override // com.melverel.cloudoffice.TedPermission.PermissionRequester.PermissionDeniedListener
            public boolean onDenied(PermissionRequester permissionRequester, String[] strArr, int i, int i2, boolean z) {
                MethodBeat.i(68471);
                LoginControlFragment.this.loginNoPwd.setVisibility(View.GONE);
                MethodBeat.o(68471);
                return false;
            }

            @Override // com.melverel.cloudoffice.TedPermission.PermissionRequester.PermissionDeniedListener
            public boolean onDenied(PermissionRequester permissionRequester, String[] strArr, int i, int i2) {
                MethodBeat.i(68472);
                LoginControlFragment.this.loginNoPwd.setVisibility(View.GONE);
                MethodBeat.o(68472);
                return false;
            }
        });
        requester.addPermission("android.permission.READ_PHONE_STATE", getString(R.string.c4p)).start();
        MethodBeat.o(68697);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(68698);
        super.onDetach();
        // Cleared so that clicks after detach do not reach the old activity.
        this.loginListener = null;
        MethodBeat.o(68698);
    }

    public boolean isAccountInputValid() {
        MethodBeat.i(68699);
        boolean isValid = this.mAccountInput.isValid();
        MethodBeat.o(68699);
        return isValid;
    }

    private void initViews() {
        MethodBeat.i(68700);
        final LoginControlFragment loginControlFragment = this;
        // The account text listener's result is always false, whatever the text.
        this.mAccountLayout.setXQuickTextChangeListener((charSequence, i, i2, i3) -> loginControlFragment.onAccountTextChanged(charSequence, i, i2, i3));
        Func1<Integer, Boolean> imeActionFilter = integer -> isImeActionDone(integer);
        Action1<Integer> imeActionHandler = integer -> loginControlFragment.onImeAction(integer);
        // Password field editor actions are filtered to IME_ACTION_DONE, and each one submits the
        // login.
        com.jakewharton.rxbinding.widget.RxTextView.editorActions(this.mPasswordInput, imeActionFilter).subscribe(imeActionHandler);
        KeyboardVisibilityHelper.observeVisibility(getActivity(), z -> loginControlFragment.onKeyboardVisibilityChanged(z));
        // The login_115 entry shows only when isClientInstalled finds that package at the given
        // version argument.
        this.mLogin115View.setVisibility(isClientInstalled(getActivity()) ? View.VISIBLE : View.GONE);
        this.mAccountInput.setOnPrefixClickListener(view -> loginControlFragment.onPrefixClick(view));
        String string = getResources().getString(R.string.ev);
        String string2 = getResources().getString(R.string.ew);
        String string3 = getResources().getString(R.string.ex);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string).append(string2).append(string3);
        // Offsets into the joined text: with parts of lengths 4, 2 and 6, the agreement span
        // covers 0 to 4 and the privacy span covers 6 to 12; the middle string gets no link.
        int length = string.length();
        int length2 = string.length() + string2.length();
        int length3 = string.length() + string2.length() + string3.length();
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(@NonNull View view) {
                MethodBeat.i(68519);
                ServiceWebActivity.launch(LoginControlFragment.this.getActivity(), WebUtils.toRcHttpUrl("https://cdnres.office.example/yun/assets/html/agreement.html"));
                MethodBeat.o(68519);
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                MethodBeat.i(68520);
                textPaint.setColor(LoginControlFragment.this.getResources().getColor(R.color.g4));
                textPaint.setUnderlineText(false);
                MethodBeat.o(68520);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(@NonNull View view) {
                MethodBeat.i(68484);
                ServiceWebActivity.launch(LoginControlFragment.this.getActivity(), WebUtils.toRcHttpUrl("http://office.example/privacy.html"));
                MethodBeat.o(68484);
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                MethodBeat.i(68485);
                textPaint.setColor(LoginControlFragment.this.getResources().getColor(R.color.g4));
                textPaint.setUnderlineText(false);
                MethodBeat.o(68485);
            }
        };
        spannableStringBuilder.setSpan(agreementSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacySpan, length2, length3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the clickable spans to receive taps; the transparent
        // highlight hides the tap flash.
        this.tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_agreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        this.tv_agreement.setText(spannableStringBuilder);
        MethodBeat.o(68700);
    }

    private boolean onAccountTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MethodBeat.i(68723);
        // Both branches return false, so this check has no effect on the result.
        if ((charSequence != null && charSequence.length() != 0) || !this.mAccountInput.isValid()) {
            MethodBeat.o(68723);
            return false;
        }
        MethodBeat.o(68723);
        return false;
    }

    // Editor action 6 is IME_ACTION_DONE.
    private static Boolean isImeActionDone(Integer num) {
        MethodBeat.i(68722);
        Boolean valueOf = Boolean.valueOf(num.intValue() == 6);
        MethodBeat.o(68722);
        return valueOf;
    }

    private void onImeAction(Integer num) {
        MethodBeat.i(68721);
        submitLogin();
        MethodBeat.o(68721);
    }

    private void onKeyboardVisibilityChanged(boolean z) {
        MethodBeat.i(68720);
        // The bottom layout is hidden while the keyboard is shown and restored when it closes.
        if (z) {
            this.mBottomLayout.setVisibility(View.GONE);
        } else {
            this.mBottomLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(68720);
    }

    /**
     * Tapping the country-code prefix reports onLoginPageReset through notifyLayoutReady.
     */
    private void onPrefixClick(View view) {
        MethodBeat.i(68719);
        notifyLayoutReady();
        MethodBeat.o(68719);
    }

    private boolean isClientInstalled(Context context) {
        MethodBeat.i(68701);
        boolean isPackageInstalled = NetworkUtil.isPackageInstalled(context, "com.ylmf.androidclient", 1044);
        MethodBeat.o(68701);
        return isPackageInstalled;
    }

    private boolean hasLatestUser() {
        return this.latestUser != null;
    }

    @OnClick({2131299689})
    public void gotoRegister() {
        MethodBeat.i(68702);
        new BaseValidateActivity.ValidateActivityIntentBuilder(getActivity()).setTargetClass(RegisterActivity.class).start();
        MethodBeat.o(68702);
    }

    @OnClick({2131297608})
    public void gotoFindPwd() {
        MethodBeat.i(68703);
        if (DisplayUtil.isDoubleClick(1000L)) {
            MethodBeat.o(68703);
        } else if (hasLatestUser() && !TextUtils.isEmpty(this.latestUser.getMobile()) && this.useLatestUser) {
            showFindPasswordOptions();
            MethodBeat.o(68703);
        } else {
            openFindPassword();
            MethodBeat.o(68703);
        }
    }

    private void openFindPassword() {
        MethodBeat.i(68704);
        new FindPasswordActivity.Launcher(getActivity()).setTargetClass(FindPasswordActivity.class).start();
        MethodBeat.o(68704);
    }

    private void showFindPasswordOptions() {
        MethodBeat.i(68705);
        final String mobile = this.latestUser.getMobile();
        // Option 0 is SMS validation with the masked mobile and option 1 is password recovery; the
        // order must match the switch in handleFindPasswordOption.
        String[] strArr = {getString(R.string.zf, NetworkUtil.formatMobile(mobile)), getString(R.string.b79)};
        final CountryCode fromCodeIsoName = CountryCode.fromCodeIsoName(this.latestUser.getCountryCode(), this.latestUser.getCountry(), this.latestUser.getCountryName());
        SortOptionAdapter sortOptionAdapter = new SortOptionAdapter(getActivity(), 0, strArr);
        final ListPopWindow listPopWindow = new ListPopWindow(getActivity(), sortOptionAdapter, getString(R.string.a6l), "");
        listPopWindow.setBottomListener(listPopWindow::dismiss);
        final LoginControlFragment loginControlFragment = this;
        listPopWindow.setPopItemListener((view, i) -> loginControlFragment.onFindPasswordOptionClick(mobile, fromCodeIsoName, listPopWindow, view, i));
        listPopWindow.showAtLocation(this.mFindPassword, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(68705);
    }

    private void onFindPasswordOptionClick(String str, CountryCode countryCode, ListPopWindow listPopWindow, View view, int i) {
        MethodBeat.i(68718);
        handleFindPasswordOption(i, str, countryCode);
        listPopWindow.dismiss();
        MethodBeat.o(68718);
    }

    private void handleFindPasswordOption(int i, String str, CountryCode countryCode) {
        MethodBeat.i(68706);
        // Any other index starts nothing, but the popup is still dismissed by the caller.
        switch (i) {
            case 0:
                new BaseValidateActivity.ValidateActivityIntentBuilder(getActivity()).setCountryCode(countryCode).setShowSafeMobile(true).setAccountMobile(str).setTargetClass(SmsLoginValidateActivity.class).start();
                break;
            case 1:
                new FindPasswordActivity.Launcher(getActivity()).setMobile(str).setCountryCode(countryCode).setTargetClass(FindPasswordActivity.class).start();
                break;
        }
        MethodBeat.o(68706);
    }

    @OnClick({2131298917})
    public void onSwitch2LoginByWeChat() {
        MethodBeat.i(68707);
        if (DisplayUtil.isDoubleClick(1000L)) {
            MethodBeat.o(68707);
            return;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else if (this.loginListener != null) {
            this.loginListener.onWeChatLoginRequested();
        }
        MethodBeat.o(68707);
    }

    @OnClick({2131298912})
    public void onLoginBy115Submit() {
        MethodBeat.i(68708);
        if (this.loginListener != null) {
            // The account is trimmed and the password is passed as typed, spaces included.
            this.loginListener.onAccountLogin(this.mAccountInput.getText().toString().trim(), this.mPasswordInput.getText().toString());
        }
        MethodBeat.o(68708);
    }

    @OnClick({2131298916})
    public void onSwitchLoginBySms() {
        MethodBeat.i(68709);
        if (DisplayUtil.isDoubleClick(1000L)) {
            MethodBeat.o(68709);
        } else {
            if (this.loginListener != null) {
                this.loginListener.onSmsLoginRequested();
            }
            MethodBeat.o(68709);
        }
    }

    @OnClick({2131298915})
    void onQQLogin() {
        MethodBeat.i(68710);
        if (DisplayUtil.isDoubleClick(1000L)) {
            MethodBeat.o(68710);
            return;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else if (this.loginListener != null) {
            this.loginListener.onQQLoginRequested();
        }
        MethodBeat.o(68710);
    }

    public void notifyLayoutReady() {
        MethodBeat.i(68711);
        if (this.loginListener != null) {
            this.loginListener.onLoginPageReset();
        }
        MethodBeat.o(68711);
    }

    @OnClick({2131298911})
    public void onSwitchLoginByE189() {
        MethodBeat.i(68712);
        if (DisplayUtil.isDoubleClick(1000L)) {
            MethodBeat.o(68712);
            return;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else if (this.loginListener != null) {
            try {
                new CustomWebView(getActivity()).load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(68712);
    }

    @OnClick({2131298905})
    public void onYYWAuth() {
        MethodBeat.i(68713);
        if (DisplayUtil.isDoubleClick(1000L)) {
            MethodBeat.o(68713);
        } else {
            if (this.loginListener != null) {
                this.loginListener.onYYWAuthRequested();
            }
            MethodBeat.o(68713);
        }
    }

    /**
     * z selects latest-user mode; z2 only matters when the full account field is shown, where it
     * picks the hint.
     */
    public void setAccountInputMode(boolean z, boolean z2) {
        MethodBeat.i(68714);
        // Returns when views are not bound yet, and in that case useLatestUser is not updated.
        if (this.mAccountLayout == null) {
            MethodBeat.o(68714);
            return;
        }
        this.useLatestUser = z;
        // Latest-user mode fills in the stored account, hides the account field and moves focus to
        // the password.
        if (z && hasLatestUser()) {
            this.mAccountInput.setText(this.latestUser.getAccount());
            this.mAccountLayout.setVisibility(View.GONE);
            this.mPasswordInput.requestFocus();
        } else {
            if (z2) {
                if (z) {
                    this.mAccountInput.setHint(R.string.dax);
                } else {
                    this.mAccountInput.setHint(R.string.c5b);
                }
            } else {
                this.mAccountInput.setHint(R.string.dax);
            }
            this.mAccountLayout.setVisibility(View.VISIBLE);
            // Showing the account field clears both the account and the password text.
            this.mAccountInput.setText((CharSequence) null);
            this.mPasswordInput.clearFocus();
            this.mPasswordInput.setText("");
            this.mAccountInput.requestFocus();
        }
        MethodBeat.o(68714);
    }

    public void submitLogin() {
        MethodBeat.i(68715);
        onLoginBy115Submit();
        MethodBeat.o(68715);
    }

    public void setAccount(String str) {
        MethodBeat.i(68716);
        this.mAccountInput.setText(str);
        // Places the cursor after the last character.
        this.mAccountInput.setSelection(this.mAccountInput.length());
        MethodBeat.o(68716);
    }

    public void setCountryCode(String str) {
        MethodBeat.i(68717);
        if (!TextUtils.isEmpty(str)) {
            this.mAccountInput.setPrefixTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
            this.mAccountInput.setPrefix("+" + str);
        } else {
            this.mAccountInput.setPrefix("");
        }
        // Code 86 limits the account to 11 characters; any other code, or none, allows 115.
        if (TextUtils.equals("86", str)) {
            this.mAccountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            this.mAccountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(115)});
        }
        MethodBeat.o(68717);
    }

    @Override // com.melverel.cloudoffice.Base.BaseFragment
    public int getLayoutResId() {
        return R.layout.a66;
    }
}
