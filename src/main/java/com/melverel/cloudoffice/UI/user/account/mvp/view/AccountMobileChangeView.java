/*
 * Callbacks for the first mobile step: start and end hooks around each check, then separate
 * methods for a passed and a refused check.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.view;

import com.melverel.api.model.MobileCheckResult;

/**
 * 更换/绑定手机第一步：校验新手机号与登录密码
 */
public interface AccountMobileChangeView extends AccountPageView {

    void onRequestStart();

    void onRequestEnd();

    /**
     * 校验通过，带回手机号与密码
     */
    void onMobileChanged(MobileCheckResult result);

    void onChangeError(int code, String message, MobileCheckResult result);
}
