package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;

/**
 * Looks up one cached authority for the user and wraps it in a result whose state is always true.
 */
public class ContactAuthorityTask extends RxTaskBase {
    private String userId;

    public ContactAuthorityResult buildAuthority() {
        ContactAuthorityResult contactAuthorityResult = new ContactAuthorityResult();
        ContactAuthority authority = ContactAuthorityDao.getInstance().findAuthority(userId, null);
        contactAuthorityResult.setState(true);
        // The found authority is added as is, even when the lookup finds nothing.
        contactAuthorityResult.addAuthority(authority);
        return contactAuthorityResult;
    }

    public ContactAuthorityTask(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public Validatable runTask() {
        return buildAuthority();
    }
}
