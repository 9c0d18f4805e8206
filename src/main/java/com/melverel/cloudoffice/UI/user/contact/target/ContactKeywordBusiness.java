package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;

import java.util.Collections;

/**
 * Lists group members, optionally filtered by keyword, and sorts them on the client.
 */
public class ContactKeywordBusiness extends BaseContactLoader<ContactListResult2> {
    private String keyword;

    public ContactKeywordBusiness(Context context, String gid, boolean all, String keyword) {
        super(context, gid);
        MethodBeat.i(63567);
        this.keyword = keyword;
        // When all is false, list=1 is added; when true, the parameter is left out.
        if (!all) {
            params.put("list", "1");
        }

        // A null keyword leaves the parameter out; an empty string is still sent.
        if (keyword != null) {
            params.put("keyword", keyword);
        }

        // Every request asks for at most 1150 members.
        params.put("limit", "1150");
        MethodBeat.o(63567);
    }

    protected ContactListResult2 parseSuccess(int code, String message) {
        MethodBeat.i(63568);
        ContactListResult2 result = ContactListResult2.parseMembers(message, getView());
        // Sorting here means callers get members in ContactComparator order whatever the server
        // sends.
        Collections.sort(result.getMembers(), new ContactComparator());
        // The keyword is stored as the owner id on both success and failure results.
        result.setOwnerId(keyword);
        MethodBeat.o(63568);
        return result;
    }

    protected ContactListResult2 buildFailure(int code, String message) {
        MethodBeat.i(63569);
        ContactListResult2 result = new ContactListResult2();
        result.setGroupId(getView());
        result.setOwnerId(keyword);
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63569);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63571);
        ContactListResult2 result = buildFailure(code, message);
        MethodBeat.o(63571);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63572);
        ContactListResult2 result = parseSuccess(code, message);
        MethodBeat.o(63572);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63570);
        String resolved = resolveString(R.string.bdx);
        MethodBeat.o(63570);
        return resolved;
    }
}
