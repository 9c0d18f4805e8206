package com.melverel.cloudoffice.Download.Response;

/**
 * Receives the outcome of a download URL request: exactly one of the two methods per request.
 */
public interface ResponseCallback {
    public void onSuccess(String name, long size, String url);

    public void onFailure(String msg);
}
