package com.melverel.cloudoffice.UI.user.account.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.melverel.accountlib.model.MobileBindInfo;
import com.melverel.accountlib.model.SafeKeyResult;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.api.SafeKeyVerifyRequest;
import com.melverel.cloudoffice.UI.diary.view.DialogKPSwitchPanelRelativeLayout;
import com.melverel.cloudoffice.UI.user.account.activity.AccountSafeKeyValidateCodeActivity;
import com.melverel.cloudoffice.UI.user.account.event.AccountChangedEvent;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.settings.AccountSettings;
import com.melverel.cloudoffice.Util.EventBusHelper;

public class VerticalCustomDialogFragment extends DialogFragment implements Application.ActivityLifecycleCallbacks {
    private boolean resumed;
    private boolean dialogShowing = false;
    protected LoadingDialog mediaDialog;
    private static final int MODE_UPDATE_PWD_WITH_OLD_PWD = 1;
    private static final int MODE_SETUP_PWD = 3;
    private static final int MODE_GRANT_PWD = 4;
    private static final int MODE_CLOSE_PWD = 5;
    private com.melverel.cloudoffice.UI.user.account.presenter.SafeKeyContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaDialog = new LoadingDialog.Builder(this).build();
        // Only mode is restored after recreation. The listeners and the pending password are lost.
        if (savedInstanceState != null) {
            setMode(savedInstanceState.getInt("mode"));
        }
    }

    private View contentView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private RelativeLayout topLayout;
    private TextView messageView;
    private int mode;
    private String verifyToken;
    private SafeKeyGridPasswordView passwordView;
    private CustomProgressBar progressBar;
    private DialogKPSwitchPanelRelativeLayout loadingLayout;
    private String currentPassword;
    Unbinder unbinder;
    private VerifyListener verifyListener;
    private String fragmentTitle;
    private String fragmentTag;
    private String messageText;
    private boolean dismissible = true;
    private boolean outsideCancelable = false;
    private boolean hideKeyboard = false;
    private boolean verified = false;
    private int retryCount = 0;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private DismissCallback dismissCallback;
    private ActionListener actionListener;
    private ResultListener resultListener;
    private CloseListener closeListener;
    private BackPressListener backListener;

    private KPSwitchRootLinearLayout rootLayout;
    private String activityName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configureWindow();
        contentView = View.inflate(getActivity(), R.layout.h6, null);
        topLayout = (RelativeLayout) contentView.findViewById(R.id.top_layout);
        passwordView = (SafeKeyGridPasswordView) contentView.findViewById(R.id.gpd_modify);
        progressBar = (CustomProgressBar) contentView.findViewById(R.id.cpb_validate);
        loadingLayout = (DialogKPSwitchPanelRelativeLayout) contentView.findViewById(R.id.rl_loading);
        rootLayout = (KPSwitchRootLinearLayout) contentView.findViewById(R.id.root_layout);

        GradientDrawable mGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {ContextCompat.getColor(getContext(), R.color.a1),ContextCompat.getColor(getContext(), R.color.a0)});
        topLayout.setBackgroundDrawable(mGradientDrawable);
        // The presenter is not kept here. It hands itself back through callback.setPresenter,
        // which assigns the presenter field that onDestroy detaches.
        com.melverel.accountlib.repository.AccountRepository errorHandler = new com.melverel.accountlib.repository.AccountRepository(new com.melverel.accountlib.repository.RemoteAccountSource(getActivity()), new com.melverel.accountlib.repository.LocalAccountSource(getActivity()));
        new com.melverel.cloudoffice.UI.user.account.presenter.SafeKeyPresenter(callback, errorHandler);
        // Must run after rootLayout and loadingLayout are looked up, because both are passed to
        // the panel helper.
        setupKeyboard();
        activityName = getActivity().getClass().getSimpleName();
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getDialog() != null){
            setKeyListener(getDialog());
            getDialog().setCanceledOnTouchOutside(outsideCancelable);
        }
        delayShowKeyboard(200);
        // Registered here and unregistered in onDestroy. Both calls must stay paired so the
        // fragment is not kept alive by the application.
        YYWCloudOfficeApplication.getInstance().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = false;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(!resumed) {

        }
        // Saved so that onCreate can restore the same flow.
        outState.putInt("mode", mode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogShowing = false;
        hideInput();
        presenter.detach();
        YYWCloudOfficeApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
    }

    private void setupKeyboard() {
        KeyboardPanelUtil.attach(getActivity(), rootLayout, loadingLayout);
    }

    /**
     * Posted on the main looper so the keyboard opens after the dialog window is laid out.
     */
    private void delayShowKeyboard(final int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                focusInput();
            }
        }, delayMillis);
    }

    private void focusInput() {
        passwordView.showSoftInput();
    }

    /**
     * Full-screen, bottom-aligned and transparent, so the layout draws its own panel.
     * SOFT_INPUT_STATE_UNCHANGED leaves keyboard control to the explicit show and hide calls.
     */
    private void configureWindow() {
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect decorViewRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(decorViewRect);
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    @Override
    public void onStart() {
        super.onStart();
        passwordView.setSecurityEditCompleListener(new SafeKeyGridPasswordView.OnInputListener() {
            @Override
            public void onInputComplete(String pwd) {
                // An empty completion only shows a tip and sends nothing.
                if (TextUtils.isEmpty(pwd)) {
                    com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), R.string.ciy);
                    return;
                }
                dispatchInput(pwd);
            }

            // On focus the progress is hidden and the keyboard reopened, so the user can type
            // again after an error.
            @Override
            public void onFocusChanged(boolean focused) {
                com.melverel.cloudoffice.Util.log.Logger.debug("", " isFocus " + focused);
                handleResponse(ViewState.Hidden);
                showInput();
            }
        });
    }

    private com.melverel.cloudoffice.UI.user.account.presenter.SafeKeyContract.SafeKeyView callback = new com.melverel.cloudoffice.UI.user.account.presenter.SafeKeyContract.SimpleSafeKeyView() {

        @Override
        public void onRequestStateChanged(boolean result, int mode) {
            super.onRequestStateChanged(result, mode);
        }

        // Presenter path for a successful verify. Only modes 4 and 1 react, and other modes ignore
        // the callback. Mode 1 stores the returned password as verifyToken and marks the old
        // password verified.
        @Override
        public void onVerifyPasswordSuccess(int code, boolean result, String password, String tip) {
            if (mode == MODE_GRANT_PWD) {
                handleResponse(ViewState.Success);
                // The 500 ms delay leaves the success state visible before the listener fires and
                // the dialog closes.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (verifyListener != null) {
                            verifyListener.onVertifyFinish(true, currentPassword);
                        }
                        dismiss();
                    }
                }, 500);
            } else if (mode == MODE_UPDATE_PWD_WITH_OLD_PWD) {
                verifyToken = password;
                verified = true;
                setMessage(getResources().getString(R.string.cj8));
                clearInput();
                handleResponse(ViewState.Hidden);
                showInput();
            }
        }

        // Failure always clears the grid and hides the progress first. In mode 4, code 40100009
        // ends the dialog and any other code lets the user retry. Without an activity the toast
        // cannot be shown, so the dialog just dismisses.
        @Override
        public void onVerifyPasswordFail(int code, String token, com.melverel.accountlib.model.SafeKeyError error) {
            clearInput();
            handleResponse(ViewState.Hidden);
            if (mode == MODE_GRANT_PWD) {
                if (getActivity() != null) {
                    com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showWithIcon(getActivity(), 2131624295, TextUtils.isEmpty(token) ? getResources().getString(R.string.cj6) : token);
                    if (code == 40100009) {
                        dismiss();
                    } else {
                        showInput();
                    }
                } else {
                    dismiss();
                }
            } else {
                com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), TextUtils.isEmpty(token) ? getResources().getString(R.string.cj5) : token);
                showInput();
            }
        }

        // Uses the mode argument reported by the presenter, not the field. This is the mode value
        // passed to presenter.setPassword.
        @Override
        public void onSetPasswordSuccess(int mode, SafeKeyResult vCodeResult) {
            if (mode == MODE_SETUP_PWD) {
                applyState(ViewState.Success,"设置成功");
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (resultListener != null) {
                            resultListener.onResult(true, currentPassword);
                        }
                    }
                }, 500);
            } else if (mode == MODE_UPDATE_PWD_WITH_OLD_PWD) {
                // Resets the two-step state so a reused instance starts again from the first
                // entry.
                verified = false;
                currentPassword = "";
                applyState(ViewState.Success, getResources().getString(R.string.cjb));
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (closeListener != null) {
                            closeListener.onClose(true);
                        }
                    }
                }, 500);
            }
        }

        // Any set failure resets the pending password and closes the dialog. Only the fallback
        // message depends on the mode.
        @Override
        public void onSetPasswordFail(int mode, int errorCode, String error, SafeKeyResult result) {
            if (mode == MODE_SETUP_PWD) {
                com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), TextUtils.isEmpty(error) ? getResources().getString(R.string.cjc) : error);
                dismiss();
            } else {

                verified = false;
                currentPassword = "";
                com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), TextUtils.isEmpty(error) ? getResources().getString(R.string.cja) : error);
                dismiss();
            }
        }

        @Override
        public void setPresenter(com.melverel.cloudoffice.UI.user.account.presenter.SafeKeyContract.Presenter presenter) {
            VerticalCustomDialogFragment.this.presenter = presenter;
        }

        @Override
        public void onCheckMobileFail(int mode, String error, MobileBindInfo data) {
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), error);
        }

        @Override
        public void onCheckMobileSuccess(MobileBindInfo data) {
            if (data.hasBoundMobile()) {
                com.melverel.accountlib.model.ValidateCodeParams bindMobile = new com.melverel.accountlib.model.ValidateCodeParams();
                bindMobile.code = String.valueOf(data.getCode());
                AccountSafeKeyValidateCodeActivity.launch(getActivity(), data.getMobile(), bindMobile, true);
            } else {
                com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(),R.string.bu);
                new BindMobileActivity.Builder(getActivity()).setTargetClass(BindMobileActivity.class).start();
            }
        }

        @Override
        public void showLoading(boolean show) {
            if (show) {
                showMediaDialog();
            } else {
                dismissMediaDialog();
            }
        }

    };

    private void setKeyListener(Dialog dialog) {
        if (dialog != null) {
            dialog.setOnKeyListener(this::handleBackKey);
        }
    }

    // 后退会调用
    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backListener != null) {
                backListener.onBackPress(VerticalCustomDialogFragment.this);
            }
            if (dismissible) {
                dismiss();
            }
            return true;
        }
        return false;
    }


    public void setTitle(final String title) {
        fragmentTitle = title;
    }

    /**
     * Routes a complete grid input by mode. Modes 1, 3, 4 and 5 are handled, and any other value
     * ignores the input.
     */
    private void dispatchInput(String s) {
        switch (mode) {
            case MODE_UPDATE_PWD_WITH_OLD_PWD:
                confirmPassword(s);
                break;
            case MODE_SETUP_PWD:
                setupPassword(s);
                break;
            case MODE_GRANT_PWD:
                submitValidatePassword(s);
                break;
            case MODE_CLOSE_PWD:
                submitPassword(s);
                break;
        }
    }

    /**
     * Mode 5 bypasses the presenter. It posts the MD5 digest of the input and routes the reply
     * through onVerifyResult.
     */
    public void submitPassword(String pwd) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showNetworkError(getActivity());
        } else {
            handleResponse(ViewState.Loading);
            hideInput();
            com.melverel.a.http.RequestParams params = new com.melverel.a.http.RequestParams();
            params.put("passwd", Md5Util.md5(pwd));
            // Keeps the plain input for the listener after the request has been sent.
            currentPassword = pwd;
            SafeKeyVerifyRequest request = new SafeKeyVerifyRequest(params, getContext());
            request.setCallback(result -> handleVerifyResult(result));
            request.execute(com.melverel.cloudoffice.Base.http.HttpMethod.Post);
        }
    }

    private void handleVerifyResult(com.melverel.cloudoffice.UI.diary.model.SafeKeyVerifyResult result) {
        onVerifyResult(result.getCode(), result.isSuccess(),result.getToken(), result.getMessage());
    }

    /**
     * currentPassword is set after the presenter call. The success callback reads it later, from
     * the delayed runnable.
     */
    public void submitValidatePassword(String pwd) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showNetworkError(getActivity());
        } else {
            handleResponse(ViewState.Loading);
            hideInput();
            presenter.verifyPassword(pwd);
            currentPassword = pwd;
        }
    }


    /**
     * Two-step entry. The first complete input is only stored as currentPassword and the grid is
     * cleared for confirmation. The second input must equal it before the request is sent. For
     * example, "123456" then "123456" submits, while "123456" then "654321" falls into
     * showMismatch and starts over.
     */
    public void setupPassword(String pwd) {
        if (TextUtils.isEmpty(currentPassword)) {
            currentPassword = pwd;
            clearInput();
            setMessage(getResources().getString(R.string.cj4));
            return;
        }
        // The network check comes after the first step, so the first entry is always accepted
        // offline and only the confirmation is blocked.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showNetworkError(getActivity());
        } else {
            if (currentPassword.equals(pwd)) {
                applyState(ViewState.Loading, "正在设置");
                hideInput();
                presenter.setPassword(MODE_SETUP_PWD, pwd);
            } else {
                showMismatch("");
            }
        }
    }

    /**
     * Same two-step confirm as setupPassword but for mode 1. The first entry is stored and the
     * second must match. On mismatch the prompt is reset to the new-password message.
     */
    public void confirmPassword(String pwd) {
        if (TextUtils.isEmpty(currentPassword)) {
            currentPassword = pwd;
            clearInput();
            setMessage(getResources().getString(R.string.cj4));
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showNetworkError(getActivity());
        } else {
            if (currentPassword.equals(pwd)) {
                applyState(ViewState.Loading, getString(R.string.x3));
                hideInput();
                presenter.setPassword(MODE_UPDATE_PWD_WITH_OLD_PWD, pwd);
            } else {
                showMismatch(getResources().getString(R.string.cj8));
            }
        }
    }

    /**
     * Clearing currentPassword makes the next input count as a first entry again. An empty msg
     * falls back to the default prompt.
     */
    public void showMismatch(String msg) {
        com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), R.string.cj3);
        setMessage(TextUtils.isEmpty(msg) ? getResources().getString(R.string.cj7) : msg);
        clearInput();
        currentPassword = "";
    }


    public void clearInput() {
        passwordView.clearPassword();
    }

    public void showInput() {
        passwordView.showSoftInput();
    }

    public void showMediaDialog() {
        if (mediaDialog != null && !mediaDialog.isShowing(VerticalCustomDialogFragment.this)) {
            mediaDialog.show(VerticalCustomDialogFragment.this);
        }
    }

    public void dismissMediaDialog() {
        if (mediaDialog != null) {
            mediaDialog.dismiss();
        }
    }

    public enum ViewState {
        Hidden, Loading, Success, Gone
    }

    public interface VerifyListener {
        void onVertifyFinish(boolean success, String pwd);
    }

    public interface DismissCallback {
        void onDismiss();

    }

    public interface ActionListener {
    }

    /**
     * 确认对话框的结果回调：密钥校验(或设置)结束时回调，同 VerifyListener
     */
    public interface Listener extends VerifyListener {
    }

    public interface ResultListener {
        void onResult(boolean success, String pwd);
    }

    public interface CloseListener {
        void onClose(boolean success);
    }

    public interface BackPressListener {
        void onBackPress(VerticalCustomDialogFragment dialogFragment);
    }

    /**
     * Registered on the whole application, so this fires for any activity that resumes. It then
     * refocuses the grid and reopens the keyboard after 200 ms.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        passwordView.postDelayed(this::requestInputFocus, 200);
    }

    private void requestInputFocus() {
        passwordView.getSecurityEdit().requestFocus();
        KeyboardUtils.showSoftInput(passwordView.getSecurityEdit(), 200);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }


    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void handleResponse(ViewState state) {
        applyState(state, null);
    }

    /**
     * Hidden hides only the progress bar and leaves loadingLayout as it is. Gone hides both.
     * Loading and Success show both and use msg as the label when it is non-empty.
     */
    public void applyState(ViewState state, String msg) {
        switch (state) {
            case Hidden:
                progressBar.setVisibility(View.GONE);
                progressBar.setIsLoading(true);
                break;
            case Loading:
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(msg)) {
                    progressBar.setIsLoading(true);
                } else {
                    progressBar.setLoading(true,msg);
                }
                break;
            case Success:
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(msg)) {
                    progressBar.setIsLoading(false);
                } else {
                    progressBar.setLoading(false,msg);
                }
                break;
            case Gone:
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                progressBar.setIsLoading(true);
                break;
        }
    }


    /**
     * The text is kept in messageText even when messageView is null, so it can be set before the
     * view exists.
     */
    public void setMessage(String msg) {
        messageText = msg;
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show(Context context) {
        attachActivity(context);
    }

    public void attachActivity(Context context) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            showIfNeeded(activity);
        }
    }


    /**
     * Shows only when the Builder produced a tag, which requires a non-null context. It returns
     * early while dialogShowing is already true.
     */
    public void showIfNeeded(final FragmentActivity activity) {
        if (fragmentTag == null) {
            return;
        }
        if (activity == null || dialogShowing) {
            return;
        }
        boolean shown = isFragmentShown(activity);
        if (!shown) {
            showFragment(activity.getSupportFragmentManager(), fragmentTag);
        }
    }

    /**
     * A null activity counts as shown, so showIfNeeded does nothing. A fragment under the tag that
     * is not added counts as not shown.
     */
    public boolean isFragmentShown(final FragmentActivity activity) {
        if (activity == null) {
            return true;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null || !fragment.isAdded()) {
            return false;
        }
        return dialogShowing;
    }

    public void hideInput() {
        passwordView.hideSoftInput();
    }

    /**
     * dialogShowing is set only if show() did not throw. It is cleared again in onDestroy.
     */
    private void showFragment(final FragmentManager fm, final String tag) {
        try {
            super.show(fm, tag);
            dialogShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hideInput and the dismiss callback run before the actual dismissal. If dismiss throws, for
     * example after state was saved, the state-loss variant is tried instead.
     */
    @Override
    public void dismiss() {
        hideInput();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a raw verify response onto the current mode. On success, mode 4 shows the success state
     * and notifies after 500 ms. Mode 1 keeps the returned value as verifyToken and asks for the
     * new password. Mode 5 stores the returned token in the safe-key store before finishing.
     */
    public void onVerifyResult(int code, boolean result, String password, String error) {
        if (result) {
            if (mode == MODE_GRANT_PWD) {
                handleResponse(ViewState.Success);
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyVerifyFinish(result);
                    }
                }, 500);
            } else if (mode == MODE_UPDATE_PWD_WITH_OLD_PWD) {
                verifyToken = password;
                verified = true;
                setMessage(getResources().getString(R.string.cj8));
                clearInput();
                handleResponse(ViewState.Hidden);
                showInput();
            } else if (mode == MODE_CLOSE_PWD) {
                handleResponse(ViewState.Success);
                // The token is persisted before the delayed finish, so it is saved even if the
                // dialog is destroyed during the 500 ms wait.
                AccountSettings.getInstance().getSafeKeyStore().setToken(password);
                AccountSettings.getInstance().getSafeKeyStore().save();
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishWithEvent(result);
                    }
                }, 500);
            }
        } else {
            clearInput();
            showInput();
            handleResponse(ViewState.Hidden);
            if (mode == MODE_GRANT_PWD) {
                if (getActivity() != null) {
                    com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showWithIcon(getActivity(), 2131624295, TextUtils.isEmpty(error) ? getResources().getString(R.string.cj6) : error);
                    dismiss();
                }
            } else if (mode == MODE_CLOSE_PWD) {
                com.melverel.cloudoffice.Util.tip.NetworkErrorTip.showWithIcon(getActivity(), 2131624295, TextUtils.isEmpty(error) ? getResources().getString(R.string.cj6) : error);
                if (code == 90068) {
                    dismiss();
                } else {
                    showInput();
                }
            } else {
                dismiss();
            }
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getActivity(), TextUtils.isEmpty(error) ? getResources().getString(R.string.cj5) : error);

        }

    }

    /**
     * Passes the password entered last, not the server value, to the listener, and then always
     * dismisses.
     */
    private void notifyVerifyFinish(boolean success) {
        if (verifyListener != null) {
            verifyListener.onVertifyFinish(success, currentPassword);
        }
        dismiss();
    }


    /**
     * When no VerifyListener is set, the outcome is broadcast as an AccountChangedEvent instead.
     * Either way the dialog is dismissed afterwards.
     */
    private void finishWithEvent(boolean success) {
        if (verifyListener != null) {
            verifyListener.onVertifyFinish(success, currentPassword);
        } else {
            AccountChangedEvent event = new AccountChangedEvent();
            EventBusHelper.post(event);
        }
        dismiss();
    }


    private void setMode(int mode) {
        this.mode = mode;
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public static class Builder {
        private Object context;
        private String message, title;
        private boolean cancelable = true;
        private boolean hideKeyboard = false;
        private boolean outsideCancelable = false;
        private VerifyListener verifyListener;
        /**
         * Defaults to setting up a new password when no mode is given.
         */
        private int mode = MODE_SETUP_PWD;
        private DismissCallback dismissCallback;
        private ActionListener actionListener;
        private ResultListener resultListener;
        private CloseListener closeListener;

        public Builder(final Object context) {
            this.context = context;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }


        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setVerifyListener(VerifyListener verifyListener) {
            this.verifyListener = verifyListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder message(String message) {
            return setMessage(message);
        }

        /** 对话框的模式(MODE_*) */
        public Builder style(int mode) {
            return setMode(mode);
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder outsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder listener(Listener listener) {
            return setVerifyListener(listener);
        }

        public Builder setHideKeyboard(boolean hide) {
            hideKeyboard = hide;
            return this;
        }

        /**
         * mode is assigned twice with the same value. The title is always null here, because the
         * Builder never sets it.
         */
        public VerticalCustomDialogFragment build() {
            final VerticalCustomDialogFragment dialog = new VerticalCustomDialogFragment();
            dialog.fragmentTag = makeTag(context);
            dialog.dismissible = cancelable;
            dialog.hideKeyboard = hideKeyboard;
            dialog.outsideCancelable = outsideCancelable;
            dialog.setMode(mode);
            dialog.setVerifyListener(verifyListener);
            dialog.setTitle(!TextUtils.isEmpty(title) ? title : null);
            dialog.setMessage(message);
            dialog.mode = mode;
            dialog.setDismissCallback(dismissCallback);
            dialog.setActionListener(actionListener);
            dialog.setResultListener(resultListener);
            dialog.setCloseListener(closeListener);

            return dialog;
        }

        private String makeTag(final Object context) {
            if (context == null) {
                return null;
            }
            return context.getClass().getName() + "@" + Integer.toHexString(context.hashCode());
        }
    }
}
