package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

/**
 * Callback for actions on a message; selection and removal both carry the HeaderImageResult they
 * affect.
 */
public interface MessageActionCallback {

    void onTargetSelected(HeaderImageResult group);

    void onGroupSelected(Tgroup group2);

    /**
     * Reports an action outcome keyed by message id, with a result code and text.
     */
    void onActionResult(String messageId, int code, String message);

    void onTargetRemoved(HeaderImageResult result);
}
