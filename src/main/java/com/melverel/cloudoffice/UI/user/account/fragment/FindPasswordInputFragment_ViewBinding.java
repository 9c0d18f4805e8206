package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.CountryCodeEditText;
import com.melverel.cloudoffice.UI.user2.view.InputPassWordView;

/**
 * Binds the two input views of FindPasswordInputFragment on top of the views bound by the base
 * binding.
 */
public class FindPasswordInputFragment_ViewBinding extends AccountBaseFragment_ViewBinding {

    private FindPasswordInputFragment target;

    @UiThread
    public FindPasswordInputFragment_ViewBinding(FindPasswordInputFragment findPasswordInputFragment, View view) {
        super(findPasswordInputFragment, view);
        MethodBeat.i(68579);
        this.target = findPasswordInputFragment;
        // Each lookup throws if the view is absent or has another type, so the layout must keep
        // these ids and view classes.
        findPasswordInputFragment.mMobileInput = Utils.findRequiredViewAsType(view, R.id.et_country_code, "field 'mMobileInput'", CountryCodeEditText.class);
        findPasswordInputFragment.ipvPassword = Utils.findRequiredViewAsType(view, R.id.ipv_password, "field 'ipvPassword'", InputPassWordView.class);
        MethodBeat.o(68579);
    }

    @Override // com.melverel.cloudoffice.UI.user.account.fragment.AccountBaseFragment_ViewBinding
    public void unbind() {
        MethodBeat.i(68580);
        FindPasswordInputFragment findPasswordInputFragment = this.target;
        // A second unbind is an error rather than a no-op.
        if (findPasswordInputFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68580);
            throw illegalStateException;
        }
        // Fields are nulled before super.unbind so the base class clears its own bindings last.
        this.target = null;
        findPasswordInputFragment.mMobileInput = null;
        findPasswordInputFragment.ipvPassword = null;
        super.unbind();
        MethodBeat.o(68580);
    }
}
