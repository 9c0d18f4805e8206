package com.melverel.cloudoffice.UI.Message.share.model;

import java.util.ArrayList;

/**
 * Callback for a share, given the target ids, the result and the note.
 */
public interface ShareMsgListener {

    public void onShareSuccess(ArrayList<String> toShareIds, Object result, String note);

    public void onShareFailure(ArrayList<String> toShareIds, Object result,String note);
}
