/*
 * Immutable holder for the outcome of one synchronous request: the status code, the body (an error
 * message when it failed) and a success flag, all fixed at construction.
 */
package com.melverel.cloudoffice.Base;

/**
 * 同步请求的结果：状态码、回复内容（失败时为错误信息）和是否成功
 */
public class HttpResponse2 {

    private final int statusCode;
    private final String body;
    private final boolean success;

    public HttpResponse2(int statusCode, String body, boolean success) {
        this.statusCode = statusCode;
        this.body = body;
        this.success = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccess() {
        return success;
    }
}
