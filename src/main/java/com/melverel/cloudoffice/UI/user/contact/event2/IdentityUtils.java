package com.melverel.cloudoffice.UI.user.contact.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;

public class IdentityUtils {
    /**
     * Returns the class name plus the hex hashCode, the same form as Object.toString(). Returns
     * null for null input.
     */
    public static String identityString(Object callbackView) {
        MethodBeat.i(62411);
        if (callbackView == null) {
            MethodBeat.o(62411);
            return null;
        }
        String identityString = callbackView.getClass().getName() + "@" + Integer.toHexString(callbackView.hashCode());
        MethodBeat.o(62411);
        return identityString;
    }

    public static String withIdentityHash(String rawId) {
        MethodBeat.i(62412);
        // Throws NullPointerException when rawId is null.
        String identityString = rawId + "@" + Integer.toHexString(rawId.hashCode());
        MethodBeat.o(62412);
        return identityString;
    }

    public static boolean hasIdentity(Object callbackView, String result) {
        MethodBeat.i(62413);
        boolean hasIdentity = callbackView != null && result != null && result.equals(identityString(callbackView));
        MethodBeat.o(62413);
        return hasIdentity;
    }

    /**
     * The result's signature must name the given view, as hasIdentity(Object, String) checks it.
     * A null result never matches.
     */
    public static boolean hasIdentity(Object callbackView, BaseResult result) {
        return result != null && hasIdentity(callbackView, result.signature);
    }

    /**
     * Matches when the result's signature identifies the given view or the CloudContactHelper
     * instance. A null result never matches.
     */
    public static boolean matchesSignature(ContactCallbackView callbackView, BaseResult result) {
        MethodBeat.i(62414);
        boolean matches = result != null
                && (hasIdentity(callbackView, result.signature)
                || hasIdentity(CloudContactHelper.getInstance(), result.signature));
        MethodBeat.o(62414);
        return matches;
    }
}
