package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * View callbacks for a changed name and a changed path, each passed as a string.
 */
public interface TranslateView extends MvpView {

    void onNameChanged(String name);

    void onPathChanged(String path);
}
