package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class PowerItem implements Parcelable {

    private String powerName, powerDesc, power;
    private boolean isSelected;


    public PowerItem() {
    }

    /**
     * Every item built from a permission entry starts out selected.
     */
    public static PowerItem fromPowerJson(JSONObject object) {
        MethodBeat.i(74533);
        PowerItem item = new PowerItem();
        item.setPowerDesc(object.optString("desc"));
        item.setPowerName(object.optString("name"));
        item.setPower(object.optString("power"));
        item.setSelected(true);
        MethodBeat.o(74533);
        return item;
    }

    /**
     * The id is kept in the description field and power stays null; the item is selected only when
     * is_open equals exactly 1.
     */
    public static PowerItem fromSwitchJson(JSONObject jsObject) {
        MethodBeat.i(74534);
        PowerItem item = new PowerItem();
        item.setPowerDesc(jsObject.optString("id"));
        item.setPowerName(jsObject.optString("name"));
        item.setSelected(jsObject.optInt("is_open") == 1);
        MethodBeat.o(74534);
        return item;
    }

    public String getPowerName() {
        return powerName;
    }

    public void setPowerName(String powerName) {
        this.powerName = powerName;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPowerDesc() {
        return powerDesc;
    }

    public void setPowerDesc(String powerDesc) {
        this.powerDesc = powerDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(74535);
        dest.writeString(this.powerName);
        dest.writeString(this.powerDesc);
        dest.writeString(this.power);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        MethodBeat.o(74535);
    }

    public static final Creator<PowerItem> CREATOR = new Creator<PowerItem>() {
        @Override
        public PowerItem createFromParcel(Parcel source) {
            MethodBeat.i(74559);
            PowerItem powerItem = new PowerItem(source);
            MethodBeat.o(74559);
            return powerItem;
        }

        @Override
        public PowerItem[] newArray(int size) {
            return new PowerItem[size];
        }
    };

    protected PowerItem(Parcel in) {
        MethodBeat.i(74532);
        this.powerName = in.readString();
        this.powerDesc = in.readString();
        this.power = in.readString();
        this.isSelected = in.readByte() != 0;
        MethodBeat.o(74532);
    }
}
