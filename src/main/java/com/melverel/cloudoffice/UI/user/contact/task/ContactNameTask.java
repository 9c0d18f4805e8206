package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityInfo;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.prefs.SettingsStore;

/**
 * Reads a stored value under the current account for the given name and returns it, always with a
 * true state.
 */
public class ContactNameTask extends RxTaskBase {
    private String name;

    public ContactAuthorityInfo buildName() {
        // The name is passed as the second argument to getString.
        String s = SettingsStore.create(context).getString(AccountUtil.getCurrentUid(), name);
        ContactAuthorityInfo contactAuthorityInfo = new ContactAuthorityInfo();
        contactAuthorityInfo.setState(true);
        contactAuthorityInfo.setToken(s);
        return contactAuthorityInfo;
    }


    public ContactNameTask(Context context, String name) {
        super(context);
        this.name = name;
    }

    @Override
    public Validatable runTask() {
        return buildName();
    }
}
