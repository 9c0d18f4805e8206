package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A group member as parsed from several payload shapes, which is why most fields fall back through
 * alternate keys.
 */
public class GroupMemberModel extends BaseResponse implements Parcelable, Serializable {
    private String uid;
    private String gid;
    private String userName;
    private String userFace = "";
    private int vip;
    private long updateTime;
    private boolean isAddButton = false;
    private boolean isUser = true;

    private String gp_name;
    private String gp_avatar;
    private String q_order;
    private String q_char_sort;
    private int is_member;
    private int level;
    private int cate_id;
    private String cate_name;
    private int approve_status;

    public GroupMemberModel() {

    }

    public GroupMemberModel(String gid, String uid, String userName, String userFace) {
        this.gid = gid;
        this.uid = uid;
        this.userName = userName;
        this.userFace = userFace;
        isUser = true;
    }

    /**
     * Fields missing from the JSON read as 0 or an empty string, never null.
     */
    public GroupMemberModel(JSONObject obj) {
        MethodBeat.i(83502);
        vip = obj.optInt("is_vip");
        uid = obj.optString("user_id");
        // Some payloads use "uid" instead of "user_id".
        if (TextUtils.isEmpty(uid)) {
            uid = obj.optString("uid");
        }
        userFace = obj.optString("face_l");
        // The avatar priority is face_m, then face_l, then avatar. Only that choice is passed
        // through AvatarUtils.
        if (!TextUtils.isEmpty(obj.optString("face_m"))) {
            userFace = obj.optString("face_m");
        }
        if (TextUtils.isEmpty(userFace)) {
            userFace = obj.optString("avatar");
        }
        userFace = AvatarUtils.formatAvatar(userFace);
        userName = obj.optString("user_name");
        // Times arrive in seconds and are stored in milliseconds. A positive reg_time replaces
        // update_time, e.g. 1600000000 gives 1600000000000.
        updateTime = obj.optLong("update_time") * 1000;
        long regTime = obj.optLong("reg_time") * 1000;
        if (regTime > 0) {
            updateTime = regTime;
        }
        gid = obj.optString("gid");

        gp_name = obj.optString("gp_name");
        gp_avatar = obj.optString("gp_avatar");
        q_order = obj.optString("q_order");
        q_char_sort = obj.optString("q_char_sort");
        is_member = obj.optInt("is_member");
        level = obj.optInt("level");
        cate_id = obj.optInt("cate_id");
        cate_name = obj.optString("cate_name");
        approve_status = obj.optInt("approve_status");
        // user_face is only the last fallback, and it is stored without formatAvatar, unlike the
        // other avatar keys.
        if (TextUtils.isEmpty(userFace)) {
            userFace = obj.optString("user_face");
        }
        MethodBeat.o(83502);
    }

    /**
     * Copies every field, including the UI flags isAddButton and isUser. A field added to the
     * class must also be added here to survive copying.
     */
    public GroupMemberModel copy() {
        MethodBeat.i(83501);
        GroupMemberModel mode = new GroupMemberModel();
        mode.uid = uid;
        mode.gid = gid;
        mode.userName = userName;
        mode.userFace = userFace;
        mode.vip = vip;
        mode.updateTime = updateTime;
        mode.isAddButton = isAddButton;
        mode.isUser = isUser;
        mode.gp_name = gp_name;
        mode.gp_avatar = gp_avatar;
        mode.q_order = q_order;
        mode.q_char_sort = q_char_sort;
        mode.is_member = is_member;
        mode.level = level;
        mode.cate_id = cate_id;
        mode.cate_name = cate_name;
        mode.approve_status = approve_status;
        MethodBeat.o(83501);
        return mode;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String face) {
        this.userFace = face;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isAddButton() {
        return isAddButton;
    }

    public void setAddButton(boolean isAddButton) {
        this.isAddButton = isAddButton;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean isUser) {
        this.isUser = isUser;
    }

    public String getGpName() {
        return gp_name;
    }

    public String getGpAvatar() {
        return gp_avatar;
    }

    public void setQOrder(String q_order) {
        this.q_order = q_order;
    }

    public String getQCharSort() {
        return q_char_sort;
    }

    public void setQCharSort(String q_char_sort) {
        this.q_char_sort = q_char_sort;
    }

    public int getIsMember() {
        return is_member;
    }

    public void setIsMember(int is_member) {
        this.is_member = is_member;
    }

    public String getCateName() {
        return cate_name;
    }

    public int getApproveStatus() {
        return approve_status;
    }

    public CrossGroupMember toCrossGroupMember() {
        MethodBeat.i(83504);
        CrossGroupMember member = new CrossGroupMember();
        member.setGid(getGid());
        member.setUserId(getUid());
        member.setUserName(getUserName());
        member.setUserFace(getUserFace());
        // Both the category name and the group name are taken from gp_name. cate_name is not used.
        member.setCateName(getGpName());
        member.setVip(getVip() >= 1);
        member.setMember(getIsMember() >= 1);
        member.setGpName(getGpName());
        member.setGpAvatar(getGpAvatar());
        // q_char_sort is expected as "full,header". Any other shape, including empty, falls back
        // to computing both from the user name. The first letter is always derived from the full
        // spelling.
        if (TextUtils.isEmpty(getQCharSort())) {
            member.setAllCharacter(PinyinUtil.toPinyinSafe(member.getUserName()));
            member.setFirstCharacter(PinyinUtil.getFirstLetter(member.getAllCharacter()));
            member.setHeaderCharacter(PinyinUtil.toPinyinPlain(member.getUserName()));
        } else {
            String[] temps = getQCharSort().split(",");
            if (temps.length == 2) {
                member.setAllCharacter(temps[0]);
                member.setHeaderCharacter(temps[1]);
                member.setFirstCharacter(PinyinUtil.getFirstLetter(member.getAllCharacter()));
            } else {
                member.setAllCharacter(PinyinUtil.toPinyinSafe(member.getUserName()));
                member.setFirstCharacter(PinyinUtil.getFirstLetter(member.getAllCharacter()));
                member.setHeaderCharacter(PinyinUtil.toPinyinPlain(member.getUserName()));
            }
        }

        MethodBeat.o(83504);
        return member;
    }

    /**
     * The read order must match writeToParcel exactly. Adding a field means changing both places.
     */
    protected GroupMemberModel(Parcel in) {
        MethodBeat.i(83503);
        uid = in.readString();
        gid = in.readString();
        userName = in.readString();
        userFace = in.readString();
        vip = in.readInt();
        updateTime = in.readLong();
        isAddButton = in.readByte() != 0;
        isUser = in.readByte() != 0;
        gp_name = in.readString();
        gp_avatar = in.readString();
        q_order = in.readString();
        q_char_sort = in.readString();
        is_member = in.readInt();
        level = in.readInt();
        cate_id = in.readInt();
        cate_name = in.readString();
        approve_status = in.readInt();
        MethodBeat.o(83503);
    }

    public static final Creator<GroupMemberModel> CREATOR;

    static {
        MethodBeat.i(83506);
        CREATOR = new Creator<GroupMemberModel>() {
            @Override
            public GroupMemberModel createFromParcel(Parcel in) {
                MethodBeat.i(83497);
                GroupMemberModel model = new GroupMemberModel(in);
                MethodBeat.o(83497);
                return model;
            }

            @Override
            public GroupMemberModel[] newArray(int size) {
                return new GroupMemberModel[size];
            }
        };
        MethodBeat.o(83506);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(83505);
        dest.writeString(uid);
        dest.writeString(gid);
        dest.writeString(userName);
        dest.writeString(userFace);
        dest.writeInt(vip);
        dest.writeLong(updateTime);
        dest.writeByte((byte) (isAddButton ? 1 : 0));
        dest.writeByte((byte) (isUser ? 1 : 0));
        dest.writeString(gp_name);
        dest.writeString(gp_avatar);
        dest.writeString(q_order);
        dest.writeString(q_char_sort);
        dest.writeInt(is_member);
        dest.writeInt(level);
        dest.writeInt(cate_id);
        dest.writeString(cate_name);
        dest.writeInt(approve_status);
        MethodBeat.o(83505);
    }
}
