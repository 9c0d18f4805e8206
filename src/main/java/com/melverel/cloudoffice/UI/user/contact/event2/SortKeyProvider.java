package com.melverel.cloudoffice.UI.user.contact.event2;

/**
 * Supply the string value that is compared with other objects to define the order of each object.
 */
public interface SortKeyProvider {

    /**
     * Must not return null; SortKeyComparator reads its length.
     */
    String getSortKey();
}
