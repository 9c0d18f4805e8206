package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * What a reply fragment supplies to BaseReplyFragment: the input view shown on top and the panels
 * that share the bottom area with the soft keyboard.
 */
public interface ReplyPanelHost {
    View getInputView();

    /** Adds the panels into the bottom area (its id is containerId) and lists them in panels. */
    void initPanels(FrameLayout bottomLayout, int containerId, ArrayList<ReplyPanelFragment> panels);

    View getInputEditText();
}
