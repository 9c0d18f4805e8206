package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Response model for a single comment; the payload fields sit directly on the top-level JSON
 * object, not under a nested key.
 */
public class Comment extends BaseResponse {

    private CommentData comment;

    public void setComment(CommentData comment) {
        this.comment = comment;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36868);
        // A null object leaves the comment field as it was, so a failed parse does not clear a
        // previously set comment.
        if (jsonObject != null) {

            CommentData comment = new CommentData();
            comment.setAuthorFace(jsonObject.optString("author_face"));
            comment.setAuthorName(jsonObject.optString("author_name"));
            // optLong and optInt return 0 when the key is missing or not numeric, so 0 here also
            // means "absent".
            comment.setCreateTime(jsonObject.optLong("create_time"));
            comment.setContent(jsonObject.optString("content"));
            comment.setAuthorUid(jsonObject.optInt("author_uid"));
            comment.setJobId(jsonObject.optInt("job_id"));
            comment.setEvaluationId(jsonObject.optInt("evaluation_id"));
            comment.setCommentId(jsonObject.optInt("comment_id"));
            setComment(comment);
        }
        MethodBeat.o(36868);
    }

    public static class CommentData implements Serializable {

        private int jobId;
        private String content;
        private int authorUid;
        private int commentId;
        private String authorFace;
        private int evaluationId;
        private long createTime;
        private String authorName;

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setEvaluationId(int evaluationId) {
            this.evaluationId = evaluationId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public void setAuthorUid(int authorUid) {
            this.authorUid = authorUid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAuthorFace(String authorFace) {
            this.authorFace = authorFace;
        }
    }
}
