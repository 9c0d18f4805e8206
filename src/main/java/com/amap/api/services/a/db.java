package com.amap.api.services.a;

import com.tencent.matrix.trace.core.MethodBeat;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * 基础请求类
 */
public class db {
    private static db instance;
    public static String b = "";
    public static int a;

    /**
     * Lazy singleton with no synchronization. Concurrent first calls can each create an instance.
     */
    public static db getInstance() {
        MethodBeat.i(8327);
        if (instance == null) {
            instance = new db();
        }
        db requester = instance;
        MethodBeat.o(8327);
        return requester;
    }

    /**
     * Sends the request with z set to true. Any non-bo failure is turned into a generic bo.
     * Returns null if there is no response.
     */
    public byte[] a(df httpRequest) {
        dh httpResponse;
        MethodBeat.i(8328);
        try {
            httpResponse = a(httpRequest, true);
        } catch (Throwable th) {
            if (th instanceof bo) {
                MethodBeat.o(8328);
                throw sneakyThrow(th);
            }
            bo aMapException = new bo("未知的错误");
            MethodBeat.o(8328);
            throw sneakyThrow(aMapException);
        }
        if (httpResponse != null) {
            byte[] data = httpResponse.a;
            MethodBeat.o(8328);
            return data;
        }
        MethodBeat.o(8328);
        return null;
    }

    /**
     * Same as a(df), except z is false and non-bo failures are reported through ci before being
     * wrapped.
     */
    public byte[] b(df httpRequest) {
        dh httpResponse;
        MethodBeat.i(8329);
        try {
            httpResponse = a(httpRequest, false);
        } catch (Throwable th) {
            if (th instanceof bo) {
                MethodBeat.o(8329);
                throw sneakyThrow(th);
            }
            ci.a(th, "bm", "msp");
            bo aMapException = new bo("未知的错误");
            MethodBeat.o(8329);
            throw sneakyThrow(aMapException);
        }
        if (httpResponse != null) {
            byte[] data = httpResponse.a;
            MethodBeat.o(8329);
            return data;
        }
        MethodBeat.o(8329);
        return null;
    }

    /**
     * Rejects a null request or a null or empty URL with bo before any connection is built.
     */
    protected void checkRequest(df httpRequest) {
        MethodBeat.i(8330);
        if (httpRequest == null) {
            bo aMapException = new bo("requeust is null");
            MethodBeat.o(8330);
            throw sneakyThrow(aMapException);
        } else if (httpRequest.i() == null || "".equals(httpRequest.i())) {
            bo aMapException2 = new bo("request url is empty");
            MethodBeat.o(8330);
            throw sneakyThrow(aMapException2);
        } else {
            MethodBeat.o(8330);
        }
    }

    /**
     * Validates the request, then performs it through dd. A bo is rethrown unchanged; anything
     * else is printed and becomes a generic bo.
     */
    public dh a(df httpRequest, boolean z) {
        dh httpResponse;
        MethodBeat.i(8331);
        try {
            checkRequest(httpRequest);
            dd httpConnection = new dd(httpRequest.f, httpRequest.g, httpRequest.h == null ? null : httpRequest.h, z);
            httpResponse = httpConnection.a(httpRequest.m(), httpRequest.o(), httpRequest.n(), httpRequest.e(), httpRequest.q(), httpRequest.p());
        } catch (Throwable th) {
            if (th instanceof bo) {
                MethodBeat.o(8331);
                throw sneakyThrow(th);
            }
            th.printStackTrace();
            bo aMapException2 = new bo("未知的错误");
            MethodBeat.o(8331);
            throw sneakyThrow(aMapException2);
        }
        MethodBeat.o(8331);
        return httpResponse;
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface a_2 {
        URLConnection a(Proxy proxy, URL url);
    }
}
