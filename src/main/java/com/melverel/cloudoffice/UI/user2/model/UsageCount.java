package com.melverel.cloudoffice.UI.user2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * 使用记录模型.</p>
 * <p>
 * Model of usage count.
 */
public class UsageCount extends DefaultResponse implements Parcelable {

    /**
     * Defaults to 0, which is also what parseData yields when "times" is missing or not a number.
     */
    private int count;

    public UsageCount() {

    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(41871);

        // optInt gives 0 instead of throwing when the key is absent.
        setCount(json.optInt("times"));
        MethodBeat.o(41871);

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(41872);

        // Only the count is parcelled; fields of DefaultResponse are not carried across.
        dest.writeInt(this.count);
        MethodBeat.o(41872);

    }

    protected UsageCount(Parcel in) {
        MethodBeat.i(41873);

        this.count = in.readInt();
        MethodBeat.o(41873);

    }

    public static final Parcelable.Creator<UsageCount> CREATOR = new Parcelable.Creator<UsageCount>() {
        @Override
        public UsageCount createFromParcel(Parcel source) {
            MethodBeat.i(41891);

            UsageCount usageCount = new UsageCount(source);
            MethodBeat.o(41891);

            return usageCount;
        }

        @Override
        public UsageCount[] newArray(int size) {
            MethodBeat.i(41892);

            UsageCount[] usageCounts = new UsageCount[size];
            MethodBeat.o(41892);

            return usageCounts;
        }
    };
}
