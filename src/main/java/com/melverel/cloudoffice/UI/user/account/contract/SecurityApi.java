package com.melverel.cloudoffice.UI.user.account.contract;

import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;

import rx.Observable;

/**
 * Reads and writes the security option states; results are emitted as SecurityKeyInfo.
 */
public interface SecurityApi {

    /**
     * The second argument is the app version code sent with the request.
     */
    Observable<SecurityKeyInfo> getSecurityOptions(String userPass, String android);

    Observable<SecurityKeyInfo> setSecurityOptions(String userPass, String column, int newSecurityState);

}
