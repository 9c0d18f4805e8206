package com.melverel.cloudoffice.Download.New.transfer;

/**
 * Arguments are untyped; each handler decides their meaning.
 */
public interface EventCallback {
    /**
     * 事件处理
     */
    void dispatch(Object... args);
}
