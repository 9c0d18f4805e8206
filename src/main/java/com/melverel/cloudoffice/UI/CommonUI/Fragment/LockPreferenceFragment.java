package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.presenter.SwitchPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.SwitchView;
import com.melverel.cloudoffice.UI.user2.activity.SettingLockPwdActivity;
import com.melverel.cloudoffice.View.material.SwitchButton;

import java.util.concurrent.TimeUnit;

/**
 * Holds the gesture lock switch and the hide-line switch. User changes go to SwitchPresenter or
 * open SettingLockPwdActivity.
 */
public class LockPreferenceFragment extends MVPBaseFragment implements CompoundButton.OnCheckedChangeListener, SwitchView {

    @BindView(R.id.gesture_pwd_switch)
    SwitchButton mGesturePwdSwitch;

    @BindView(R.id.hide_lock_line_switch)
    SwitchButton mHideLineSwitch;

    @BindView(R.id.lr_reset_gesture_pwd)
    View mResetGesturePwd;

    @BindView(R.id.lr_hide_lock_line)
    View mHideLineLayout;

    /**
     * When false, the next gesture switch callback is ignored. That callback comes from setChecked
     * in setState, not from the user.
     */
    private boolean listenerEnabled = true;
    /**
     * True for 800 ms after a lock screen launch, so a second toggle in that window opens nothing.
     */
    private boolean delayPending = false;
    private boolean unusedFlag = false;

    /**
     * Goes through newPresenter so that a subclass can supply its own SwitchPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(74326);
        SwitchPresenter switchPresenter = newPresenter();
        MethodBeat.o(74326);
        return switchPresenter;
    }

    @Override
    public void setVisible(boolean visible) {
        MethodBeat.i(74315);
        mHideLineSwitch.setChecked(visible);
        MethodBeat.o(74315);
    }

    @Override
    public void setState(boolean lockEnabled, boolean lineVisible) {
        MethodBeat.i(74316);
        boolean switchChecked = mGesturePwdSwitch.isChecked();
        // When the switch already matches, no callback would consume the flag. It is re-armed here
        // so a stale false cannot swallow the next user tap.
        if (lockEnabled != switchChecked) {
            // the change comes from code, so the listener must not react to it
            listenerEnabled = false;
            mGesturePwdSwitch.setChecked(lockEnabled);
        } else {
            listenerEnabled = true;
        }
        // The reset and hide-line rows show only while the lock is on. INVISIBLE keeps their space
        // in the layout.
        setLineVisibility(lockEnabled? View.VISIBLE : View.INVISIBLE);
        MethodBeat.o(74316);
    }

    private void setLineVisibility(int visibility) {
        MethodBeat.i(74317);
        mHideLineLayout.setVisibility(visibility);
        mResetGesturePwd.setVisibility(visibility);
        MethodBeat.o(74317);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(74318);
        super.onViewCreated(view, savedInstanceState);
        ((SwitchPresenter)presenter).toggle();
        ((SwitchPresenter)presenter).refresh();

        // Listeners are attached after the presenter calls, so a switch state set during those
        // calls reaches no listener.
        mHideLineSwitch.setOnCheckedChangeListener(this);
        mGesturePwdSwitch.setOnCheckedChangeListener(this);
        com.jakewharton.rxbinding.view.RxView.clicks(mResetGesturePwd).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onResetClick, LockPreferenceFragment::ignoreError);
        MethodBeat.o(74318);
    }

    /**
     * The reset row opens lock mode 2. Enabling opens mode 1 and disabling opens mode 3.
     */
    private void onResetClick(Void v) {
        MethodBeat.i(74327);
        openLockPwdActivity(2);
        MethodBeat.o(74327);
    }

    @Override
    public void onResume() {
        MethodBeat.i(74319);
        super.onResume();
        ((SwitchPresenter)presenter).refresh();
        ((SwitchPresenter)presenter).toggle();
        MethodBeat.o(74319);
    }

    protected SwitchPresenter newPresenter() {
        MethodBeat.i(74320);
        SwitchPresenter switchPresenter = new SwitchPresenter();
        MethodBeat.o(74320);
        return switchPresenter;
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(74321);
        FragmentActivity activity = getActivity();
        MethodBeat.o(74321);
        return activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MethodBeat.i(74322);
        if (buttonView == mHideLineSwitch) {
            onHideLineChanged(isChecked);
        } else if (buttonView == mGesturePwdSwitch) {
            onGesturePwdChanged(isChecked);
        }
        MethodBeat.o(74322);
    }

    /**
     * Inverted: checking the hide switch passes false to setEnabled.
     */
    private void onHideLineChanged(boolean visible) {
        MethodBeat.i(74323);
        ((SwitchPresenter)presenter).setEnabled(!visible);
        MethodBeat.o(74323);
    }

    private void onGesturePwdChanged(boolean enabled) {
        MethodBeat.i(74324);
        if (listenerEnabled) {
            if (!delayPending) {
                delayPending = true;
                if (enabled) {
                    openLockPwdActivity(1);
                } else {
                    openLockPwdActivity(3);
                }
                // Same 800 ms window as the reset row's click chain.
                mGesturePwdSwitch.postDelayed(this::clearDelayPending, 800L);
            }
        }
        // Runs after every gesture switch callback, so a suppression applies to one callback only.
        listenerEnabled = true;
        MethodBeat.o(74324);
    }

    private void clearDelayPending() {
        delayPending = false;
    }

    private void openLockPwdActivity(int operationType) {
        MethodBeat.i(74325);
        new SettingLockPwdActivity.LockPwdIntentBuilder(getActivity())
                .setLockMode(operationType)
                .setTargetClass(SettingLockPwdActivity.class)
                .start();
        MethodBeat.o(74325);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sl;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    /**
     * Errors from the reset click chain are dropped.
     */
    private static void ignoreError(Throwable e) {

    }
}
