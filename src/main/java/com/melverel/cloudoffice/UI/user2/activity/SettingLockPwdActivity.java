package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.base.ActivityLauncher;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.UI.user2.fragment.GestureLockFragment;

/**
 * Lock-password setup. lockMode 1 and 2 use a multi-step tips bar (2 has four steps), 3 hides the
 * bar, and any other value gets no title.
 */
public class SettingLockPwdActivity extends BaseValidateFlowTipsActivity {
    private int lockMode;

    private GestureLockFragment gestureLockFragment;

    @Override
    protected int getTitleResId() {
        int resId;
        switch (lockMode) {
            case 1:
                resId = R.string.sn;
                break;
            case 2:
                resId = R.string.sj;
                break;
            case 3:
                resId = R.string.s_;
                break;
            default:
                // A zero resource id is returned for unknown modes.
                resId = 0;
                break;
        }
        return resId;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Has no bus subscriptions, so registration is turned off.
        return false;
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41499);
        // Defaults to 0 when the extra is missing, which gives no title and no tips setup.
        lockMode = intent.getIntExtra("open_modify_lock", 0);
        MethodBeat.o(41499);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41495);
        super.initViews();
        switch (lockMode) {
            case 2:
                mFtvTop.showStepFour();
                mFtvTop.setFirstText(R.string.dbq);
                mFtvTop.setSecondText(R.string.ayy);
                mFtvTop.setThirdText(R.string.dbp);
                mFtvTop.setFourthText(R.string.d_6);
                break;
            case 1:
                mFtvTop.setFirstText(R.string.ayx);
                mFtvTop.setSecondText(R.string.dbo);
                mFtvTop.setThirdText(R.string.c15);
                break;
            case 3:
                mFtvTop.setVisibility(View.GONE);
                break;
        }

        // Built after the tips bar so the fragment starts with the matching step text.
        gestureLockFragment = new GestureLockFragment.ModifyLockBuilder(this)
                .setLockMode(lockMode)
                .setContainerId(R.id.fl_container)
                .showFragment(GestureLockFragment.class);
        MethodBeat.o(41495);
    }

    /**
     * Back walks the gesture steps in reverse before leaving: step two goes to step one in modes 1
     * and 2, and step three goes to step two in mode 2 only.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(41496);
        if (gestureLockFragment != null) {
            boolean resetStep = (lockMode == 2 ||
                    lockMode == 1) && gestureLockFragment.isSecondStep();
            if (resetStep) {
                gestureLockFragment.resetToFirstStep();
                mFtvTop.resetToStepOne();
                MethodBeat.o(41496);
                return;
            }

            if (lockMode == 2
                    && gestureLockFragment.isThirdStep()) {
                gestureLockFragment.advanceToSecondStep();
                mFtvTop.resetToStepTwo();
                MethodBeat.o(41496);
                return;
            }
        }
        super.onBackPressed();
        MethodBeat.o(41496);
    }

    /**
     * Despite the name, this moves the tips bar forward to step two; the fragment calls it as the
     * gesture flow advances.
     */
    public void resetTopTips() {
        MethodBeat.i(41497);
        mFtvTop.showStepTwo();
        MethodBeat.o(41497);
    }

    public void showTopTips() {
        MethodBeat.i(41498);
        mFtvTop.showStepThree();
        MethodBeat.o(41498);
    }


    /**
     * Extra key must match the one readIntent reads.
     */
    public static class LockPwdIntentBuilder extends ActivityLauncher {
        private int lockMode;

        public LockPwdIntentBuilder(Context context) {
            super(context);
        }

        public LockPwdIntentBuilder setLockMode(int lockMode) {
            this.lockMode = lockMode;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(41412);
            intent.putExtra("open_modify_lock", lockMode);
            MethodBeat.o(41412);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
