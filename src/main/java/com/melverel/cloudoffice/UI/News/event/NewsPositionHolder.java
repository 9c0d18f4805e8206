package com.melverel.cloudoffice.UI.News.event;

import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class NewsPositionHolder {
    /**
     * The constructor always overwrites the -1 default.
     */
    int position = -1;
    AccountManager2.AccountGroup entity;
    private int flag = 0;
    private String text;

    public NewsPositionHolder(int position, AccountManager2.AccountGroup entity,int flag,String operation){
        this.position = position;
        this.entity = entity;
        this.flag = flag;
        this.text = operation;
    }

    public String getText() {
        return text;
    }

    public AccountManager2.AccountGroup getEntity(){
        return this.entity;
    }
}
