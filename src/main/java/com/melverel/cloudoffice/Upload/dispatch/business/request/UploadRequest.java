package com.melverel.cloudoffice.Upload.dispatch.business.request;

import android.os.Build;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蜂巢上传：请求调度地址
 */
public class UploadRequest {


    /**
     * Appends the signed params as a URL-encoded query, then POSTs postParams. Returns the raw
     * response body. A null param value makes URLEncoder throw, which is rethrown unchecked.
     */
    public static String requestDispatch(String apiUrl, Map<String, String> signParams, Map<String, String> postParams) {
        try {
            MethodBeat.i(96009);
            String path = postParams.get("target");
            StringBuilder sb = new StringBuilder(apiUrl);
            if (signParams != null && !signParams.isEmpty()) {
                sb.append("?");
                Iterator<Entry<String, String>> iterator = signParams.entrySet().iterator();

                while (iterator.hasNext()) {
                    Entry<String, String> entry = iterator.next();
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    sb.append("&");
                }

                // Removes the trailing "&" left by the loop; this runs only when at least one
                // param was appended.
                sb.deleteCharAt(sb.length() - 1);
            }

            String str = sb.toString();
            // For target "U_3_-7", the device model without spaces is added as foldername. This
            // assumes the query above was started; with no sign params it would join without "?".
            if ("U_3_-7".equals(path)) {
                String tempStr = android.os.Build.MODEL;
                tempStr = tempStr.replaceAll(" ", "");
                str += ("&foldername" + "=" + java.net.URLEncoder.encode(tempStr));
            }

            Logger.debug("request upload", "请求调度分配服务器 doPost: Url: " + str);
            String mess = RequestHelper.post(str, postParams, true);
            Logger.debug("request upload", "请求调度分配服务器 json: [" + mess + "]");
            MethodBeat.o(96009);
            return mess;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fetches the upload endpoint and token URL and stores them in global settings. Invalid JSON
     * is logged and leaves the settings unchanged; a missing field stores an empty string.
     */
    public static void initUploadServer() {
        MethodBeat.i(96010);
        String apiUrl = "https://uplb.storage.example/3.0/getuploadinfo.php";
        RequestParams params = new RequestParams();
        Logger.debug("request upload", "初始化 doPost: Url: " + apiUrl);
        String res = RequestHelper.get(apiUrl, params, true);
        Logger.debug("request upload", "初始化 json: [" + res + "]");

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(res);
            String endpoint = jsonObject.optString("endpoint");
            String gettokenurl = jsonObject.optString("gettokenurl");
            SettingManager.getInstance().getGlobalSettings().setUploadEndpoint(endpoint);
            SettingManager.getInstance().getGlobalSettings().setUploadTokenUrl(gettokenurl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(96010);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
