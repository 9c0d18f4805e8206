/*
 * A single no-argument release hook; what destroy frees is left to each implementor.
 */
package com.melverel.cloudoffice.Base;

/**
 * 持有请求或订阅的对象，界面销毁时释放
 */
public interface Destroyable {

    void destroy();
}
