package com.melverel.cloudoffice.UI.Attend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds whether out-of-office punching is permitted; only this flag goes into a Parcel, not the
 * header fields.
 */
public class OutsidePowerSetting extends BaseResponse implements Parcelable {

    boolean outsidePower;

    public OutsidePowerSetting() {
    }

    public OutsidePowerSetting(boolean success, int code, String message) {
        super(success, code, message);
    }

    /**
     * Restores only outsidePower; success, code and message come back at their defaults after
     * unparceling.
     */
    protected OutsidePowerSetting(Parcel in) {
        MethodBeat.i(69947);
        this.outsidePower = in.readByte() != 0;
        MethodBeat.o(69947);
    }


    public static OutsidePowerSetting parse(String response) {
        MethodBeat.i(69948);
        OutsidePowerSetting setting = new OutsidePowerSetting();
        try {
            JSONObject json = new JSONObject(response);
            parseHeader(setting, json);
            // A response without data gives null here, and the flag then stays at its default
            // of false.
            JSONObject objData = json.optJSONObject("data");
            // Only the value 1 enables the permission.
            if (objData != null) {
                setting.setOutsidePower(objData.optInt("out_side_power") == 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69948);
        return setting;
    }

    public boolean getOutsidePower() {
        return outsidePower;
    }

    public void setOutsidePower(boolean outsidePower) {
        this.outsidePower = outsidePower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(69949);
        dest.writeByte((byte) (this.outsidePower ? 1 : 0));
        MethodBeat.o(69949);
    }

    public static final Creator<OutsidePowerSetting> CREATOR = new Creator<OutsidePowerSetting>() {
        @Override
        public OutsidePowerSetting createFromParcel(Parcel source) {
            MethodBeat.i(70007);
            OutsidePowerSetting outsidePowerSetting = new OutsidePowerSetting(source);
            MethodBeat.o(70007);
            return outsidePowerSetting;
        }

        @Override
        public OutsidePowerSetting[] newArray(int size) {
            MethodBeat.i(70008);
            OutsidePowerSetting[] outsidePowerSettings = new OutsidePowerSetting[size];
            MethodBeat.o(70008);
            return outsidePowerSettings;
        }
    };
}
