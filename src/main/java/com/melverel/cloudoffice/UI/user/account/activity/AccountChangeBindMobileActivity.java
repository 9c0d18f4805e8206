package com.melverel.cloudoffice.UI.user.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.CountryCode;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountChangeBindMobileFirstFragment;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountChangeBindMobileSecondFragment;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountChangeBindMobileThirdFragment;
import com.melverel.cloudoffice.UI.user.base.activity.AbsValidateCodeActivity;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Three-step mobile rebinding screen: each step adds a fragment and colours its step indicator,
 * and fragments receive results through ChangeBindMobileListener.
 */
public class AccountChangeBindMobileActivity extends AbsValidateCodeActivity {


    @BindView(R.id.tv_change_mobile_first)
    TextView mTvChangeMobileFirst;
    @BindView(R.id.tv_change_mobile_second)
    TextView mTvChangeMobileSecond;
    @BindView(R.id.tv_change_mobile_third)
    TextView mTvChangeMobileThird;
    @BindView(R.id.iv_change_mobile_first)
    ImageView mIvChangeMobileFirst;
    @BindView(R.id.iv_change_mobile_second)
    ImageView mIvChangeMobileSecond;
    @BindView(R.id.iv_change_mobile_third)
    ImageView mIvChangeMobileThird;
    @BindView(R.id.iv_stick_first)
    View mIvStickFirst;
    @BindView(R.id.iv_stick_second)
    View mIvStickSecond;
    @BindView(R.id.iv_stick_third)
    View mIvStickThird;
    @BindView(R.id.iv_stick_fourth)
    View mIvStickFourth;

    @Nullable
    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    private int status;
    /**
     * Starts true, which listeners read as the state before any countdown tick; onCountdownTick sets
     * it false and onCountDownFinished sets it back.
     */
    private boolean loading = true;

    /**
     * Relays presenter events to the current listener; a result arriving while no listener is set
     * is dropped.
     */
    private PresenterContract.ViewCallback callback = new PresenterContract.ViewProxy() {

        @Override
        public void setLoading(boolean loading) {

            MethodBeat.i(67513);

            if (loading) {
                showLoadDialog();
            } else {
                hideLoading();
            }
            MethodBeat.o(67513);

        }

        @Override
        public void showItems(ApiCredential items) {
            MethodBeat.i(67514);
            // Calls the base dismissLoadDialog, which closes only the LoadDialog and leaves the
            // inline loading layout untouched.
            dismissLoadDialog();

            if (listener != null) {
                listener.onRequestSuccess(items);
            }
            MethodBeat.o(67514);

        }

        @Override
        public void showItemsError(int errCode, String errMsg, ApiCredential items) {
            MethodBeat.i(67515);
            if (listener != null) {
                listener.onRequestFailed(errCode, errMsg, items);
            }
            MethodBeat.o(67515);

        }

        // The presenter hands back its controller here; requestChangeMobile, requestBindMobile and
        // onDestroy all need it set.
        @Override
        public void showResult(PresenterContract.View2 view) {
            MethodBeat.i(67516);
            controller = view;
            MethodBeat.o(67516);
        }
    };

    private PresenterContract.View2 controller;
    private String safeMobile;
    private String oldMobile;
    private CountryCode countryCode;
    private AccountChangeBindMobileFirstFragment firstFragment;
    private AccountChangeBindMobileSecondFragment secondFragment;
    private AccountChangeBindMobileThirdFragment thirdFragment;
    private ChangeBindMobileListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67679);
        super.onCreate(savedInstanceState);
        FallbackCloudService restService = new FallbackCloudService(new DataRepository(this), new StubDataApi(this));
        // The presenter is not stored; it is kept reachable through the callback and the
        // controller it passes to setView.
        new ListPresenter(callback, restService);
        setTitle(R.string.c4);
        // A fresh launch reads from the intent; after recreation the values come from the saved
        // state under the same keys.
        if (savedInstanceState == null) {
            safeMobile = getIntent().getStringExtra("account_safe_mobile");
            oldMobile = getIntent().getStringExtra("account_old_mobile");
            countryCode = CountryCode.fromIntent(getIntent());
        } else {
            safeMobile = savedInstanceState.getString("account_safe_mobile");
            oldMobile = savedInstanceState.getString("account_old_mobile");
            countryCode = savedInstanceState.getParcelable("account_country_code");
        }
        // On recreation the fragment manager restores the steps, so only their indicators are recoloured.
        if (savedInstanceState == null) {
            showFirstFragment();
        } else {
            restoreStepIndicators();
        }
        hideLoading();
        MethodBeat.o(67679);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("account_safe_mobile", safeMobile);
        outState.putString("account_old_mobile", oldMobile);
        outState.putParcelable("account_country_code", countryCode);
    }

    private void restoreStepIndicators() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountChangeBindMobileFirstFragment) {
                firstFragment = (AccountChangeBindMobileFirstFragment) f;
                markStep(mTvChangeMobileFirst, mIvChangeMobileFirst);
            } else if (f instanceof AccountChangeBindMobileSecondFragment) {
                secondFragment = (AccountChangeBindMobileSecondFragment) f;
                markStep(mTvChangeMobileSecond, mIvChangeMobileSecond, mIvStickFirst, mIvStickSecond);
            } else if (f instanceof AccountChangeBindMobileThirdFragment) {
                thirdFragment = (AccountChangeBindMobileThirdFragment) f;
                markStep(mTvChangeMobileThird, mIvChangeMobileThird, mIvStickThird, mIvStickFourth);
            }
        }
    }

    private void markStep(TextView tv, ImageView iv, View... sticks) {
        int color = ThemeDrawableUtils.themePrimaryColor(this);
        tv.setTextColor(color);
        // mutate() keeps the themed tint from spreading to other users of the same drawable.
        iv.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.j).mutate());
        for (View stick : sticks) {
            stick.setBackgroundColor(color);
        }
    }

    public void showFirstFragment() {
        MethodBeat.i(67680);
        firstFragment = AccountChangeBindMobileFirstFragment.newInstance(safeMobile, oldMobile, countryCode);
        // add() rather than replace(), so earlier steps stay in the container beneath the new one.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, firstFragment).commitAllowingStateLoss();
        markStep(mTvChangeMobileFirst, mIvChangeMobileFirst);

        MethodBeat.o(67680);
    }

    public void showSecondFragment() {
        MethodBeat.i(67681);
        secondFragment = AccountChangeBindMobileSecondFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, secondFragment).commitAllowingStateLoss();
        // Step two colours the first two connector lines; step three colours the last two.
        markStep(mTvChangeMobileSecond, mIvChangeMobileSecond, mIvStickFirst, mIvStickSecond);

        MethodBeat.o(67681);
    }

    public void showThirdFragment(String newMobile, CountryCode newCode) {
        MethodBeat.i(67682);
        thirdFragment = AccountChangeBindMobileThirdFragment.newInstance(newMobile, newCode);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, thirdFragment).commitAllowingStateLoss();
        markStep(mTvChangeMobileThird, mIvChangeMobileThird, mIvStickThird, mIvStickFourth);

        MethodBeat.o(67682);
    }


    /**
     * The listener is told the current countdown state at once, so a fragment attached
     * mid-countdown shows the right state; a null listener throws here.
     */
    public void setListener(ChangeBindMobileListener listener) {
        MethodBeat.i(67683);
        this.listener = listener;
        listener.onCountDownChanged(status, loading);
        MethodBeat.o(67683);
    }


    public void requestChangeMobile(String ticket) {
        MethodBeat.i(67684);
        controller.loadItems(ticket, "change_mobile");
        MethodBeat.o(67684);
    }

    public void requestBindMobile(String mobile, CountryCode code) {
        MethodBeat.i(67685);
        // Only the ios2 field of the country code is sent; a null code sends null.
        controller.loadDetail(mobile, code == null ? null : code.ios2, "bind_mobile");
        MethodBeat.o(67685);
    }


    /**
     * Stores the remaining seconds so a listener set later still receives them.
     */
    @Override
    protected void onCountdownTick(int secs) {
        MethodBeat.i(67686);
        status = secs;
        loading = false;

        if (listener != null) {
            listener.onCountDownChanged(status, loading);
        }
        MethodBeat.o(67686);
    }

    @Override
    protected void onCountdownFinished() {
        MethodBeat.i(67687);
        // status keeps its last value; only the loading flag changes when the countdown ends.
        loading = true;
        if (listener != null) {
            listener.onCountDownChanged(status, loading);
        }
        MethodBeat.o(67687);
    }

    /**
     * Uses this screen's own mLoadingLayout field, not the base mLoading.
     */
    @Override
    public void showLoadDialog() {
        MethodBeat.i(67688);
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(67688);
    }

    public void hideLoading() {
        MethodBeat.i(67689);
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(67689);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(67690);
        super.onDestroy();
        // Throws if setView was never called, since controller would still be null.
        controller.destroy();
        MethodBeat.o(67690);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.a6;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Implemented by the step fragments to receive request results and countdown updates.
     */
    public interface ChangeBindMobileListener {
        void onRequestFailed(int errCode, String errMsg, ApiCredential data);

        /**
         * status is the remaining seconds; loading is true when no countdown is running.
         */
        void onCountDownChanged(int status, boolean loading);

        void onRequestSuccess(ApiCredential data);
    }
}
