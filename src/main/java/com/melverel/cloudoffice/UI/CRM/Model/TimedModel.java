package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Only lastUpdateTime is parcelled, so the response state from the superclass is not carried
 * across a parcel.
 */
public class TimedModel extends JsonResponse implements Parcelable {

    public static final Parcelable.Creator<TimedModel> CREATOR;
    private String lastUpdateTime;

    static {
        MethodBeat.i(52756);
        // The raw Creator overrides return Object and hand off to the typed helpers above them.
        CREATOR = new Parcelable.Creator() {

            public TimedModel fromParcel(Parcel source) {
                MethodBeat.i(52760);
                TimedModel model = new TimedModel(source);
                MethodBeat.o(52760);
                return model;
            }

            public TimedModel[] arrayOf(int size) {
                return new TimedModel[size];
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                MethodBeat.i(52762);
                TimedModel createFromParcel = fromParcel(parcel);
                MethodBeat.o(52762);
                return createFromParcel;
            }

            @Override
            public Object[] newArray(int i) {
                MethodBeat.i(52761);
                Object[] newArray = arrayOf(i);
                MethodBeat.o(52761);
                return newArray;
            }
        };
        MethodBeat.o(52756);
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public TimedModel() {
    }

    public TimedModel(boolean invaild, int errno, String msg) {
        super(invaild, errno, msg);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(52753);
        // A missing "time" key yields an empty string rather than null.
        setLastUpdateTime(jsonObject.optString("time"));
        MethodBeat.o(52753);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(52754);
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(this.lastUpdateTime);
        MethodBeat.o(52754);
    }

    protected TimedModel(Parcel in) {
        MethodBeat.i(52755);
        this.lastUpdateTime = in.readString();
        MethodBeat.o(52755);
    }
}
