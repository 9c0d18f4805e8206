/*
 * Builds an event holding the account and password and posts it on the default greenrobot
 * EventBus, so every subscriber registered for this type receives it.
 */
package com.melverel.cloudoffice.UI.user.register.event;

import de.greenrobot.event.EventBus;

/**
 * 找回密码成功后，通过 EventBus 发送账号和密码
 *
 */
public class FindPwdSuccessEvent {
	
	public String account;
	
	public String password;
	
	public static void post(String account,String password)
	{
		FindPwdSuccessEvent event=new FindPwdSuccessEvent();
		event.account=account;
		event.password=password;
		
		EventBus.getDefault().post(event);
	}

}
