package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * View that only toggles a loading indicator on or off.
 */
public interface LoadingView extends MvpView {
    void setLoadingVisible(boolean b);
}
