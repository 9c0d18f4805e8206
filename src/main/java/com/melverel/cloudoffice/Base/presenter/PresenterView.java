package com.melverel.cloudoffice.Base.presenter;

import android.content.Context;

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern must implement.
 */
public interface PresenterView {
    /**
     * Presenters reach the Android context only through this method.
     */
    Context getActivityContext();
}
