package com.melverel.cloudoffice.UI.user2.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.FlowTipsView;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Validation activity with a step indicator at the top, optional event-bus registration and
 * hide/show fragment switching.
 */
public abstract class BaseValidateFlowTipsActivity extends BaseValidateActivity {
    @BindView(R.id.ftv_top)
    public FlowTipsView mFtvTop;

    protected boolean flowTipsEnabled = true;

    @Override
    protected int getLayoutId() {

        return R.layout.bf;
    }

    @Override
    protected void initViews() {
        mFtvTop.showStepOne();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Register and unregister both check isEventBusEnabled, so an override must return the
        // same value throughout the lifetime.
        if (isEventBusEnabled()) {
            EventBusUtil.register(this);
        }
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        // Clearing flowTipsEnabled turns off the back-confirm dialog.
        return flowTipsEnabled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBusUtil.unregister(this);
        }
    }

    protected void hideFragment(Fragment fragment) {
        // Detach after hide tears down the fragment's view while keeping it in the manager.
        if (isFragmentSwitchEnabled())
            getSupportFragmentManager().beginTransaction().hide(fragment).detach(fragment).commit();
    }

    protected boolean isFragmentSwitchEnabled() {
        return true;
    }

    protected void switchFragment(Fragment show, Fragment hide) {
        if (isFragmentSwitchEnabled())
            getSupportFragmentManager().beginTransaction().hide(hide).show(show).detach(hide).attach(show).commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
