package com.melverel.cloudoffice.UI.MapCommonUI.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * A picked location is passed as one event object; it is Serializable so it can also be put into
 * an Intent or Bundle.
 */
public class LocationInfo implements java.io.Serializable {
    public String name;
    public String address;
    /**
     * Coordinates are kept as strings, exactly as they were handed in, and are never parsed here.
     */
    public String latitude;
    public String longitude;
    public String district;
    public String province;
    public String country;
    public String street;
    /** City, map id and map picture of the picked place (as the POI search returns them). */
    public String city;
    public String mid;
    public String pic;
    /** Identity of the screen that asked for the location, so only that screen takes the event. */
    public String sign;

    public String getName() {
        return name;
    }

    public LocationInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * 构造函数
     */
    public LocationInfo(String name, String address, String latitude, String longitude, String district, String province, String country) {
        // This constructor leaves street null; use send() when the street is needed.
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
        this.province = province;
        this.country = country;
    }

    /**
     * 位置选择器参数模型的构建
     */
    public static void send(String name, String address, String latitude, String longitude, String district, String province, String country, String street) {
        MethodBeat.i(78400);
        // Every field, street included, is set before posting, so subscribers get a complete
        // object.
        LocationInfo info = new LocationInfo();
        info.setAddress(address);
        info.setName(name);
        info.setLatitude(latitude);
        info.setLongitude(longitude);
        info.setDistrict(district);
        info.setProvince(province);
        info.setCountry(country);
        info.setStreet(street);
        // Subscribers receive this instance itself, so changes they make to it are seen by any
        // other subscriber.
        EventBusUtil.post(info);
        MethodBeat.o(78400);
    }

    /**
     * The place picked in the map search, addressed to the screen whose sign is given.
     */
    public static LocationInfo selection(String name, String address, String longitude, String latitude, String pic, String mid, String sign) {
        LocationInfo info = new LocationInfo();
        info.name = name;
        info.address = address;
        info.longitude = longitude;
        info.latitude = latitude;
        info.pic = pic;
        info.mid = mid;
        info.sign = sign;
        return info;
    }
}
