package com.melverel.auth;

import com.melverel.cloudoffice.Base.Callback;

/**
 * A view of the account screens: the presenter hands itself over through attach or showResult
 * (both end in setPresenter). A view that keeps no presenter overrides none of them.
 */
public interface AuthListener<T> extends Callback<T> {

    @Override
    default void setPresenter(T presenter) {
    }

    default void attach(T presenter) {
        setPresenter(presenter);
    }

    default void showResult(T presenter) {
        setPresenter(presenter);
    }
}
