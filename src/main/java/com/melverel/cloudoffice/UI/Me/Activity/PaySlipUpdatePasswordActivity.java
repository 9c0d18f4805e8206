/*
 * Extends UpdatePasswordActivity so that a password change first requires a bound mobile number.
 * It then asks a presenter to load with the current uid and the "change_password" action. onCreate
 * wires the presenter by building a ListPresenter over a FallbackCloudService backed by a
 * DataRepository and a StubDataApi. The presenter reports back through viewCallback, which toggles
 * the submit button and loading dialog, shows success or error toasts and, on success, calls
 * goToSubmitPage(true). The presenter reference reaches this class only through the callback's
 * setPresenter.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.MobileAccount;
import com.melverel.account.presenter.ListPresenter;
import com.melverel.account.presenter.PresenterContract;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.UpdatePasswordActivity;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class PaySlipUpdatePasswordActivity extends UpdatePasswordActivity {

    /**
     * Set only by viewCallback.setPresenter. onDestroy and verifyMobileInfo dereference it without
     * a null check, so they rely on that call having happened.
     */
    private PresenterContract.View2 presenter;

    private PresenterContract.ViewCallback viewCallback;

    public PaySlipUpdatePasswordActivity() {
        MethodBeat.i(75860);
        // Built in the constructor so it already exists when onCreate passes it to the
        // ListPresenter.
        this.viewCallback = new PresenterContract.ViewProxy() {
            @Override
            public void setLoading(boolean z) {
                MethodBeat.i(75445);
                // While loading, the submit button is made unclickable so the request cannot be
                // sent twice; it is re-enabled when loading ends.
                if (z) {
                    PaySlipUpdatePasswordActivity.this.mSubmitBtn.setClickable(false);
                    PaySlipUpdatePasswordActivity.this.showLoadDialog(null, true, false);
                } else {
                    PaySlipUpdatePasswordActivity.this.mSubmitBtn.setClickable(true);
                    PaySlipUpdatePasswordActivity.this.dismissLoadDialog();
                }
                MethodBeat.o(75445);
            }

            @Override
            public void showItems(ApiCredential apiCredential) {
                MethodBeat.i(75446);
                ToastUtils.showResString(PaySlipUpdatePasswordActivity.this, R.string.db4, new Object[0]);
                // Success shows a toast and moves on to the submit page; the apiCredential
                // argument is not read.
                PaySlipUpdatePasswordActivity.this.goToSubmitPage(true);
                MethodBeat.o(75446);
            }

            @Override
            public void showItemsError(int i, String str, ApiCredential apiCredential) {
                MethodBeat.i(75447);
                // An error shows the presenter's message string as it is; the code and credential
                // are not read.
                ToastUtils.show(PaySlipUpdatePasswordActivity.this, str);
                MethodBeat.o(75447);
            }

            @Override
            public void setPresenter(PresenterContract.View2 view) {
                MethodBeat.i(75448);
                PaySlipUpdatePasswordActivity.this.presenter = view;
                MethodBeat.o(75448);
            }
        };
        MethodBeat.o(75860);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(75861);
        super.onCreate(bundle);
        // The new ListPresenter is not stored in a field here; the activity gets a reference back
        // only if setPresenter is called on viewCallback.
        new ListPresenter(this.viewCallback, new FallbackCloudService(new DataRepository(this), new StubDataApi(this)));
        MethodBeat.o(75861);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75862);
        super.onDestroy();
        // super.onDestroy runs before the presenter is destroyed.
        this.presenter.destroy();
        MethodBeat.o(75862);
    }

    @Override
    protected void verifyMobileInfo(MobileAccount mobileAccount) {
        MethodBeat.i(75863);
        // A bound mobile number is required before the password can be changed
        if (!mobileAccount.hasSafeMobile()) {
            ToastUtils.showResString(this, R.string.bu, new Object[0]);
            // Without a bound number, the user is sent to BindMobileActivity and the password flow
            // stops here without calling the presenter.
            new BindMobileActivity.BindMobileBuilder(this).setTargetClass(BindMobileActivity.class).start();
            MethodBeat.o(75863);
            return;
        }
        KeyboardUtils.hideSoftInput(this.mPwdInput);
        this.presenter.loadItems(AccountUtil.getCurrentUid(), "change_password");
        MethodBeat.o(75863);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aej;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
