package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.StatusEntity;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Counts cached contacts for the current account, narrowed by the given user and group ids.
 */
public class ContactCountTask extends RxTaskBase {

    private String userId;
    private String groupId;


    public StatusEntity buildCount() {
        int c = ContactCacheBusiness.getInstance().countContacts(AccountUtil.getCurrentUid(), userId, groupId);
        StatusEntity entity = new StatusEntity();
        // State is always true here; a count of zero still counts as success.
        entity.setState(true);
        entity.setCount(c);
        return entity;
    }


    public ContactCountTask(Context context, String userId, String groupId) {
        super(context);
        this.userId = userId;
        this.groupId = groupId;
    }

    @Override
    public Validatable runTask() {
        return buildCount();
    }
}
