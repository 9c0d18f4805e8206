package com.melverel.cloudoffice.UI.user2.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SimpleResponse;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.FingerprintHelper;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.UI.user2.activity.SettingLockPwdActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseUserFragment;
import com.melverel.cloudoffice.UI.user2.base.FragmentLauncher;
import com.melverel.cloudoffice.UI.user2.event.UserSyncEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.InstanceCache;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LockPassWordHintView;
import com.melverel.cloudoffice.View.LocusPassWordView;
import com.melverel.cloudoffice.prefs.SecurePrefs;

/**
 * Gesture lock screen whose behaviour is chosen by mode, read from the "open_modify_lock"
 * argument, and step, the 1-based stage of pattern entry. Mode 0 (argument absent) matches no
 * branch in the pattern handlers.
 */
public class GestureLockFragment extends BaseUserFragment {

    @BindView(R.id.lph_thumb)
    LockPassWordHintView lphThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lpv_lock)
    LocusPassWordView lpvLock;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.fingerprint_unlock)
    TextView fingerprintUnlock;

    // 1: create lock, 2: modify lock, 3: verify before clearing lock, 4: unlock
    private int mode;
    /**
     * Pattern drawn in the previous step, compared against the next entry to confirm it; null
     * until the first pattern has been entered.
     */
    private String firstPassword;
    private AccountState currentUser;
    /**
     * Wrong attempts so far, out of a limit of 5; in mode 4 it is seeded from SecurePrefs so the
     * count survives a restart.
     */
    private int errorCount = 0;
    private int step = 1;
    private SecurityContract.SecurityView lockController;
    /**
     * Presenter callbacks. Either error path wipes the lock settings and logs out, so a failure in
     * the presenter never leaves a lock behind.
     */
    private SecurityContract.SecurityPresenter presenter = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void setPresenter(SecurityContract.SecurityView view) {
            MethodBeat.i(41853);

            // Stored so onTooManyAttempts can call loadAccountList; that call needs attachView to
            // have run first, which initData arranges.
            lockController = view;

            MethodBeat.o(41853);
        }

        @Override
        public void showLoading(boolean loading) {
            MethodBeat.i(41850);

            if (loading) {
                showCancelableLoading(getString(R.string.b1w));
                if (getActivity() != null) {
                    // Posted to the UI thread because the title view can only be changed there.
                    getActivity().runOnUiThread(() -> updateTitle());
                }
            } else {
                hideLoading();
            }

            MethodBeat.o(41850);
        }

        private void updateTitle() {
            MethodBeat.i(41855);

            tvTitle.setText(R.string.b1w);

            MethodBeat.o(41855);
        }

        @Override
        public void showAccountList(SimpleResponse response) {
            MethodBeat.i(41851);

            clearLockSettings();

            MethodBeat.o(41851);
        }

        @Override
        public void showError(int id, String message, SimpleResponse response) {
            MethodBeat.i(41852);

            clearLockSettings();

            MethodBeat.o(41852);
        }
    };

    public GestureLockFragment() {
        MethodBeat.i(41765);
        MethodBeat.o(41765);
    }

    public boolean isSecondStep() {
        return step == 2;
    }

    public boolean isThirdStep() {
        return step == 3;
    }

    /**
     * Returns to the first step. In mode 1 the first pattern is dropped so the next entry starts
     * over, and in mode 2 the attempt count is reset.
     */
    public void resetToFirstStep() {
        MethodBeat.i(41766);

        step = 1;

        switch (mode) {
            case 1:
                tvTitle.setText(R.string.ty);
                firstPassword = null;
                break;
            case 2:
                errorCount = 0;
                tvTitle.setText(R.string.c63);
                tvForgetPassword.setVisibility(View.VISIBLE);
                break;
        }

        clearThumb();

        MethodBeat.o(41766);
    }

    /**
     * In mode 2 step 2 is where the new pattern is drawn, so the attempt count resets and the
     * title switches to the create-pattern prompt.
     */
    public void advanceToSecondStep() {
        MethodBeat.i(41767);

        step = 2;

        if (mode == 2) {
            errorCount = 0;
            tvTitle.setText(R.string.ty);
        }

        clearThumb();

        MethodBeat.o(41767);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(41783);

        super.onAttach(context);

        // The listener is set only when the host activity implements it; it stays null otherwise,
        // and refreshFingerprintButton then attaches no click handler.
        if (context instanceof FingerprintUnlockListener) {
            fingerprintListener = (FingerprintUnlockListener) context;
        }

        MethodBeat.o(41783);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sb;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41768);

        // Unlock mode: the hint thumbnail and "forget password" are hidden. When only fingerprint
        // unlock is enabled, the pattern grid and title are hidden too.
        if (mode == 4) {
            currentUser = InstanceCache.getInstance().take(AccountState.class);

            if (SecurePrefs.hasSecureToken()) {
                lpvLock.setIsHideLine(SecurePrefs.isLockLineHidden());
                errorCount = SecurePrefs.getSecureCount();
                boolean errorCountFlag = SecurePrefs.getErrorCountFlag();
                // Remaining tries is 5 minus errorCount; for example, 2 saved errors shows 3 tries
                // left. The count is shown only when the flag says it came from earlier failures.
                String text = (errorCount > 0 && errorCountFlag) ? getString(R.string.c8p, 5 - errorCount) : getString(R.string.sg);
                tvTitle.setText(text);
            } else if (SecurePrefs.isFingerprintUnlockEnabled()) {
                tvTitle.setVisibility(View.INVISIBLE);
                lpvLock.setVisibility(View.INVISIBLE);
            }

            lphThumb.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.GONE);
        } else {
            tvForgetPassword.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
            tvTitle.setText(mode == 1 ? R.string.ty : R.string.c63);
        }

        refreshFingerprintButton();

        MethodBeat.o(41768);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41769);

        FallbackCloudService cacheService = new FallbackCloudService(
                new DataRepository(context),
                new StubDataApi(context));

        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(
                new StubAccountRepository(context),
                new DefaultAccountRepository(context)
        );

        // The presenter is built only to wire itself to this view through attachView; no reference
        // to it is kept here.
        new AccountAuthPresenter(presenter, cacheService, accountRepository);

        MethodBeat.o(41769);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(41770);

        mode = arguments.getInt("open_modify_lock", 0);

        MethodBeat.o(41770);
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(41771);

        lpvLock.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
            @Override
            public void onComplete(String password) {
                MethodBeat.i(41856);

                boolean handled = false;

                // The stored pattern is checked only where an existing lock must be proved: step 1
                // of modify, clear and unlock. A true result means the attempt failed and has
                // already been handled.
                if ((mode == 2 && step == 1) || mode == 3 || mode == 4) {
                    handled = verifyPassword(password);
                }

                if (handled) {
                    MethodBeat.o(41856);
                    return;
                }

                // The app-wide lock is switched off only once the pattern has passed the check, or
                // needs none.
                YYWCloudOfficeApplication.getInstance().setLockEnabled(false);

                // Reached only after a correct pattern in mode 3, so the lock is cleared by saving
                // an empty token.
                if (mode == 3) {
                    SecurePrefs.saveSecureToken("");
                    showToast(getString(R.string.af8));
                    finishActivity();
                    MethodBeat.o(41856);
                    return;
                }

                // A correct unlock in mode 4 leaves the screen here, so onPasswordEntered only
                // ever runs for modes 1 and 2.
                if (handleModifyLockExit()) {
                    MethodBeat.o(41856);
                    return;
                }

                lpvLock.setIsHideLine(false);
                onPasswordEntered(password);

                MethodBeat.o(41856);
            }

            @Override
            public void onReset() {
                MethodBeat.i(41857);

                tvTitle.setText(R.string.sp);
                clearThumb();

                MethodBeat.o(41857);
            }
        });

        lpvLock.setSelectChangedListener(new LocusPassWordView.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int index) {
                MethodBeat.i(41815);

                // The thumbnail mirrors the pattern only while a new or first pattern is being
                // drawn: step 1, or steps 1 and 2 in mode 2.
                if (mode != 2) {
                    if (step == 1) {
                        showThumbPosition(index);
                    }
                } else if (step == 1 || step == 2) {
                    showThumbPosition(index);
                }

                MethodBeat.o(41815);
            }

            @Override
            public void onReset() {
                MethodBeat.i(41816);

                clearThumb();

                MethodBeat.o(41816);
            }
        });

        MethodBeat.o(41771);
    }

    /**
     * Returns true when mode 4 has handled the exit. If JoinGroupActivity is open it returns
     * early, without finishing, navigating or resetting the count.
     */
    public boolean handleModifyLockExit() {
        MethodBeat.i(41772);

        if (mode == 4) {
            YYWCloudOfficeApplication.getInstance().setLockEnabled(false);

            boolean joinGroupActivityRunning =
                    AppManager.getInstance().findActivity(JoinGroupActivity.class) != null;

            if (joinGroupActivityRunning) {
                MethodBeat.o(41772);
                return true;
            }

            // When no cached account was taken in initViews, a fresh AccountState is built from
            // the application's current user.
            AccountState account = currentUser != null
                    ? currentUser
                    : new AccountState(YYWCloudOfficeApplication.getInstance().getCurrentUser());

            finishActivity();
            AccountNavigator.routeAfterLaunch(context, account);
            // A successful unlock clears the saved failure count and flag.
            saveErrorCount(0);

            MethodBeat.o(41772);
            return true;
        }

        MethodBeat.o(41772);
        return false;
    }

    private void saveErrorCount(int count) {
        MethodBeat.i(41773);

        SecurePrefs.setSecureCount(count);
        // The flag tells a real failure count apart from zero, so initViews only shows "tries
        // left" after an actual failure.
        SecurePrefs.setErrorCountFlag(count > 0);

        MethodBeat.o(41773);
    }

    /**
     * Returns true when the pattern was wrong and the failure is already dealt with. The fifth
     * wrong try hands off to onTooManyAttempts instead of saving a count.
     */
    private boolean verifyPassword(String password) {
        MethodBeat.i(41774);

        if (!lpvLock.checkPassword(password)) {
            lpvLock.showErrorPattern(500L);
            errorCount++;

            if (errorCount < 5) {
                saveErrorCount(errorCount);
                tvTitle.setText(getString(R.string.c8p, 5 - errorCount));
                clearThumb();
                MethodBeat.o(41774);
                return true;
            }

            onTooManyAttempts();
            MethodBeat.o(41774);
            return true;
        }

        MethodBeat.o(41774);
        return false;
    }

    private void showThumbPosition(int index) {
        MethodBeat.i(41775);

        lphThumb.select(index);

        MethodBeat.o(41775);
    }

    private void clearThumb() {
        MethodBeat.i(41776);

        lphThumb.reset();

        MethodBeat.o(41776);
    }

    private void showToast(CharSequence message) {
        MethodBeat.i(41777);

        ToastUtils.showWithType(context, message.toString(), 1);

        MethodBeat.o(41777);
    }

    /**
     * Resets every lock preference and logs out; the order does not matter because each write is
     * independent.
     */
    private void clearLockSettings() {
        MethodBeat.i(41778);

        SecurePrefs.saveSecureToken("");
        SecurePrefs.setLockLineHidden(false);
        SecurePrefs.setFingerprintUnlockEnabled(false);
        AccountUtil.getInstance().logout(context);
        saveErrorCount(0);

        MethodBeat.o(41778);
    }

    /**
     * Moves the create and modify flows forward. A path that does not return falls through to the
     * bottom, which bumps step and remembers this pattern for the confirmation check.
     */
    private void onPasswordEntered(String password) {
        MethodBeat.i(41779);

        if (mode == 2) {
            if (step == 1) {
                tvForgetPassword.setVisibility(View.GONE);
                tvTitle.setText(R.string.ty);
                clearThumb();
            } else if (step == 2) {
                tvTitle.setText(R.string.sb);
            } else {
                // Modify confirmation. If no earlier pattern was recorded, the entry is accepted
                // as is.
                if (firstPassword == null || password.equals(firstPassword)) {
                    lpvLock.setPassword(password);
                    showToast(getString(R.string.d_6));
                    finishActivity();
                } else {
                    tvTitle.setText(R.string.sm);
                    lpvLock.showErrorPattern(500L);
                }

                MethodBeat.o(41779);
                return;
            }
        } else if (mode == 1) {
            tvTitle.setText(R.string.sb);

            // In mode 1 the first entry has firstPassword null, so neither branch matches; it
            // falls through and becomes firstPassword for the next step.
            if (password.equals(firstPassword)) {
                showToast(getString(R.string.c15));
                lpvLock.setPassword(password);
                finishActivity();

                UserSyncEvent.post();

                MethodBeat.o(41779);
                return;
            } else if (firstPassword != null && !password.equals(firstPassword)) {
                tvTitle.setText(R.string.sm);
                lpvLock.showErrorPattern(500L);
                MethodBeat.o(41779);
                return;
            }
        }

        step++;
        firstPassword = password;

        lpvLock.resetPattern(500L);

        // The cast assumes the host is SettingLockPwdActivity whenever the create or modify flow
        // advances.
        if (getActivity() != null) {
            if (step == 2) {
                ((SettingLockPwdActivity) getActivity()).resetTopTips();
            } else if (step == 3 && mode == 2) {
                ((SettingLockPwdActivity) getActivity()).showTopTips();
            }
        }

        MethodBeat.o(41779);
    }

    /**
     * Hands off to the presenter's account list; this is also what the forget-password dialog
     * does.
     */
    public void onTooManyAttempts() {
        MethodBeat.i(41780);

        lockController.loadAccountList();

        MethodBeat.o(41780);
    }

    @OnClick(R.id.tv_forget_password)
    public void onClick() {
        MethodBeat.i(41781);

        new AlertDialog.Builder(context)
                .setMessage(R.string.sf)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, which) -> onExitConfirmed(dialog, which))
                .show();

        MethodBeat.o(41781);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(41785);

        onTooManyAttempts();

        MethodBeat.o(41785);
    }

    private void refreshFingerprintButton() {
        MethodBeat.i(41782);

        // Fingerprint is offered only on the unlock screen, and only when the device reports it is
        // available.
        boolean showFingerprint =
                mode == 4
                        && FingerprintHelper.getInstance().isFingerprintAvailable();

        if (showFingerprint) {
            fingerprintUnlock.setVisibility(View.VISIBLE);

            if (fingerprintListener != null) {
                fingerprintUnlock.setOnClickListener(view -> onFingerprintClicked(view));
            }
        } else {
            fingerprintUnlock.setVisibility(View.GONE);
        }

        MethodBeat.o(41782);
    }

    private void onFingerprintClicked(View view) {
        MethodBeat.i(41784);

        // If fingerprint unlock is not enabled in settings, a dialog is shown instead of asking
        // the host for a fingerprint.
        if (SecurePrefs.isFingerprintUnlockEnabled()) {
            fingerprintListener.onFingerprintRequested();
        } else {
            new AlertDialog.Builder(context)
                    .setView(R.layout.m8)
                    .setNegativeButton(R.string.bew, null)
                    .show()
                    .getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.parseColor("#00a8ff"));
        }

        MethodBeat.o(41784);
    }

    public interface FingerprintUnlockListener {
        void onFingerprintRequested();
    }

    /**
     * Builds the fragment with the mode, stored under the same key that readArguments reads.
     */
    public static class ModifyLockBuilder extends FragmentLauncher {

        private int lockMode;

        public ModifyLockBuilder(FragmentActivity activity) {
            super(activity);
        }

        public ModifyLockBuilder setLockMode(int mode) {
            lockMode = mode;
            return this;
        }

        @Override
        protected void putArguments(Bundle arguments) {
            MethodBeat.i(41866);

            arguments.putInt("open_modify_lock", lockMode);

            MethodBeat.o(41866);
        }
    }

    /**
     * Set in onAttach; it is null when the host activity does not implement the interface.
     */
    private FingerprintUnlockListener fingerprintListener;
}
