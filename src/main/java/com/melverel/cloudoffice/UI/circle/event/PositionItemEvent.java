package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;

/**
 * Pairs a ResumeOptions option with its list position.
 */
public class PositionItemEvent {
    public ResumeOptions.Option item;

    public int position;

    public PositionItemEvent(int position, ResumeOptions.Option item) {
        this.position = position;
        this.item = item;
    }
}
