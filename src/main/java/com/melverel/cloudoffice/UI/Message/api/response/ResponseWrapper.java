package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;

/**
 * Exception error 返回的异常信息
 */
public class ResponseWrapper extends RxSimpleThrowable {
}
