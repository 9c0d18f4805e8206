package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.QuickClearAndPasswordLayout;
import com.melverel.cloudoffice.View.PrefixedEditText;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Binds the login form's views into LoginControlFragment and routes clicks to its handlers. Each
 * clickable view is also kept here so unbind can detach its listener.
 */
public class LoginControlFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LoginControlFragment target;
    private View wechatView;
    private View qqView;
    private View login115View;
    private View noPwdView;
    private View findPasswordView;
    private View registerView;
    private View submitView;
    private View smsView;

    @UiThread
    public LoginControlFragment_ViewBinding(final LoginControlFragment loginControlFragment, View view) {
        // The superclass binds first, so its own bindings exist before this class adds the login
        // views.
        super(loginControlFragment, view);
        // MethodBeat.i and MethodBeat.o bracket the method with the same number, so every exit
        // path must call o once.
        MethodBeat.i(68514);
        this.target = loginControlFragment;
        // findRequiredView* throws if the id is missing from the inflated layout. The string names
        // the field or method in that error message.
        loginControlFragment.llRoot = Utils.findRequiredViewAsType(view, R.id.ll_login_root, "field 'llRoot'", LinearLayout.class);
        loginControlFragment.mAccountLayout = Utils.findRequiredViewAsType(view, R.id.login_account, "field 'mAccountLayout'", QuickClearAndPasswordLayout.class);
        loginControlFragment.mAccountInput = Utils.findRequiredViewAsType(view, R.id.login_account_input, "field 'mAccountInput'", PrefixedEditText.class);
        // Kept as a plain View, so the layout may use any view type for this id.
        loginControlFragment.mPasswordLayout = Utils.findRequiredView(view, R.id.login_password, "field 'mPasswordLayout'");
        loginControlFragment.mPasswordInput = Utils.findRequiredViewAsType(view, R.id.login_password_input, "field 'mPasswordInput'", XMultiSizeEditText.class);
        loginControlFragment.mBottomLayout = Utils.findRequiredView(view, R.id.bottom_layout, "field 'mBottomLayout'");
        View findRequiredView = Utils.findRequiredView(view, R.id.login_wx, "field 'mWechatBtn' and method 'onSwitch2LoginByWeChat'");
        loginControlFragment.mWechatBtn = findRequiredView;
        // This reference is separate from the fragment field so unbind can still remove the
        // listener after the fragment field is nulled.
        this.wechatView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts the login flow
        // only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68641);
                loginControlFragment.onSwitch2LoginByWeChat();
                MethodBeat.o(68641);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.login_qq, "field 'loginQQ' and method 'onQQLogin'");
        loginControlFragment.loginQQ = findRequiredView2;
        this.qqView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68562);
                loginControlFragment.onQQLogin();
                MethodBeat.o(68562);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.login_115, "field 'mLogin115View' and method 'onYYWAuth'");
        loginControlFragment.mLogin115View = findRequiredView3;
        this.login115View = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68652);
                loginControlFragment.onYYWAuth();
                MethodBeat.o(68652);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.login_no_pwd, "field 'loginNoPwd' and method 'onSwitchLoginByE189'");
        loginControlFragment.loginNoPwd = findRequiredView4;
        this.noPwdView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68596);
                loginControlFragment.onSwitchLoginByE189();
                MethodBeat.o(68596);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.find_passwd, "field 'mFindPassword' and method 'gotoFindPwd'");
        // castView checks the type of the view already found, so the same view serves both the
        // field and the click handler.
        loginControlFragment.mFindPassword = Utils.castView(findRequiredView5, R.id.find_passwd, "field 'mFindPassword'", TextView.class);
        this.findPasswordView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68682);
                loginControlFragment.gotoFindPwd();
                MethodBeat.o(68682);
            }
        });
        loginControlFragment.tvAppVersion = Utils.findRequiredViewAsType(view, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        loginControlFragment.mInputLayout = Utils.findRequiredViewAsType(view, R.id.ll_input_layout, "field 'mInputLayout'", LinearLayout.class);
        loginControlFragment.tvWx = Utils.findRequiredViewAsType(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        loginControlFragment.tvSms = Utils.findRequiredViewAsType(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
        loginControlFragment.tvNoPwd = Utils.findRequiredViewAsType(view, R.id.tv_no_pwd, "field 'tvNoPwd'", TextView.class);
        loginControlFragment.tv115 = Utils.findRequiredViewAsType(view, R.id.tv_115, "field 'tv115'", TextView.class);
        loginControlFragment.tv_agreement = Utils.findRequiredViewAsType(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        // This view is bound only for its click handler; the fragment gets no field for it. The
        // same holds for the submit and SMS views below.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.register, "method 'gotoRegister'");
        this.registerView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68626);
                loginControlFragment.gotoRegister();
                MethodBeat.o(68626);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.login_normal_submit, "method 'onLoginBy115Submit'");
        this.submitView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68681);
                loginControlFragment.onLoginBy115Submit();
                MethodBeat.o(68681);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.login_sms, "method 'onSwitchLoginBySms'");
        this.smsView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(68518);
                loginControlFragment.onSwitchLoginBySms();
                MethodBeat.o(68518);
            }
        });
        MethodBeat.o(68514);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68515);
        LoginControlFragment loginControlFragment = this.target;
        // A second unbind throws. The trace exit is recorded before the throw so the MethodBeat
        // pair stays balanced.
        if (loginControlFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68515);
            throw illegalStateException;
        }
        // target is cleared first, so a reentrant or repeated call hits the guard above.
        this.target = null;
        loginControlFragment.llRoot = null;
        loginControlFragment.mAccountLayout = null;
        loginControlFragment.mAccountInput = null;
        loginControlFragment.mPasswordLayout = null;
        loginControlFragment.mPasswordInput = null;
        loginControlFragment.mBottomLayout = null;
        loginControlFragment.mWechatBtn = null;
        loginControlFragment.loginQQ = null;
        loginControlFragment.mLogin115View = null;
        loginControlFragment.loginNoPwd = null;
        loginControlFragment.mFindPassword = null;
        loginControlFragment.tvAppVersion = null;
        loginControlFragment.mInputLayout = null;
        loginControlFragment.tvWx = null;
        loginControlFragment.tvSms = null;
        loginControlFragment.tvNoPwd = null;
        loginControlFragment.tv115 = null;
        loginControlFragment.tv_agreement = null;
        // Listeners are removed, not just dropped, because each one holds the fragment and would
        // keep it reachable from the view.
        this.wechatView.setOnClickListener(null);
        this.wechatView = null;
        this.qqView.setOnClickListener(null);
        this.qqView = null;
        this.login115View.setOnClickListener(null);
        this.login115View = null;
        this.noPwdView.setOnClickListener(null);
        this.noPwdView = null;
        this.findPasswordView.setOnClickListener(null);
        this.findPasswordView = null;
        this.registerView.setOnClickListener(null);
        this.registerView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.smsView.setOnClickListener(null);
        this.smsView = null;
        // The superclass unbinds last, after this class's own fields are cleared.
        super.unbind();
        MethodBeat.o(68515);
    }
}
