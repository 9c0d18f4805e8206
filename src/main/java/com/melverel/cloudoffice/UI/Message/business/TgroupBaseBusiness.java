package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.a.http.RequestParams;

/**
 * Base for group requests whose result keys are scoped to the current user.
 */
public abstract class TgroupBaseBusiness<T> extends ListPresenter<T> {

    public TgroupBaseBusiness(Context context) {
        super(context);
    }

    public TgroupBaseBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public TgroupBaseBusiness(RequestParams params, Context context, String url) {
        super(params, context, url);
    }


    public String formatTitle(String title, int... stringIds) {
        return formatString(title, stringIds);
    }


    /**
     * Keys are prefixed by the current user code, so switching users never reuses another user's
     * entry.
     */
    @Override
    public String buildKey(int... stringIds) {
        return formatString(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), stringIds);
    }
}
