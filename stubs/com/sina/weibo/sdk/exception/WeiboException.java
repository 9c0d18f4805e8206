/*
 * Stand-in for the old Weibo SDK's WeiboException (com.sina.weibo.sdk.exception), which no registry serves
 * (the served io.github.sinaweibosdk:core has another API).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException() {
    }

    public WeiboException(String message) {
        super(message);
    }

    public WeiboException(String message, Throwable cause) {
        super(message, cause);
    }
}
