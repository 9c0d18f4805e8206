package com.melverel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Parcelable holder for a single token string parsed from a response body.
 */
public class TokenInfo extends JsonResponse implements Parcelable, Validatable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The token is set only when the key is present, so a missing key keeps any earlier value
     * instead of clearing it.
     */
    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(34177);
        if (json.has("token")) {
            setToken(json.optString("token"));
        }
        MethodBeat.o(34177);
    }

    @Override
    public boolean isFailed() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the token; the parsed base response fields do not cross a parcel boundary.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(34178);
        dest.writeString(this.token);
        MethodBeat.o(34178);
    }

    public TokenInfo() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them.
     */
    protected TokenInfo(Parcel in) {
        MethodBeat.i(34179);
        this.token = in.readString();
        MethodBeat.o(34179);
    }


    public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel source) {
            MethodBeat.i(34141);
            TokenInfo info = new TokenInfo(source);
            MethodBeat.o(34141);
            return info;
        }

        @Override
        public TokenInfo[] newArray(int size) {
            MethodBeat.i(34142);
            TokenInfo[] result = new TokenInfo[size];
            MethodBeat.o(34142);
            return result;
        }
    };
}
