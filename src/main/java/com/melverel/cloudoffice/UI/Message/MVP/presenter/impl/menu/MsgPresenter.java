/*
 * Holds arrays of icon and title resource ids set through its setters, stored as the arrays passed
 * in.
 */
package com.melverel.cloudoffice.UI.Message.MVP.presenter.impl.menu;

/**
 * The msg presenter of the chat part.
 */
public class MsgPresenter {

    public MsgPresenter() {
    }

    private Integer[] iconIds;
    private Integer[] titleIds;

    public void setIconIds(Integer[] iconIds) {
        this.iconIds = iconIds;
    }

    public void setTitleIds(Integer[] titleIds) {
        this.titleIds = titleIds;
    }
}
