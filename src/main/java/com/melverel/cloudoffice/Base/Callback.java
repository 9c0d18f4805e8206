package com.melverel.cloudoffice.Base;

/**
 * 界面回调，通过 setPresenter 拿到对应的 Presenter
 */
public interface Callback<T> {

    void setPresenter(T presenter);
}
