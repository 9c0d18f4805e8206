package com.melverel.cloudoffice.UI.user.contact.detail;

import android.provider.ContactsContract;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

public class PostalAddressEntry implements Serializable {
    private String recordId;
    private String formatted;
    private String street;
    private String city;
    private String region;
    private String poBox;
    private String postcode;
    private String label;
    private int type;

    public String getFormatted() {
        return formatted;
    }

    public void setFormatted(String formatted) {
        this.formatted = formatted;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Maps an upper-case label to a provider type, and any unknown or null label becomes
     * TYPE_CUSTOM.
     */
    public int typeFromLabel(String status) {
        MethodBeat.i(63540);
        int type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM;
        if ("HOME".equals(status)) {
            type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
        } else if ("WORK".equals(status)) {
            type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
        } else if ("OTHER".equals(status)) {
            type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER;
        } else if ("CUSTOM".equals(status)) {
            type = ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM;
        }
        MethodBeat.o(63540);
        return type;
    }

    /**
     * Reverse of typeFromLabel. Unknown type values come back as "CUSTOM", so the round trip is
     * stable only for the four listed types.
     */
    public String labelFromType(int type) {
        String label = "CUSTOM";
        if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME) {
            label = "HOME";
        } else if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK) {
            label = "WORK";
        } else if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER) {
            label = "OTHER";
        } else if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
            label = "CUSTOM";
        }
        return label;
    }
}
