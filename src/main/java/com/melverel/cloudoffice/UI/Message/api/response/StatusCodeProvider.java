package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * 提供状态码，供重试逻辑判断。
 */
public interface StatusCodeProvider {
    /**
     * Only codes 0, 200 and 502 have special meaning in RetryOnErrorFunc.
     */
    int getStatusCode();
}
