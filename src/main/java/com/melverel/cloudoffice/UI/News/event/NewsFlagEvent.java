package com.melverel.cloudoffice.UI.News.event;

public class NewsFlagEvent extends BaseNewsEvent {
    /**
     * Has no setter, so the flag always reads false.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
