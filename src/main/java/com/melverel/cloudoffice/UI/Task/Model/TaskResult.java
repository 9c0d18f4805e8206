package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common result of task API calls. state is true for a JSON true or the integer 1. message falls
 * back to "error" when it is empty.
 */
public class TaskResult implements Parcelable, Validatable {

    public static final Parcelable.Creator<TaskResult> CREATOR;

    static {
        MethodBeat.i(83349);
        CREATOR = new Parcelable.Creator<TaskResult>() {
            @Override
            public TaskResult createFromParcel(Parcel parcel) {
                MethodBeat.i(83336);
                TaskResult taskResult = readFromParcel(parcel);
                MethodBeat.o(83336);
                return taskResult;
            }

            @Override
            public TaskResult[] newArray(int i) {
                MethodBeat.i(83335);
                TaskResult[] taskResults = createArray(i);
                MethodBeat.o(83335);
                return taskResults;
            }

            public TaskResult readFromParcel(Parcel parcel) {
                MethodBeat.i(83334);
                TaskResult taskResult = new TaskResult(parcel);
                MethodBeat.o(83334);
                return taskResult;
            }

            public TaskResult[] createArray(int i) {
                return new TaskResult[i];
            }
        };
        MethodBeat.o(83349);
    }

    public boolean state;
    public String message;
    public int code;
    public String json;

    private int send;

    private int power;

    private int is_manage;

    private Object obj;

    private JSONObject jobj;

    public int getSend() {
        return this.send;
    }

    public int getPower() {
        return this.power;
    }

    public int getIsManage() {
        return this.is_manage;
    }

    public TaskResult() {
    }

    public TaskResult(boolean z, int i, String str) {
        this.state = z;
        this.message = str;
        this.code = i;
    }

    public TaskResult(String str) throws JSONException {
        boolean z;
        MethodBeat.i(83345);
        JSONObject jSONObject = new JSONObject(str);
        if (jSONObject.optBoolean("state")) {
            z = true;
        } else {
            z = jSONObject.optInt("state") == 1;
        }
        this.state = z;
        this.message = jSONObject.optString("message");
        if (TextUtils.isEmpty(this.message)) {
            this.message = jSONObject.optString("error");
        }
        this.code = jSONObject.optInt("code");
        // data is kept as its string form, and is "" when missing.
        this.obj = jSONObject.optString("data");
        this.json = str;
        MethodBeat.o(83345);
    }

    /**
     * str2 is never read. If str is not valid JSON, it is read as an empty object, so state is
     * false and code is 0.
     */
    public TaskResult(String str, String str2) {
        MethodBeat.i(83346);
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e2) {
            e2.printStackTrace();
            jSONObject = new JSONObject();
        }
        JSONObject jSONObject2 = jSONObject;
        boolean optBoolean = jSONObject2.optBoolean("state");
        if (optBoolean) {
            this.state = true;
        } else {
            this.state = jSONObject2.optInt("state") == 1;
        }
        this.message = jSONObject2.optString("message");
        if (TextUtils.isEmpty(this.message)) {
            this.message = jSONObject2.optString("error");
        }
        this.code = jSONObject2.optInt("code");
        this.jobj = jSONObject2.optJSONObject("data");
        // send, power and is_manage stay 0 unless data is an object.
        if (this.jobj != null) {
            this.send = this.jobj.optInt("send");
            this.power = this.jobj.optInt("power");
            this.is_manage = this.jobj.optInt("is_manage");
        }
        this.json = str;
        MethodBeat.o(83346);
    }

    /**
     * obj and jobj are not parcelled, so getData returns null after a parcel round trip.
     */
    protected TaskResult(Parcel parcel) {
        MethodBeat.i(83347);
        this.state = parcel.readByte() != 0;
        this.message = parcel.readString();
        this.code = parcel.readInt();
        this.json = parcel.readString();
        this.send = parcel.readInt();
        this.power = parcel.readInt();
        this.is_manage = parcel.readInt();
        MethodBeat.o(83347);
    }

    public boolean isState() {
        return this.state;
    }

    public void setState(boolean z) {
        this.state = z;
    }

    /** The toast type for the message: 1 for a success, 2 for a failure. */
    public int getMessageType() {
        return state ? 1 : 2;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public Object getData() {
        return this.obj;
    }

    public void setData(Object obj) {
        this.obj = obj;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * The write order must stay in step with the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        MethodBeat.i(83348);
        parcel.writeByte(this.state ? (byte) 1 : 0);
        parcel.writeString(this.message);
        parcel.writeInt(this.code);
        parcel.writeString(this.json);
        parcel.writeInt(this.send);
        parcel.writeInt(this.power);
        parcel.writeInt(this.is_manage);
        MethodBeat.o(83348);
    }
}
