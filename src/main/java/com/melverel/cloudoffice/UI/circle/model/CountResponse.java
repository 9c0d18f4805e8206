package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the count response in the constructor; on malformed JSON the stack trace is printed and
 * the fields stay null or false instead of throwing.
 */
public class CountResponse extends JsonResponse implements Parcelable {

    private String count;
    private String message;
    private boolean state;

    public CountResponse(String response) {
        MethodBeat.i(87589);
        try {
            JSONObject result = new JSONObject(response);
            setMessage(result.optString("message"));
            setState(result.optBoolean("state"));
            // count is kept as a string; when data is absent it stays null.
            if (result.optJSONObject("data") != null) {
                JSONObject dataJson = result.optJSONObject("data");
                setCount(dataJson.optString("count"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(87589);
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Success comes from the parsed "state" flag stored here, not from the parent class.
     */
    @Override
    public boolean isSuccess() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is count, message, state; the Parcel constructor must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87590);
        dest.writeString(this.count);
        dest.writeString(this.message);
        // state is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        MethodBeat.o(87590);
    }

    protected CountResponse(Parcel in) {
        MethodBeat.i(87591);
        this.count = in.readString();
        this.message = in.readString();
        this.state = in.readByte() != 0;
        MethodBeat.o(87591);
    }

    public static final Creator<CountResponse> CREATOR = new Creator<CountResponse>() {
        public CountResponse createFromParcel(Parcel source) {
            MethodBeat.i(87593);
            CountResponse r=new CountResponse(source);
            MethodBeat.o(87593);
            return r;
        }

        public CountResponse[] newArray(int size) {
            MethodBeat.i(87594);
            CountResponse[] aa=new CountResponse[size];
            MethodBeat.o(87594);
            return aa;
        }
    };

    @Override
    protected void parseObject(JSONObject json) {
    }

}
