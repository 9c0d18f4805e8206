package com.melverel.a.http;

import android.text.TextUtils;

import com.melverel.client.Request;

import d.ab;
import d.q;
import d.v;
import d.w;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestUtils {

    private static String urlEncode(String value) {
        try {
            String text = URLEncoder.encode(value, "UTF-8");
            return text;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Returns the url unchanged when it is empty or there are no params.
     */
    public static String appendQuery(String url, HashMap<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // This only checks for '?' and '=' anywhere in the url. For example, "x?a=1" gives
        // "x?a=1&k=v".
        if (!url.contains("?")) {
            builder.append("?");
        }
        if (url.contains("=")) {
            builder.append("&");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(urlEncode(entry.getKey()));
            builder.append("=");
            builder.append(urlEncode(entry.getValue()));
            builder.append("&");
        }
        // Removes the final '&'. At least one entry exists, because params is non-empty.
        builder.deleteCharAt(builder.length() - 1);
        String appendedUrl = builder.toString();
        return appendedUrl;
    }

    public static ab toRequestBody(Request request) {
        ab requestBody;

        // A raw body takes precedence. Then files go as multipart (with params as extra parts).
        // Otherwise a form body is used.
        if (request.getBody() != null) {
            v contentType = v.b(request.getContentType());
            requestBody = ab.a(contentType, request.getBody());
        } else if (request.hasFiles()) {
            w.a_2 builder = new w.a_2();
            builder.a(w.e_4);
            // 加入非文件参数
            if (request.hasParams()) {
                for (Map.Entry<String, String> entry : request.getParams().entrySet()) {
                    builder.a(entry.getKey(), entry.getValue());
                }
            }
            // 加入文件参数
            for (Map.Entry<String, FileWrapper> entry : request.getFiles().entrySet()) {
                FileWrapper fw = entry.getValue();
                v mediaType = v.b(fw.getContentType());
                ab fileBody = ab.a(mediaType, fw.getFile());
                builder.a(entry.getKey(), fw.getFileName(), fileBody);
            }
            requestBody = builder.a();
        } else {
            // Returns null when there are no params.
            requestBody = toFormBody(request.getParams());
        }
        return requestBody;
    }

    private static q toFormBody(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        q.a_2 builder = new q.a_2();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.a(entry.getKey(), entry.getValue());
        }
        q formBody = builder.a();
        return formBody;
    }
}
