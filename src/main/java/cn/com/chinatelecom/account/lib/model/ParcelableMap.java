/*
 * Carries a header map and a parameter map through a Parcel, so both can be passed together as a
 * single Parcelable.
 */
package cn.com.chinatelecom.account.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class ParcelableMap implements Parcelable {

    Map additionalHeaders;
    Map params;

    public Map getAdditionalHeaders() {
        return additionalHeaders;
    }

    public void setAdditionalHeaders(Map additionalHeaders) {
        this.additionalHeaders = additionalHeaders;
    }

    public Map getParams() {
        return params;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public ParcelableMap() {

    }

    public ParcelableMap(Map additionalHeaders, Map params) {
        this.additionalHeaders = additionalHeaders;
        this.params = params;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel, which reads the headers first and then the
        // params.
        dest.writeMap(this.additionalHeaders);
        dest.writeMap(this.params);
    }

    public static final Creator CREATOR = new Creator() {
        public ParcelableMap createFromParcel(Parcel in) {
            ParcelableMap map = new ParcelableMap();
            // Each map comes back as a HashMap, whatever Map type was written, and its values are
            // restored using the class loader of Map.
            map.additionalHeaders = in.readHashMap(Map.class.getClassLoader());
            map.params = in.readHashMap(Map.class.getClassLoader());
            return map;
        }

        public ParcelableMap[] newArray(int size) {
            return new ParcelableMap[size];
        }
    };
}
