package com.melverel.cloudoffice.UI.News.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.FlagItem;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality is by commentId when the compared item has one, and otherwise falls back to FlagItem's
 * equals. equals is overridden without hashCode, so hash-based collections may not treat equal
 * items as duplicates.
 */
public class NewsItem extends FlagItem {

    private String sourceContent;
    /**
     * user_id	长度	更新提示人uid
     * user_name	长度	更新提示人姓名
     * gid	长度	更新提示gid
     * cate_name	长度	提示分类名
     * news_id	长度	最后更新ID
     * subject	长度	提示内容最后的主题
     * post_time	长度	最后提示更新时间
     */

    private String userId;
    private String userName;
    private String gid;

    // 新闻列表 Item 所属分类
    private NewsCate cate;

    private String newsId;

    /**
     * 帖子标题
     */
    private String subject;

    /**
     * 帖子内容
     */
    private String content;

    private long postTime;

    private ArrayList<NewsPic> pics;

    private boolean flagged;

    private boolean isNew;

    private long delTime;

    private String delUname;

    private String commentId;

    private long updateTime;

    private String groupPic;

    private boolean isRead;

    private String summary;

    private String groupPicAvatar;
    private int delUid;
    private long replyTime;
    private String replyUname;
    private List commentPics;
    private int commentType;
    private String commentText;
    private int parentId;
    private boolean isDeleted;

    private int floor;

    private boolean isFirst;

    /**
     * pics and commentPics start empty so that addPic and getCommentPics never meet null.
     */
    public NewsItem() {
        MethodBeat.i(72809);
        pics = new ArrayList<>();
        commentPics = new ArrayList();
        MethodBeat.o(72809);
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public NewsCate getCate() {
        return cate;
    }

    public void setCate(NewsCate cate) {
        this.cate = cate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public List getCommentPics() {
        return commentPics;
    }

    public void setCommentPics(List commentPics) {
        this.commentPics = commentPics;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getDelUid() {
        return delUid;
    }

    public void setDelUid(int delUid) {
        this.delUid = delUid;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyUname() {
        return replyUname;
    }

    public void setReplyUname(String replyUname) {
        this.replyUname = replyUname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public ArrayList<NewsPic> getPics() {
        return pics;
    }

    /**
     * Appends; calling it repeatedly with the same src keeps duplicates.
     */
    public void addPic(String src, int type, long duration) {
        MethodBeat.i(72810);
        this.pics.add(new NewsPic(src, type,duration));
        MethodBeat.o(72810);
    }
    public void addPic(String src, int type) {
        MethodBeat.i(72811);
        this.pics.add(new NewsPic(src, type));
        MethodBeat.o(72811);
    }

    public static class NewsCate {
        /**
         * cate_id
         * 分类id
         * cate_name
         * 分类名称
         */

        private String cateId;

        private String cateName;

        public NewsCate(String cateId, String cateName) {
            this.cateId = cateId;
            this.cateName = cateName;
        }

        public String getCateName() {
            return cateName;
        }
    }

    public static class NewsPic {
        private String src;
        private int type;
        private long duration;

        public NewsPic(String src, int type,long duration) {
            this.src = src;
            this.type = type;
            this.duration = duration;
        }

        /**
         * With this constructor duration stays 0, so getDurationText returns null.
         */
        public NewsPic(String src, int type) {
            this.src = src;
            this.type = type;
        }

        public String getSrc() {
            return src;
        }

        /**
         * Only the type codes 3 (video) and 4 (audio) are recognised here; any other value is
         * neither.
         */
        public boolean isVideo() {
            return type == 3;
        }

        public boolean isAudio() {
            return type == 4;
        }

        /**
         * Returns null for a zero duration, so callers must handle null rather than an empty
         * string.
         */
        public String getDurationText() {
            MethodBeat.i(72842);
            if (duration != 0) {
                String durationStr = DisplayUtil.formatDuration(duration);
                MethodBeat.o(72842);
                return durationStr;
            }
            MethodBeat.o(72842);
            return null;
        }
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getDelTime() {
        return delTime;
    }

    public void setDelTime(long delTime) {
        this.delTime = delTime;
    }

    public String getDelUname() {
        return delUname;
    }

    public void setDelUname(String delUname) {
        this.delUname = delUname;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getGroupPic() {
        return groupPic;
    }

    public void setGroupPic(String groupPic) {
        this.groupPic = groupPic;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGroupPicAvatar() {
        return groupPicAvatar;
    }

    public void setGroupPicAvatar(String groupPicAvatar) {
        this.groupPicAvatar = groupPicAvatar;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public boolean equals(Object obj) {
        MethodBeat.i(72812);
        if (obj instanceof NewsItem) {
            NewsItem newsItem = (NewsItem) obj;
            // The argument's commentId decides the branch. If the argument has one and this item
            // does not, the result is false.
            if (TextUtils.isEmpty(newsItem.getCommentId())) {
                boolean equals = super.equals(obj);
                MethodBeat.o(72812);
                return equals;
            } else {
                boolean equals = newsItem.getCommentId().equals(getCommentId());
                MethodBeat.o(72812);
                return equals;
            }
        }
        MethodBeat.o(72812);
        return false;
    }
}
