package com.melverel.cloudoffice.push.event;

/**
 * 
 * 重新打开pushService
 * 
 * 
 */
public class RefreshConnectEvent {
	/**
	 * False until set, so a new event reports not refreshing.
	 */
	private boolean refreshing;

	public boolean getRefreshing(){
		return refreshing;
	}

	public void setRefreshing(boolean refreshing){
		this.refreshing=refreshing;
	}
}
