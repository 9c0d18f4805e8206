package com.melverel.a.http;

import android.text.TextUtils;

import com.melverel.client.Request;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 网络请求参数封装
 */
public class NetRequest implements Request {
    /**
     * 发起请求的类名
     */
    private String sourceClass;
    /**
     * 接口地址
     */
    private String url;
    /**
     * POST或GET
     */
    private String method;

    /**
     * Insertion order is kept, so form fields are sent in the order they were added.
     */
    private LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    private String contentType;
    private byte[] body;
    /**
     * Stays null until addFiles gets a non-empty map, so use hasFiles() rather than a null check.
     */
    private LinkedHashMap<String, FileWrapper> files;
    private LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private int retryCount = 0;

    public NetRequest() {
    }

    public NetRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetRequest setCookie(String cookie) {
        // Empty values are ignored and leave any earlier Cookie in place.
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return this;
    }

    public NetRequest setUserAgent(String userAgent) {
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        return this;
    }

    public NetRequest addHeader(String key, String value) {
        // An entry with an empty key or value is dropped silently, not stored empty.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            headers.put(key, value);
        }
        return this;
    }

    public NetRequest addParam(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Unlike addParam, this copies empty values as they are, and it replaces existing keys.
     */
    public NetRequest addParams(AbstractMap<String, String> newParams) {
        if (newParams != null && !newParams.isEmpty()) {
            params.putAll(newParams);
        }
        return this;
    }

    public NetRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public NetRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public NetRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    public NetRequest addFiles(AbstractMap<String, FileWrapper> fileWrappers) {
        if (fileWrappers != null && !fileWrappers.isEmpty()) {
            if (files == null) {
                files = new LinkedHashMap<>();
            }
            files.putAll(fileWrappers);
        }
        return this;
    }

    public NetRequest setSourceClass(Class<?> clazz) {
        // Throws if clazz is null.
        sourceClass = clazz.getName();
        return this;
    }

    /** Same as {@link #setSourceClass(Class)}: the class that sends the request. */
    public NetRequest setTag(Class<?> clazz) {
        return setSourceClass(clazz);
    }

    /** Same as {@link #setBody(byte[])}. */
    public NetRequest setData(byte[] data) {
        return setBody(data);
    }

    public NetRequest setKey(String key) {
        return addParam("key", key);
    }

    public NetRequest setUid(String uid) {
        return addParam("uid", uid);
    }

    /** Puts the base address before a relative url (one that starts with "/"). */
    public NetRequest setBaseUrl(String baseUrl) {
        if (url != null && url.startsWith("/") && baseUrl != null) {
            url = (baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl) + url;
        }
        return this;
    }

    /** "GET" or "POST"; null sends a POST. */
    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getContentType() {
        // A form-encoded type is used when none was set.
        if (TextUtils.isEmpty(contentType)) {
            return "application/x-www-form-urlencoded; charset=utf-8";
        }
        return contentType;
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        return headers;
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    public LinkedHashMap<String, FileWrapper> getFiles() {
        return files;
    }

    @Override
    public boolean hasParams() {
        return params != null && !params.isEmpty();
    }

    @Override
    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }

    public void incrementRetry() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String toString() {
        // Builds a curl line for logging only. Values are not URL-encoded or shell-escaped.
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entrySet) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
        }
        String queryStr = "";
        if (sb.length() > 0) {
            // Drops the trailing '&'. For example, a=1&b=2& becomes a=1&b=2.
            queryStr = sb.toString().substring(0, sb.length() - 1);
        }
        String curl;
        // Any method other than "GET", including null, is shown as a POST.
        if ("GET".equals(method)) {
            StringBuilder sb2 = new StringBuilder("curl -X GET ");
            sb2.append("\"").append(url);
            if (!TextUtils.isEmpty(queryStr)) {
                sb2.append("?").append(queryStr);
            }
            sb2.append("\"").append(" -H ").append("\"Cookie: ").append(headers.get("Cookie")).append("\" ")
                    .append(" -H ").append("\"User-Agent:").append(headers.get("User-Agent")).append("\" ")
                    .append(" -H ").append("\"Accept-Language: zh-Hans, zh-Hant, en-us\"")
                    .append(" --compressed \n");
            curl = sb2.toString();
        } else {
            StringBuffer sb2 = new StringBuffer("curl -X POST ");
            sb2.append("\"").append(url).append("\" ").append(" -H ").append("\"Cookie: ").append(headers.get("Cookie"))
                    .append("\" ").append(" -H ").append("\"User-Agent:").append(headers.get("User-Agent"))
                    .append("\" ").append(" -H ").append("\"Accept-Language: zh-Hans, zh-Hant, en-us\"");
            if (!TextUtils.isEmpty(queryStr)) {
                sb2.append(" --data \"").append(queryStr).append("\"");
            }
            sb2.append(" --compressed \n");
            curl = sb2.toString();
        }
        return "NetRequest{ fromClass='" + sourceClass + getFileLocation() + '\'' +
                ", retry=" + retryCount + "\n" +
                curl + "}'";
    }

    private String getFileLocation() {
        if (sourceClass != null) {
            // Keeps the simple class name. For example, a.b.Foo gives Foo.
            String[] split = sourceClass.split("\\.");
            if (split.length > 0) {
                String fileName = split[split.length - 1];
                // The line number is fixed, not real. It only gives a file:line pattern that log
                // viewers can link.
                return "(" + fileName + ".java:5)";
            }
        }
        return "";
    }
}
