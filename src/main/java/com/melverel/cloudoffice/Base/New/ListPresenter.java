/*
 * Callback request that carries a caller-set key and a groupId field for subclasses, and builds
 * addresses under a client id.
 */
package com.melverel.cloudoffice.Base.New;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;

/**
 * 带 key 的回调式请求：key 一般是请求所属的组织或对象 id
 */
public abstract class ListPresenter<T> extends NetPresenter<T> {

    /**
     * Set only by the constructors taking it or by setKey; null otherwise.
     */
    private String key;

    /**
     * 请求所属的组织 id，子类发请求前设置，解析结果时带上
     */
    protected String groupId;

    public ListPresenter(Context context) {
        super(context);
    }

    public ListPresenter(RequestParams params, Context context) {
        super(params, context);
    }

    public ListPresenter(Context context, String key) {
        super(context);
        this.key = key;
    }

    public ListPresenter(RequestParams params, Context context, String key) {
        super(params, context);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * clientId 指定的组织下的接口地址
     */
    public String buildUrl(String clientId, int... resIds) {
        // Delegates to the inherited buildPath with the same arguments.
        return buildPath(clientId, resIds);
    }
}
