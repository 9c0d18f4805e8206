package com.melverel.cloudoffice.UI.user2.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.PasswordLoginParams;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;

/**
 * Logs in with the SMS code and a random 10-character password built from the enabled character
 * classes, so the caller never picks a password here.
 */
public class SmsLoginValidateFragment extends BaseDisposeValidateCodeFragment {
    @Override
    public void submitValidateCode(String code) {
        MethodBeat.i(41812);
        String pwd = AuthHelper.randomString(10, true, true, true);
        PasswordLoginParams params = new PasswordLoginParams(accountMobile, pwd);
        params.setCountry(getCountryCodeText());
        params.setVerificationCode(code);
        accountRequestHandle.loginByMobile(params);
        MethodBeat.o(41812);
    }

    /**
     * Intentionally empty; nothing happens here after the account update.
     */
    @Override
    public void onAccountUpdated(AccountState state) {
    }

    @Override
    public String getSourceTag() {
        return "login_from_sms";
    }
}
