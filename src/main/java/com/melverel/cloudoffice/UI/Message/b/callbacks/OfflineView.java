package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Marker view that adds no methods to MvpView.
 */
public interface OfflineView extends MvpView {
}
