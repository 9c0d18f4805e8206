package com.melverel.cloudoffice.UI.user.contact.util;

import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactBaseModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactView;

/**
 * 对象身份签名
 */
public class Signature {

    /**
     * Builds "class name@hex hash code"; objects with equal class and hash code yield the same
     * string.
     */
    public static String toIdentityString(Object object){
        if (object == null)
            return null;

        return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
    }

    public static boolean isSameIdentity(Object object, String identifyString){
        return object != null && identifyString != null && identifyString.equals(toIdentityString(object));
    }

    /**
     * A model matches when its tag was made from this view or from the ContactHelper singleton.
     */
    public static boolean matchesContactView(ContactView target, ContactBaseModel containerView) {
        return containerView != null && (isSameIdentity(target, containerView.tag)
                || isSameIdentity(ContactHelper.getInstance(), containerView.tag));
    }
}
