package com.melverel.cloudoffice.Util.spans.links;

import android.text.method.MovementMethod;

import com.melverel.cloudoffice.Util.text.link.ClickableLinkMovementMethod;

/**
 * The shared link movement method (ClickableLinkMovementMethod) under the name some lists use.
 */
public class LinkMovementHelper {

    public static MovementMethod getInstance() {
        return ClickableLinkMovementMethod.getInstance();
    }
}
