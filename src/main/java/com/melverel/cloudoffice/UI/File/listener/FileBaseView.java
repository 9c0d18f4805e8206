package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Common parent of most file view callbacks; adds nothing to the MVP view.
 */
public interface FileBaseView extends MvpView {
}
