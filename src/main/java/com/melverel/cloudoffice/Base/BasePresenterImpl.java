/*
 * Holds the view given at construction until detachView sets it to null, after which getView
 * returns null.
 */
package com.melverel.cloudoffice.Base;

/**
 * 构造时拿到界面的 Presenter 基类，界面保存在 view 中
 */
public abstract class BasePresenterImpl<V> {

    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
