package com.melverel.cloudoffice.UI.user.contact.crossgroup.search;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupSection;
import com.melverel.cloudoffice.UI.user.contact.target.ContactRequestLoader;

import java.util.regex.Pattern;

/**
 * Filters an already-loaded member list in memory; no request is made despite the base class.
 */
public class CrossContactSearchLoader extends ContactRequestLoader<CrossGroupSection> {
    private CrossGroupMemberList contacts;
    private String keyword;

    public CrossContactSearchLoader(Context context, String keyword, CrossGroupMemberList contacts) {
        super(context, null);
        this.keyword = keyword;
        this.contacts = contacts;
    }

    /**
     * An empty or null keyword yields an empty but successful section rather than all members.
     */
    protected CrossGroupSection filterContacts() {
        MethodBeat.i(64755);
        CrossGroupSection section = new CrossGroupSection();
        section.setState(true);
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(64755);
            return section;
        }

        section.setKeyword(keyword);

        // The keyword is quoted, so characters like "." or "+" match literally; e.g. "li" matches
        // "Alice" ignoring case.
        Pattern pattern = Pattern.compile(".*" + Pattern.quote(keyword) + ".*", Pattern.CASE_INSENSITIVE);

        for (CrossGroupMember contact : contacts.getMembers()) {
            // Null entries in the member list are skipped instead of failing the search.
            if (contact == null) {
                continue;
            }
            if (matchesContact(pattern, keyword, contact)) {
                section.getMembers().add(contact);
            }
        }

        MethodBeat.o(64755);
        return section;
    }

    /**
     * check whether the  contact match the query keyword.
     *
     * @param pattern The pattern combining keyword.
     * @param keyword The query keyword.
     */
    public boolean matchesContact(Pattern pattern, String keyword, CrossGroupMember contact) {
        MethodBeat.i(64756);
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(64756);
            return false;
        }

        // Callers may pass null to have the same pattern built from the keyword here.
        if (pattern == null) {
            pattern = Pattern.compile(".*" + Pattern.quote(keyword) + ".*", Pattern.CASE_INSENSITIVE);
        }
        // Checks stop at the first field that matches: user name, all-character, header-character,
        // then user id.
        boolean foo = !TextUtils.isEmpty(keyword) &&
                (matchesName(pattern, contact) ||
                        matchesAlias(pattern, contact) ||
                        matchesEmail(pattern, contact) ||
                        matchesMobile(pattern, contact));
        MethodBeat.o(64756);
        return foo;
    }

    private boolean matchesName(Pattern pattern, CrossGroupMember contact) {
        MethodBeat.i(64757);
        boolean foo = !TextUtils.isEmpty(contact.getUserName()) && pattern.matcher(contact.getUserName()).find();
        MethodBeat.o(64757);
        return foo;
    }

    private boolean matchesAlias(Pattern pattern, CrossGroupMember contact) {
        MethodBeat.i(64758);
        boolean foo = !TextUtils.isEmpty(contact.getAllCharacter()) && pattern.matcher(contact.getAllCharacter()).find();
        MethodBeat.o(64758);
        return foo;
    }

    private boolean matchesEmail(Pattern pattern, CrossGroupMember contact) {
        MethodBeat.i(64759);
        boolean foo = !TextUtils.isEmpty(contact.getHeaderCharacter()) && pattern.matcher(contact.getHeaderCharacter()).find();
        MethodBeat.o(64759);
        return foo;
    }

    private boolean matchesMobile(Pattern pattern, CrossGroupMember contact) {
        MethodBeat.i(64760);
        boolean foo = !TextUtils.isEmpty(contact.getUserId()) && pattern.matcher(contact.getUserId()).find();
        MethodBeat.o(64760);
        return foo;
    }

    @Override
    protected CrossGroupSection checkViewAttached() {
        MethodBeat.i(64761);
        CrossGroupSection result = filterContacts();
        MethodBeat.o(64761);
        return result;
    }

}
