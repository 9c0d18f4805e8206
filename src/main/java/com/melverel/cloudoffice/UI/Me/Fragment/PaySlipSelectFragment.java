package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Md5Util;

public class PaySlipSelectFragment extends PaySlipFragment {

    OnValueSelectedListener listener;
    String selectedName;

    public interface OnValueSelectedListener {
        void onValueSelected(String pwd);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(77933);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(77933);
    }

    @Override
    public String getTitle() {
        // Null until selectedName is set, so the title can be null.
        return selectedName;
    }

    /**
     * Empty input is dropped silently; otherwise only the MD5 of the entered number goes to the
     * listener.
     */
    @Override
    protected void verifyPassword(String pwdNumber) {
        MethodBeat.i(77934);
        if (listener != null && !TextUtils.isEmpty(pwdNumber)) {
            String pwd = Md5Util.md5(pwdNumber);
            listener.onValueSelected(pwd);
        }
        MethodBeat.o(77934);
    }

}
