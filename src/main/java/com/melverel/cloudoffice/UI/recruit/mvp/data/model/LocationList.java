package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationList extends BaseResponse {

    private int count;

    private ArrayList<LocationItem> locations;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one that is stored and returned.
     */
    public ArrayList<LocationItem> getLocations() {
        MethodBeat.i(36824);
        if (this.locations == null) {
            this.locations = new ArrayList<>();
        }
        ArrayList<LocationItem> locationItems = this.locations;
        MethodBeat.o(36824);
        return locationItems;
    }

    public void setLocations(ArrayList<LocationItem> locationItems) {
        this.locations = locationItems;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36825);
        // Without a "data" key the locations stay as they were, and the getter supplies an empty
        // list.
        if (json != null && json.has("data")) {
            setCount(json.optInt("count"));
            JSONArray dataArray = json.optJSONArray("data");
            ArrayList<LocationItem> list = new ArrayList<>();
            if (dataArray != null && dataArray.length() > 0) {
                for (int i = 0; i < dataArray.length(); i++) {
                    // Non-object entries still add an item, left with default values, so the list
                    // size matches the array length.
                    JSONObject jsonObject = dataArray.optJSONObject(i);
                    LocationItem item = new LocationItem();
                    if (jsonObject != null) {
                        item.setGpLocationId(jsonObject.optInt("gp_location_id"));
                        item.setAddressText(jsonObject.optString("address_text"));
                        item.setAddress(jsonObject.optString("address"));
                        item.setLongitude(jsonObject.optString("longitude"));
                        item.setLatitude(jsonObject.optString("latitude"));
                        item.setAddTime(jsonObject.optString("add_time"));
                        item.setUpdateTime(jsonObject.optString("update_time"));
                        item.setCityName(jsonObject.optString("city_name"));
                    }
                    list.add(item);
                }
            }
            setLocations(list);
        }

        MethodBeat.o(36825);
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(36826);
        super.parseJsonArray(jsonArray);
        if (jsonArray != null) {
            jsonArray.length();
        }
        MethodBeat.o(36826);
    }

    /**
     * One saved location; province, country, sort, status and default flag are not filled by this
     * parser.
     */
    public static class LocationItem {
        private int gpLocationId;
        private String address;
        private String addressText;
        private String longitude;
        private String latitude;
        private String addTime;
        private String updateTime;
        /**
         * 省市区
         */
        private String province;
        /**
         * 城市
         */
        private String cityName;
        /**
         * 国家
         */
        private String country;
        private int sort;
        private int status;
        private boolean isDefault;

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountry() {
            return country;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public int getGpLocationId() {
            return gpLocationId;
        }

        public void setGpLocationId(int gpLocationId) {
            this.gpLocationId = gpLocationId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressText() {
            return addressText;
        }

        public void setAddressText(String addressText) {
            this.addressText = addressText;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
