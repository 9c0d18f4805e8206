package com.melverel.cloudoffice.UI.Me.entity.location;

import android.os.Parcel;
import android.os.Parcelable;

 /**
  * A location that can be put in a Parcel. equals and hashCode compare mid only, so two locations
  * with the same mid are treated as equal even if their coordinates differ.
  */
 public class OfficeLocation implements Parcelable {

        private double mLatitude=0.0;

        private double mLongitude=0.0;

        private String location;

        private String mid;

        private String address;


        public OfficeLocation() {
        }

        public OfficeLocation(double latitude, double longitude, String location) {
            this(latitude, longitude, location, null,null);
        }
    public OfficeLocation(double latitude, double longitude, String location,String address) {
        this(latitude, longitude, location, null,address);
    }
        public OfficeLocation(double latitude, double longitude, String location, String mid,String address) {
            mLatitude = latitude;
            mLongitude = longitude;
            this.location = location;
            this.mid = mid;
            this.address = address;
        }



    /**
     * Throws NumberFormatException on text that does not parse, and NullPointerException on null.
     */
    public void setLatitudeText(String latitude) {
            mLatitude = Double.parseDouble(latitude);
        }

        public void setLongitudeText(String longitude) {
            mLongitude = Double.parseDouble(longitude);
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }

        public String getLocation() {
            return location;
        }

        public String getMid() {
            return mid;
        }

        public String getAddress() {
            return address;
        }

        @Override
    public boolean equals(Object o) {

            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            OfficeLocation that = (OfficeLocation) o;

            // Two instances that both have a null mid compare equal.
            return mid != null ? mid.equals(that.mid) : that.mid == null;

        }

        @Override
        public int hashCode() {
            int result;

            result=mid != null ? mid.hashCode() : 0;
            return result;
        }

        /**
         * Fields must be read in the same order writeToParcel writes them: latitude, longitude,
         * location, mid, address.
         */
        protected OfficeLocation(Parcel in) {
            mLatitude = in.readDouble();
            mLongitude = in.readDouble();
            location = in.readString();
            mid = in.readString();
            address = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(mLatitude);
            dest.writeDouble(mLongitude);
            dest.writeString(location);
            dest.writeString(mid);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OfficeLocation> CREATOR = new Creator<OfficeLocation>() {
            @java.lang.Override
            public OfficeLocation createFromParcel(Parcel in) {
                return new OfficeLocation(in);
            }

            @java.lang.Override
            public OfficeLocation[] newArray(int size) {
                return new OfficeLocation[size];
            }
        };

        @java.lang.Override
    public String toString() {
        return "OfficeLocation{" +
                "mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", location='" + location + '\'' +
                ", mid='" + mid + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
