package com.melverel.cloudoffice.UI.user.contact.choicev3.filter;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

/**
 * Lets a contact picker veto a selection before it is accepted.
 */
public interface ChoiceFilter {
    /**
     * Returns true to reject the selection; implementations may show their own message.
     */
    boolean shouldBlock(Context context, ContactSelection selection);
}
