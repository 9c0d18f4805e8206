package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

/**
 * Loads the contact groups for one view and caches them locally when the server reports success.
 */
public class GroupListBusiness extends BaseContactLoader<ContactGroupResult2> {
    public GroupListBusiness(Context context, String gid) {
        super(context, gid);
    }

    protected ContactGroupResult2 parseSuccess(int code, String message) {
        MethodBeat.i(63718);
        // Logs the status code and raw body for every successful response.
        CloudContactHelper.logInfo("获取联系人组success, statusCode:" + code + ", " + message);
        ContactGroupResult2 result = ContactGroupResult2.parseGroups(message);
        result.setGid(getView());

        // Each group gets the view id because the parsed groups do not carry it themselves.
        for (CloudGroup group : result.getGroups()) {
            group.setGid(getView());
        }

        // Caching runs after the view id is set, so stored groups keep it.
        this.cacheGroups(result);
        MethodBeat.o(63718);
        return result;
    }

    /**
     * Skips null results and results whose state is false, so a failed parse never replaces the
     * cache.
     */
    private void cacheGroups(ContactGroupResult2 result) {
        MethodBeat.i(63721);
        if (result != null && result.isState()) {
            CloudGroupDao.getInstance().saveGroups(result);
        }

        MethodBeat.o(63721);
    }

    protected ContactGroupResult2 buildFailure(int code, String message) {
        MethodBeat.i(63719);
        CloudContactHelper.logInfo("获取联系人组fail, statusCode:" + code + ", " + message);
        ContactGroupResult2 result = new ContactGroupResult2();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63719);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63722);
        ContactGroupResult2 result = buildFailure(code, message);
        MethodBeat.o(63722);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63723);
        // Error responses are parsed and cached through the same path as successes.
        ContactGroupResult2 result = parseSuccess(code, message);
        MethodBeat.o(63723);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63720);
        String resolved = resolveString(R.string.bdl);
        MethodBeat.o(63720);
        return resolved;
    }
}
