package com.melverel.cloudoffice.push.event;

import com.melverel.cloudoffice.UI.Message.event.BaseDataEvent;

/**
 * 
 * 注销推送
 * 
 * 
 */
public class SignoutEvent extends BaseDataEvent {

}
