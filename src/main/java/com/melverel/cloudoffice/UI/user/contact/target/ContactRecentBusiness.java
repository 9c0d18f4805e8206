package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;

/**
 * Fetches recent contacts for a view, with request logging turned off.
 */
public class ContactRecentBusiness extends BaseContactLoader<ContactFetchResult> {
    public ContactRecentBusiness(Context context, String gid) {
        super(context, gid);
        MethodBeat.i(63602);
        // Message 745 is not suppressed for this request.
        suppressMessage745 = false;
        setLogEnabled(false);
        MethodBeat.o(63602);
    }

    /** The account the star list is stored under; the current user when not set */
    private String uid;
    /** The group the star list is stored under; the view id when not set */
    private String groupId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    protected ContactFetchResult parseSuccess(int code, String message) {
        MethodBeat.i(63603);
        // The parser takes the view id directly rather than having it set afterwards.
        ContactFetchResult result = ContactFetchResult.parse(getView(), message);
        if (!android.text.TextUtils.isEmpty(uid)) {
            result.currentUserId = uid;
        }
        if (!android.text.TextUtils.isEmpty(groupId)) {
            result.groupId = groupId;
        }
        MethodBeat.o(63603);
        return result;
    }

    protected ContactFetchResult buildFailure(int code, String message) {
        MethodBeat.i(63604);
        ContactFetchResult result = new ContactFetchResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        // Failure results carry only the code and message.
        MethodBeat.o(63604);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63606);
        ContactFetchResult result = buildFailure(code, message);
        MethodBeat.o(63606);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63607);
        // Error responses are parsed from their body as with success.
        ContactFetchResult result = parseSuccess(code, message);
        MethodBeat.o(63607);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63605);
        String resolved = resolveString(R.string.be3);
        MethodBeat.o(63605);
        return resolved;
    }
}
