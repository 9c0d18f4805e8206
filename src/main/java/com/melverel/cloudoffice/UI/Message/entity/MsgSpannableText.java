package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The msg spannable text of the chat part.
 */
public class MsgSpannableText {

    public MsgSpannableText() {
    }
}
