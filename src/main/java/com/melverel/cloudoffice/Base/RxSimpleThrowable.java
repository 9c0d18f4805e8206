/*
 * Lets a plain value travel down onError: wrap puts it in an exception and unwrap takes it back,
 * so unwrap(wrap("x")) returns "x", while any other Throwable passes through both unchanged.
 */
package com.melverel.cloudoffice.Base;

/**
 * 把任意结果包成异常，沿 Rx 的 onError 传递，再由 unwrap 取回。
 */
public class RxSimpleThrowable extends RuntimeException {

    private Object value;

    public RxSimpleThrowable() {
        super();
    }

    public RxSimpleThrowable(Object value) {
        // The message is the value's text, or null for a null value; the no-argument constructor
        // leaves value null, so unwrap then returns null.
        super(value == null ? null : String.valueOf(value));
        this.value = value;
    }

    /**
     * 包装结果；已经是 Throwable 的直接返回
     */
    public static Throwable wrap(Object value) {
        if (value instanceof Throwable) {
            return (Throwable) value;
        }
        return new RxSimpleThrowable(value);
    }

    /**
     * 取回被包装的结果；不是本类包装的异常原样返回
     */
    public static Object unwrap(Throwable throwable) {
        if (throwable instanceof RxSimpleThrowable) {
            return ((RxSimpleThrowable) throwable).value;
        }
        return throwable;
    }
}
