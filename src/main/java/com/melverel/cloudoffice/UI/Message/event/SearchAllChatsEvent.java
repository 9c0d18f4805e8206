package com.melverel.cloudoffice.UI.Message.event;

import java.util.ArrayList;

public class SearchAllChatsEvent extends BaseDataEvent {
    /**
     * Search type and keyword are handed to the search together.
     */
    private int type;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private ArrayList chats;
    private boolean state;
    private int total;

    public boolean isState() {
        return state;
    }

    public SearchAllChatsEvent setChats(ArrayList chats) {
        this.chats = chats;
        return this;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
