package com.melverel.cloudoffice.Util.text.link;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * Makes the links (ClickableSpans) of a TextView clickable; one shared instance.
 */
public class ClickableLinkMovementMethod extends LinkMovementMethod {
    private static ClickableLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }
}
