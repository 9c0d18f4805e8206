package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The msg spannable string builder of the chat part.
 */
public class MsgSpannableStringBuilder {

    public MsgSpannableStringBuilder() {
    }
}
