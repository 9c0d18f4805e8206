package com.melverel.cloudoffice.UI.Message.builder;

/**
 * 通用结果构造类
 */

public abstract class ResultBuilder<T> {

    /**
     * Single entry point returning the built value.
     */
    public abstract T build();
}
