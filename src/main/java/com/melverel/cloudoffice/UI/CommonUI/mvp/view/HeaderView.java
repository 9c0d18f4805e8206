package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Icon, activity and title for a header.
 */
public interface HeaderView {
    ImageView getIcon();

    Activity getActivity();

    String getTitle();
}
