package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.New.ListPresenter;

/**
 * Stores the keyword as groupId, which subclasses use to build their URLs.
 */
public abstract class CrmBasePresenter<T extends JsonResponse> extends ListPresenter<T> {

    public CrmBasePresenter(String keyword, Context context, RequestParams parameters) {
        super(parameters, context);
        groupId = keyword;
    }

}
