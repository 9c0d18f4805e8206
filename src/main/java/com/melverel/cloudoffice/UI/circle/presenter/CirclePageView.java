package com.melverel.cloudoffice.UI.circle.presenter;

/**
 * Marker type; it uses the raw LoadingView.
 */
public interface CirclePageView extends LoadingView {
}
