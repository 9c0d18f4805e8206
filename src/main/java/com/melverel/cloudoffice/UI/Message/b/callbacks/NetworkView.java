package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * View callbacks for a changed count and for changed text.
 */
public interface NetworkView extends MvpView {

    void onCountChanged(int count);

    void onTextChanged(String text);
}
