package com.melverel.cloudoffice.UI.Task.entity;

/**
 * Single-method callback that receives one result value.
 */
public interface ResultCallback<T> {

    void onResult(T result);

}
