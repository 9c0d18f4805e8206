package com.melverel.cloudoffice.Base;

/**
 * 从请求的失败中取回结果：RxHttpTask 把校验失败的结果包在 RxSimpleThrowable 里沿 onError 传递。
 */
public class ErrorParser {

    private ErrorParser() {
    }

    /**
     * 被包装的结果；不是包装的异常时返回异常本身，没有异常时返回 null
     */
    public static Object parse(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        return RxSimpleThrowable.unwrap(throwable);
    }
}
