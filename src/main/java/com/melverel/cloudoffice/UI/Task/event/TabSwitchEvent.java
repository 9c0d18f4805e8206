package com.melverel.cloudoffice.UI.Task.event;

/**
 * 任务主页切换标签: tab is the tab to check, page the pager page the event was made for.
 */
public class TabSwitchEvent {
    private final int tab;
    private final int page;

    public TabSwitchEvent(int tab, int page) {
        this.tab = tab;
        this.page = page;
    }

    public int getTab() {
        return tab;
    }

    public int getPage() {
        return page;
    }
}
