package com.melverel.cloudoffice.UI.MapCommonUI.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class CityItem implements Parcelable {
    /**
     * History entries take a fixed group label instead of "char_sort" and carry no order value.
     */
    public CityItem(JSONObject json, boolean isHistory) {
        MethodBeat.i(78373);
        if (isHistory) {
            this.cityName = json.optString("city");
            this.cityCode = json.optString("code");
            // All history items share this label, so they fall into one group.
            this.cityPyInitial = "最近访问成市";
        } else {
            this.cityName = json.optString("city");
            this.cityCode = json.optString("code");
            // Missing keys become empty strings through optString, never null.
            this.cityPyInitial = json.optString("char_sort");
            this.orderinfo = json.optString("order");
        }
        MethodBeat.o(78373);
    }

    private String cityName;
    private String cityCode;
    private String cityPyInitial;
    private String orderinfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(78374);
        // The Parcel constructor reads the fields back in this order; both must be changed
        // together.
        dest.writeString(this.cityName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityPyInitial);
        dest.writeString(this.orderinfo);
        MethodBeat.o(78374);
    }

    protected CityItem(Parcel in) {
        MethodBeat.i(78375);
        this.cityName = in.readString();
        this.cityCode = in.readString();
        this.cityPyInitial = in.readString();
        this.orderinfo = in.readString();
        MethodBeat.o(78375);
    }

    /**
     * Required by Android to rebuild CityItem from a Parcel.
     */
    public static final Creator<CityItem> CREATOR;

    static {
        MethodBeat.i(78376);
        CREATOR = new Creator<CityItem>() {
            @Override
            public CityItem createFromParcel(Parcel source) {
                MethodBeat.i(78348);
                CityItem item = new CityItem(source);
                CityItem result = item;
                MethodBeat.o(78348);
                return result;
            }

            @Override
            public CityItem[] newArray(int size) {
                MethodBeat.i(78347);
                CityItem[] newArray = new CityItem[size];
                MethodBeat.o(78347);
                return newArray;
            }
        };
        MethodBeat.o(78376);
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityPyInitial() {
        return cityPyInitial;
    }
}
