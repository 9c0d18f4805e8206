package com.melverel.wechat.auth;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;

/**
 * Unwraps throwables through the inherited RxSimpleThrowable helpers.
 */
public class ApiErrorParser extends RxSimpleThrowable {
}
