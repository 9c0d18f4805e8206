package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;
import com.melverel.cloudoffice.UI.user.contact.event2.SortKeyProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A contact together with its invite state.
 */
public class InvitableContact implements Parcelable, SortKeyProvider {

    private Contact contact;
    private InviteInfo inviteInfo;

    /**
     * Returns null for a null object; otherwise always builds both parts, so a contact parsed here
     * never has a null inviteInfo.
     */
    public static InvitableContact fromJson(JSONObject json) {
        if (json == null)
            return null;

        Contact contact = Contact.fromJson(json);
        InviteInfo inviteInfo = new InviteInfo(json);
        InvitableContact ic = new InvitableContact(contact, inviteInfo);
        return ic;
    }

    /**
     * Writes the contact and invite fields into one flat object, the same shape fromJson reads
     * back. Returns null only if a put throws.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (contact != null) {
                contact.toJson(jsonObject);
            }
            if (inviteInfo != null) {
                inviteInfo.toJson(jsonObject);
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public InvitableContact(Contact contact, InviteInfo inviteInfo) {
        this.contact = contact;
        this.inviteInfo = inviteInfo;
    }

    public Contact getContact() {
        return contact;
    }

    /**
     * The getters below return an empty string rather than null when there is no contact, so
     * callers can use them without a null check.
     */
    public String getFirstCharacter() {
        return contact != null ? contact.firstCharacter : "";
    }

    public String getName() {
        return contact != null ? contact.name : "";
    }

    public String getMobile() {
        return contact != null ? contact.mobile : "";
    }

    /**
     * Only a state of exactly 1 counts as invited; any other value, or no invite info, reads as
     * not invited.
     */
    public boolean isInvited() {
        return inviteInfo != null && inviteInfo.getInviteState() == 1;
    }

    public boolean isInviteAccepted() {
        return inviteInfo != null && inviteInfo.getAcceptState() == 1;
    }

    /**
     * Does nothing when there is no invite info, so the change is dropped silently rather than
     * creating one.
     */
    public void setInviteState(boolean invited) {
        if (inviteInfo != null) {
            inviteInfo.setInviteState(invited ? 1 : 0);
        }
    }

    /**
     * False when either side's mobile is null, so two contacts with no number never match each
     * other.
     */
    public boolean matchesMobile(String mobile) {
        return contact != null && (contact.mobile != null && contact.mobile.equals(mobile)) ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must follow this write order: contact first,
        // then invite info.
        dest.writeParcelable(this.contact, 0);
        dest.writeParcelable(this.inviteInfo, 0);
    }

    protected InvitableContact(Parcel in) {
        this.contact = in.readParcelable(Contact.class.getClassLoader());
        this.inviteInfo = in.readParcelable(InviteInfo.class.getClassLoader());
    }

    public static final Creator<InvitableContact> CREATOR = new Creator<InvitableContact>() {
        @Override
        public InvitableContact createFromParcel(Parcel source) {
            return new InvitableContact(source);
        }

        @Override
        public InvitableContact[] newArray(int size) {
            return new InvitableContact[size];
        }
    };

    @Override
    public String getSortKey() {
        return contact != null ? contact.getSortKey() : "";
    }
}
