package com.melverel.cloudoffice.UI.user2.presenter;

/**
 * Receives the three status flags from a diary status response, in the same order as the response
 * getters.
 */
public interface StatusListener {
  void onStatusChanged(boolean flag, boolean newDiary, boolean setFlag);
}
