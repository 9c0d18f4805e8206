package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

/**
 * Callback for actions on a message; selection and removal both carry the HeaderImageResult they
 * affect.
 */
public interface MessageActionCallback {

    void onTargetSelected(HeaderImageResult result);

    void onGroupSelected(Tgroup tgroup);

    /**
     * Reports an action outcome keyed by message id, with a result code and text.
     */
    void onActionResult(String action, int code, String text);

    void onTargetRemoved(HeaderImageResult result);
}
