package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

/**
 * Cancel variant; it differs only in title, and the parent sets index 1 because of this type.
 */
public class FavoriteCancelRequest extends FavoriteRequest {

    public FavoriteCancelRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.csj);
    }

    private String contactId;
    private int muteType;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setMuteType(int muteType) {
        this.muteType = muteType;
    }
}
