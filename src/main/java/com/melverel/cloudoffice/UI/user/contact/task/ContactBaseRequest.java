package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;

/**
 * Base for contact HTTP requests whose URL path is built under a host segment, taken from the
 * category id or, when that is empty, the current user's code.
 */
public abstract class ContactBaseRequest<T extends Validatable> extends RxHttpTask<T> {
    private String categoryId;

    // Falls back to the current user's code when no category id was given.
    protected String getConfigHost() {
        if (TextUtils.isEmpty(categoryId)) {
            return YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return categoryId;
    }

    protected String getStringFromResIds(final int... resIds) {
        // Resolves the host on every call, so a change of current user between calls changes the
        // path.
        return buildPath(getConfigHost(), resIds);
    }

    public ContactBaseRequest(Context context, String categoryId) {
        super(context);
        this.categoryId = categoryId;
    }
}
