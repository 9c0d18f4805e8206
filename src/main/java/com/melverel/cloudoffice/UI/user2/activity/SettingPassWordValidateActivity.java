package com.melverel.cloudoffice.UI.user2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateFlowTipsActivity;
import com.melverel.cloudoffice.UI.user2.fragment.SettingPassWordFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Password setting flow after validation, for both first-time setting and changing an existing
 * password (isUpdate).
 */
public class SettingPassWordValidateActivity extends BaseValidateFlowTipsActivity {
    private boolean isUpdate;

    public static class PassWordValidateIntentBuilder extends BaseValidateActivity.ValidateActivityIntentBuilder {
        private boolean isUpdate;

        public PassWordValidateIntentBuilder(Context context) {
            super(context);
        }

        public PassWordValidateIntentBuilder setUpdate(boolean update) {
            isUpdate = update;
            return this;
        }

        /**
         * 已有密码(如输错密码后重设)：按修改密码的流程走
         */
        public PassWordValidateIntentBuilder setSecretKeyMode(boolean secretKeyMode) {
            return setUpdate(secretKeyMode);
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(41424);
            super.putExtras(intent);
            // Key must match the one readIntent reads, which defaults to false.
            intent.putExtra("is_update", isUpdate);
            MethodBeat.o(41424);
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.cb;
    }

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(41536);
        super.readIntent(intent, savedInstanceState);
        isUpdate = intent.getBooleanExtra("is_update", false); //是否为修改密码
        MethodBeat.o(41536);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(41537);
        // The base initViews is not called; the tips bar and the fragment are set up here
        // directly.
        mFtvTop.setFirstText(R.string.c5c);
        if (isUpdate) {
            setTitle(getString(R.string.d_3));
            mFtvTop.setSecondText(R.string.ctv);
            mFtvTop.setThirdText(R.string.d_6);
        } else {
            mFtvTop.setSecondText(R.string.c3);
            mFtvTop.setThirdText(R.string.cti);
        }
        // Opens on step two because validation happens before this screen.
        mFtvTop.showStepTwo();
        // Step 2 of the flow, not the last one.
        new SettingPassWordFragment.Builder(this)
                .setUpdate(isUpdate)
                .setAccountMobile(accountMobile)
                .setAccountUserId(userId)
                .setLastStep(false)
                .setShowSafeMobile(isShowSafeMobile)
                .setContainerId(R.id.fl_container)
                .showFragment(SettingPassWordFragment.class);
        MethodBeat.o(41537);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41538);
        // Registered explicitly and unregistered in onDestroy to receive SyncEvent.
        EventBusUtil.register(this);
        MethodBeat.o(41538);
    }

    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(41539);
        // Any non-null sync event closes the screen.
        if (event != null) {
            finish();
        }
        MethodBeat.o(41539);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(41540);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(41540);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gb;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
