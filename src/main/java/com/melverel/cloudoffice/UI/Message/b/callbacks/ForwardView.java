package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.NumbersCodeResult;

/**
 * Both callbacks are keyed by group id, so results can be matched to the group they belong to.
 */
public interface ForwardView extends MvpView {

    void onForwardResult(String gId, int status, String msg);

    void onMuteLoaded(String msg, NumbersCodeResult result);
}
