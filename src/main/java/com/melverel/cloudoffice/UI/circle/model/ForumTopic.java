package com.melverel.cloudoffice.UI.circle.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 活动/话题条目对应的实体
 */
public class ForumTopic implements Parcelable {

    public String gid;
    public String tid;
    public String title;
    public int category;
    public String creatorId;
    public String creatorName;
    public String userFace;  //用户头像
    public long createTime;
    public long lastReplyTime;
    public int views;

    public int replies;

    public int supports;
    public int againsts;

    public boolean top;
    public boolean isAd;//是否是广告

    public boolean digest;
    public boolean locked;
    public boolean canReply;
    public int activity;

    public boolean hasImage;

    public boolean hasPri;
    public long favTime;

    private String shareUrl;

    public String desc;
    public int activityUsers;
    public String[] pics_100;
    public String[] pics_480;

    public boolean isNew;  //是否新帖
    public boolean readed = false; //是否已读
    public String lastPoster;

    private String contentUrl;
    private String content;
    private String gidName;

    public String avatar;
    public String highlight;

    /**
     * Starts with room for three items; the Parcel constructor replaces it with a fresh list.
     */
    private List<MediaItem> imageList = new ArrayList<MediaItem>(3);

    private String postFrom;

    private int fid;
    private boolean cateTop;
    private boolean attachment;

    private boolean hasVideo;

    private String allowCate;
    private String allowUids;

    private long updateTime;
    private boolean isHot;

    private boolean has_file;
    private boolean isCheck;    //是否选中了

    private String picUrl;
    private String visit_date;  //浏览时间
    private long timestamp;
    private int stat;

    private String thumbImage;


    public String getVisitDate() {
        return visit_date;
    }

    public void setVisitDate(String visit_date) {
        this.visit_date = visit_date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public int getStat() {
        return stat;
    }


    public void setStat(int stat) {
        this.stat = stat;
    }

    public ForumTopic() {
        MethodBeat.i(87682);
        MethodBeat.o(87682);
    }

    public void setActivityUsers(int activityUsers) {
        this.activityUsers = activityUsers;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setHasPri(boolean hasPri) {
        this.hasPri = hasPri;
    }

    public boolean isHot() {
        return isHot;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later value and corrupts the
     * object.
     */
    protected ForumTopic(Parcel in) {
        MethodBeat.i(87683);
        gid = in.readString();
        tid = in.readString();
        title = in.readString();
        category = in.readInt();
        creatorId = in.readString();
        creatorName = in.readString();
        userFace = in.readString();
        createTime = in.readLong();
        lastReplyTime = in.readLong();
        views = in.readInt();
        replies = in.readInt();
        supports = in.readInt();
        againsts = in.readInt();
        // Booleans travel as one byte, with 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        top = in.readByte() != 0;
        digest = in.readByte() != 0;
        locked = in.readByte() != 0;
        canReply = in.readByte() != 0;
        activity = in.readInt();
        hasImage = in.readByte() != 0;
        hasPri = in.readByte() != 0;
        desc = in.readString();
        activityUsers = in.readInt();
        pics_100 = in.createStringArray();
        pics_480 = in.createStringArray();
        isNew = in.readByte() != 0;
        readed = in.readByte() != 0;
        avatar = in.readString();
        highlight = in.readString();
        imageList = new ArrayList<MediaItem>();
        // Filled in place, so the list must be made first; the MediaItem class loader is needed to
        // rebuild its elements.
        in.readList(imageList, MediaItem.class.getClassLoader());
        postFrom = in.readString();
        fid = in.readInt();
        cateTop = in.readByte() != 0;
        attachment = in.readByte() != 0;
        hasVideo = in.readByte() != 0;
        allowCate = in.readString();
        allowUids = in.readString();
        gidName = in.readString();
        shareUrl = in.readString();
        updateTime = in.readLong();
        isHot = in.readByte() != 0;
        contentUrl = in.readString();
        content = in.readString();
        has_file = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        picUrl = in.readString();
        lastPoster = in.readString();
        favTime = in.readLong();
        isAd = in.readByte() != 0;
        visit_date = in.readString();
        timestamp = in.readLong();
        stat = in.readInt();
        thumbImage = in.readString();
        MethodBeat.o(87683);
    }

    public static final Creator<ForumTopic> CREATOR = new Parcelable.Creator<ForumTopic>() {
        @Override
        public ForumTopic createFromParcel(Parcel in) {
            return new ForumTopic(in);
        }

        @Override
        public ForumTopic[] newArray(int size) {
            return new ForumTopic[size];
        }
    };

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String[] getPics100() {
        return pics_100;
    }

    /**
     * Setting the small pictures also rebuilds pics_480, so any earlier value of pics_480 is lost.
     * A null array makes this throw.
     */
    public void setPics100(String[] pics) {
        MethodBeat.i(87684);
        this.pics_100 = pics;
        buildPics480(pics_100);
        MethodBeat.o(87684);
    }

    private void buildPics480(String[] pics_100) {
        MethodBeat.i(87685);
        pics_480 = new String[pics_100.length];
        for(int i=0; i<pics_480.length; i++){
            if(pics_100[i].startsWith("http://q.circle.example/imgload")){
                pics_480[i] = pics_100[i].substring(0, pics_100[i].length()-3) + "480";
            }else{
                pics_480[i] = pics_100[i];
            }
        }
        MethodBeat.o(87685);
    }

    public List<MediaItem> getImageList() {
        return imageList;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String value) {
        this.tid = value;
    }

    public void setCategory(int value) {
        this.category = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setCreatorId(String value) {
        this.creatorId = value;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String value) {
        this.creatorName = value;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long value) {
        this.createTime = value;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String value) {
        this.gid = value;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean value) {
        this.top = value;
    }

    @Override
    public String toString() {
        MethodBeat.i(87686);
        String result = "tid : " + tid + ",category : " + category + ",title : " + title + ",creatorId : " + creatorId
                + ",creatorName : " + creatorName + ",createTime : " + createTime + ",updateTime : " + updateTime
                + ",views : " + views + ",replies : " + replies
                + ",gid : + " + gid + ",isTop : " + top + ",contentUrl : " + contentUrl
                + ",content : " + content + ",has_file : " + has_file + ",post_from : " + postFrom
                + ",user_face : "+ userFace +",attachment : " + attachment + ",picurl : "+ picUrl
                + ",hasImage : " + hasImage + ",gidName: " + gidName;
        MethodBeat.o(87686);
        return result;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public void setPostFromIndex(int index){
        MethodBeat.i(87687);
        // This string is always replaced below.
        String str = YYWCloudOfficeApplication.getInstance().getString(R.string.d9j);
        Resources res = YYWCloudOfficeApplication.getInstance().getResources();
        String[] strs = res.getStringArray(R.array.b2);
        // An index outside the string array falls back to the first label rather than throwing.
        if (index >= strs.length || index < 0) {
            index = 0;
        }
        str = strs[index];
        this.postFrom = str;
        MethodBeat.o(87687);
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public void setLastReplyTime(long value) {
        this.lastReplyTime = value;
    }

    public boolean isDigest() {
        return digest;
    }

    public void setDigest(boolean value) {
        this.digest = value;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public void setSupports(int supports) {
        this.supports = supports;
    }

    public void setAgainsts(int againsts) {
        this.againsts = againsts;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }


    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }


    public void setAllowCate(String allowCate) {
        this.allowCate = allowCate;
    }

    public void setAllowUids(String allowUids) {
        this.allowUids = allowUids;
    }


    public void setGidName(String gidName) {
        this.gidName = gidName;
    }



    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }


    public void setViews(int views) {
        this.views = views;
    }
    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Uses only gid and tid, the same fields as equals, so topics work as keys in hash sets and
     * maps. Null fields count as 0.
     */
    @Override
    public int hashCode() {
        MethodBeat.i(87688);
        final int prime = 31;
        int result = 1;
        result = prime * result + ((gid == null) ? 0 : gid.hashCode());
        result = prime * result + ((tid == null) ? 0 : tid.hashCode());
        MethodBeat.o(87688);
        return result;
    }

    /**
     * Compares only gid and tid and treats null as equal to null. Subclasses never equal a plain
     * ForumTopic, because the classes must match exactly.
     */
    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(87689);
        if (this == obj) {
            MethodBeat.o(87689);
            return true;
        }
        if (obj == null) {
            MethodBeat.o(87689);
            return false;
        }
        if (getClass() != obj.getClass()) {
            MethodBeat.o(87689);
            return false;
        }
        ForumTopic other = (ForumTopic) obj;
        if (gid == null) {
            if (other.gid != null) {
                MethodBeat.o(87689);
                return false;
            }
        } else if (!gid.equals(other.gid)) {
            MethodBeat.o(87689);
            return false;
        }
        if (tid == null) {
            if (other.tid != null) {
                MethodBeat.o(87689);
                return false;
            }
        } else if (!tid.equals(other.tid)) {
            MethodBeat.o(87689);
            return false;
        }
        MethodBeat.o(87689);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the read order of the Parcel constructor field for field; the last field written
     * is thumbImage.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87690);
        dest.writeString(gid);
        dest.writeString(tid);
        dest.writeString(title);
        dest.writeInt(category);
        dest.writeString(creatorId);
        dest.writeString(creatorName);
        dest.writeString(userFace);
        dest.writeLong(createTime);
        dest.writeLong(lastReplyTime);
        dest.writeInt(views);
        dest.writeInt(replies);
        dest.writeInt(supports);
        dest.writeInt(againsts);
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeByte((byte) (digest ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (canReply ? 1 : 0));
        dest.writeInt(activity);
        dest.writeByte((byte) (hasImage ? 1 : 0));
        dest.writeByte((byte) (hasPri ? 1 : 0));
        dest.writeString(desc);
        dest.writeInt(activityUsers);
        dest.writeStringArray(pics_100);
        dest.writeStringArray(pics_480);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (readed ? 1 : 0));
        dest.writeString(avatar);
        dest.writeString(highlight);
        dest.writeList(imageList);
        dest.writeString(postFrom);
        dest.writeInt(fid);
        dest.writeByte((byte) (cateTop ? 1 : 0));
        dest.writeByte((byte) (attachment ? 1 : 0));
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeString(allowCate);
        dest.writeString(allowUids);
        dest.writeString(gidName);
        dest.writeString(shareUrl);
        dest.writeLong(updateTime);
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeString(contentUrl);
        dest.writeString(content);
        dest.writeByte((byte) (has_file ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(picUrl);
        dest.writeString(lastPoster);
        dest.writeLong(favTime);
        dest.writeByte((byte) (isAd ? 1 : 0));
        dest.writeString(visit_date);
        dest.writeLong(timestamp);
        dest.writeInt(stat);
        dest.writeString(thumbImage);
        MethodBeat.o(87690);
    }
}
