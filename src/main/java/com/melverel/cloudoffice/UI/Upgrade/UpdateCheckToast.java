/*
 * Runnable that UpdateCheckThread posts to the main looper when a manual check finds no newer
 * version, and it shows a short toast.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.widget.Toast;

import com.melverel.cloudoffice.R;

final class UpdateCheckToast implements java.lang.Runnable {
	
	final UpdateCheckThread owner;

	UpdateCheckToast(UpdateCheckThread owner) {
		this.owner = owner;
	}
	
	public void run() {
		Toast.makeText(owner.context, R.string.upgrade_no_update_tips, Toast.LENGTH_SHORT).show();
	}
}
