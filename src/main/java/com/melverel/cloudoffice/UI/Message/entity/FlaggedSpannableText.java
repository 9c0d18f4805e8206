package com.melverel.cloudoffice.UI.Message.entity;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * Spannable text with one extra boolean flag. A new instance starts flagged.
 */
public class FlaggedSpannableText extends SpannableStringBuilder implements Serializable {
    private boolean flagged;

    public FlaggedSpannableText() {
        this.flagged = true;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
