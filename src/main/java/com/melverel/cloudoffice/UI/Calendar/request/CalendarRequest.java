package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;

public abstract class CalendarRequest<T extends ApiResponse> extends BaseNetworkTask {
    private String calendarId;
    protected FinishCallback<T> listener;

    public CalendarRequest(String calendarId, RequestParams params, Context context) {
        super(params, context);
        this.calendarId = calendarId;
    }

    public CalendarRequest(Context context, String calendarId) {
        super(context);
        this.calendarId = calendarId;
    }

    public void setDownloadListener(FinishCallback<T> listener) {
        this.listener = listener;
    }

    protected void onResult(T result) {
        if (null != listener) {
            listener.onFinish(result);
        }
    }

    protected String getView() {
        String key = calendarId;
        if (TextUtils.isEmpty(key)) {
            key = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return key;
    }

    protected String buildCalendarUrl(int... ids) {
        String key = getView();
        return buildPath(key, ids);
    }


    @Override
    public void executeRequest(HttpMethod method) {
        // requests carrying a voice file are sent unencrypted
        if (params.has("voice[0][file]") || params.has("form[voice][0][file]")) {
            encrypted = false;
        }
        super.executeRequest(method);
    }

    public interface FinishCallback<T> {
        void onFinish(T calendar);
    }
}
