package com.melverel.cloudoffice.UI.user2.base;

/**
 * Contract a validation fragment fulfils: supply the mobile, request a code and submit the entered
 * code.
 */
public interface ValidateCodeView {

    String getValidateMobile();

    void setValidateMobile(String mobile);

    void requestValidateCode();

    void submitValidateCode(String message);
}
