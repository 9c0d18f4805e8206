/*
 * Contract for handing a view of type V to an implementer and taking it back.
 */
package com.melverel.cloudoffice.Base;

/**
 * Presenter 与界面的绑定
 */
public interface ActionListener<V> {

    void attachView(V view);

    void detachView(V view);
}
