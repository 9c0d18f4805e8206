package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full detail of one news entry, including who may see it and the viewer's edit and delete rights.
 * postTime and replyTime stay in seconds here and are scaled only by their getters.
 */
public class NewsCateResult extends BaseResponse implements Parcelable {

    private String gid;
    private String userId;
    private String newsId;
    private String contentUrl;      //数据的h5页面
    private String url;             //图文分享地址
    private boolean isFav;          //是否收藏
    private String content;         //数据内容
    private String subject;         //数据主题
    private String pic;             //图文分享图片地址
    private int status;
    private String cateName;         //数据类别
    private String tocName;
    private int cateId;              //数据类别id
    private boolean isDelete;
    private long postTime;           //数据发布时间
    private long replyTime;          //数据最后更新时间
    private String nextId;           //切换到下一条数据的id
    private String previousId;       //切换到上一条数据的id

    private TopicTagList newsTopicList;

    private List<GroupMemberModel> allowUIDList;         //可见文件的成员
    private List<TaskCategory> allowGroudsList;                //可见文件的各部门信息

    private Purviews purviews;

    private NewsAttachmentList newsAttachment;

    protected NewsCateResult(Parcel in) {
        MethodBeat.i(72834);
        // These defaults are overwritten below by whatever the parcel holds, including null.
        allowUIDList = new ArrayList<>(5);
        allowGroudsList = new ArrayList<>(5);
        purviews = new Purviews();
        newsTopicList = new TopicTagList();

        // Every read here must keep the same order and types as writeToParcel. A single mismatch
        // shifts every later field.
        this.gid = in.readString();
        this.userId = in.readString();
        this.newsId = in.readString();
        this.contentUrl = in.readString();
        this.url = in.readString();
        this.isFav = in.readByte() != 0;
        this.content = in.readString();
        this.subject = in.readString();
        this.pic = in.readString();
        this.status = in.readInt();
        this.cateName = in.readString();
        this.tocName = in.readString();
        this.cateId = in.readInt();
        this.isDelete = in.readByte() != 0;
        this.postTime = in.readLong();
        this.replyTime = in.readLong();
        this.nextId = in.readString();
        this.previousId = in.readString();
        this.newsTopicList = in.readParcelable(TopicTagList.class.getClassLoader());
        this.allowUIDList = in.readArrayList(GroupMemberModel.class.getClassLoader());
        this.allowGroudsList = in.readArrayList(TaskCategory.class.getClassLoader());
        this.newsAttachment = in.readParcelable(NewsAttachmentList.class.getClassLoader());
        this.purviews = in.readParcelable(Purviews.class.getClassLoader());
        MethodBeat.o(72834);
    }

    public NewsCateResult(String json) throws JSONException {
        MethodBeat.i(72833);
        // The lists and holders are created before parsing, so they are never null after this
        // constructor, even when state is false or data is missing.
        allowUIDList = new ArrayList<>(5);
        allowGroudsList = new ArrayList<>(5);
        purviews = new Purviews();
        newsTopicList = new TopicTagList();

        JSONObject obj = new JSONObject(json);
        this.state = obj.optInt("state") == 1;
        this.message = obj.optString("message");
        this.errorCode = obj.optInt("code");
        if (this.state) {
            JSONObject dataObj = obj.optJSONObject("data");
            if (dataObj != null) {
                this.gid = dataObj.optString("gid");
                this.userId = dataObj.optString("user_id");
                this.newsId = dataObj.optString("news_id");
                this.contentUrl = dataObj.optString("content_url");
                this.url = dataObj.optString("url");
                this.isFav = dataObj.optInt("is_fav") == 1;
                this.content = dataObj.optString("content");
                this.subject = dataObj.optString("subject");
                this.pic = dataObj.optString("pic");
                this.status = dataObj.optInt("status");
                this.cateName = dataObj.optString("cate_name");
                this.tocName = dataObj.optString("toc_name");
                this.cateId = dataObj.optInt("cate_id");
                // The value is stored in seconds. getPostTime multiplies it by 1000 when read.
                this.postTime = dataObj.optLong("post_time");
                this.replyTime = dataObj.optLong("edit_time");

                // This stays null when "attachments" is absent or JSON null, so callers of
                // getNewsAttachment must handle null.
                if (!dataObj.isNull("attachments")) {
                    this.newsAttachment = new NewsAttachmentList(dataObj.optJSONObject("attachments"));
                }

                JSONArray allowUIDJson = dataObj.optJSONArray("allow_uids");

                if (allowUIDJson != null) {
                    int count = allowUIDJson.length();

                    for (int i = 0; i < count; i++) {
                        GroupMemberModel member = new GroupMemberModel(allowUIDJson.optJSONObject(i));
                        // Members without their own gid inherit the entry's gid parsed above, so
                        // gid must be read before this loop.
                        if(TextUtils.isEmpty(member.getGid())){
                            member.setGid(gid);
                        }
                        this.allowUIDList.add(member);
                    }
                }

                //各部门信息
                JSONArray allowGroudsJson = dataObj.optJSONArray("allow_groups");
                if (allowGroudsJson != null) {
                    int count = allowGroudsJson.length();
                    for (int i = 0; i < count; i++) {
                        TaskCategory category = new TaskCategory(allowGroudsJson.optJSONObject(i));
                        // Groups get the same fallback to the entry's gid as members do.
                        if (TextUtils.isEmpty(category.gid)) {
                            category.gid = gid;
                        }
                        allowGroudsList.add(category);
                    }
                }

                //获取编辑和删除属性
                JSONObject purviewJson = dataObj.optJSONObject("purviews");
                // When "purviews" is absent, the default Purviews leaves both rights false.
                if (purviewJson != null) {
                    purviews.edit = purviewJson.optInt("edit") == 1;
                    purviews.delete = purviewJson.optInt("delete") == 1;
                }

                this.nextId = dataObj.optString("next_id");
                this.previousId = dataObj.optString("previous_id");

                JSONArray newsTopicJson = dataObj.optJSONArray("toc_list");
                if (newsTopicJson != null) {
                    int count = newsTopicJson.length();

                    for (int i = 0; i < count; i++) {
                        TopicTag tag = new TopicTag(newsTopicJson.optJSONObject(i));
                        this.newsTopicList.addTag(tag);
                    }
                }
            }
        }
        MethodBeat.o(72833);
    }

    public NewsCateResult(boolean state, int errorCode, String message) {
        super(state, errorCode, message);
        MethodBeat.i(72832);
        allowUIDList = new ArrayList<>(5);
        allowGroudsList = new ArrayList<>(5);
        purviews = new Purviews();
        newsTopicList = new TopicTagList();

        MethodBeat.o(72832);
    }

    public String getGid() {
        return gid;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getContent() {
        return content;
    }

    public String getSubject() {
        return subject;
    }

    public List<GroupMemberModel> getAllowUidList() {
        return allowUIDList;
    }

    public List<TaskCategory> getAllowGroupsList() {
        return allowGroudsList;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public String getPic() {
        return pic;
    }

    public Purviews getPurviews() {
        return purviews;
    }

    public NewsAttachmentList getNewsAttachment() {
        return newsAttachment;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCateName() {
        return cateName;
    }

    public TopicTagList getNewsTopicList() {
        return newsTopicList;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Rebuilds the object through the Parcel constructor. The base fields are not written by
     * writeToParcel and so come back at their defaults.
     */
    public static final Creator<NewsCateResult> CREATOR = new Creator<NewsCateResult>() {
        @Override
        public NewsCateResult createFromParcel(Parcel source) {
            MethodBeat.i(72813);
            NewsCateResult model = new NewsCateResult(source);
            MethodBeat.o(72813);
            return model;
        }

        @Override
        public NewsCateResult[] newArray(int size) {
            return new NewsCateResult[size];
        }
    };

    /**
     * The viewer's rights on this entry. Only the integer 1 from the server grants a right.
     */
    public static class Purviews implements Parcelable {
        public boolean edit;                //是否有编辑权限
        public boolean delete;              //是否有删除权限

        public Purviews() {
        }

        /**
         * Reads two bytes in the same order writeToParcel writes them.
         */
        protected Purviews(Parcel in) {
            MethodBeat.i(72767);
            this.edit = in.readByte() != 0;
            this.delete = in.readByte() != 0;
            MethodBeat.o(72767);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(72768);
            dest.writeByte((byte) (this.edit ? 1 : 0));
            dest.writeByte((byte) (this.delete ? 1 : 0));
            MethodBeat.o(72768);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Purviews> CREATOR = new Creator<Purviews>() {
            @Override
            public Purviews createFromParcel(Parcel source) {
                MethodBeat.i(72839);
                Purviews model = new Purviews(source);
                MethodBeat.o(72839);
                return model;
            }

            @Override
            public Purviews[] newArray(int size) {
                return new Purviews[size];
            }
        };
    }

    public String getAllowGroups() {
        return getAllowGroupsIds();
    }

    public String getAllowUids() {
        return getAllowUidIds();
    }

    public List<TaskCategory> getActionCategories() {
        return getAllowGroupsList();
    }

    public List<GroupMemberModel> getActionUsers() {
        return getAllowUidList();
    }

    public Purviews getPermission() {
        return getPurviews();
    }

    /** A deleted news item can only be read. */
    public boolean isReadOnly() {
        return isDelete;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public long getPostTime() {
        // Converts the stored seconds to milliseconds, so 1500000000 returns 1500000000000.
        return postTime * 1000;
    }

    public long getReplyTime() {
        return replyTime * 1000;
    }

    public int getCateId() {
        return cateId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(72835);
        dest.writeString(this.gid);
        dest.writeString(this.userId);
        dest.writeString(this.newsId);
        dest.writeString(this.contentUrl);
        dest.writeString(this.url);
        dest.writeByte((byte) (this.isFav ? 1 : 0));
        dest.writeString(this.content);
        dest.writeString(this.subject);
        dest.writeString(this.pic);
        dest.writeInt(this.status);
        dest.writeString(this.cateName);
        dest.writeString(this.tocName);
        dest.writeInt(this.cateId);
        dest.writeByte((byte) (this.isDelete ? 1 : 0));
        // The raw seconds are written. Scaling happens only in the getters, so it is never applied
        // twice.
        dest.writeLong(this.postTime);
        dest.writeLong(this.replyTime);
        dest.writeString(this.nextId);
        dest.writeString(this.previousId);
        dest.writeParcelable(this.newsTopicList, flags);
        // The list entries are written with writeList, so each must be a type that
        // Parcel.writeValue accepts.
        dest.writeList(this.allowUIDList);
        dest.writeList(this.allowGroudsList);
        dest.writeParcelable(this.newsAttachment, flags);
        dest.writeParcelable(this.purviews, flags);
        MethodBeat.o(72835);
    }

    /**
     * Joins the cateId of each allowed group with commas, for example 3, 7 and 9 become "3,7,9".
     * An empty list gives "".
     */
    public String getAllowGroupsIds() {
        MethodBeat.i(72836);
        if (this.allowGroudsList == null) {
            MethodBeat.o(72836);
            return "";
        }

        StringBuilder allowGroupsuilder = new StringBuilder();

        for (TaskCategory item : this.allowGroudsList) {
            allowGroupsuilder.append(item.cateId);
            allowGroupsuilder.append(",");
        }

        // Removes the trailing comma. The length check keeps an empty builder from throwing.
        if (allowGroupsuilder.length() > 0)
            allowGroupsuilder.deleteCharAt(allowGroupsuilder.length() - 1);
        String result = allowGroupsuilder.toString();
        MethodBeat.o(72836);
        return result;
    }

    /**
     * Joins member uids the same way, for example "u1,u2". An empty list gives "".
     */
    public String getAllowUidIds() {
        MethodBeat.i(72837);
        if (this.allowUIDList == null) {
            MethodBeat.o(72837);
            return "";
        }

        StringBuilder allowUIdbuilder = new StringBuilder();

        for (GroupMemberModel item : this.allowUIDList) {
            allowUIdbuilder.append(item.getUid());
            allowUIdbuilder.append(",");
        }

        if (allowUIdbuilder.length() > 0)
            allowUIdbuilder.deleteCharAt(allowUIdbuilder.length() - 1);
        String result = allowUIdbuilder.toString();
        MethodBeat.o(72837);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
