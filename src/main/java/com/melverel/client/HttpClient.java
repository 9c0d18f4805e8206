package com.melverel.client;

public interface HttpClient {

    /**
     * Sends the request and returns its response. Failures are reported through the Response.
     */
    Response execute(Request request);

    void cancel();

    void enqueue(Request request, Callback callback);

    Response executeQuietly(Request request);

    void enqueueQuietly(Request request, Callback callback);

}
