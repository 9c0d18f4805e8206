package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

/**
 * Fetches member groups and hands the result to an optional FinishCallback on the main thread.
 */
public class ContactEntityRequest extends ContactBaseRequest {
    private FinishCallback callback;

    public ContactEntityRequest(Context context, String view) {
        super(context, view);
    }

    public interface FinishCallback {
        void onFinish(ContactListResult2 result);
    }

    public void setDownloadListener(FinishCallback downloadListener) {
        this.callback = downloadListener;
    }

    @Override
    public Object parseResponse(int statusCode, final String content) {
        final ContactListResult2 result = ContactListResult2.parseMemberGroups(content);
        // The callback runs on the main looper, so the listener is read when the posted task runs,
        // not when the response arrives.
        new Handler(Looper.getMainLooper()).post(() -> notifyCallbackAsync(result));
        // The parsed result is also returned, so the caller gets it directly as well as through
        // the callback.
        return result;
    }

    private void notifyCallbackAsync(final ContactListResult2 response) {
        com.annimon.stream.Optional.ofNullable(callback).ifPresent(cb -> {
            deliverSuccess(response, cb);
        });
    }

    private static void deliverSuccess(ContactListResult2 response, FinishCallback callback) {
        callback.onFinish(response);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        final ContactListResult2 result = new ContactListResult2();
        result.setState(false);
        // The status code is stored as the error code on the failure result.
        result.setErrorCode(statusCode);
        result.setErrorMessage(errorMessage);
        new Handler(Looper.getMainLooper()).post(() -> notifyFailureAsync(result));
    }

    private void notifyFailureAsync(final ContactListResult2 result) {
        com.annimon.stream.Optional.ofNullable(callback).ifPresent(cb -> {
            deliverFailure(result, cb);
        });
    }

    private static void deliverFailure(ContactListResult2 result, FinishCallback cb) {
        cb.onFinish(result);
    }


    @Override
    public String detach() {
        return getStringRes(R.string.bel);
    }
}
