package com.melverel.view.ptr;

import android.view.View;

/**
 * Implementations decide whether a pull may start a refresh and what runs when it does.
 */
public interface PtrHandler
{
	/**
	 * Check can do refresh or not. The default implementation is
	 * {@link PtrDefaultHandler#canDoRefresh}.
	 */
	public boolean checkCanDoRefresh(final PtrFrame frame, final View content, final View header);

	/**
	 * When refresh begin
	 */
	public void onRefreshBegin(final PtrFrame frame);
}
