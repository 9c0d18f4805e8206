package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Six label lists of one contact. The constructor creates all of them, so none is null after
 * construction.
 */
public class ContactLabels implements Parcelable {
    private ArrayList<ContactLabel> mobiles;
    private ArrayList<ContactLabel> emails;
    private ArrayList<ContactLabel> companyNames;
    private ArrayList<ContactLabel> positions;
    private ArrayList<ContactLabel> addresses;
    private ArrayList<ContactLabel> homepages;

    public ArrayList<ContactLabel> getMobiles() {
        if (mobiles == null) {
            mobiles = new ArrayList<ContactLabel>();
        }
        return mobiles;
    }

    public ArrayList<ContactLabel> getEmails() {
        if (emails == null) {
            emails = new ArrayList<ContactLabel>();
        }
        return emails;
    }

    public ArrayList<ContactLabel> getCompanyNames() {
        if (companyNames == null) {
            companyNames = new ArrayList<ContactLabel>();
        }
        return companyNames;
    }

    public ArrayList<ContactLabel> getPositions() {
        if (positions == null) {
            positions = new ArrayList<ContactLabel>();
        }
        return positions;
    }

    public ArrayList<ContactLabel> getAddresses() {
        if (addresses == null) {
            addresses = new ArrayList<ContactLabel>();
        }
        return addresses;
    }

    public ArrayList<ContactLabel> getHomepages() {
        if (homepages == null) {
            homepages = new ArrayList<>();
        }
        return homepages;
    }

    /**
     * Each array goes to its own list with its type code: mobile 1, email 2, company 3, position
     * 4, address 5, homepage 6. Parse order does not matter. json must not be null.
     */
    public static ContactLabels fromJson(JSONObject json) {
        ContactLabels result = new ContactLabels();
        JSONArray mobileArray = json.optJSONArray("mobile");
        addEntries(result.getMobiles(), mobileArray, 1);

        JSONArray emailArray = json.optJSONArray("email");
        addEntries(result.getEmails(), emailArray, 2);

        JSONArray addressArray = json.optJSONArray("address");
        addEntries(result.getAddresses(), addressArray, 5);

        JSONArray homepageArray = json.optJSONArray("homepage");
        addEntries(result.getHomepages(), homepageArray, 6);

        JSONArray companyArray = json.optJSONArray("company");
        addEntries(result.getCompanyNames(), companyArray, 3);

        JSONArray positionArray = json.optJSONArray("position");
        addEntries(result.getPositions(), positionArray, 4);
        return result;
    }

    /**
     * A null array leaves dest unchanged. Elements that are not objects are skipped, and a missing
     * label or name becomes an empty string. Items are appended in array order.
     */
    private static void addEntries(List<ContactLabel> dest, JSONArray array, int type) {
        if (array != null) {
            final int length = array.length();
            JSONObject object;
            for (int i = 0; i < length; i++) {
                object = array.optJSONObject(i);
                if (object != null) {
                    ContactLabel item = new ContactLabel();
                    item.type = type;
                    item.label = object.optString("label");
                    item.name = object.optString("name");
                    dest.add(item);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor: mobiles, emails,
     * companyNames, positions, addresses, homepages. Reordering one side mixes up the lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mobiles);
        dest.writeList(emails);
        dest.writeList(companyNames);
        dest.writeList(positions);
        dest.writeList(addresses);
        dest.writeList(homepages);
    }

    public static final Creator<ContactLabels> CREATOR = new Creator<ContactLabels>() {
        @Override
        public ContactLabels createFromParcel(Parcel source) {
            return new ContactLabels(source);
        }

        @Override
        public ContactLabels[] newArray(int size) {
            return new ContactLabels[size];
        }
    };

    public ContactLabels() {
        mobiles = new ArrayList<>();
        emails = new ArrayList<>();
        companyNames = new ArrayList<>();
        positions = new ArrayList<>();
        addresses = new ArrayList<>();
        homepages = new ArrayList<>();
    }

    /**
     * this() must run first so readList appends into lists that already exist. The class loader is
     * needed to rebuild each ContactLabel.
     */
    private ContactLabels(Parcel in) {
        this();
        in.readList(mobiles, ContactLabel.class.getClassLoader());
        in.readList(emails, ContactLabel.class.getClassLoader());
        in.readList(companyNames, ContactLabel.class.getClassLoader());
        in.readList(positions, ContactLabel.class.getClassLoader());
        in.readList(addresses, ContactLabel.class.getClassLoader());
        in.readList(homepages, ContactLabel.class.getClassLoader());
    }
}
