package com.melverel.cloudoffice.UI.diary.mvp;

import android.app.Activity;

import com.melverel.cloudoffice.Base.Destroyable;

/**
 * Screen that receives its presenter and exposes the activity used for lifecycle checks.
 */
public interface PresenterHost<T extends Destroyable>{

    void attachPresenter(T presenter);

    Activity getActivity();
}
