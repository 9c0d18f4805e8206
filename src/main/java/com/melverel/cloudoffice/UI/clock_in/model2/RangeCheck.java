package com.melverel.cloudoffice.UI.clock_in.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RangeCheck extends ClockApiResponse {

    private RangeStatus status;

    public RangeStatus getStatus() {
        return status;
    }

    public void setStatus(RangeStatus status) {
        this.status = status;
    }

    /**
     * A null json leaves status as it was, which is null if it was never set. Missing flags
     * default to 0 or false.
     */
    @Override
    protected void parseJson(JSONObject json) {
        if (json != null) {
            RangeStatus status0 = new RangeStatus();
            // is_in_range is read as an int, not a boolean like wifi_ok and address_ok.
            status0.setInRange(json.optInt("is_in_range"));
            status0.setWifiOk(json.optBoolean("wifi_ok"));
            status0.setAddressOk(json.optBoolean("address_ok"));
            status0.setAddressRange(json.optInt("address_range"));
            // The list is set only when address_list is an array. Otherwise addressList stays
            // null, not empty.
            if (json.has("address_list") && json.optJSONArray("address_list") != null) {
                JSONArray jsonArray = json.optJSONArray("address_list");
                List<RangeStatus.LocationItem> locationItems = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); ++i) {
                    RangeStatus.LocationItem item = new RangeStatus.LocationItem();
                    // A non-object element gives a null object here, and the next line throws
                    // NullPointerException.
                    JSONObject object = jsonArray.optJSONObject(i);
                    item.setLatitude(object.optString("latitude"));
                    item.setLongitude(object.optString("longitude"));
                    item.setName(object.optString("name"));
                    locationItems.add(item);
                }
                status0.setAddressList(locationItems);
            }
            // wifi_list is read as one object here, while address_list is an array. The loop runs
            // once per key of that object, and every spot is built from the same wifi_mac and
            // wifi_name fields.
            if (json.has("wifi_list") && json.optJSONObject("wifi_list") != null) {
                JSONObject jsonObject = json.optJSONObject("wifi_list");
                List<RangeStatus.WifiSpot> wifiSpots = new ArrayList<>();
                for (int i = 0; i < jsonObject.length(); ++i) {
                    RangeStatus.WifiSpot item = new RangeStatus.WifiSpot();
                    item.setMac(jsonObject.optString("wifi_mac"));
                    item.setName(jsonObject.optString("wifi_name"));
                    wifiSpots.add(item);
                }
                status0.setWifiList(wifiSpots);
            }
            setStatus(status0);
        }
    }

    /**
     * Holds the result of a range check. addressList and wifiList stay null when the response
     * lacks them.
     */
    public static class RangeStatus implements Serializable {

        private int inRange;
        private boolean wifiOk;
        private boolean addressOk;
        private int addressRange;
        private List<LocationItem> addressList;
        private List<WifiSpot> wifiList;

        public int getInRange() {
            return inRange;
        }

        public void setInRange(int inRange) {
            this.inRange = inRange;
        }

        public boolean isWifiOk() {
            return wifiOk;
        }

        public void setWifiOk(boolean wifiOk) {
            this.wifiOk = wifiOk;
        }

        public boolean isAddressOk() {
            return addressOk;
        }

        public void setAddressOk(boolean addressOk) {
            this.addressOk = addressOk;
        }

        public void setAddressRange(int addressRange) {
            this.addressRange = addressRange;
        }

        public void setAddressList(List<LocationItem> addressList) {
            this.addressList = addressList;
        }

        public void setWifiList(List<WifiSpot> wifiList) {
            this.wifiList = wifiList;
        }

        public static class WifiSpot implements Serializable {
            private String mac;
            private String name;

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class LocationItem implements Serializable {
            private String latitude;
            private String longitude;
            private String name;

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
