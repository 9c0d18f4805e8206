package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupCheckResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

/**
 * Saves the given group result to the local group store and reports only whether the save
 * succeeded.
 */
public class GroupCheckTask extends RxTaskBase {
    private ContactGroupResult2 group;


    public ContactGroupCheckResult buildGroupCheck() {
        boolean b = CloudGroupDao.getInstance().saveGroups(group);
        ContactGroupCheckResult result = new ContactGroupCheckResult();
        result.setState(b);
        return result;
    }


    public GroupCheckTask(Context context, ContactGroupResult2 group) {
        super(context);
        this.group = group;
    }

    @Override
    public Validatable runTask() {
        return buildGroupCheck();
    }
}
