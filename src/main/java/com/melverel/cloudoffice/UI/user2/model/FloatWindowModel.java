package com.melverel.cloudoffice.UI.user2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 桌面悬浮框数据模型.</p>
 * <p>
 * Model of float window.
 */
@Table(id = "_id", name = FloatWindowModel.TABLE_NAME)
public class FloatWindowModel extends Model implements Parcelable {

    /**
     * Column-name constants; URL is private, unlike the others.
     */
    public static final String FLOAT_DATA_ID = "float_data_id";
    public static final String TITLE = "title";
    public static final String CREATE_TIME = "create_time";
    public static final String USER_ID = "user_id";
    public static final String TYPE = "type";
    private static final String URL = "url";


    public static final String TABLE_NAME = "float_window_data";
    @Column(name = TYPE)
    private int type;
    @Column(name = TITLE)
    private String title;
    @Column(name = URL)
    private String url;
    @Column(name = FLOAT_DATA_ID)
    private String floatDataId;
    @Column(name = USER_ID)
    private String userId;
    @Column(name = CREATE_TIME)
    private long createTime;

    /**
     * Screen position fields are not columns, so they are never saved to the table, but they do
     * travel in the parcel.
     */
    public int left;
    public int top;

    /**
     * Public no-argument constructor kept for the ActiveAndroid Model, which builds rows through
     * it.
     */
    public FloatWindowModel() {

        super();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFloatDataId(String floatDataId) {
        this.floatDataId = floatDataId;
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
        MethodBeat.i(41894);

        // Write order must match the Parcel constructor field for field (type, title, url, userId,
        // floatDataId, createTime, left, top); reordering either side scrambles values.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.floatDataId);
        dest.writeLong(this.createTime);
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        MethodBeat.o(41894);

    }

    /**
     * The database id is not in the parcel, so an unparcelled copy is not tied to its stored row.
     */
    protected FloatWindowModel(Parcel in) {
        MethodBeat.i(41895);

        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.floatDataId = in.readString();
        this.createTime = in.readLong();
        this.left = in.readInt();
        this.top = in.readInt();
        MethodBeat.o(41895);

    }

    public static final Parcelable.Creator<FloatWindowModel> CREATOR = new Parcelable.Creator<FloatWindowModel>() {
        @Override
        public FloatWindowModel createFromParcel(Parcel source) {
            MethodBeat.i(41884);

            FloatWindowModel floatWindowModel = new FloatWindowModel(source);
            MethodBeat.o(41884);

            return floatWindowModel;
        }

        @Override
        public FloatWindowModel[] newArray(int size) {
            MethodBeat.i(41885);

            FloatWindowModel[] floatWindowModels = new FloatWindowModel[size];
            MethodBeat.o(41885);

            return floatWindowModels;
        }
    };
}
