/*
 * Callbacks for a reply outcome (success flag, code and message) and for a FlagResult outcome.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.FlagResult;

public interface ReplyView extends BaseView {

    void onReplyResult(boolean success, int code, String message);

    void onFlagResult(boolean success, FlagResult result);

}
