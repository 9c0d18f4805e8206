package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Result of a friend check, with the contact it concerns.
 */
public class CheckFriend {
	
	private boolean friend;
	private CloudContact contact;
	
	public CloudContact getContact() {
		return contact;
	}

	public void setContact(CloudContact contact) {
		this.contact = contact;
	}

}
