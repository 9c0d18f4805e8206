package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Marker view for circle lists; it adds nothing to MvpView.
 */
public interface CircleListView extends MvpView {
}
