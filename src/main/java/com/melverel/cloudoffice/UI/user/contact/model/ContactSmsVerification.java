package com.melverel.cloudoffice.UI.user.contact.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录最近验证手机号的短信有效性
 */

public class ContactSmsVerification extends JsonResponse implements Parcelable {

    public static final Parcelable.Creator<ContactSmsVerification> CREATOR = new Parcelable.Creator<ContactSmsVerification>() {

        @Override
        public ContactSmsVerification createFromParcel(Parcel source) {
            MethodBeat.i(66079);
            ContactSmsVerification result = new ContactSmsVerification(source);
            MethodBeat.o(66079);
            return result;
        }

        @Override
        public ContactSmsVerification[] newArray(int size) {
            return new ContactSmsVerification[size];
        }


    };
    /**
     * Validity window of 3 hours: 3 × 3600 × 1000 = 10800000 ms.
     */
    private static final long EXPIRES_TIME = 10800000;
    private long smsChecked;
    private String smsMobile;

    public ContactSmsVerification() {

    }

    public ContactSmsVerification(long sms) {
        MethodBeat.i(66089);
        // Only the value 1 marks the check as passed, using the current time. Any other value
        // leaves smsChecked at 0.
        if (sms == 1L) {
            this.smsChecked = System.currentTimeMillis();
        }
        MethodBeat.o(66089);
    }

    /**
     * The read order must match writeToParcel exactly: state, code, message, smsChecked,
     * smsMobile.
     */
    protected ContactSmsVerification(Parcel in) {
        MethodBeat.i(66090);
        this.state = in.readInt() == 1;
        this.code = in.readInt();
        this.message = in.readString();
        this.smsChecked = in.readLong();
        this.smsMobile = in.readString();
        MethodBeat.o(66090);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(66091);
        // Both keys are required. getLong and getString throw when either is missing.
        smsChecked = json.getLong("sms_checked");
        smsMobile = json.getString("sms_mobile");
        // Seconds become milliseconds. For example, 1600000000 becomes 1600000000000. A value of 0
        // or less is kept unscaled.
        if (smsChecked > 0) {
            smsChecked *= 1000;
        }
        MethodBeat.o(66091);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(66092);
        dest.writeInt(this.state ? 1 : 0);
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeLong(this.smsChecked);
        dest.writeString(this.smsMobile);
        MethodBeat.o(66092);
    }

}
