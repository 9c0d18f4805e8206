package com.melverel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Parcelable holder for the remaining time value of a response.
 */
public class RetryInfo extends JsonResponse implements Parcelable, Validatable {
    private int remainingTime;

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int time) {
        this.remainingTime = time;
    }

    /**
     * The value changes only when "remaining_time" is present; otherwise it keeps its earlier
     * value, 0 for a new object.
     */
    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(34129);
        if (json.has("remaining_time")) {
            setRemainingTime(json.optInt("remaining_time"));
        }
        MethodBeat.o(34129);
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
     * Only remainingTime is parcelled, so base response fields are lost on a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(34130);
        dest.writeInt(this.remainingTime);
        MethodBeat.o(34130);
    }

    public RetryInfo() {
    }

    /**
     * Reads the one int written by writeToParcel; the two must stay in step.
     */
    protected RetryInfo(Parcel in) {
        this.remainingTime = in.readInt();
    }

    public static final Creator<RetryInfo> CREATOR = new Creator<RetryInfo>() {
        @Override
        public RetryInfo createFromParcel(Parcel source) {
            MethodBeat.i(34100);
            RetryInfo info = new RetryInfo(source);
            MethodBeat.o(34100);
            return info;
        }

        @Override
        public RetryInfo[] newArray(int size) {
            MethodBeat.i(34101);
            RetryInfo[] result = new RetryInfo[size];
            MethodBeat.o(34101);
            return result;
        }
    };
}
