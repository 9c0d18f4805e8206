package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import androidx.annotation.StringRes;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.api.response.RetryOnErrorFunc;

import rx.Observable;

public abstract class PagedLoader<T extends Validatable> extends RxHttpTask<T> {
    private boolean paging;
    private int pageSize;
    private String cursor;

    public PagedLoader(Context context) {
        super(context);
        setAutoRetry(false);
        setPaging(false);
        setPageSize(1);
    }

    public void setPaging(boolean paging) {
        this.paging = paging;
    }

    public void setPageSize(int value) {
        if (paging) {
            retryCount = 0;
            pageSize = value;
        } else {
            retryCount = value;
        }
    }

    @Override
    public Observable<T> observeRequest(HttpMethod method, RequestParams params) {
        cursor = "";

        Observable<T> ret = super.observeRequest(method, params);
        if (paging) {
            ret = ret
                    .retryWhen(new RetryOnErrorFunc(
                            pageSize,
                            c -> setCursor(c)));
        }
        return ret;
    }

    private void setCursor(String c) {
        cursor = c;
    }

    @Override
    public String detach() {
        return paging ? replaceHost(getConfigHost(), cursor) : rewriteHost(getConfigHost());
    }

    public String buildUrl(@StringRes int... args) {
        return buildHeaderUrl(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), args);
    }

    public abstract String getConfigHost();

    public String groupId;
}
