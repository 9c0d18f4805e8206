package com.melverel.cloudoffice.UI.Upgrade.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo implements Parcelable {

    private boolean isOk;
    private String errorInfo;
    private int errorCode;
    private int versionCode;
    private boolean updateMust = false;
    private boolean updateNote = false;
    private String versionName;
    private String versionSize;
    private String downloadUrl;
    private String versionDetails;
    /**
     * Only 0 and 2 set a flag in parse; any other type leaves both updateNote and updateMust
     * false.
     */
    private int versionType;    //版本类型 0：提示升级；2：强制升级

    public VersionInfo() {
        super();
    }

    protected VersionInfo(Parcel in) {
        MethodBeat.i(41272);
        // Both flags are reset before reading, but the parcel values overwrite them right away.
        updateMust = false;
        updateNote = false;
        versionType = in.readInt();
        // Booleans travel as one byte each, any non-zero byte reading as true.
        updateMust = in.readByte() != 0;
        updateNote = in.readByte() != 0;
        isOk = in.readByte() != 0;
        errorInfo = in.readString();
        errorCode = in.readInt();
        versionCode = in.readInt();
        versionName = in.readString();
        versionSize = in.readString();
        downloadUrl = in.readString();
        versionDetails = in.readString();
        MethodBeat.o(41272);
    }

    /**
     * createFromParcel and newArray only delegate to the helper methods, which do the actual
     * construction.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {

        public VersionInfo readVersion(Parcel p) {
            MethodBeat.i(41261);
            VersionInfo versionInfo = new VersionInfo(p);
            MethodBeat.o(41261);
            return versionInfo;
        }

        public VersionInfo[] newVersionArray(int i) {
            return new VersionInfo[i];
        }

        @Override
        public VersionInfo createFromParcel(Parcel in) {
            MethodBeat.i(41263);
            VersionInfo version = readVersion(in);
            MethodBeat.o(41263);
            return version;
        }

        @Override
        public VersionInfo[] newArray(int size) {
            MethodBeat.i(41262);
            VersionInfo[] versions = newVersionArray(size);
            MethodBeat.o(41262);
            return versions;
        }
    };

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean isOk) {
        this.isOk = isOk;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setErrorCode(int errCode) {
        this.errorCode = errCode;
    }

    public void setUpdateNote(boolean updateNote) {
        this.updateNote = updateNote;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionDetails() {
        return versionDetails;
    }

    public void setVersionDetails(String versionDetails) {
        this.versionDetails = versionDetails;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }


    public boolean isUpdateMust() {
        return updateMust;
    }

    public void setUpdateMust(boolean updateMust) {
        this.updateMust = updateMust;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MethodBeat.i(41271);
        // Field order here must match the Parcel constructor exactly; reordering or adding a field
        // on one side only shifts every later read.
        parcel.writeInt(versionType);
        parcel.writeByte((byte) (updateMust ? 1 : 0));
        parcel.writeByte((byte) (updateNote ? 1 : 0));
        parcel.writeByte((byte) (isOk ? 1 : 0));
        parcel.writeString(errorInfo);
        parcel.writeInt(errorCode);
        parcel.writeInt(versionCode);
        parcel.writeString(versionName);
        parcel.writeString(versionSize);
        parcel.writeString(downloadUrl);
        parcel.writeString(versionDetails);
        MethodBeat.o(41271);
    }


    /**
     * Returns null for a null or empty string; malformed JSON, or a true state without a "data"
     * object, throws JSONException.
     */
    public static VersionInfo parse(String infos) throws JSONException {

        MethodBeat.i(41273);

        if (TextUtils.isEmpty(infos)) {
            MethodBeat.o(41273);
            return null;
        }

        VersionInfo vi = new VersionInfo();
        JSONObject jsonObject = new JSONObject(infos);
        // A missing or non-boolean "state" reads as false, so the response is treated as an error
        // and only "error" and "err_code" are filled.
        boolean isOk = jsonObject.optBoolean("state");
        vi.setOk(isOk);
        if (isOk) {
            JSONObject json = jsonObject.getJSONObject("data");
            // Note the key swap: the numeric "version_id" becomes versionCode, while the string
            // "version_code" becomes versionName.
            vi.setVersionCode(json.optInt("version_id"));
            vi.setVersionName(json.optString("version_code"));
            vi.setVersionSize(json.optString("version_size"));
            vi.setDownloadUrl(json.optString("version_url"));
            vi.setVersionType(json.optInt("version_type"));
            vi.setVersionDetails(json.optString("version_desc"));
            // Flags are derived once from the parsed type; calling setVersionType later does not
            // update them.
            switch (vi.getVersionType()) {
                case 0:
                    vi.setUpdateNote(true);
                    break;
                case 2:
                    vi.setUpdateMust(true);
                    break;
                default:
                    break;
            }
        } else {
            // Missing "error" gives an empty string and missing "err_code" gives 0, since the opt
            // getters supply defaults.
            vi.setErrorInfo(jsonObject.optString("error"));
            vi.setErrorCode(jsonObject.optInt("err_code"));
        }
        MethodBeat.o(41273);
        return vi;
    }
}
