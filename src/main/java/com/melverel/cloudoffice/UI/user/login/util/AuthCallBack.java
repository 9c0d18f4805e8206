/*
 * Reports how a third-party authorization ended: success with an AuthInfo, cancellation, or
 * failure.
 */
package com.melverel.cloudoffice.UI.user.login.util;

import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;

public interface AuthCallBack {
    void onSuccess(AuthInfo info);

    void onCancel();

    void onFailure(String msg);
}
