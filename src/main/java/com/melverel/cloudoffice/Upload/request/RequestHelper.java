package com.melverel.cloudoffice.Upload.request;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.net.HttpClient;
import com.melverel.a.http.NetRequest;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;

import java.util.Map;

/**
 * Static helpers that run API calls synchronously and return the raw response body as a string;
 * callers must not invoke them on the main thread.
 */
public class RequestHelper {

    static {
        // Runs once when the class loads, setting the shared Logger level before any request here
        // is made.
        MethodBeat.i(95863);
        Logger.getInstance().getConfig().setLevel(1);
        MethodBeat.o(95863);
    }

    public static String post(String url, RequestParams postParams) {
        MethodBeat.i(95854);
        // The two-argument overloads always pass backGround as false.
        String object = post(url, postParams, false);
        MethodBeat.o(95854);
        return object;
    }

    public static String post(String url, RequestParams postParams, boolean backGround) {
        MethodBeat.i(95855);
        // The anonymous SyncApiTask only supplies the URL; parameters and the application context
        // go through its constructor.
        SyncApiTask task = new SyncApiTask(postParams, YYWCloudOfficeApplication.getInstance()) {
            @Override
            public String detach() {
                return url;
            }
        };
        task.setBackground(backGround);
        // executeSync blocks until the request finishes, and only the result string is handed
        // back.
        String object = task.executeSync(HttpMethod.Post).getBody();
        MethodBeat.o(95855);
        return object;
    }

    public static String get(String url, RequestParams postParams) {
        MethodBeat.i(95856);
        String object = get(url, postParams, false);
        MethodBeat.o(95856);
        return object;
    }

    public static String get(String url, RequestParams postParams, boolean backGround) {
        MethodBeat.i(95857);
        SyncApiTask task = new SyncApiTask(postParams, YYWCloudOfficeApplication.getInstance()) {
            @Override
            public String detach() {
                return url;
            }
        };
        task.setBackground(backGround);
        String object = task.executeSync(HttpMethod.Get).getBody();
        MethodBeat.o(95857);
        return object;
    }

    public static String post(String url, Map<String, String> postParams) {
        MethodBeat.i(95858);
        String object = post(url, postParams, false);
        MethodBeat.o(95858);
        return object;
    }

    public static String post(String url, Map<String, String> postParams, boolean backGround) {
        MethodBeat.i(95859);
        RequestParams params = new RequestParams();
        // A null or empty map yields an empty RequestParams, so the request is still sent with no
        // parameters.
        if (postParams != null && !postParams.isEmpty()) {
            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        String object = post(url, params, backGround);
        MethodBeat.o(95859);
        return object;
    }

    public static String get(String url, Map<String, String> postParams) {
        MethodBeat.i(95860);
        RequestParams params = new RequestParams();
        if (postParams != null && !postParams.isEmpty()) {
            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // Unlike the post overload, this always uses the foreground form, since no backGround flag
        // exists here.
        String object = get(url, params);
        MethodBeat.o(95860);
        return object;
    }

    public static String uploadFile(String uploadUrl, String localPath, String key) {
        MethodBeat.i(95861);
        NetRequest request = new NetRequest()
                .setTag(RequestHelper.class)
                .setUrl(uploadUrl)
                .setData(localPath.getBytes())
                .setKey(key)
                .setUid(getCurrentUid())
                .setBaseUrl(ApiUrls.baseUrl)
                .addParam("app_ver", "26.0.0");
        // Blocks on the shared HttpClient and returns only the response body.
        String val = new String(HttpClient.getInstance().execute(request).getBody());
        MethodBeat.o(95861);
        return val;
    }

    public static String getCurrentUid() {
        MethodBeat.i(95862);
        AccountManager2 am = YYWCloudOfficeApplication.getInstance().getAccount();
        // With no account the uid is the empty string, never null.
        String uid = "";
        if (am != null) {
            uid = am.getUid();
        }

        MethodBeat.o(95862);
        return uid;
    }
}
