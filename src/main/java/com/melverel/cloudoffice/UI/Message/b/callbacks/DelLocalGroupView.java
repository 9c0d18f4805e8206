package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * The del local group view of the chat part.
 */
public interface DelLocalGroupView extends MvpView {
}
