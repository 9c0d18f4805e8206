package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A post parsed from a server JSON object, which can also travel between components as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
public class Post extends TaskResult {

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            MethodBeat.i(87617);
            Post post = new Post(source);
            MethodBeat.o(87617);
            return post;
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    public String gid;//公司id
    public String tid;//帖子id
    public String name;//讨论组,话题名称
    public String avatar;//图片
    public String subject;//标题
    public String authorUid;//作者uid
    public String allowUid;//允许的用户ID
    public String editorContent;
    public String authorName;//作者name
    public String userFace;//作者头像
    public String categoryName;
    public String category;//类型ID
    public String pic;//内容图片
    public String content;//详情
    public String desc;//描述
    private String pid;//楼ID

    public long postTime;//创建时间

    public int views;//查看次数
    public int replies;
    public int priority;//优先级
    public int priority2;//优先级
    public int is_commend;//是否推荐到首页
    public int replyCount;//回复次数
    public int supports;//赞数
    public int againsts;//踩数
    public int activity;//当前活动id
    private int fid;
    public int vip;
    public int accessType;//1 私有  2 公开  3部分可见
    public boolean commendAllowReply;//推荐是否可以回复

    public boolean top;//是否置顶！
    public boolean digest;//是否精华
    public boolean locked;//是否锁定
    public boolean liang;
    public boolean canReply;//是否可回复
    public boolean allowDelete;//是否可删除

    // 私有话题标签
    public boolean isPrivacy = false;
    public boolean isPrivacyPost = false;
    public int status = 0;
    public boolean isCurrentUserBarned;
    public boolean isHome;

    public PurviewInfo mPurivews;
    public ArrayList<PicInfo> picList = new ArrayList<>();
    public FileList attachListModel;
    public CirclePost2 mTopicInfoModel;
    public MemberInfo mMemberInfo;
    public AccountInfo mAccountInfo;
    public GroupExtendInfo mGroupExtendInfo;

    public final int AUDIT_POOL_CODE = -3;
    public final int OFFICIAL_AUDIT_CODE = -5;
    public final int RECRUIT_POST_CODE = 60;
    public final int TOPIC_STATUS_KF = -4; // 提交客服状态码

    public static final String FEED_POST_GID = "115115";

    public Post() {
        MethodBeat.i(87743);
        MethodBeat.o(87743);
    }

    /**
     * Reads fields in the same order and with the same types as writeToParcel. Adding, removing or
     * reordering a field on one side only shifts every later read and corrupts the object.
     */
    protected Post(Parcel in) {
        MethodBeat.i(87749);
        is_commend = in.readInt();
        commendAllowReply = in.readByte() != 0;
        gid = in.readString();
        tid = in.readString();
        name = in.readString();
        avatar = in.readString();
        subject = in.readString();
        authorUid = in.readString();
        allowUid = in.readString();
        authorName = in.readString();
        userFace = in.readString();
        postTime = in.readLong();
        category = in.readString();
        categoryName = in.readString();
        views = in.readInt();
        replies = in.readInt();
        replyCount = in.readInt();
        supports = in.readInt();
        againsts = in.readInt();
        top = in.readByte() != 0;
        digest = in.readByte() != 0;
        locked = in.readByte() != 0;
        priority = in.readInt();
        priority2 = in.readInt();
        canReply = in.readByte() != 0;
        activity = in.readInt();
        vip = in.readInt();
        liang = in.readByte() != 0;
        content = in.readString();
        desc = in.readString();
        allowDelete = in.readByte() != 0;
        fid = in.readInt();
        pic = in.readString();
        accessType = in.readInt();
        isPrivacy = in.readByte() != 0;
        isPrivacyPost = in.readByte() != 0;
        status = in.readInt();
        editorContent = in.readString();
        isCurrentUserBarned = in.readByte() != 0;
        isHome = in.readByte() != 0;
        // picList is replaced here, so the field initializer does not apply to objects rebuilt
        // from a Parcel.
        picList = new ArrayList<>();
        in.readList(picList, PicInfo.class.getClassLoader());
        // This is the only non-Parcelable nested object. It goes through Java serialization, so
        // FileList must stay Serializable.
        attachListModel = (FileList) in.readSerializable();
        mTopicInfoModel = in.readParcelable(CirclePost2.class.getClassLoader());
        mGroupExtendInfo = in.readParcelable(GroupExtendInfo.class.getClassLoader());
        mAccountInfo = in.readParcelable(AccountInfo.class.getClassLoader());
        mMemberInfo = in.readParcelable(MemberInfo.class.getClassLoader());
        mPurivews = in.readParcelable(PurviewInfo.class.getClassLoader());
        // pid is written last, so it is read last. New fields should be appended on both sides in
        // the same position.
        pid = in.readString();
        MethodBeat.o(87749);
    }

    /**
     * Missing keys never throw. Strings default to "", numbers to 0 and flags to false, because
     * optString, optInt and optLong supply defaults. Nested objects stay null when absent. The
     * only JSONException comes from a non-object element inside acti_photos.
     */
    public Post(JSONObject json) throws JSONException {
        MethodBeat.i(87744);
        gid = json.optString("gid");
        tid = json.optString("tid");
        name = json.optString("gp_name");
        avatar = json.optString("avatar");
        accessType = json.optInt("access_type");
        subject = json.optString("subject");
        authorUid = json.optString("author_uid");
        authorName = json.optString("author_username");
        userFace = json.optString("user_face");
        postTime = json.optLong("post_time");
        category = json.optString("category");
        categoryName = json.optString("category_name");
        views = json.optInt("views");
        replies = json.optInt("replies");
        replyCount = json.optInt("reply_count");
        supports = json.optInt("supports");
        againsts = json.optInt("againsts");
        // The server's 0/1 integers become booleans. Any value other than exactly 1, including 2
        // or -1, reads as false.
        top = json.optInt("is_top") == 1;
        digest = json.optInt("is_digest") == 1;
        commendAllowReply = json.optInt("commend_allow_reply") == 1;
        locked = json.optInt("is_locked") == 1;
        canReply = json.optInt("is_canreply") == 1;
        activity = json.optInt("is_activity");
        is_commend = json.optInt("is_commend");
        priority = json.optInt("priority");
        priority2 = json.optInt("priority2");
        vip = json.optInt("is_vip");
        liang = json.optInt("is_liang") == 1;
        // desc is filled from the "abstract" key, not from a "desc" key.
        desc = json.optString("abstract");

        JSONObject attList = json.optJSONObject("attachments");
        if (attList != null) {
            attachListModel = new FileList(attList);
        }

        content = json.optString("content");
        fid = json.optInt("fid");
        pic = json.optString("pic");
        // isPrivacyPost comes from is_private. isPrivacy is derived from accessType further down.
        // The two flags are independent.
        isPrivacyPost = json.optInt("is_private") == 1;
        status = json.optInt("status");

        JSONObject optJSONObject = json.optJSONObject("purivews");
        if (optJSONObject != null) {
            mPurivews = new PurviewInfo(optJSONObject);
        }
        pid = json.optString("pid");
        editorContent = json.optString("editor_content");
        isCurrentUserBarned = json.optInt("is_current_user_banned") == 1;
        isHome = json.optInt("is_home") == 1;
        // This must run after accessType is parsed above. Only access type 1 (private) sets it.
        // Types 2 and 3 leave it false.
        isPrivacy = accessType == 1;
        allowDelete = json.optInt("allow_delete") == 1;
        {
            JSONObject opJsonObject = json.optJSONObject("topic_info");
            if (opJsonObject != null) {
                mTopicInfoModel = new CirclePost2(opJsonObject);
            }
        }
        {
            JSONObject opJsonObject = json.optJSONObject("group_extend_info");
            if (opJsonObject != null) {
                mGroupExtendInfo = new GroupExtendInfo(opJsonObject);
            }
        }
        {
            JSONObject opJsonObject = json.optJSONObject("account_info");
            if (opJsonObject != null) {
                mAccountInfo = new AccountInfo(opJsonObject);
            }
        }
        {
            JSONObject opJsonObject = json.optJSONObject("member_info");
            if (opJsonObject != null) {
                mMemberInfo = new MemberInfo(opJsonObject);
            }
        }
        // Only src and desc of each photo are kept. An absent or empty array leaves picList as the
        // empty list created by the field initializer.
        JSONArray jsonArray = json.optJSONArray("acti_photos");
        if (jsonArray != null && jsonArray.length() > 0) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                // getJSONObject throws JSONException if an element is not an object, which aborts
                // the whole constructor.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PicInfo info = new PicInfo(jsonObject.optString("src"), jsonObject.optString("desc"));
                picList.add(info);
            }
        }
        MethodBeat.o(87744);
    }

    public String getGid() {
        return gid;
    }

    public String getTid() {
        return tid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSubject() {
        return subject;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public String getUserFace() {
        return userFace;
    }

    public String getCategory() {
        return category;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public int getActivity() {
        return activity;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public int getIsCommend() {
        return is_commend;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getPic() {
        return pic;
    }

    // 处于审核池或官方审核中
    public boolean isInAudit() {
        MethodBeat.i(87745);
        // Status -3 (audit pool) or -5 (official audit) counts as in audit.
        boolean result = getStatus() == AUDIT_POOL_CODE || getStatus() == OFFICIAL_AUDIT_CODE;
        MethodBeat.o(87745);
        return result;
    }


    /**
     * True only for posts whose gid equals FEED_POST_GID and whose status is -4. The check on gid
     * is null-safe because equals is called on the constant.
     */
    public boolean isFeedSubmittedToService() {
        MethodBeat.i(87746);
        boolean result = FEED_POST_GID.equals(gid) && getStatus() == TOPIC_STATUS_KF;
        MethodBeat.o(87746);
        return result;
    }

    /**
     * The same gid check as above, combined with audit-pool status -3.
     */
    public boolean isFeedInAuditPool() {
        MethodBeat.i(87747);
        boolean result = FEED_POST_GID.equals(gid) && getStatus() == AUDIT_POOL_CODE;
        MethodBeat.o(87747);
        return result;
    }

    /**
     * The web address of the post, as built for sharing.
     */
    public String getShareUrl() {
        return CircleShareUtils.buildThreadUrl(this);
    }

    public String getSummary() {
        return desc;
    }

    /**
     * The first activity photo, or "" when the post has none.
     */
    public String getCoverUrl() {
        return picList != null && !picList.isEmpty() ? picList.get(0).src : "";
    }

    public String getImageUrl() {
        return pic;
    }

    public void toggleLocked() {
        this.locked = !locked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87748);
        dest.writeInt(this.is_commend);
        dest.writeByte(this.commendAllowReply ? (byte) 1 : (byte) 0);
        dest.writeString(this.gid);
        dest.writeString(this.tid);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.subject);
        dest.writeString(this.authorUid);
        dest.writeString(this.allowUid);
        dest.writeString(this.authorName);
        dest.writeString(this.userFace);
        dest.writeLong(this.postTime);
        dest.writeString(this.category);
        dest.writeString(this.categoryName);
        dest.writeInt(this.views);
        dest.writeInt(this.replies);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.supports);
        dest.writeInt(this.againsts);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.digest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priority);
        dest.writeInt(this.priority2);
        dest.writeByte(this.canReply ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activity);
        dest.writeInt(this.vip);
        dest.writeByte(this.liang ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.desc);
        dest.writeByte(this.allowDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fid);
        dest.writeString(this.pic);
        dest.writeInt(this.accessType);
        dest.writeByte(this.isPrivacy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivacyPost ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.editorContent);
        dest.writeByte(this.isCurrentUserBarned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHome ? (byte) 1 : (byte) 0);
        // writeList accepts PicInfo only because it is Serializable. A non-serializable element
        // would make writing fail.
        dest.writeList(picList);
        dest.writeSerializable(attachListModel);
        dest.writeParcelable(mTopicInfoModel, flags);
        dest.writeParcelable(mGroupExtendInfo, flags);
        dest.writeParcelable(mAccountInfo, flags);
        dest.writeParcelable(mMemberInfo, flags);
        dest.writeParcelable(mPurivews, flags);
        dest.writeString(pid);
        MethodBeat.o(87748);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A member's level and management rights inside the group. The Parcel order is gid, uid,
     * level, levelDesc, managePower, then the string list.
     */
    public static class MemberInfo implements Parcelable {
        protected MemberInfo(Parcel in) {
            MethodBeat.i(87666);
            managePowerList = new ArrayList<>();
            gid = in.readInt();
            uid = in.readInt();
            level = in.readInt();
            levelDesc = in.readString();
            managePower = in.readInt();
            // This replaces the list allocated above with the one read from the Parcel.
            managePowerList = in.createStringArrayList();
            MethodBeat.o(87666);
        }

        public MemberInfo(JSONObject jsonObject) {
            MethodBeat.i(87664);
            managePowerList = new ArrayList<>();
            gid = jsonObject.optInt("gid");
            uid = jsonObject.optInt("uid");
            level = jsonObject.optInt("level");
            levelDesc = jsonObject.optString("level_desc");
            managePower = jsonObject.optInt("manage_power");
            JSONArray json = jsonObject.optJSONArray("manage_power_list");
            if (json != null) {
                try {
                    for (int i = 0; i < json.length(); i++) {
                        // The cast assumes every element is a string. A non-string element throws
                        // ClassCastException, which the catch below does not handle. A
                        // JSONException stops the loop and keeps the elements added so far.
                        managePowerList.add((String) json.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            MethodBeat.o(87664);
        }

        public int gid;
        public int uid;
        public int level;
        public String levelDesc;
        public int managePower;
        List<String> managePowerList;

        public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
            @Override
            public MemberInfo createFromParcel(Parcel in) {
                MethodBeat.i(87661);
                MemberInfo memberInfo = new MemberInfo(in);
                MethodBeat.o(87661);
                return memberInfo;
            }

            @Override
            public MemberInfo[] newArray(int size) {
                MethodBeat.i(87662);
                MemberInfo[] memberInfos = new MemberInfo[size];
                MethodBeat.o(87662);
                return memberInfos;
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(87665);
            dest.writeInt(gid);
            dest.writeInt(uid);
            dest.writeInt(level);
            dest.writeString(levelDesc);
            dest.writeInt(managePower);
            dest.writeStringList(managePowerList);
            MethodBeat.o(87665);
        }
    }

    /**
     * The author's account id and VIP flag. isVip is read as a JSON boolean here, unlike Post.vip,
     * which is an integer.
     */
    public static class AccountInfo implements Parcelable {
        protected AccountInfo(Parcel in) {
            MethodBeat.i(87629);
            uid = in.readInt();
            isVip = in.readByte() != 0;
            MethodBeat.o(87629);
        }

        public int uid;
        public boolean isVip;

        public AccountInfo(JSONObject optJSONObject) {
            MethodBeat.i(87627);
            uid = optJSONObject.optInt("uid");
            isVip = optJSONObject.optBoolean("is_vip");
            MethodBeat.o(87627);
        }

        public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
            @Override
            public AccountInfo createFromParcel(Parcel in) {
                MethodBeat.i(87671);
                AccountInfo accountInfo = new AccountInfo(in);
                MethodBeat.o(87671);
                return accountInfo;
            }

            @Override
            public AccountInfo[] newArray(int size) {
                MethodBeat.i(87672);
                AccountInfo[] accountInfos = new AccountInfo[size];
                MethodBeat.o(87672);
                return accountInfos;
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(87628);
            dest.writeInt(uid);
            dest.writeByte(isVip ? (byte) 1 : (byte) 0);
            MethodBeat.o(87628);
        }
    }

    /**
     * Group-level setting for whether recommended posts accept replies. It is parsed from 0/1,
     * where only 1 means true.
     */
    public static class GroupExtendInfo implements Parcelable {
        protected GroupExtendInfo(Parcel in) {
            MethodBeat.i(87785);
            commendAllowReply = in.readByte() != 0;
            MethodBeat.o(87785);
        }

        public GroupExtendInfo(JSONObject json) {
            MethodBeat.i(87783);
            commendAllowReply = json.optInt("commend_allow_reply") == 1;
            MethodBeat.o(87783);
        }

        public static final Creator<GroupExtendInfo> CREATOR = new Creator<GroupExtendInfo>() {
            @Override
            public GroupExtendInfo createFromParcel(Parcel in) {
                MethodBeat.i(87653);
                GroupExtendInfo groupExtendInfo = new GroupExtendInfo(in);
                MethodBeat.o(87653);
                return groupExtendInfo;
            }

            @Override
            public GroupExtendInfo[] newArray(int size) {
                MethodBeat.i(87654);
                GroupExtendInfo[] groupExtendInfos = new GroupExtendInfo[size];
                MethodBeat.o(87654);
                return groupExtendInfos;
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(87784);
            dest.writeByte(commendAllowReply ? (byte) 1 : (byte) 0);
            MethodBeat.o(87784);
        }

        public boolean commendAllowReply;
    }


    /**
     * The viewer's roles for this post. Each role is a separate JSON boolean, so several can be
     * true at once. The Parcel order must match writeToParcel.
     */
    public static class PurviewInfo implements Parcelable {
        protected PurviewInfo(Parcel in) {
            MethodBeat.i(87622);
            isOwner = in.readByte() != 0;
            isAssistant = in.readByte() != 0;
            isManager = in.readByte() != 0;
            isMember = in.readByte() != 0;
            isGuest = in.readByte() != 0;
            MethodBeat.o(87622);
        }

        public PurviewInfo(JSONObject optJSONObject) {
            MethodBeat.i(87620);
            isOwner = optJSONObject.optBoolean("is_owner");
            isAssistant = optJSONObject.optBoolean("is_assistant");
            isManager = optJSONObject.optBoolean("is_manager");
            isMember = optJSONObject.optBoolean("is_member");
            isGuest = optJSONObject.optBoolean("is_guest");
            MethodBeat.o(87620);
        }


        public static final Creator<PurviewInfo> CREATOR = new Creator<PurviewInfo>() {
            @Override
            public PurviewInfo createFromParcel(Parcel in) {
                MethodBeat.i(87633);
                PurviewInfo purviewInfo = new PurviewInfo(in);
                MethodBeat.o(87633);
                return purviewInfo;
            }

            @Override
            public PurviewInfo[] newArray(int size) {
                MethodBeat.i(87634);
                PurviewInfo[] purviewInfos = new PurviewInfo[size];
                MethodBeat.o(87634);
                return purviewInfos;
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(87621);
            dest.writeByte(isOwner ? (byte) 1 : (byte) 0);
            dest.writeByte(isAssistant ? (byte) 1 : (byte) 0);
            dest.writeByte(isManager ? (byte) 1 : (byte) 0);
            dest.writeByte(isMember ? (byte) 1 : (byte) 0);
            dest.writeByte(isGuest ? (byte) 1 : (byte) 0);
            MethodBeat.o(87621);
        }

        public boolean isOwner;
        public boolean isAssistant;
        public boolean isManager;
        public boolean isMember;
        public boolean isGuest;
    }

    /**
     * A photo source and its caption. It is Serializable so that Post can write picList with
     * writeList.
     */
    public static class PicInfo implements Serializable {

        public PicInfo(String src, String desc) {
            this.src = src;
            this.desc = desc;
        }

        public String src;
        public String desc;
    }
}
