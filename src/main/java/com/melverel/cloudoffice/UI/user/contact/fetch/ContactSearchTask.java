package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSection;
import com.melverel.cloudoffice.UI.user.contact.event.TeamEvent;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Filters the members of an already loaded group by keyword; it runs no network query.
 */
public class ContactSearchTask extends ContactBaseTask {

    private String keyword;
    private ContactGroupResult contactGroup;

    public ContactSearchTask(Context context, String keyword, ContactGroupResult contactGroup) {
        super(context);
        this.keyword = keyword;
        this.contactGroup = contactGroup;
    }

    @Override
    protected void resetSession() {
        ContactSection section = new ContactSection();
        section.state = true;
        section.title = keyword;
        if (!TextUtils.isEmpty(keyword) && contactGroup != null) {
            // The keyword is quoted so regex characters in it match literally; the match ignores
            // case.
            String patternValue = ".*" + Pattern.quote(this.keyword) + ".*";
            Pattern compile = Pattern.compile(patternValue, Pattern.CASE_INSENSITIVE);
            List<ContactItem> list = contactGroup.getMembers();
            for (ContactItem item : list) {
                if (item == null) continue;
                if (item.matches(compile, keyword)) {
                    section.items.add(item);
                }
            }
            TeamEvent.send(section, getSignature());
        } else {
            TeamEvent.send(section, getSignature());
        }
    }
}
