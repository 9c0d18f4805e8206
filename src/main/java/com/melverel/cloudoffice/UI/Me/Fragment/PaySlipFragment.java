/*
 * A bottom-anchored dialog asks for a password in a grid input. When the password is complete, it
 * is hashed with MD5 and sent to DetailPresenter.loadDetail while a loading layout shows. The
 * presenter answers through onPaySlipResult, which opens a wages web page with the returned unkey
 * and closes the dialog, or through onValidateError, which shows a toast and clears the input. A
 * second path serves the find-password link: verifyCallback keeps the ProfileView it is given in
 * verifySession, and showProfile sends the user to safe-mobile validation or to mobile binding.
 * Views are bound in onCreateView and released in onDestroyView.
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
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.SecurityInfo;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.PaySlipsWebActivity;
import com.melverel.cloudoffice.UI.Me.presenter.impl.DetailPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AvatarView;
import com.melverel.cloudoffice.UI.Me.entity.UserKeyResponse;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeyValidateCodeActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.view.SafeKeyGridPasswordView;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Implements AvatarView so DetailPresenter can deliver onPaySlipResult and onValidateError to this
 * fragment.
 */
public class PaySlipFragment extends DialogFragment implements View.OnClickListener, AvatarView {

    @BindView(R.id.gpd_modify)
    SafeKeyGridPasswordView mSafeKeyGridPasswordView;
    @BindView(R.id.iv_clear)
    ImageView clear;
    @BindView(R.id.tv_find_password)
    TextView findPassword;
    @BindView(R.id.loading_layout)
    RelativeLayout loading_layout;
    @BindView(R.id.tv_check_pwd_title)
    TextView mTitleTv;
    /**
     * Null until showProfile stores a SecurityInfo. While it is null, the find-password link calls
     * loadPaySlipData.
     */
    private SecurityInfo accountInfo;
    /**
     * The MD5 digest of the last complete entry, the value passed to loadDetail.
     */
    private String encryptedPassword;
    /**
     * Set from the activity in onAttach. Used for network checks, toasts and the web intent.
     */
    private Context context;
    private DetailPresenter presenter;
    /**
     * Assigned only in verifyCallback.setPresenter. If that call never comes it stays null, which
     * is why onDestroyView checks it.
     */
    private ProfileContract.ProfileView verifySession;
    private Dialog dialog;
    private Unbinder binder;

    /**
     * DialogFragment needs a public no-argument constructor so the system can re-create it.
     */
    public PaySlipFragment() {
        MethodBeat.i(77667);
        MethodBeat.o(77667);
    }

    public static PaySlipFragment newInstance() {
        MethodBeat.i(77668);
        PaySlipFragment paySlipFragment = new PaySlipFragment();
        MethodBeat.o(77668);
        return paySlipFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(77669);
        super.onAttach(activity);
        this.context = activity;
        MethodBeat.o(77669);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77670);
        super.onCreate(savedInstanceState);
        // Being cancelable lets a back press close the dialog, and that routes through onCancel.
        setCancelable(true);
        this.presenter = new DetailPresenter();
        // Attaching before any view exists means results from loadDetail can reach this fragment.
        // detachView in onDestroyView undoes this.
        this.presenter.attachView(this);
        DataRepository dataRepository = new DataRepository(getActivity());
        FallbackCloudService fallbackCloudService = new FallbackCloudService(dataRepository, new StubDataApi(getActivity()));
        // the presenter hands itself to verifyCallback through attachView
        new AccountPresenter(verifyCallback, fallbackCloudService);
        MethodBeat.o(77670);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(77671);
        // The no-title feature has to be requested before the dialog's content is set, so it comes
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.amk, null);
        // The binder is kept for onDestroyView. After unbind, the view fields are null, which is
        // why showLoading, hideLoading and clearPasswordInput check them.
        binder = ButterKnife.bind(this, view);
        // Focus goes to the grid's edit field so typed digits land there. onViewCreated then opens
        // the keyboard on that same field.
        mSafeKeyGridPasswordView.getSecurityEdit().requestFocus();
        mTitleTv.setText(getTitle());
        bindListeners();
        MethodBeat.o(77671);
        return view;
    }

    public String getTitle() {
        MethodBeat.i(77672);
        // Goes through getActivity, so it works only while the fragment is attached.
        String title = getActivity().getString(R.string.c3k);
        MethodBeat.o(77672);
        return title;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(77673);
        super.onViewCreated(view, savedInstanceState);
        // The 200 ms argument delays opening the keyboard for the focused field.
        KeyboardUtils.showSoftInput(mSafeKeyGridPasswordView.getSecurityEdit(), 200L);
        MethodBeat.o(77673);
    }

    private void bindListeners() {
        MethodBeat.i(77674);
        clear.setOnClickListener(this);
        findPassword.setOnClickListener(this);
        // Only a complete password triggers work; onInputStateChanged ignores partial input.
        mSafeKeyGridPasswordView.setSecurityEditCompleListener(new SafeKeyGridPasswordView.PasswordCompleteListener() {
            @Override
            public void onInputStateChanged(boolean b) {
            }

            @Override
            public void onPasswordComplete(String password) {
                MethodBeat.i(77942);
                verifyPassword(password);
                MethodBeat.o(77942);
            }
        });
        MethodBeat.o(77674);
    }

    /**
     * Checks connectivity, then asks verifySession to show its loading state. verifySession comes
     * from setPresenter.
     */
    private void loadPaySlipData() {
        MethodBeat.i(77675);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            MethodBeat.o(77675);
            return;
        }

        this.verifySession.showLoading();
        MethodBeat.o(77675);
    }

    protected void verifyPassword(String password) {
        MethodBeat.i(77676);
        // Without a network the dialog closes instead of sending a request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            dismiss();
        }else {
            // Only the digest is kept in a field and sent on; the plain password is not stored.
            encryptedPassword = Md5Util.md5(password);
            this.presenter.loadDetail(encryptedPassword);
            // The loading layout stays visible until onPaySlipResult or onValidateError hides it.
            showLoading();
        }
        MethodBeat.o(77676);
    }

    @Override
    public void onStart() {
        MethodBeat.i(77677);
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x07000000));
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full screen width in pixels plus bottom gravity makes the dialog span the bottom edge of
        // the screen.
        params.width = displayMetrics.widthPixels;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        MethodBeat.o(77677);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77678);
        // Unbinding nulls the view fields before both callback views are released.
        // super.onDestroyView runs last.
        binder.unbind();
        if (presenter != null)
            presenter.detachView(this);
        if (verifySession != null)
            verifySession.destroy();
        super.onDestroyView();
        MethodBeat.o(77678);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MethodBeat.i(77679);
        // Hides the keyboard when the dialog is cancelled by back press or an outside touch.
        KeyboardUtils.hideSoftInput(mSafeKeyGridPasswordView.getSecurityEdit());
        super.onCancel(dialog);
        MethodBeat.o(77679);
    }

    protected void clearPasswordInput() {
        MethodBeat.i(77680);
        // Checked because unbind sets this field to null in onDestroyView.
        if (mSafeKeyGridPasswordView != null) {
            mSafeKeyGridPasswordView.clearPassword();
        }
        MethodBeat.o(77680);
    }

    protected void openPaySlipWeb(String unkey) {
        MethodBeat.i(77681);
        String baseUrl;
        // The test-server flag in the configure settings picks which base host the URL starts
        // with.
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            baseUrl = "http://test-office.example/";
        } else {
            baseUrl = "https://office.example/";
        }
        // The URL is built as base host, then string resource cr4, then the literal version text,
        // then "/uid/wages/index?", then "unkey=". For example, with uid 42 and unkey abc, the
        // tail reads "/42/wages/index?unkey=abc".
        String url = baseUrl + getString(R.string.cr4) + "26.0.0";
        url += String.format("/%s/wages/index?", AccountUtil.getSessionUid());
        url += "unkey=" + unkey;
        Intent intent = new Intent(context, PaySlipsWebActivity.class);
        Bundle bundle = new Bundle();
        // The built URL travels to PaySlipsWebActivity under the key pay_url.
        bundle.putString("pay_url", url);
        intent.putExtras(bundle);
        startActivity(intent);
        MethodBeat.o(77681);
    }

    @Override
    public void onPaySlipResult(UserKeyResponse result) {
        MethodBeat.i(77682);
        // Success path: hide loading, open the web page for the returned unkey, then close this
        // dialog.
        hideLoading();
        openPaySlipWeb(result.getUnkey());
        dismiss();
        MethodBeat.o(77682);
    }

    @Override
    public void onValidateError(UserKeyResponse result) {
        MethodBeat.i(77683);
        hideLoading();
        // An error code of 0 shows the fixed string resource c3j; any other code shows the message
        // from the response.
        if (result.getErrorCode() == 0) {
            ToastUtils.showResString(context, R.string.c3j);
        } else {
            ToastUtils.show(context, result.getMessage());
        }
        // The grid is emptied so the user can type the password again.
        clearPasswordInput();
        MethodBeat.o(77683);
    }

    public Context getViewContext() {
        // Returns the attached activity, or null before onAttach.
        return context;
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(77684);
        switch (view.getId()) {
            case R.id.iv_clear:
                dismiss();
                break;
            case R.id.tv_find_password:
                // context is set only in onAttach, so this check returns early before attachment.
                if (context == null) {
                    MethodBeat.o(77684);
                    return;
                }
                // Once showProfile has stored a non-null profile, further taps do nothing.
                if (accountInfo == null) {
                    loadPaySlipData();
                }
                break;
            default:
                break;
        }
        MethodBeat.o(77684);
    }

    private void showLoading() {
        MethodBeat.i(77685);
        if (loading_layout != null)
            loading_layout.setVisibility(View.VISIBLE);
        MethodBeat.o(77685);
    }

    private void hideLoading() {
        MethodBeat.i(77686);
        if (loading_layout != null) loading_layout.setVisibility(View.GONE);
        MethodBeat.o(77686);
    }

    /**
     * As a field initializer this runs before onCreate, so the callback already exists when it is
     * passed to AccountPresenter.
     */
    private ProfileContract.ProfilePresenter verifyCallback = new ProfileContract.ProfileViewDelegate() {
        @Override
        public void setPresenter(ProfileContract.ProfileView view) {
            MethodBeat.i(77793);
            verifySession = view;
            MethodBeat.o(77793);
        }

        @Override
        public void showProfile(SecurityInfo safeModel) {
            MethodBeat.i(77791);
            accountInfo = safeModel;
            // A null profile leaves the dialog open. A non-null one picks validation or binding
            // and then closes the dialog.
            if (accountInfo != null) {
                if (accountInfo.hasSafeMobile()) {
                    CountryCode countryCode = new CountryCode();
                    countryCode.ios2 = accountInfo.getCountry();
                    // The numeric country code is turned into a string, and ios2 takes the country
                    // value from the profile.
                    countryCode.code = String.valueOf(accountInfo.getCountryCode());
                    AccountSafeKeyValidateCodeActivity.start(getActivity(), accountInfo.getSafeMobile(), countryCode,
                            true);
                } else {
                    // Without a safe mobile, the toast explains the redirect and
                    // BindMobileActivity is started.
                    ToastUtils.showResString(getActivity(), R.string.bu);
                    new BindMobileActivity.BindMobileBuilder(getActivity())
                            .setActivityClass(BindMobileActivity.class)
                            .start();
                }
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state, which can happen once another activity is launched.
                dismissAllowingStateLoss();
            }
            MethodBeat.o(77791);
        }

        @Override
        public void setProfileLoading(boolean loading) {
        }

        @Override
        public void showErrorDetail(int code, String msg, SecurityInfo data) {
            MethodBeat.i(77792);
            // Only the message is shown; the code and data are ignored.
            ToastUtils.show(getActivity(), msg);
            MethodBeat.o(77792);
        }
    };
}
