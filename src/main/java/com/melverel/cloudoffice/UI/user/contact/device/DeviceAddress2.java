package com.melverel.cloudoffice.UI.user.contact.device;

/**
 * Holds street, city, region and postal code for one address; city and postal code have getters
 * but no setters, so they stay null unless set through other means.
 */
public class DeviceAddress2 extends LabeledDeviceItem {
    private String street;
    private String city;

    private String region;

    private String postalCode;


    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }



    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }




}
