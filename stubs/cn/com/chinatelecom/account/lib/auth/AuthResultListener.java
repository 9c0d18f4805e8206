/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the listener of the sign-in page.
 */
package cn.com.chinatelecom.account.lib.auth;

import cn.com.chinatelecom.account.lib.model.AuthResultModel;

public interface AuthResultListener {

    void onSuccess(AuthResultModel result);

    void onFail(AuthResultModel result);

    void onCustomDeal();
}
