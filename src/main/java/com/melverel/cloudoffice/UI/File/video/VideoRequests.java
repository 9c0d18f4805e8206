package com.melverel.cloudoffice.UI.File.video;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

import java.util.Iterator;
import java.util.Map;

/**
 * Blocking HTTP helpers; each call runs on the calling thread and returns the response body as a
 * string.
 */
public class VideoRequests {
    public static String postRequest(final String url, RequestParams params) {
        // The anonymous subclass supplies the fixed url that SyncApiTask asks for.
        SyncApiTask task = new SyncApiTask(params, YYWCloudOfficeApplication.getInstance()) {

            @Override
            public String detach() {
                return url;
            }
        };
        return task.executeSync(HttpMethod.Post).getBody();
    }

    public static String getRequest(final String url, RequestParams params) {
        SyncApiTask task = new SyncApiTask(params, YYWCloudOfficeApplication.getInstance()) {

            @Override
            public String detach() {
                return url;
            }
        };
        return task.executeSync(HttpMethod.Get).getBody();
    }

    public static String postWithParams(final String url, Map<String, String> params) {
        RequestParams rs = new RequestParams();
        // A null or empty map sends the request with no parameters.
        if (params != null && !params.isEmpty()) {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Keys and values are cast to String; any other type throws ClassCastException.
                rs.put((String) entry.getKey(), (String) entry.getValue());
            }
        }

        return postRequest(url, rs);
    }

    public static String getWithParams(final String url, Map<String, String> params) {
        RequestParams rs = new RequestParams();
        if (params != null && !params.isEmpty()) {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                rs.put((String) entry.getKey(), (String) entry.getValue());
            }
        }

        return getRequest(url, rs);
    }

}
