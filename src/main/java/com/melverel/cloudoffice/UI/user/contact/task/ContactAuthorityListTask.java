package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.EmptyContactResult;

import java.util.List;

/**
 * Saves all given authorities to the local store and reports only whether the save succeeded.
 */
public class ContactAuthorityListTask extends RxTaskBase {
    private List<ContactAuthority> authorityList;


    public EmptyContactResult buildAuthorityResult() {
        EmptyContactResult authorityResult = new EmptyContactResult();
        boolean b = ContactAuthorityDao.getInstance().saveAll(authorityList);
        authorityResult.setState(b);
        return authorityResult;
    }


    public ContactAuthorityListTask(Context context, List<ContactAuthority> authorityList) {
        super(context);
        this.authorityList = authorityList;
    }

    @Override
    public Validatable runTask() {
        return buildAuthorityResult();
    }
}
