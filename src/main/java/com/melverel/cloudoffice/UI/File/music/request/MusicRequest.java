package com.melverel.cloudoffice.UI.File.music.request;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;

/**
 * Field order in writeToParcel must match the Parcel constructor exactly; a change to one needs
 * the same change to the other.
 */
public class MusicRequest implements Parcelable {
    private String pickCode;
    private int from;
    /**
     * Optional string fields start as "" and optional int fields as -1, so putParams leaves them
     * out until set.
     */
    private String schId = "";//日程Id
    private String calId = "";//日程ID
    private String createUserId = "";//创建日程的用户id
    private String calReplyId = "";
    private int schType = -1;//日程类型
    private String groupId = "";//日程所在组id
    private int isPersonal = -1;//是否是个人日程
    private String musicName;
    private String gid;
    private String offer_id = "";
    private String sha1;
    public MusicRequest() {

    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getMusicName() {
        return musicName;
    }

    /**
     * Strips the text after the last dot, e.g. "song.live.mp3" gives "song.live"; a name with no
     * dot is kept whole and null or empty gives "".
     */
    public void setMusicName(String fullName) {
        MethodBeat.i(46443);
        if (TextUtils.isEmpty(fullName)) {
            musicName = "";
        } else {
            int dotIndex = fullName.lastIndexOf(".");
            musicName = dotIndex >= 0 ? fullName.substring(0, dotIndex) : fullName;
        }
        MethodBeat.o(46443);
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCalReplyId(String calReplyId) {
        this.calReplyId = calReplyId;
    }

    public void setSchType(int schType) {
        this.schType = schType;
    }

    public void setOfferId(String offerId) {
        this.offer_id = offerId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsPersonal(int isPersonal) {
        this.isPersonal = isPersonal;
    }

    // ---- the names the screens that play music call ----

    public void setType(int from) {
        setFrom(from);
    }

    public void setSource(int from) {
        setFrom(from);
    }

    public void setSourceType(int from) {
        setFrom(from);
    }

    public void setName(String fullName) {
        setMusicName(fullName);
    }

    public void setFileName(String fullName) {
        setMusicName(fullName);
    }

    /** A file's grid is the chat group it was sent in, which the request carries as group_id (from 5). */
    public void setGridId(String grid) {
        setGroupId(grid);
    }

    public void setFileKey(String pickCode) {
        setPickCode(pickCode);
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setFileHash(String sha1) {
        setSha1(sha1);
    }

    public String getTitle() {
        return getMusicName();
    }

    /** The file to play, named by its pick code. */
    public String getUrl() {
        return getPickCode();
    }

    public final HashMap<String, String> toParamMap() {
        MethodBeat.i(46444);
        HashMap<String, String> map = new HashMap<>();
        putParams(map);
        MethodBeat.o(46444);
        return map;
    }

    @SuppressLint("HardwareIds")
    private void putParams(HashMap<String, String> map) {
        MethodBeat.i(46445);
        // pick_code and from are always sent, even when pickCode is null or from is 0.
        map.put("pick_code", pickCode);
        map.put("from", String.valueOf(from));
        if (!TextUtils.isEmpty(schId)) {
            map.put("sch_id", schId);
        }
        if (!TextUtils.isEmpty(calId)) {
            map.put("cal_id", String.valueOf(calId));
        }
        if (!TextUtils.isEmpty(createUserId)) {
            map.put("create_user_id", createUserId);
        }
        if (!TextUtils.isEmpty(calReplyId)) {
            map.put("cal_reply_id", calReplyId);
        }
        // -1 is the unset marker, so a real schType of -1 can never be sent.
        if (schType != -1) {
            map.put("sch_type", String.valueOf(schType));
        }
        if (!TextUtils.isEmpty(groupId)) {
            map.put("group_id", groupId);
        }
        // Same -1 unset rule as schType.
        if (isPersonal != -1) {
            map.put("is_personal", String.valueOf(isPersonal));
        }
        if (!TextUtils.isEmpty(offer_id)) {
            map.put("offer_id", String.valueOf(offer_id));
        }
        MethodBeat.o(46445);
    }

    protected MusicRequest(Parcel in) {
        MethodBeat.i(46447);
        pickCode = in.readString();
        from = in.readInt();
        schId = in.readString();
        calId = in.readString();
        createUserId = in.readString();
        calReplyId = in.readString();
        schType = in.readInt();
        groupId = in.readString();
        isPersonal = in.readInt();
        musicName = in.readString();
        gid = in.readString();
        offer_id = in.readString();
        sha1 = in.readString();
        MethodBeat.o(46447);
    }

    public static final Creator<MusicRequest> CREATOR = new Creator<MusicRequest>() {
        @Override
        public MusicRequest createFromParcel(Parcel in) {
            MethodBeat.i(46442);
            MusicRequest musicRequest = new MusicRequest(in);
            MethodBeat.o(46442);
            return musicRequest;
        }

        @Override
        public MusicRequest[] newArray(int size) {
            MethodBeat.i(46441);
            MusicRequest[] musicRequests = new MusicRequest[size];
            MethodBeat.o(46441);
            return musicRequests;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(46446);
        dest.writeString(pickCode);
        dest.writeInt(from);
        dest.writeString(schId);
        dest.writeString(calId);
        dest.writeString(createUserId);
        dest.writeString(calReplyId);
        dest.writeInt(schType);
        dest.writeString(groupId);
        dest.writeInt(isPersonal);
        dest.writeString(musicName);
        dest.writeString(gid);
        dest.writeString(offer_id);
        dest.writeString(sha1);
        MethodBeat.o(46446);
    }

}
