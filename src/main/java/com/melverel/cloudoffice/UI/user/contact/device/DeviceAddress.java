package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * 地址信息
 */

public class DeviceAddress extends LabeledDeviceItem implements ContactItem {

    private String formattedAddress;

    private String street;

    private String poBox;

    private String neighborhood;

    private String city;

    private String region;

    private String country;

    private String postcode;

    /**
     * Holds the formatted address from the first getLabel call; the setters do not clear it, so
     * later field changes are not reflected.
     */
    private String cachedValue;

    public String getFormattedAddress() {
        return formattedAddress;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    @Override
    public String toString() {
        MethodBeat.i(63450);
        String str = "DeviceAddress{" +
                "formattedAddress='" + formattedAddress + '\'' +
                ", street='" + street + '\'' +
                ", pobox='" + poBox + '\'' +
                ", neighborhood='" + neighborhood + '\'' +
                ", city='" + city + '\'' +
                ", region='" + region + '\'' +
                ", country='" + country + '\'' +
                ", postcode='" + postcode + '\'' +
                '}';
        MethodBeat.o(63450);
        return str;
    }

    @Override
    public String getLabel() {
        MethodBeat.i(63451);
        if (cachedValue == null) {
            this.cachedValue = ContactConverter.formatAddress(this, "");
        }

        String str = cachedValue;
        MethodBeat.o(63451);
        return str;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63452);
        // getLabel returns the address text and getValue returns the type label; the names are
        // swapped relative to DeviceEmail's fields.
        String str = ContactConverter.addressLabel(this);
        MethodBeat.o(63452);
        return str;
    }

    @Override
    public int getTypeCode() {
        // Type code 5 identifies addresses among ContactItem kinds; the other kinds here use 2, 7,
        // 8 and 9.
        return 5;
    }
}
