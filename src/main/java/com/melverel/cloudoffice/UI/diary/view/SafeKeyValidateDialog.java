package com.melverel.cloudoffice.UI.diary.view;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.view.CustomProgressBar;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.GridPasswordView;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

/**
 * Full-screen dialog that asks for a password in a GridPasswordView; its title and "forget
 * password" link depend on mode.
 */
public class SafeKeyValidateDialog extends DialogFragment {
    private ValidateCallback callback;//回调
    private boolean enabled;
    private Activity activity;
    private CompositeSubscription subscriptions;
    @BindView(R.id.cpb_validate)
    CustomProgressBar loadStateCircleBar;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gpd_modify)
    GridPasswordView passwordView;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    @BindView(R.id.content_layout)
    RelativeLayout mainPanel;
    @BindView(R.id.root_layout)
    View rootLayout;
    private int mode;//模式

    /**
     * A new dialog starts enabled, with its own CompositeSubscription instance.
     */
    public SafeKeyValidateDialog() {
        MethodBeat.i(88949);
        enabled = true;
        subscriptions = new CompositeSubscription();
        MethodBeat.o(88949);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88950);
        super.onCreate(savedInstanceState);
        MethodBeat.o(88950);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(88951);
        // Kept so later steps can reach the host window after attach.
        this.activity = activity;
        super.onAttach(this.activity);
        MethodBeat.o(88951);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(88952);
        super.onSaveInstanceState(outState);
        // Stores mode under the key "mode"; reading it back on recreation needs the same key.
        outState.putInt("mode", mode);
        MethodBeat.o(88952);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88953);
        // Hides the keyboard so it does not stay up after the dialog is gone.
        resetPasswordView();
        super.onDestroy();
        MethodBeat.o(88953);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(88954);
        // A dialog window may be null; skip window setup then.
        if (getDialog().getWindow() != null) {
            // Keeps the keyboard shown while the dialog is up and resizes the window to fit above
            // it.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setupWindow(getDialog().getWindow());
        }
        MethodBeat.o(88954);
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(88955);
        super.onActivityCreated(savedInstanceState);
        // Nothing is posted or bound if the host is already finishing.
        if (activity.isFinishing()) {
            MethodBeat.o(88955);
            return;
        }
        Log.d("SafeKeyValidateDialog", "onActivityCreated: windowHeight=" + DisplayUtil.getWindowHeight(activity));
        // Two posts in a row: clearPassword runs two turns of the main-thread queue later, after
        // the first layout has been handled.
        activity.getWindow().getDecorView().post(this::postClearPassword);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        updateTitle();
        bindForgetPwdClick();
        MethodBeat.o(88955);
    }

    private void postClearPassword() {
        MethodBeat.i(88964);
        activity.getWindow().getDecorView().post(this::clearPassword);
        MethodBeat.o(88964);
    }

    /**
     * Despite its name, this only shows the keyboard for the password field.
     */
    private void clearPassword() {
        MethodBeat.i(88965);
        passwordView.showKeyboard();
        MethodBeat.o(88965);
    }

    private void bindForgetPwdClick() {
        MethodBeat.i(88956);
        RxView.clicks(tv_forget_pwd).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onForgetPwdClick);
        MethodBeat.o(88956);
    }

    private void onForgetPwdClick(Void v) {
        MethodBeat.i(88963);
        /// 忘记密码 流程
        forgetPassword();
        MethodBeat.o(88963);
    }

    @OnClick(R.id.iv_close)
    public void onCloseBtnClick() {
        MethodBeat.i(88957);
        dismissAndNotify();
        MethodBeat.o(88957);
    }

    @Override
    public void onResume() {
        MethodBeat.i(88958);
        super.onResume();
        MethodBeat.o(88958);
    }

    /**
     * Modes 1 and 32 show the forget-password link; 7, 10 and 82 hide it with INVISIBLE, so it
     * keeps its space. Any other mode leaves the title and link as they are.
     */
    private void updateTitle() {
        MethodBeat.i(88959);
        switch (mode) {
            case 1:
                title.setText(R.string.cos);
                tv_forget_pwd.setVisibility(View.VISIBLE);
                break;
            case 7:
                title.setText(R.string.cot);
                tv_forget_pwd.setVisibility(View.INVISIBLE);
                break;
            case 10:
                title.setText(R.string.cot);
                tv_forget_pwd.setVisibility(View.INVISIBLE);
                break;
            case 32:
                title.setText(R.string.cos);
                tv_forget_pwd.setVisibility(View.VISIBLE);
                break;
            case 82:
                title.setText(R.string.bq5);
                tv_forget_pwd.setVisibility(View.INVISIBLE);
                break;
        }
        MethodBeat.o(88959);
    }

    /**
     * The keyboard is hidden before dismissing. dismissAllowingStateLoss does not throw if state
     * is already saved. The callback is optional and fires only after the dismiss call.
     */
    private void dismissAndNotify() {
        MethodBeat.i(88960);
        passwordView.hideKeyboard();
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onDismiss();
        }
        MethodBeat.o(88960);
    }

    private void resetPasswordView() {
        MethodBeat.i(88961);
        passwordView.hideKeyboard();
        MethodBeat.o(88961);
    }

    /**
     * Fills the screen in both directions. The transparent background leaves only the layout's own
     * content visible.
     */
    private void setupWindow(Window window) {
        MethodBeat.i(88962);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        //设置窗口显示的宽高 WindowManager.LayoutParams.WRAP_CONTENT 为默认
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置dialog 弹窗外围透明
        // Edited params take effect only once set back on the window.
        window.setAttributes(windowLayoutParams);
        MethodBeat.o(88962);
    }

    private void forgetPassword() {

    }

    public interface ValidateCallback {
        void onDismiss();
    }
}
