package com.melverel.cloudoffice.UI.MapCommonUI.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 周边POI详细信息
 */
public class NearbyPoiResponse extends JsonResponse {
    /**
     * Null until parsing or getItems() creates the list.
     */
    public List<NearbyPoiItem> items;
    /**
     * Taken from the "count" key; it is not checked against the size of the list.
     */
    public int count;

    public static class NearbyPoiItem implements Parcelable {
        public String longitude;
        public String latitude;
        public String address;
        public String name;
        public String pic;
        public String mid;
        public boolean is_current;
        public String adCode;
        public String new_address;


        public NearbyPoiItem() {
            super();
        }

        public NearbyPoiItem(JSONObject json) {
            MethodBeat.i(78367);
            this.longitude = json.optString("longitude");
            this.latitude = json.optString("latitude");
            this.address = json.optString("address");
            this.name = json.optString("name");
            this.pic = json.optString("pic");
            this.mid = json.optString("mid");
            // Only a value of 1 marks the current position; a missing key or any other number
            // means false.
            this.is_current = json.optInt("is_current") == 1;
            this.adCode = json.optString("adcode");
            this.new_address = json.optString("new_address");
            MethodBeat.o(78367);
        }

        /**
         * Keys missing from the bundle become null here, not the empty strings the JSON
         * constructor yields.
         */
        public NearbyPoiItem(Bundle bundle, boolean isCurrent) {
            MethodBeat.i(78368);
            this.longitude = bundle.getString("longitude");
            this.latitude = bundle.getString("latitude");
            this.address = bundle.getString("address");
            this.name = bundle.getString("name");
            this.pic = bundle.getString("pic");
            this.mid = bundle.getString("mid");
            this.is_current = isCurrent;
            this.adCode = bundle.getString("adcode");
            this.new_address = bundle.getString("new_address");
            MethodBeat.o(78368);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(78369);
            // The field order here must match the Parcel constructor exactly.
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.address);
            dest.writeString(this.name);
            dest.writeString(this.pic);
            dest.writeString(this.mid);
            // Inverted byte encoding: 0 means current and 1 means not. The Parcel constructor
            // reads it the same way, so both must change together.
            dest.writeByte(this.is_current ? (byte) 0 : (byte) 1);
            dest.writeString(this.adCode);
            dest.writeString(this.new_address);
            MethodBeat.o(78369);
        }

        protected NearbyPoiItem(Parcel in) {
            MethodBeat.i(78370);
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.address = in.readString();
            this.name = in.readString();
            this.pic = in.readString();
            this.mid = in.readString();
            // Matches writeToParcel: any byte other than 1 is read as current.
            this.is_current = in.readByte() != (byte) 1;
            this.adCode = in.readString();
            this.new_address = in.readString();
            MethodBeat.o(78370);
        }

        public static final Creator<NearbyPoiItem> CREATOR;

        static {
            MethodBeat.i(78371);
            CREATOR = new Creator<NearbyPoiItem>() {
                @Override
                public NearbyPoiItem createFromParcel(Parcel source) {
                    MethodBeat.i(78356);
                    NearbyPoiItem item = new NearbyPoiItem(source);
                    NearbyPoiItem result = item;
                    MethodBeat.o(78356);
                    return result;
                }

                @Override
                public NearbyPoiItem[] newArray(int size) {
                    MethodBeat.i(78355);
                    NearbyPoiItem[] newArray = new NearbyPoiItem[size];
                    MethodBeat.o(78355);
                    return newArray;
                }
            };
            MethodBeat.o(78371);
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setNewAddress(String newAddress) {
            this.new_address = newAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setCurrent(boolean flag) {
            this.is_current = flag;
        }

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }


    }

    public NearbyPoiResponse() {
    }

    public NearbyPoiResponse(boolean success, int code, String message) {
        super(success, code, message);
    }

    public List<NearbyPoiItem> getItems() {
        MethodBeat.i(78352);
        // Created lazily so callers never get null.
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(78352);
        return items;
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(78353);
        // json is dereferenced without a null check, so the payload must be present.
        this.count = json.optInt("count");
        // Each element of "list" is appended in order; calling this again adds to the existing
        // items.
        dispatchArray(json.optJSONArray("list"), new ArrayCallback() {
            @Override
            public void onItem(JSONObject json) {
                MethodBeat.i(78378);
                NearbyPoiItem item = new NearbyPoiItem(json);
                getItems().add(item);
                MethodBeat.o(78378);
            }
        });
        MethodBeat.o(78353);
    }
}
