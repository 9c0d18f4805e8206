package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.SecretKeyValidateFragment;
import com.melverel.cloudoffice.UI.user2.base.BaseValidateActivity;
import com.melverel.cloudoffice.UI.user2.event.StatusEvent;
import com.melverel.cloudoffice.UI.user2.presenter.DiaryLoader;
import com.melverel.cloudoffice.UI.user2.presenter.StatusListener;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Validation step shown before the new key is entered. It closes when a StatusEvent arrives.
 */
public class UpdateSecretKeyValidateActivity extends BaseValidateActivity implements StatusListener {
    @BindView(R.id.ftv_top)
    FlowTipsView ftvTop;
    private boolean updateSecretKey;

    public static class UpdateSecretKeyValidateBuilder extends ValidateActivityIntentBuilder {
        /**
         * The default of true matches readIntent's default, so an omitted flag means update mode
         * on both sides.
         */
        private boolean updateSecretKey = true;

        public UpdateSecretKeyValidateBuilder(Context context) {
            super(context);
        }

        public UpdateSecretKeyValidateBuilder setUpdateSecretKey(boolean updateSecretKey) {
            this.updateSecretKey = updateSecretKey;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            MethodBeat.i(75165);
            super.putExtras(intent);
            intent.putExtra("update_secret_key", this.updateSecretKey);
            MethodBeat.o(75165);
        }
    }

    @Override
    protected void readIntent(Intent intent, Bundle saveInstanceState) {
        MethodBeat.i(76515);
        super.readIntent(intent, saveInstanceState);
        // Defaults to true when the extra is absent.
        this.updateSecretKey = intent.getBooleanExtra("update_secret_key", true);
        MethodBeat.o(76515);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hh;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(76516);
        this.ftvTop.showStepOne();
        // The first texts depend only on updateSecretKey. updateTitle later also requires a bound
        // mobile for the update texts.
        if (this.updateSecretKey) {
            setTitle(getString(R.string.c8q));
            this.ftvTop.setFirstText(R.string.d_4);
            this.ftvTop.setSecondText(R.string.bfq);
            this.ftvTop.setThirdText(R.string.d_6);
        } else {
            setTitle(getString(R.string.z1));
            this.ftvTop.setFirstText(R.string.d_4);
            this.ftvTop.setSecondText(R.string.coz);
            this.ftvTop.setThirdText(R.string.cof);
        }
        // Shows the validation fragment, with send-code type 2, in fl_container.
        new SecretKeyValidateFragment.Builder(this).setUpdateSecretKey(this.updateSecretKey).setAccountMobile(this.accountMobile).setAccountUserId(this.userId).setShowSafeMobile(this.isShowSafeMobile).setSendCodeType(2).setContainerId(R.id.fl_container).showFragment(SecretKeyValidateFragment.class);
        MethodBeat.o(76516);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(76517);
        // Registered here and unregistered in onDestroy.
        EventBusUtil.register(this);
        new DiaryLoader(this).reload();
        MethodBeat.o(76517);
    }

    public void onEventMainThread(StatusEvent event) {
        MethodBeat.i(76518);
        if (event != null) {
            finish();
        }
        MethodBeat.o(76518);
    }

    @Override
    public void onStatusChanged(boolean hasSafePwd, boolean hasSafeMobile, boolean isBindMobile) {
        MethodBeat.i(76519);
        updateTitle(isBindMobile);
        MethodBeat.o(76519);
    }

    private void updateTitle(boolean isBindMobile) {
        MethodBeat.i(76520);
        // Status can arrive after finishing has begun. Views are left alone then.
        if (isFinishing()) {
            MethodBeat.o(76520);
            return;
        }
        // The update texts need both the flag and a bound mobile. Otherwise the z1 set is used,
        // even in update mode.
        if (this.updateSecretKey && isBindMobile) {
            setTitle(getString(R.string.c8q));
            this.ftvTop.setFirstText(R.string.d_4);
            this.ftvTop.setSecondText(R.string.bfq);
            this.ftvTop.setThirdText(R.string.d_6);
        } else {
            setTitle(getString(R.string.z1));
            this.ftvTop.setFirstText(R.string.d_4);
            this.ftvTop.setSecondText(R.string.coz);
            this.ftvTop.setThirdText(R.string.cof);
        }
        MethodBeat.o(76520);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76521);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(76521);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
