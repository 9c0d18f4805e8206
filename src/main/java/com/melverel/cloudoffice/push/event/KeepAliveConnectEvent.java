package com.melverel.cloudoffice.push.event;

/**
 * 
 * 开启显示进度pushservice
 * 
 * 
 */
public class KeepAliveConnectEvent {

}
