package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicSpanBuilder;
import com.melverel.cloudoffice.UI.Task.Model.ReplyLinkModel;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;

import java.util.ArrayList;

import org.json.JSONObject;

public class DynamicCommentModel {

    private String commentId;
    private String feedId;
    private int gid;
    private int parentId;
    private String content;
    private long userPtime;
    private int userId;
    private int replyUserId;
    private String replyUserName;
    private String userName;
    private int status;
    private int atUids;
    private int authorId;
    private String userFace;
    private boolean deleted;

    private SpannableString spannableContent;//评论者昵称
    private SpannableStringBuilder spannableBuilder;//评论者昵称，回复 图标，回复者昵称

    /**
     * These getters return "" rather than null for an unset value.
     */
    public String getCommentId() {
        return commentId == null ? "" : commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getFeedId() {
        return feedId == null ? "" : feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserPtime() {
        return userPtime;
    }

    public void setUserPtime(long userPtime) {
        this.userPtime = userPtime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAtUids(int atUids) {
        this.atUids = atUids;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public SpannableStringBuilder getSpannableBuilder() {
        return spannableBuilder;
    }

    public void setSpannableBuilder(SpannableStringBuilder spannableBuilder) {
        this.spannableBuilder = spannableBuilder;
    }

    public SpannableString getSpannableContent() {
        return spannableContent;
    }

    public void setSpannableContent(SpannableString spannableContent) {
        this.spannableContent = spannableContent;
    }

    public static DynamicCommentModel parseComment(JSONObject jsonObject) {
        MethodBeat.i(52863);
        DynamicCommentModel model = new DynamicCommentModel();
        model.setCommentId(jsonObject.optString("comment_id"));
        model.setFeedId(jsonObject.optString("feed_id"));
        // A non-empty aoid overrides feed_id as the feed id.
        if (!TextUtils.isEmpty(jsonObject.optString("aoid"))) {
            model.setFeedId(jsonObject.optString("aoid"));
        }
        model.setGid(jsonObject.optInt("gid"));
        model.setParentId(jsonObject.optInt("parent_id"));
        model.setContent(jsonObject.optString("content"));
        // user_ptime arrives in seconds and is stored in milliseconds, e.g. 1500000000 becomes
        // 1500000000000.
        model.setUserPtime(jsonObject.optLong("user_ptime") * 1000);
        model.setDeleted(jsonObject.optInt("comment_del") == 1);
        model.setStatus(jsonObject.optInt("status"));
        model.setAtUids(jsonObject.optInt("at_uids"));
        model.setAuthorId(jsonObject.optInt("author_id"));
        model.setUserId(jsonObject.optInt("user_id"));
        String user_name = jsonObject.optString("user_name");
        String userFace = AvatarUtils.getFaceUrl(jsonObject.optString("user_face"));
        model.setUserName(user_name);
        model.setUserFace(userFace);
        //构建评论者昵称
        boolean member = jsonObject.optInt("is_member") == 1;
        // The span is built from getUserName, so a null name becomes "" and no length call fails.
        StrikethroughText userText = new StrikethroughText(model.getUserName());

        // Anyone whose is_member is not exactly 1 is struck through. Members instead get a colour
        // span covering the whole name.
        if (!member) {
            userText.setStrikethrough(true);
        } else {
            ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#4F74AA"));
            userText.setSpan(nameSpan, 0, userText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        model.setSpannableContent(userText);

        //构建回复ID以及回复者昵称
        model.setReplyUserId(jsonObject.optInt("reply_user_id"));
        // A contact found through CloudContactHelper supplies the reply name. The JSON
        // reply_user_name is used only when no contact is found.
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(String.valueOf(model.getGid()), String.valueOf(model.getReplyUserId()));
        if (contact == null) {
            model.setReplyUserName(jsonObject.optString("reply_user_name"));
        } else {
            model.setReplyUserName(contact.getUserName());
        }
        //构建回复内容
        ArrayList<ReplyLinkModel> spanList = new ArrayList<>();
        // The span builder reads this model, so gid and the reply fields must already be set
        // before it is created.
        DynamicSpanBuilder textView = new DynamicSpanBuilder(model, String.valueOf(model.getGid()), spanList);
        textView.append(" ");
        model.setSpannableBuilder(textView);

        MethodBeat.o(52863);
        return model;
    }

    @Override
    public String toString() {
        MethodBeat.i(52864);
        String string = "DynamicCommentModel{" +
                "comment_id=" + commentId +
                ", feed_id='" + feedId + '\'' +
                ", gid=" + gid +
                ", parent_id=" + parentId +
                ", content='" + content + '\'' +
                ", user_ptime=" + userPtime +
                ", user_id=" + userId +
                ", reply_user_id=" + replyUserId +
                ", reply_user_name=" + replyUserName +
                ", user_name='" + userName + '\'' +
                ", status=" + status +
                ", at_uids=" + atUids +
                ", authore_id=" + authorId +
                ", user_face='" + userFace + '\'' +
                '}';
        MethodBeat.o(52864);
        return string;
    }


}
