package com.melverel.cloudoffice.UI.user.contact.event2;

import android.os.Parcelable;

public interface ContactItem extends Parcelable {

    /**
     * Each type is a distinct bit, so types can be combined and tested with masks.
     */
    int TYPE_CONTACT = 1;
    int TYPE_GROUP = 1 << 1;

    int TYPE_CONTACT_COMBINE = 1 << 3;
    int TYPE_LOCAL_CONTACT = 1 << 2;

    int TYPE_CHAT_GROUP = 1 << 4;
    int TYPE_YYW_CONTACT = 1 << 5;

    String getAvatarUrl();

    String getName4();

    String getSubtitle();

    String getSearchKey();

    int getType();
}
