package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.LockResult;

/**
 * Locks or unlocks one user in a group.
 */
public class ContactLockBusiness extends BaseContactLoader<LockResult> {
    private String userId;
    private boolean locked;

    public ContactLockBusiness(Context context, String gid, String userId, boolean locked) {
        super(context, gid);
        MethodBeat.i(63579);
        // Replaces the params object made by the base class, so only user_id and is_locked are
        // sent.
        params = new RequestParams();
        params.put("user_id", userId);
        // The flag is sent as "1" for locked and "0" for unlocked.
        params.put("is_locked", String.valueOf(locked ? 1 : 0));
        this.userId = userId;
        this.locked = locked;
        MethodBeat.o(63579);
    }

    /**
     * Copies the requested view, user and lock state into the result so callers know which change
     * it answers.
     */
    protected LockResult parseSuccess(int code, String message) {
        MethodBeat.i(63580);
        LockResult result = LockResult.fromJson(message);
        result.gid = this.getView();
        result.userId = userId;
        result.locked = locked;
        MethodBeat.o(63580);
        return result;
    }

    /**
     * Failure results carry only the code and message, not the user or lock state.
     */
    protected LockResult buildFailure(int code, String message) {
        MethodBeat.i(63581);
        LockResult result = new LockResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63581);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63583);
        LockResult result = buildFailure(code, message);
        MethodBeat.o(63583);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63584);
        // Error bodies go through parseSuccess, so they also get the user and lock state.
        LockResult result = parseSuccess(code, message);
        MethodBeat.o(63584);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63582);
        String resolved = resolveString(R.string.bdr);
        MethodBeat.o(63582);
        return resolved;
    }
}
