package com.melverel.a.http;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * HTTP请求参数封装
 */
public class RequestParams implements Serializable {

    /**
     * 普通KV参数
     */
    protected final ConcurrentHashMap<String, String> stringParams = new ConcurrentHashMap<String, String>();
    /**
     * 文件参数
     */
    protected final ConcurrentHashMap<String, FileWrapper> fileParams = new ConcurrentHashMap<String, FileWrapper>();

    /**
     * 编码类型
     */
    protected String charset = "UTF-8";


    /**
     * Constructs a new empty <code>RequestParams</code> instance.
     */
    public RequestParams() {
        // The cast picks the Map constructor over any other overload.
        this((Map<String, String>) null);
    }

    /**
     * Constructs a new RequestParams instance containing the key/value string
     * params from the specified map.
     *
     * @param source the source key/value string map to add.
     */
    public RequestParams(Map<String, String> source) {
        if (source != null) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 添加字符串参数
     */
    public void put(String key, String value) {
        // Null keys and values are skipped. ConcurrentHashMap would reject them anyway.
        if (key != null && value != null) {
            stringParams.put(key, value);
        }
    }

    public Object get(String key) {
        return key != null ? stringParams.get(key) : null;
    }

    public boolean containsKey(String key) {
        return stringParams.containsKey(key);
    }

    /**
     * Adds an file param to the request.
     *
     * @param key  the key name for the new param.
     * @param file the file to add.
     */
    public void putFile(String key, File file) throws java.io.FileNotFoundException {
        putFile(key, file, null, null);
    }

    /**
     * Adds an file param to the request. interface support Content-type and fileName customise.
     *
     * @param key            the key name for the new param.
     * @param file           the file to add.
     * @param contentType    the Content-type of file.
     * @param customFileName the filename in "Content-Disposition".
     */
    public void putFile(String key, File file, String contentType, String customFileName) throws java.io.FileNotFoundException {
        if (file != null && file.exists()) {
            if (key != null) {
                fileParams.put(key, new FileWrapper(file, contentType, customFileName));
            }
        } else {
            throw new java.io.FileNotFoundException();
        }
    }

    public void putObject(String key, Object value) {
        if (key != null && value != null) {
            stringParams.put(key, value.toString());
        }
    }

    public void putInt(String key, int value) {
        if (key != null) {
            stringParams.put(key, String.valueOf(value));
        }
    }

    public void putLong(String key, long value) {
        if (key != null) {
            stringParams.put(key, String.valueOf(value));
        }
    }

    /** put(key, int) / put(key, long) / put(key, boolean), as loopj's RequestParams has them */
    public void put(String key, int value) {
        putInt(key, value);
    }

    public void put(String key, long value) {
        putLong(key, value);
    }

    public void put(String key, boolean value) {
        if (key != null) {
            stringParams.put(key, String.valueOf(value));
        }
    }

    public void putDouble(String key, double value) {
        if (key != null) {
            stringParams.put(key, String.valueOf(value));
        }
    }

    /**
     * 移除参数
     */
    public void remove(String key) {
        stringParams.remove(key);
        fileParams.remove(key);
    }

    public boolean has(String key) {
        // A key counts as present if it is either a string or a file param.
        return stringParams.get(key) != null || fileParams.get(key) != null;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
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
    public String toQueryString() {
        return buildQuery(true);
    }


    /**
     * The order follows ConcurrentHashMap iteration, not insertion order.
     */
    private String buildQuery(boolean autoEncode) {
        StringBuilder params = new StringBuilder();
        if (!stringParams.isEmpty()) {
            try {
                for (Map.Entry<String, String> entry : stringParams.entrySet()) {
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
                // Removes the trailing '&'. It is safe because the map was non-empty.
                params.deleteCharAt(params.length() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params.toString();
    }


    public ConcurrentHashMap<String, String> getStringParams() {
        return stringParams;
    }

    public ConcurrentHashMap<String, FileWrapper> getFileParams() {
        return fileParams;
    }

}
