package com.melverel.cloudoffice.View;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.LoginActivity;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.concurrent.TimeUnit;

/**
 * 类的介绍:Root 提醒对hua
 */
public class RootPromptDialog extends DialogFragment {
    private Unbinder unbinder;
    @BindView(R.id.tv_i_know)
    TextView tv_i_know;
    @BindView(R.id.tv_ignore)
    TextView tv_ignore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ala, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupWindow();
        bindClicks();
        return view;
    }

    /**
     * requestFeature has to come before the dialog's content is set, so this runs from
     * onCreateView before the view is returned.
     */
    private void setupWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置对话框的位置显示为屏幕居中,默认左上角
        window.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View view = window.getDecorView();// decorView是window中的最顶层view，可以从window中获取到decorView
        view.getWindowVisibleDisplayFrame(rect);
        // The window is sized to match its parent with a transparent background, so only the
        // inflated layout is visible.
        lp.height =WindowManager.LayoutParams.MATCH_PARENT;
        lp.width =WindowManager.LayoutParams.MATCH_PARENT;

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    private void bindClicks(){
        // Repeat taps within 800 ms are dropped, so the dismiss runs once per burst of taps.
        RxView.clicks(tv_i_know)
                .throttleFirst(800,TimeUnit.MILLISECONDS)
                .subscribe(this::onIKnowClicked);

        RxView.clicks(tv_ignore)
                .throttleFirst(800,TimeUnit.MILLISECONDS)
                .subscribe(this::onIgnoreClicked);
    }

    private void onIKnowClicked(Void aVoid) {
        dismissAfterExit();
    }
    private void onIgnoreClicked(Void aVoid) {
        dismissAfterLogout();
    }

    private void dismissAfterExit() {
        // The flag records whether the prompt was confirmed while the host is LoginActivity.
        SettingManager.getInstance().getGlobalSettings().confirmRootPrompt(getActivity() instanceof LoginActivity);
        // This still dismisses if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    private void dismissAfterLogout() {
        SettingManager.getInstance().getGlobalSettings().ignoreRootPrompt();
        dismissAllowingStateLoss();
    }
}
