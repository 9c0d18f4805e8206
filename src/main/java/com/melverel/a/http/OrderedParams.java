package com.melverel.a.http;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP请求参数封装
 */
public class OrderedParams extends RequestParams {

    /**
     * String params live only here. The inherited stringParams stays empty in this class.
     */
    protected final LinkedHashMap<String, String> orderedParams = new LinkedHashMap<String, String>();

    /**
     * 保证参数按添加顺序排序
     */
    public OrderedParams() {
    }

    /**
     * 添加字符串参数
     */
    @Override
    public void put(String key, String value) {
        // Overridden so values keep insertion order. Files still go into the unordered fileParams.
        if (key != null && value != null) {
            orderedParams.put(key, value);
        }
    }

    @Override
    public Object get(String key) {
        return key != null ? orderedParams.get(key) : null;
    }

    @Override
    public boolean containsKey(String key) {
        return orderedParams.containsKey(key);
    }

    @Override
    public void putObject(String key, Object value) {
        if (key != null && value != null) {
            orderedParams.put(key, value.toString());
        }
    }

    @Override
    public void putInt(String key, int value) {
        if (key != null) {
            orderedParams.put(key, String.valueOf(value));
        }
    }

    @Override
    public void putLong(String key, long value) {
        if (key != null) {
            orderedParams.put(key, String.valueOf(value));
        }
    }

    @Override
    public void putDouble(String key, double value) {
        if (key != null) {
            orderedParams.put(key, String.valueOf(value));
        }
    }

    /**
     * 移除参数
     */
    @Override
    public void remove(String key) {
        orderedParams.remove(key);
        fileParams.remove(key);
    }

    @Override
    public boolean has(String key) {
        return orderedParams.get(key) != null || fileParams.get(key) != null;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : orderedParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        for (Map.Entry<String, FileWrapper> entry : fileParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }
        return result.toString();
    }


    /**
     * get a get request param string
     *
     * @return encoded parameters in Uri format (key=value&key2=value2&key3=value3...)
     */
    @Override
    public String toQueryString() {
        // Re-declared so the private buildQuery of this class, which reads orderedParams, is the
        // one used.
        return buildQuery(true);
    }


    private String buildQuery(boolean autoEncode) {
        StringBuilder params = new StringBuilder();
        if (!orderedParams.isEmpty()) {
            try {
                for (Map.Entry<String, String> entry : orderedParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (autoEncode) {
                        key = URLEncoder.encode(key, charset);
                    }
                    params.append(key).append("=");
                    if (autoEncode) {
                        value = URLEncoder.encode(value, charset);
                    }
                    params.append(value).append("&");
                }
                params.deleteCharAt(params.length() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params.toString();
    }

    /**
     * Use this rather than getStringParams(), which is always empty here.
     */
    public LinkedHashMap<String, String> getOrderedParams() {
        return orderedParams;
    }
}
