package com.melverel.cloudoffice.UI.circle.presenter;

/**
 * Empty marker interface.
 */
public interface CircleMarker {
}
