package com.melverel.a.http;

import android.text.TextUtils;

import com.melverel.client.Request;

import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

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

    public static RequestBody toRequestBody(Request request) {
        RequestBody requestBody;

        // A raw body takes precedence. Then files go as multipart (with params as extra parts).
        // Otherwise a form body is used.
        if (request.getBody() != null) {
            MediaType contentType = MediaType.parse(request.getContentType());
            requestBody = RequestBody.create(contentType, request.getBody());
        } else if (request.hasFiles()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // 加入非文件参数
            if (request.hasParams()) {
                for (Map.Entry<String, String> entry : request.getParams().entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            // 加入文件参数
            for (Map.Entry<String, FileWrapper> entry : request.getFiles().entrySet()) {
                FileWrapper fw = entry.getValue();
                MediaType mediaType = MediaType.parse(fw.getContentType());
                RequestBody fileBody = RequestBody.create(mediaType, fw.getFile());
                builder.addFormDataPart(entry.getKey(), fw.getFileName(), fileBody);
            }
            requestBody = builder.build();
        } else {
            // Returns null when there are no params.
            requestBody = toFormBody(request.getParams());
        }
        return requestBody;
    }

    private static FormBody toFormBody(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
