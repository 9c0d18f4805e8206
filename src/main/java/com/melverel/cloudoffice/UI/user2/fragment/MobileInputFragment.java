package com.melverel.cloudoffice.UI.user2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.UserSession;
import com.melverel.account.presenter.MobileBindContract;
import com.melverel.account.presenter.MobileBindPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.CountryCodeListActivity;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.base.BaseUserFragment;
import com.melverel.cloudoffice.UI.user2.base.FragmentLauncher;
import com.melverel.cloudoffice.UI.user2.event.CodeResultEvent;
import com.melverel.cloudoffice.UI.user2.event.FileActionEvent;
import com.melverel.cloudoffice.UI.user2.view.ClickableTextView;
import com.melverel.cloudoffice.UI.user2.view.CountryCodeEditText;
import com.melverel.cloudoffice.UI.user2.view.PrivacyLinkSpan;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Screen that collects a phone number with its country code and either sends it for binding or
 * only posts it as an event, depending on the "is_check_mobile" argument.
 */
public class MobileInputFragment extends BaseUserFragment {
    protected @BindView(R.id.next_btn)
    RoundedButton mNextBtn;
    @BindView(R.id.et_country_code)
    CountryCodeEditText mCountryCodeEditText;
    private CountryCode countryCode;
    private MobileBindContract.BindView2 request;

    @BindView(R.id.tv_bottom_tips)
    ClickableTextView tvBottomTips;
    private boolean checkMobile;
    private String bottomSource;
    private String[] highlightRegex;
    private String accountMobile;
    private boolean isLastStep;
    @BindView(R.id.check)
    ThemeCheckView mCheck;
    private boolean checkAgreement;
    private boolean agreementChecked;

    @Override
    protected void initListeners() {
        MethodBeat.i(41731);
        mCountryCodeEditText.setCallback(new CountryCodeEditText.Callback() {
            @Override
            public void onCountryClick() {
                MethodBeat.i(41865);
                CountryCodeListActivity.startForFragmentResult(MobileInputFragment.this, 1002);
                MethodBeat.o(41865);
            }

            @Override
            public String getTipMessage() {
                MethodBeat.i(41864);
                // Reads countryCode without a null check; initData gives it a default, so this
                // relies on initData running before the tip is requested.
                String countryName = countryCode.getName();
                MethodBeat.o(41864);
                return countryName;
            }
        });
        mCountryCodeEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(41828);
                // The button is enabled by length alone; format checks wait until the button is
                // pressed.
                setNextEnabled(s.length() > 0);
                MethodBeat.o(41828);
            }
        });
        MethodBeat.o(41731);
    }

    /**
     * Presenter callbacks for the bind request; attach() is how the presenter hands itself back,
     * which is why request can be replaced here as well as in initData.
     */
    private MobileBindContract.Callback callback = new MobileBindContract.CallbackDelegate() {
        @Override
        public void setLoading(boolean isLoading) {
            MethodBeat.i(41859);
            // While loading, the next button stays enabled but not clickable, so a second tap
            // cannot start a second request; it becomes clickable again when loading ends.
            if (isLoading) {
                setNextClickable(false);
                showCancelableLoadingEmpty();
            } else {
                setNextClickable(true);
                hideLoading();
            }
            MethodBeat.o(41859);
        }

        @Override
        public void onBindSuccess(UserSession result) {
            MethodBeat.i(41860);
            // A response can arrive without error yet report failure; only then is its own message
            // shown instead of the event being posted.
            if (result.isSuccess()) {
                FileActionEvent.post(countryCode, mCountryCodeEditText.getMobileText(), result.hasUserId(), IdentityUtils.identityString(getActivity()));
                // The keyboard is hidden only when the number has no user id behind it.
                if (!result.hasUserId()) {
                    mCountryCodeEditText.hideKeyboard();
                }
            } else {
                ToastUtils.showWithType(context, result.getMessage(), 2);
            }
            MethodBeat.o(41860);
        }

        @Override
        public void onBindError(int code, String error, UserSession result) {
            MethodBeat.i(41861);
            ToastUtils.showWithType(context, error, 2);
            MethodBeat.o(41861);
        }

        @Override
        public void attach(MobileBindContract.BindView2 bindView) {
            MethodBeat.i(41862);
            request = bindView;
            MethodBeat.o(41862);
        }
    };

    @Override
    protected void initViews() {
        MethodBeat.i(41732);
        showCountryCode();
        // A number passed in through the arguments prefills the field and enables the button,
        // because no text change fires to do it.
        if (!TextUtils.isEmpty(accountMobile)) {
            mCountryCodeEditText.setMobileText(accountMobile);
            setNextEnabled(true);
        }
        if (!TextUtils.isEmpty(bottomSource)) {
            tvBottomTips.setVisibility(View.VISIBLE);
            // highlightRegex may be null when the builder never set it; it is passed on as it
            // stands.
            tvBottomTips.setText(new PrivacyLinkSpan(bottomSource, code -> onBottomTipClick(code), highlightRegex));
        } else {
            tvBottomTips.setVisibility(View.GONE);
        }
        mNextBtn.setText(isLastStep ? android.R.string.ok : R.string.bwm);
        initCheckBox();
        MethodBeat.o(41732);
    }

    private void onBottomTipClick(Integer code) {
        MethodBeat.i(41745);
        CodeResultEvent.post(code, IdentityUtils.identityString(getActivity()));
        MethodBeat.o(41745);
    }

    private void initCheckBox() {
        MethodBeat.i(41733);
        // The checkbox is hidden when no agreement is needed, and its checked state is then forced
        // to false no matter what agreementChecked holds.
        mCheck.setVisibility(checkAgreement ? View.VISIBLE : View.GONE);
        mCheck.setOnClickListener(v -> onCheckClick(v));
        mCheck.setChecked(checkAgreement ? agreementChecked : false);
        MethodBeat.o(41733);
    }

    private void onCheckClick(View v) {
        MethodBeat.i(41744);
        // The view does not toggle itself on click, so the state is flipped here and mirrored into
        // agreementChecked.
        mCheck.setChecked(!mCheck.isChecked());
        agreementChecked = mCheck.isChecked();
        MethodBeat.o(41744);
    }

    public boolean isAgreementChecked() {
        MethodBeat.i(41734);
        // mCheck is null before binding and after unbind; the agreement then counts as not
        // checked.
        if (mCheck != null) {
            boolean isChecked = mCheck.isChecked();
            MethodBeat.o(41734);
            return isChecked;
        } else {
            MethodBeat.o(41734);
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sg;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41735);
        // Runs after readArguments, so a country code from the arguments wins and the default is
        // used only when none was passed.
        if (countryCode == null) {
            countryCode = CountryCode.defaultChina();
        }
        // Without mobile checking no presenter is built, and request stays null unless attach()
        // sets it.
        if (checkMobile) {
            FallbackCloudService fallbackCloudService = new FallbackCloudService(new DataRepository(context), new StubDataApi(context));
            request = new MobileBindPresenter(callback, fallbackCloudService);
        }
        MethodBeat.o(41735);
    }

    private void setNextEnabled(boolean enabled) {
        MethodBeat.i(41736);
        mNextBtn.setEnabled(enabled);
        MethodBeat.o(41736);
    }

    private void setNextClickable(boolean clickable) {
        MethodBeat.i(41737);
        mNextBtn.setClickable(clickable);
        MethodBeat.o(41737);
    }

    @Override
    protected void readArguments(Bundle savedInstance, Bundle args) {
        MethodBeat.i(41738);
        // Keys must match Builder.putArguments exactly, including the space in "is_check_
        // agreement".
        checkMobile = args.getBoolean("is_check_mobile", false);
        bottomSource = args.getString("show_bottom_source");
        highlightRegex = args.getStringArray("show_highlight_regex");
        accountMobile = args.getString("account_mobile");
        // No builder setter sets isLastStep, so it is false unless the argument is supplied some
        // other way.
        isLastStep = args.getBoolean("is_last_step");
        countryCode = args.getParcelable("account_country_code");
        checkAgreement = args.getBoolean("is_check_ agreement", false);
        MethodBeat.o(41738);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(41739);
        super.onDetach();
        // request is null when mobile checking was off, hence the guard before release.
        if (request != null) {
            request.destroy();
        }
        MethodBeat.o(41739);
    }

    private void showCountryCode() {
        MethodBeat.i(41740);
        if (countryCode != null) {
            mCountryCodeEditText.setTipText("+" + countryCode.getCode());
            mCountryCodeEditText.setCountryName(countryCode.getName());
            // The country code is only shown when one exists; onActivityResult calls this again
            // after a new pick.
            mCountryCodeEditText.scheduleTipClick();
        }
        MethodBeat.o(41740);
    }

    @OnClick(R.id.next_btn)
    public void onClickNextBtn() {
        MethodBeat.i(41741);
        String mobileText = mCountryCodeEditText.getMobileText();
        // Order of checks: empty number, then format, then agreement, then send. The format check
        // applies only when the country code reports isIncomplete.
        if (TextUtils.isEmpty(mobileText)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bpy), 3);
            MethodBeat.o(41741);
            return;
        }
        // When countryCode is null nothing is sent and no message is shown.
        if (countryCode != null) {
            if (countryCode.isIncomplete() && !NetworkUtil.isValidPhoneNumber(mobileText)) {
                ToastUtils.showWithType(getActivity(), getString(R.string.bkl), 2);
                MethodBeat.o(41741);
                return;
            }
            if (checkAgreement && !isAgreementChecked()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.dav, getString(R.string.c61)), 3);
                MethodBeat.o(41741);
                return;
            }
            if (checkMobile) {
                sendValidateCode(mobileText, countryCode.getIos2());
            } else {
                FileActionEvent.post(countryCode, mobileText, false, IdentityUtils.identityString(getActivity()));
            }
        }
        MethodBeat.o(41741);
    }

    private void sendValidateCode(String mobile, String iso2) {
        MethodBeat.i(41742);
        if (!NetworkChecker.isConnected(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(41742);
            return;
        }
        // request must be non-null here; it is only guaranteed when checkMobile was true at
        // initData.
        request.bindMobile(mobile, iso2);
        MethodBeat.o(41742);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(41743);
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 matches the request code used in onCountryClick; a cancelled pick or a result that
        // cannot be parsed leaves the current code unchanged.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            CountryCode obj = CountryCode.fromIntent(data);
            if (obj != null) {
                countryCode = obj;
                showCountryCode();
            }
        }
        MethodBeat.o(41743);
    }

    /**
     * Builds the argument bundle read by readArguments. Mobile checking is on by default and
     * agreement checking is off.
     */
    public static class Builder extends FragmentLauncher {
        private boolean checkMobile = true;
        private String bottomSource;
        private String[] highlightRegex;
        private String accountMobile;
        private CountryCode countryCode;
        private boolean checkAgreement;
        private boolean isLastStep;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setCheckMobile(boolean checkMobile) {
            this.checkMobile = checkMobile;
            return this;
        }

        public Builder setBottomSource(String bottomSource) {
            this.bottomSource = bottomSource;
            return this;
        }

        public Builder setHighlightRegex(String... regex) {
            this.highlightRegex = regex;
            return this;
        }

        public Builder setAccountMobile(String accountMobile) {
            this.accountMobile = accountMobile;
            return this;
        }

        public Builder setCountryCode(CountryCode countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setCheckAgreement(boolean checkAgreement) {
            this.checkAgreement = checkAgreement;
            return this;
        }

        @Override
        protected void putArguments(Bundle args) {
            MethodBeat.i(41749);
            args.putBoolean("is_check_mobile", checkMobile);
            args.putString("show_bottom_source", bottomSource);
            args.putStringArray("show_highlight_regex", highlightRegex);
            args.putString("account_mobile", accountMobile);
            args.putBoolean("is_last_step", isLastStep);
            args.putParcelable("account_country_code", countryCode);
            args.putBoolean("is_check_ agreement", checkAgreement);
            MethodBeat.o(41749);
        }
    }
}
