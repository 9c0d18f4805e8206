package com.melverel.cloudoffice.push.event;

/**
 * 
 * 开启显示启动pushservice后登录推送服务器成功后的回调
 * 
 * 
 */
public class KeepAliveSuccCallbackEvent {
}
