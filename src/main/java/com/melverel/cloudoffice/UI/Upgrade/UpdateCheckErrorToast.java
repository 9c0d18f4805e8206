/*
 * Runnable that UpdateCheckThread posts to the main looper to show a network error toast after a
 * failed manual check.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import com.melverel.cloudoffice.Util.toast.ToastUtils;

final class UpdateCheckErrorToast implements java.lang.Runnable {

	final UpdateCheckThread owner;

	UpdateCheckErrorToast(UpdateCheckThread owner) {
		this.owner = owner;
	}

	public void run() {
		ToastUtils.showNetworkError(owner.context);
	}
}
