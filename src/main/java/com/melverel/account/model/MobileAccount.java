package com.melverel.account.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Parcelable mobile account details copied from a SecurityInfo response.
 */
public class MobileAccount extends BaseResponse implements Parcelable {
    private String mobile;
    private String country;
    private int countryCode;
    private String safeMobile;

    /**
     * Copies the shared state, code and message as well as the mobile fields; the status code is
     * left at 0.
     */
    public MobileAccount(SecurityInfo response) {
        MethodBeat.i(34132);
        // forward state code and msg
        this.setState(response.isState());
        this.setCode(response.getCode());
        this.setMessage(response.getMessage());

        mobile = response.getMobile();
        country = response.getCountry();
        countryCode = response.getCountryCode();
        safeMobile = response.getSafeMobile();
        MethodBeat.o(34132);
    }

    public String getCountry() {
        return country;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getSafeMobile() {
        return safeMobile;
    }

    /**
     * True only for a non-null, non-empty safe mobile.
     */
    public boolean hasSafeMobile() {
        MethodBeat.i(34133);
        boolean b = !TextUtils.isEmpty(safeMobile);
        MethodBeat.o(34133);
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the four mobile fields are parcelled; state, code and message are lost on a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(34134);
        dest.writeString(this.mobile);
        dest.writeString(this.country);
        dest.writeInt(this.countryCode);
        dest.writeString(this.safeMobile);
        MethodBeat.o(34134);
    }

    /**
     * Must read in the same order as writeToParcel: mobile, country, countryCode, safeMobile.
     */
    protected MobileAccount(Parcel in) {
        MethodBeat.i(34135);
        this.mobile = in.readString();
        this.country = in.readString();
        this.countryCode = in.readInt();
        this.safeMobile = in.readString();
        MethodBeat.o(34135);
    }

    public static final Creator<MobileAccount> CREATOR = new Creator<MobileAccount>() {
        @Override
        public MobileAccount createFromParcel(Parcel source) {
            MethodBeat.i(34095);
            MobileAccount account = new MobileAccount(source);
            MethodBeat.o(34095);
            return account;
        }

        @Override
        public MobileAccount[] newArray(int size) {
            MethodBeat.i(34096);
            MobileAccount[] result = new MobileAccount[size];
            MethodBeat.o(34096);
            return result;
        }
    };
}
