package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerList extends BaseResult implements Parcelable {
    private List<PowerItem> modelList;
    private int set_power;


    public PowerList() {
    }

    /**
     * A null array gives an empty list, and entries that are not JSON objects are skipped.
     */
    public static PowerList fromJsonArray(JSONArray array) {
        MethodBeat.i(74544);
        PowerList result = new PowerList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObject = array.optJSONObject(i);
                if (itemObject != null) {
                    result.getModelList().add(PowerItem.fromPowerJson(itemObject));
                }
            }
        }
        MethodBeat.o(74544);
        return result;
    }

    /**
     * Malformed JSON does not throw; it yields a failed result with a localized error message and
     * whatever items were read before the error.
     */
    public static PowerList fromJsonResponse(String response) {
        MethodBeat.i(74545);
        PowerList result = new PowerList();
        try {
            JSONObject resObject = new JSONObject(response);
            // State counts as true either when it equals 1 or when it is the boolean true.
            result.state = resObject.optInt("state") == 1;
            if (!result.state) {
                result.state = resObject.optBoolean("state");
            }
            result.errorCode = resObject.optInt("code");
            result.errorMessage = resObject.optString("message");

            JSONObject jsData = resObject.optJSONObject("data");
            if (jsData != null) {
                result.set_power = jsData.optInt("set_power");
                // Items sit in a nested array also called data, inside the outer data object.
                JSONArray array = jsData.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemObject = array.optJSONObject(i);
                        if (itemObject != null) {
                            result.getModelList().add(PowerItem.fromSwitchJson(itemObject));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            result.setState(false);
            result.setErrorMessage(YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources().getString(R.string.c26));
        }

        MethodBeat.o(74545);
        return result;
    }

    /**
     * Creates the list on first use, so callers never get null and can add to it directly.
     */
    public List<PowerItem> getModelList() {
        MethodBeat.i(74546);
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        List<PowerItem> powerItems = modelList;
        MethodBeat.o(74546);
        return powerItems;
    }

    public int getSetPower() {
        return set_power;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(74547);
        dest.writeList(this.modelList);
        MethodBeat.o(74547);
    }

    public boolean isCacheable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PowerList> CREATOR = new Creator<PowerList>() {
        @Override
        public PowerList createFromParcel(Parcel source) {
            MethodBeat.i(74527);
            PowerList powerList = new PowerList(source);
            MethodBeat.o(74527);
            return powerList;
        }

        @Override
        public PowerList[] newArray(int size) {
            return new PowerList[size];
        }
    };

    protected PowerList(Parcel in) {
        MethodBeat.i(74543);
        this.modelList = new ArrayList<>();
        // Items are read back using the class loader of PowerItem so they come back as PowerItem
        // objects.
        in.readList(this.modelList, PowerItem.class.getClassLoader());
        MethodBeat.o(74543);
    }
}
