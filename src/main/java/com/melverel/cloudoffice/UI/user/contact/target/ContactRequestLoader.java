package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;

public abstract class ContactRequestLoader<T> extends AsyncPresenter<T> {

    /**
     * Subclasses keep their own copies of the keyword; this field isn't exposed to them.
     */
    private String keyword;

    public ContactRequestLoader(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }
}
