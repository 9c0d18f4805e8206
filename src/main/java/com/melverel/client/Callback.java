package com.melverel.client;

/**
 * Failures are delivered here too, so check isOk() before using the body.
 */
public interface Callback {
    /**
     * @param response Received response. Notice: may not isOk(),
     *                 get getCode(), getMessage() for detail.
     */
    void onResponse(Response response);
}
