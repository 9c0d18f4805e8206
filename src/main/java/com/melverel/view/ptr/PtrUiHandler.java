package com.melverel.view.ptr;

import com.melverel.view.ptr.a.PtrIndicator;

/**
 * UI callbacks a frame sends while it is pulled and refreshed; PtrUIHandlerHolder fans them out to
 * several handlers.
 */
public interface PtrUiHandler
{
	public void onUIReset(PtrFrame frame);

	/**
	 * prepare for loading
	 */
	public void onUIRefreshPrepare(PtrFrame frame);

	/**
	 * perform refreshing UI
	 */
	public void onUIRefreshBegin(PtrFrame frame);

	/**
	 * perform UI after refresh
	 */
	public void onUIRefreshComplete(PtrFrame frame);

	/**
	 * when the content view position changed by touch event or trigger loading more
	 */
	public void onUIPositionChange(PtrFrame frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
