package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds and clears the optional loading view of AccountBaseActivity.
 */
public class AccountBaseActivity_ViewBinding implements Unbinder {

    private AccountBaseActivity target;

    @UiThread
    public AccountBaseActivity_ViewBinding(AccountBaseActivity target, View source) {
        MethodBeat.i(67942);

        this.target = target;

        // Plain findViewById, so a layout without loading_layout leaves the field null instead of
        // failing.
        target.mLoading = source.findViewById(R.id.loading_layout);

        MethodBeat.o(67942);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(67943);
        AccountBaseActivity target = this.target;
        // A second unbind call throws; target is cleared first to mark the binding as used.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67943);
            throw localIllegalStateException;
        }
        this.target = null;

        target.mLoading = null;

        MethodBeat.o(67943);
    }
}
