package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AvatarUtils;

import org.json.JSONObject;

/**
 * @Description :圈子中@我的数据模型
 **/
public class DynamicAtModel implements Parcelable {

    private int feed_count;
    private int at_count;
    private String user_id;
    private String user_name;
    private String user_face;
    private String gid ;

    public DynamicAtModel() {
        gid = "";
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Changing one side
     * without the other misreads every later field.
     */
    protected DynamicAtModel(Parcel in) {
        MethodBeat.i(52824);
        gid = "";
        feed_count = in.readInt();
        at_count = in.readInt();
        user_id = in.readString();
        user_name = in.readString();
        user_face = in.readString();
        gid = in.readString();
        MethodBeat.o(52824);
    }

    /**
     * Android's Parcelable mechanism requires this static CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<DynamicAtModel> CREATOR;

    static {
        MethodBeat.i(52825);
        CREATOR = new Creator<DynamicAtModel>() {
            @Override
            public DynamicAtModel createFromParcel(Parcel in) {
                MethodBeat.i(52865);
                DynamicAtModel model = new DynamicAtModel(in);
                MethodBeat.o(52865);
                return model;
            }

            @Override
            public DynamicAtModel[] newArray(int size) {
                MethodBeat.i(52866);
                DynamicAtModel[] models = new DynamicAtModel[size];
                MethodBeat.o(52866);
                return models;
            }
        };
        MethodBeat.o(52825);
    }


    /**
     * Missing keys give 0 or an empty string, with user_face passed through AvatarUtils.getFaceUrl
     * first.
     */
    public static DynamicAtModel parseAt(JSONObject context) {
        MethodBeat.i(52821);
        DynamicAtModel model = new DynamicAtModel();
        model.setFeedCount(context.optInt("feed_count"));
        int atCount = context.optInt("at_count");
        // The @ count is capped at 99, e.g. 150 is stored as 99; counts of 99 or less are kept as
        // they are.
        model.setAtCount(atCount > 99 ? 99 : atCount);
        model.setUserId(context.optString("user_id"));
        model.setUserName(context.optString("user_name"));
        model.setUserFace(AvatarUtils.getFaceUrl(context.optString("user_face")));
        model.setGid(context.optString("gid"));
        MethodBeat.o(52821);
        return model;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getFeedCount() {
        return feed_count;
    }

    public void setFeedCount(int feed_count) {
        this.feed_count = feed_count;
    }

    public int getAtCount() {
        return at_count;
    }

    public void setAtCount(int at_count) {
        this.at_count = at_count;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    public String getUserFace() {
        return user_face;
    }

    public void setUserFace(String user_face) {
        this.user_face = user_face;
    }

    @Override
    public String toString() {
        MethodBeat.i(52822);
        String string = "DynamicAtmodel{" +
                "feed_count=" + feed_count +
                ", at_count=" + at_count +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_face='" + user_face + '\'' +
                '}';
        MethodBeat.o(52822);
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order used by the Parcel constructor; both sides must
        // change together.
        MethodBeat.i(52823);
        dest.writeInt(feed_count);
        dest.writeInt(at_count);
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(user_face);
        dest.writeString(gid);
        MethodBeat.o(52823);
    }
}
