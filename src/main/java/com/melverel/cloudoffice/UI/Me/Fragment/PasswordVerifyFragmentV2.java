/*
 * Shows a bottom-aligned dialog that asks for the account password and sends its SHA-1 hash to
 * DetailPresenter. initViews, called from onCreateView, attaches the presenter and wires the Enter
 * or next key to verifyPassword; onDestroyView detaches it. The presenter answers through
 * onPaySlipResult, which opens the pay slip web page and closes, or onValidateError, which shows
 * the message and keeps the dialog open for another try. Both hide the loading overlay shown while
 * the request runs.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Optional;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.PaySlipsWebActivity;
import com.melverel.cloudoffice.UI.Me.entity.UserKeyResponse;
import com.melverel.cloudoffice.UI.Me.presenter.impl.DetailPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AvatarView;
import com.melverel.cloudoffice.UI.user2.activity.NewUpdatePassWordActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.Sha1Util;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * 验证密码后打开工资条页面
 */

public class PasswordVerifyFragmentV2 extends DialogFragment implements View.OnClickListener, AvatarView {
    @BindView(R.id.tv_check_pwd_title)
    TextView mTitleTv;
    @BindView(R.id.pay_account_input)
    XMultiSizeEditText pay_account_input;
    @BindView(R.id.iv_clear)
    ImageView clear;
    @BindView(R.id.tv_find_password)
    TextView findPassword;
    @BindView(R.id.loading_layout)
    RelativeLayout loading_layout;
    private Context context;
    private Unbinder unbinder;
    private DetailPresenter presenter;
    private Dialog dialog;
    /**
     * Hash of the last password sent to the presenter; the plain text is not kept.
     */
    private String encryptedPassword;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(77847);
        super.onAttach(activity);
        // Cached at attach time and used later for toasts, the network check and the pay slip
        // intent.
        this.context = getActivity();
        MethodBeat.o(77847);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77848);
        super.onCreate(savedInstanceState);
        setCancelable(true);
        MethodBeat.o(77848);
    }

    @Override
    @Optional
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(77849);
        // The no-title feature has to be requested before the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout's own root size is dropped; onStart sets the
        // window width instead.
        View view = inflater.inflate(R.layout.amj, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        this.unbinder = ButterKnife.bind(this, view);
        pay_account_input.requestFocus();
        mTitleTv.setText(getTitleText());
        initViews();
        MethodBeat.o(77849);
        return view;
    }

    public String getTitleText() {
        MethodBeat.i(77850);
        String string = getActivity().getString(R.string.c3k);
        MethodBeat.o(77850);
        return string;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(77851);
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is opened after a 200 ms delay rather than at once.
        KeyboardUtils.showSoftInput(pay_account_input, 200L);
        MethodBeat.o(77851);
    }

    private void initViews() {
        MethodBeat.i(77852);
        this.presenter = new DetailPresenter();
        this.presenter.attachView(this);
        clear.setOnClickListener(this);
        // The clear icon starts hidden; in onClick it closes the dialog.
        clear.setVisibility(View.GONE);
        findPassword.setOnClickListener(this);
        pay_account_input.requestFocus();
        pay_account_input.setSelection(pay_account_input.length());
        // The next action or Enter submits; verifyPassword's return value decides whether the key
        // event counts as handled.
        pay_account_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MethodBeat.i(77504);
                if (actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    boolean z = verifyPassword();
                    MethodBeat.o(77504);
                    return z;
                }
                MethodBeat.o(77504);
                return false;
            }
        });
        MethodBeat.o(77852);
    }

    /**
     * Returns true (key handled) when the input view is gone or the password is blank after
     * trimming; false after a missing-network dismiss or after the request is sent. Example: "   "
     * trims to empty and gets a toast. The hash uses the untrimmed text, so "ab " and "ab" give
     * different hashes.
     */
    protected boolean verifyPassword() {
        MethodBeat.i(77853);
        if (pay_account_input == null) {
            MethodBeat.o(77853);
            return true;
        }
        String password = pay_account_input.getText().toString();
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtils.showResString(this.context, R.string.c3d);
            MethodBeat.o(77853);
            return true;
        } else if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            // With no network the dialog closes at once instead of waiting for the presenter.
            this.dismiss();
        } else {
            this.encryptedPassword = Sha1Util.sha1(password);
            presenter.loadDetail(encryptedPassword);
            // The overlay stays until onPaySlipResult or onValidateError hides it.
            loading_layout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(77853);
        return false;
    }


    @Override
    public void onStart() {
        MethodBeat.i(77854);
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        // Sets a near-transparent background and lets a touch outside cancel the dialog, which
        // runs onCancel.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x07000000));
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Makes the window as wide as the screen and pins it to the bottom edge.
        params.width = metrics.widthPixels;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        MethodBeat.o(77854);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77855);
        // Views are unbound before the presenter is detached.
        this.unbinder.unbind();
        this.presenter.detachView(this);
        super.onDestroyView();
        MethodBeat.o(77855);
    }

    /**
     * Closes the keyboard opened in onViewCreated before the dialog goes away.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        MethodBeat.i(77856);
        KeyboardUtils.hideSoftInput(pay_account_input);
        super.onCancel(dialog);
        MethodBeat.o(77856);
    }

    /**
     * Builds the address from a host chosen by the debug flag, a path string resource, the fixed
     * segment "26.0.0", the session uid and the returned unkey. Example: uid 1001 and unkey k
     * gives host + path + "26.0.0/1001/wages/index?unkey=k".
     */
    @Override
    public void onPaySlipResult(UserKeyResponse response) {
        MethodBeat.i(77857);
        loading_layout.setVisibility(View.GONE);
        String baseUrl = SettingManager.getInstance().getConfigureSettings().isDebugHost() ? "http://cloud-office-rc.example/" : "https://cloud-office.example/";
        String paySlipUrl = baseUrl + getString(R.string.cr4) + "26.0.0" + String.format("/%s/wages/index?", AccountUtil.getSessionUid());
        String itemUrl = paySlipUrl + "unkey=" + response.getUnkey();
        Intent intent = new Intent(context, PaySlipsWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("pay_url", itemUrl);
        intent.putExtras(bundle);

        startActivity(intent);
        dismiss();
        MethodBeat.o(77857);
    }

    /**
     * The dialog stays open; the server message is shown and the keyboard returns so the user can
     * type again.
     */
    @Override
    public void onValidateError(UserKeyResponse response) {
        MethodBeat.i(77858);
        loading_layout.setVisibility(View.GONE);
        ToastUtils.show(context, response.getMessage());
        KeyboardUtils.showSoftInput(pay_account_input, 200L);
        MethodBeat.o(77858);
    }

    /**
     * Returns the activity cached in onAttach, which is null before attach.
     */
    public Context getHostContext() {
        return context;
    }

    /**
     * The clear icon closes the dialog. The find-password link opens the password change screen
     * with the current user's mobile number, then closes with dismissAllowingStateLoss.
     */
    @Override
    public void onClick(View v) {
        MethodBeat.i(77859);
        switch (v.getId()) {
            case R.id.iv_clear:
                this.dismiss();
                break;
            case R.id.tv_find_password:
                NewUpdatePassWordActivity.start(getContext(),
                        YYWCloudOfficeApplication.getInstance().getCurrentUser().getSafeInfo().getMobile());
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
        MethodBeat.o(77859);
    }
}
