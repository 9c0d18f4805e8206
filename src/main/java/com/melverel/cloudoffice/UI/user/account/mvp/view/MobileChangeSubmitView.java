/*
 * Callbacks for the second mobile step in two sets, onSendCode* for the code request and the rest
 * for the final submit, each with its own start and end hooks.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.view;

import com.melverel.api.model.MobileChangeResult;
import com.melverel.api.model.ValidateCodeResult;

/**
 * 更换/绑定手机第二步：发送验证码并以验证码提交
 */
public interface MobileChangeSubmitView extends AccountPageView {

    void onRequestStart();

    void onRequestEnd();

    void onMobileChanged(MobileChangeResult result);

    void onChangeError(int code, String message, MobileChangeResult result);

    void onSendCodeStart();

    void onSendCodeEnd();

    void onSendCodeSuccess(ValidateCodeResult result);

    void onSendCodeError(int code, String message, ValidateCodeResult result);
}
