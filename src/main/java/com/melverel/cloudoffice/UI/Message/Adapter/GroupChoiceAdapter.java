package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * Adds nothing to GroupListAdapter but the avatar lookup below.
 */
public class GroupChoiceAdapter extends GroupListAdapter {

    public GroupChoiceAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Full avatar URL of a member of the current organization, or null when the contact is unknown.
     */
    public static String getFaceUrl(String userId) {
        CloudContact contact = CloudContactHelper.getInstance().getContact(userId);
        return contact != null ? contact.getFullFaceUrl() : null;
    }
}
