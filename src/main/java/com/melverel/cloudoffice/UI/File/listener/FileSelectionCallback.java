package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.model.SimpleResult;

/**
 * Extends the MVP view directly, not the file base view, and also reports a selection count.
 */
public interface FileSelectionCallback extends MvpView {
    void onSelectionChanged(SimpleResult result);
    void onSelectionCount(int count);
}
