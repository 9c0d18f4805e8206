package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The emotion info view of the chat part.
 */
public class EmotionInfoView {

    public EmotionInfoView() {
    }
}
