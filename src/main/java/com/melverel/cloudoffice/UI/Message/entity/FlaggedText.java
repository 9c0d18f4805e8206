package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The text shown for a message, with the flag that says whether it holds a highlighted keyword.
 */
public class FlaggedText extends FlaggedSpannableText {

    public FlaggedText() {
    }
}
