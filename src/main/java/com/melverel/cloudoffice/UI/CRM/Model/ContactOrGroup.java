package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcelable;

/**
 * Common view of a contact or a group, told apart by getType() returning one of the constants
 * below.
 */
public interface ContactOrGroup extends Parcelable {
    int TYPE_CONTACT = 1;
    int TYPE_GROUP = 2;
    int getType();

    String getId();
    String getName();
    String getAvatar();
}
