package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class AccountBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AccountBaseFragment target;

    @UiThread
    public AccountBaseFragment_ViewBinding(AccountBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(68505);
        this.target = target;

        // The loading view is optional, so a plain lookup is used and null is allowed here.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(68505);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68506);
        AccountBaseFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68506);
            throw illegalStateException;
        }
        this.target = null;

        // Clearing the field drops the view reference so the fragment does not hold a destroyed
        // view.
        target.mLoading = null;

        super.unbind();
        MethodBeat.o(68506);
    }
}
