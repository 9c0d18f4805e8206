package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;

/**
 * View callback that receives a ContactEntity; it declares no error callback of its own.
 */
public interface ContactMessageView extends MvpView {

    void onContactEntityLoaded(ContactSearchResult2 result);

    Context getHostContext();
}
