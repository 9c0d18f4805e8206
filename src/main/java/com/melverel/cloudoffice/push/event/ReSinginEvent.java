package com.melverel.cloudoffice.push.event;

/**
 * 
 * 重新登录
 * 
 * 
 */
public class ReSinginEvent {

}
