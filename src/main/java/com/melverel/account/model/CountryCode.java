package com.melverel.account.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.util2.AuthHelper;

import org.json.JSONObject;

/**
 * Dialing code entry; commonUse marks entries that came from the frequently used list.
 */
public class CountryCode implements Parcelable {
    public boolean commonUse;
    public String code;
    public String country;
    public String ios2;
    public String name;
    public String word;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIos2() {
        return ios2;
    }

    public void setIos2(String ios2) {
        this.ios2 = ios2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CountryCode() {
    }

    /**
     * Absent keys become empty strings, not null, because optString returns "" for a missing key.
     */
    public CountryCode(JSONObject o, boolean commonUse) {
        MethodBeat.i(34113);
        this.code = o.optString("code");
        this.country = o.optString("country");
        this.ios2 = o.optString("ios2");
        this.name = o.optString("name");
        this.word = o.optString("word");
        this.commonUse = commonUse;
        MethodBeat.o(34113);
    }

    /**
     * Also true for the pair code "86" with ios2 "CN", so that exact pair counts as incomplete
     * here just like an empty code or ios2.
     */
    public boolean isIncomplete() {
        MethodBeat.i(34114);
        boolean b = TextUtils.isEmpty(code) || TextUtils.isEmpty(ios2) || (!TextUtils.isEmpty(ios2) && "CN".equals(ios2) && "86".equals(code));
        MethodBeat.o(34114);
        return b;
    }

    /**
     * Returns code "86" with ios2 "CN", a pair isIncomplete reports as true; name comes from
     * AuthHelper.getAppName, not a country name.
     */
    public static CountryCode defaultChina() {
        MethodBeat.i(34115);
        CountryCode code = new CountryCode();
        code.code = "86";
        code.country = "China";
        code.name = AuthHelper.getAppName();
        code.ios2 = "CN";
        code.word = "Z";
        MethodBeat.o(34115);
        return code;
    }

    /**
     * Only code and ios2 are set; country, name and word stay null.
     */
    public static CountryCode fromCodeAndIso(String code, String iso2) {
        MethodBeat.i(34116);
        CountryCode c = new CountryCode();
        c.setCode(code);
        c.setIos2(iso2);
        MethodBeat.o(34116);
        return c;
    }

    public static CountryCode fromCodeIsoName(String code, String ios2, String name) {
        MethodBeat.i(34117);
        CountryCode c = new CountryCode();
        c.setCode(code);
        c.setIos2(ios2);
        c.setName(name);
        MethodBeat.o(34117);
        return c;
    }

    /**
     * Returns null for a null intent or when the "account_country_code" extra is missing.
     */
    public static CountryCode fromIntent(Intent data) {
        MethodBeat.i(34118);
        if (data != null) {
            CountryCode c = data.getParcelableExtra("account_country_code");
            MethodBeat.o(34118);
            return c;
        }
        MethodBeat.o(34118);
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: commonUse as one byte, then code, country, ios2, name,
     * word.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(34119);
        dest.writeByte(this.commonUse ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.country);
        dest.writeString(this.ios2);
        dest.writeString(this.name);
        dest.writeString(this.word);
        MethodBeat.o(34119);
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every
     * following field.
     */
    protected CountryCode(Parcel in) {
        MethodBeat.i(34120);
        this.commonUse = in.readByte() != 0;
        this.code = in.readString();
        this.country = in.readString();
        this.ios2 = in.readString();
        this.name = in.readString();
        this.word = in.readString();
        MethodBeat.o(34120);
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            MethodBeat.i(34126);
            CountryCode c = new CountryCode(source);
            MethodBeat.o(34126);
            return c;
        }

        @Override
        public CountryCode[] newArray(int size) {
            MethodBeat.i(34127);
            CountryCode[] result = new CountryCode[size];
            MethodBeat.o(34127);
            return result;
        }
    };
}
