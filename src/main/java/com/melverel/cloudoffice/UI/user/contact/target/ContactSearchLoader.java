package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;

import java.util.regex.Pattern;

/**
 * 联系人本地搜索
 */
public class ContactSearchLoader extends ContactRequestLoader<ChatSearchResult> {

    private GroupListResult contacts;
    private String keyword;

    /**
     * groupId goes to the parent's keyword slot; the search itself uses only the keyword and
     * contacts kept here.
     */
    public ContactSearchLoader(Context context, String groupId, String keyword, GroupListResult contacts) {
        super(context, groupId);
        this.keyword = keyword;
        this.contacts = contacts;
    }

    @Override
    protected ChatSearchResult checkViewAttached() {
        MethodBeat.i(63597);
        ChatSearchResult result = filterContacts();
        MethodBeat.o(63597);
        return result;
    }

    protected ChatSearchResult filterContacts() {
        MethodBeat.i(63596);
        ChatSearchResult result = new ChatSearchResult();
        result.setState(true);
        result.setKeyword(keyword);
        // An empty keyword or a null list still counts as success, with no matches and the keyword
        // echoed back.
        if (TextUtils.isEmpty(keyword) || contacts == null) {
            MethodBeat.o(63596);
            return result;
        }
        // quote() makes regex symbols in the keyword match literally, and the leading and trailing
        // ".*" turn a full match into a case-insensitive substring match.
        Pattern pattern = Pattern.compile(".*" + Pattern.quote(keyword) + ".*", Pattern.CASE_INSENSITIVE);
        for (ContactGroup group : contacts.getItems()) {
            // Null groups are skipped so one bad entry doesn't stop the rest.
            if (group == null) {
                continue;
            }
            if (group.matches(pattern, keyword)) {
                result.getMembers().add(group);
            }
        }
        MethodBeat.o(63596);
        return result;
    }
}
