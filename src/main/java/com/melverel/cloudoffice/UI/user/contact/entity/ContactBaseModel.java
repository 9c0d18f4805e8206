package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 通讯录模块对网络请求数据的基础封装，主要用于与接口的对象之间做数据转化;包含接口错误处理逻辑;
 */
public class ContactBaseModel {


    public String tag;

    /**
     * 网络请求结果状态，没有错误;
     */
    public boolean success;

    /**
     * 操作代码;
     */
    public int code;

    /**
     * 提示框内容或者错误描述;
     */
    public String message;

    /**
     * Null json leaves the fields unchanged. success is true only when state is exactly 1, and a
     * missing state counts as failure.
     */
    protected void parseFrom(JSONObject json) {
        if (json != null) {
            this.success = json.optInt("state") == 1;
            this.code = json.optInt("code");
            this.message = json.optString("message");
        }
    }

    /**
     * 通过EventBus发送此对象;
     */
    @Deprecated
    public void postEvent() {
        EventBus.getDefault().post(this);
    }

    /**
     * The default is used when the message is null or empty.
     */
    public String messageOrDefault(String defaultMsg) {
        return !TextUtils.isEmpty(message) ? message : defaultMsg;
    }
}
