/*
 * Holds location fields with no methods; the public Strings are read and written directly.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The location info of the chat part.
 */
public class LocationInfo {

    public LocationInfo() {
    }

    private boolean active;
    public String city;
    public String detail;
    public String locationName;
    private boolean locationValid;
    private boolean matched;
    public String mid;
    public String pic;
    public String sign;
    public String tag;
    private boolean wifiValid;

    /**
     * Latitude and longitude are stored as Strings, so any arithmetic on them needs parsing first.
     */
    private String latitude;
    private String longitude;
}
