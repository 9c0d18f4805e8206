package com.melverel.cloudoffice.UI.Me.MVP.Presenter;

/**
 * Presenter for the office management counts screen.
 */
public interface OfficeManagePresenter {
    /**
     * 加载各个数据
     */
    void loadCounts();
}
