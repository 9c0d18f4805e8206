package com.melverel.cloudoffice.UI.user.contact.export;

/**
 * Common view of a flattened contact entry, holding a type code, a display label and a value.
 */
public interface ContactItem {
    int getTypeCode();

    String getLabel();

    String getValue();
}
