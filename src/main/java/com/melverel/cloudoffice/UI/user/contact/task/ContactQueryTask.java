package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.model2.ContactState;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Reads contacts from the local cache for the current account, filtered by the id, search key and
 * flags in the query parameters.
 */
public class ContactQueryTask extends RxTaskBase {
    private ContactState queryParam;

    public ContactListResult2 queryContacts() {
        // The account is resolved at run time, not at construction, so the query follows whoever
        // is signed in when the task runs.
        return ContactCacheBusiness.getInstance()
                .findContactList(AccountUtil.getCurrentUid(), queryParam.getContactId(), queryParam.getSearchKey(), queryParam.isChecked(), queryParam.isVisible());
    }


    public ContactQueryTask(Context context, ContactState queryParam) {
        super(context);
        this.queryParam = queryParam;
    }

    @Override
    public Validatable runTask() {
        return queryContacts();
    }
}
