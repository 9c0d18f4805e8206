package com.melverel.cloudoffice.UI.user2.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.ActivityCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.utils.DateUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.a.http.RequestParams;

import org.json.JSONObject;

/**
 * 收集接入来源渠道的数据模型.</p>
 * <p>
 * Model of ride record.
 */
public class RideRecord extends JsonResponse implements Parcelable, Validatable {

    public static final int REGISTER_ACCOUNT_CODE = 1;

    public static final int BUY_VIP_CODE = 2;
    public static final int BUY_SPACE_CARD_CODE = 3;
    public static final int BUY_FB_CODE = 4;
    public static final int OPEN_ORGANIZATION_CODE = 5;
    public static final int JOIN_ORGANIZATION_CODE = 6;

    public static final int CIRCLE_RENEWAL_CODE = 7;
    public static final int MAIL_LIST_CODE = 8;
    private String time;
    private String place;
    private String origin;
    /**
     * Default source value for records built in code; the Parcel constructor overwrites it with
     * the parcelled value.
     */
    private String from = "115";
    private String driver_name;
    private String driver_id;

    private String userId;

    public RideRecord() {
        // no args constructor
    }

    /**
     * Fills place, origin, device id, brand and today's date, so the context must allow a
     * permission check and toast.
     */
    public RideRecord(Context context, int originCode, String placeCode) {
        initialize(context, originCode, placeCode);
    }

    private void initialize(Context context, int pageOriginCode, String placeCode) {
        setPlace(placeCode);
        setOriginCode(pageOriginCode);
        // Must come after setPlace and setOriginCode only by convention; it can return early
        // without setting driver_id.
        loadDeviceId(context);
        loadDriverName();

        // Date-only text, e.g. "2024-03-05" style, with no time of day.
        setTime(DateUtil.formatNow("yyyy-MM-dd"));
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOriginCode(int pageOriginCode) {
        // Stored as text, so page code 5 becomes "5" in the request.
        this.origin = String.valueOf(pageOriginCode);
    }

    public String getDriverName() {
        return driver_name;
    }

    public void loadDriverName() {
        driver_name = Build.BRAND;
    }

    public String getDriverId() {
        return driver_id;
    }

    public void loadDeviceId(Context context) {
        MethodBeat.i(41878);

        // Without READ_PHONE_STATE the user is shown a toast and driver_id stays null, so
        // toRequestParams sends a null device_id.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(context, context.getString(R.string.blj));
            MethodBeat.o(41878);

            return;
        }
        driver_id = AuthHelper.getDeviceId(context);
        MethodBeat.o(41878);

    }

    /**
     * Only device, page, address, device id and a fixed client tag are sent; time, from and userId
     * are not included.
     */
    public RequestParams toRequestParams() {
        MethodBeat.i(41879);

        RequestParams params = new RequestParams();
        params.put("device", getDriverName());
        params.put("operate_page", getOrigin());
        params.put("address", getPlace());
        params.put("device_id", getDriverId());
        params.put("client", "qandroid");
        MethodBeat.o(41879);

        return params;
    }

    @Override
    public boolean isEnabled() {
        // Always reports disabled to the Validatable check.
        return false;
    }

    @Override
    protected void parseData(JSONObject json) {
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
        MethodBeat.i(41880);

        // Order must match the Parcel constructor: userId, time, place, origin, from, driver_name,
        // driver_id.
        dest.writeString(this.userId);
        dest.writeString(this.time);
        dest.writeString(this.place);
        dest.writeString(this.origin);
        dest.writeString(this.from);
        dest.writeString(this.driver_name);
        dest.writeString(this.driver_id);
        MethodBeat.o(41880);

    }

    protected RideRecord(Parcel in) {
        MethodBeat.i(41881);

        // This default is immediately replaced by the value read from the parcel.
        this.from = "115";
        this.userId = in.readString();
        this.time = in.readString();
        this.place = in.readString();
        this.origin = in.readString();
        this.from = in.readString();
        this.driver_name = in.readString();
        this.driver_id = in.readString();
        MethodBeat.o(41881);

    }

    public static final Parcelable.Creator<RideRecord> CREATOR = new Parcelable.Creator<RideRecord>() {
        @Override
        public RideRecord createFromParcel(Parcel source) {
            MethodBeat.i(41888);

            RideRecord rideRecord = new RideRecord(source);
            MethodBeat.o(41888);

            return rideRecord;
        }

        @Override
        public RideRecord[] newArray(int size) {
            MethodBeat.i(41889);

            RideRecord[] rideRecords = new RideRecord[size];
            MethodBeat.o(41889);

            return rideRecords;
        }
    };
}
