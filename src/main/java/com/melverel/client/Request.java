package com.melverel.client;

import com.melverel.a.http.FileWrapper;

import java.util.LinkedHashMap;

public interface Request {

    /**
     * Request url.
     */
    String getUrl();

    /**
     * Request body content type.
     */
    String getContentType();

    /**
     * HTTP headers.
     */
    LinkedHashMap<String, String> getHeaders();

    /**
     * Form post parameters.
     */
    LinkedHashMap<String, String> getParams();

    /**
     * Raw post body. Takes precedence over params and files when not null.
     */
    byte[] getBody();

    /**
     * Files to upload. Can be null.
     */
    LinkedHashMap<String, FileWrapper> getFiles();

    /**
     * 是否包含字符串表单参数
     */
    boolean hasParams();

    /**
     * 是否包含文件上传
     */
    boolean hasFiles();

    /**
     * Called for each new attempt, and read back through getRetryCount().
     */
    void incrementRetry();

    int getRetryCount();
}
