package com.melverel.a.http;

import com.melverel.client.Response;
import com.melverel.util.IoUtils;

import okhttp3.Headers;
import okhttp3.ResponseBody;

/**
 * 网络请求返回结果封装
 */
public class NetResponse implements Response {

    private boolean ok = false;
    private int code = 0;
    private String message;
    private byte[] body;
    private Headers headers;
    private String requestInfo;

    public NetResponse() {
    }

    /**
     * A null response leaves the defaults in place: ok is false and code is 0.
     */
    public void populate(okhttp3.Response resp) {
        if (resp == null) {
            return;
        }
        this.ok = resp.isSuccessful();
        this.code = resp.code();
        this.message = resp.message();
        this.headers = resp.headers();
        this.requestInfo = resp.request() + "";
        ResponseBody responseBody = resp.body();
        if (responseBody != null) {
            try {
                // A failed body read flips the response to an error state, even if the status said
                // it was ok.
                this.body = responseBody.bytes();
            } catch (Exception e) {
                e.printStackTrace();
                fromError(e);
            }
        }
    }

    public NetResponse fromError(Throwable t) {
        ok = false;
        // Integer.MAX_VALUE marks an error that is not an HTTP status.
        code = Integer.MAX_VALUE;
        message = t != null ? t.getMessage() : null;
        return this;
    }

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getBody() {

        return body;
    }

    public String getBodyText() {
        return IoUtils.decodeUtf8(body);
    }


    @Override
    public String toString() {
        return "NetResponse{" +
                "\nrequestInfo='" + requestInfo + '\'' +
                "\nisOK=" + ok +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", bodyBytesCount=" + (body != null ? body.length : 0) +
                "\n, headers=" + headers +
                '}';
    }

}
