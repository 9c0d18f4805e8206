/*
 * Each default method forwards to the next one down to isAvailable, which returns false, so with
 * no override isValid is false and isSuccess is true; overriding one method, say isEmpty, sets the
 * answer for it and for every method that forwards to it.
 */
package com.melverel.cloudoffice.Base;

/**
 * 请求结果的校验：返回 true 表示结果无效（请求失败），由请求任务转为 onError。
 * 实现类按各自的叫法覆盖下面其中一个方法，其余方法依次转到它。
 */
public interface Validatable {

    default boolean isValid() {
        return isFailed();
    }

    default boolean isFailed() {
        return isError();
    }

    default boolean isError() {
        return isEnabled();
    }

    default boolean isEnabled() {
        return isSelectable();
    }

    default boolean isSelectable() {
        return isEmpty();
    }

    default boolean isEmpty() {
        return isOptional();
    }

    default boolean isOptional() {
        return isAvailable();
    }

    default boolean isAvailable() {
        return false;
    }

    /**
     * 与 isValid 相反
     */
    default boolean isSuccess() {
        return !isValid();
    }
}
