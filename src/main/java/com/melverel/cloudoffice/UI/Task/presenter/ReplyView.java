package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface ReplyView extends TaskViewCallback {

    void showSaveResult(TaskPostView.PostData postData, int count);

    void showReplyDraft(ReplyArgs replyArgs);

    /**
     * Serializable so a reply draft can be stored or passed whole; every field must stay
     * serializable.
     */
    class ReplyArgs implements Serializable {
        public String tid;
        public String pid;
        public String content;
        public String schId;
        public int schType;
        public String replyPid;
        public String remark;

        public List<FileModel2> members;
        public List<FileModel2> selectedMembers;

        public ArrayList<UploadInfo> uploadFiles = new ArrayList<>();
        public int uploadType = 0;
        public StringBuilder sha1Builder = new StringBuilder();
        public StringBuilder memberNamesBuilder = new StringBuilder();
        public StringBuilder memberIdsBuilder = new StringBuilder();
        public LocationInfo location;
        public String sha1;
        public String note;
        public List<MsgVoice> fileAttachments = new ArrayList<>();
        public String title;
        public String summary;
        public AlbumGroup album;
        // Name of the contact the reply goes to, shown on the form.
        public String extra;
        public long startTime;
        public long endTime;
        
        /**
         * Parameters map in order to tid, pid, schId, schType and replyPid, whatever their names
         * say.
         */
        public ReplyArgs(String each, String s, String taskId, int mType, String pid) {
            this.tid = each;
            this.pid = s;
            this.schId = taskId;
            this.schType = mType;
            this.replyPid = pid;
        }

        public void setMembers(List<FileModel2> members) {
            // Null or empty input clears both builders but leaves selectedMembers as it was.
            if (members == null || members.isEmpty()) {
                memberIdsBuilder.delete(0, memberIdsBuilder.length());
                memberNamesBuilder.delete(0, memberNamesBuilder.length());
                return;
            }

            selectedMembers = members;

            memberIdsBuilder.delete(0, memberIdsBuilder.length());
            for (FileModel2 member : members) {
                // Each id is followed by a comma, so two members with ids a and b give "a,b," with
                // a trailing comma.
                memberIdsBuilder.append(member.getId()).append(",");
            }

            memberNamesBuilder.delete(0, memberNamesBuilder.length());
            // The names builder receives the id list, not member names.
            memberNamesBuilder.append(memberIdsBuilder);
        }

        public void setUploadFiles(ArrayList<UploadInfo> files) {
            if (files != null && files.size() > 0) {
                uploadFiles.clear();
                // Replaces the list's contents instead of the list itself, so references held
                // elsewhere see the change.
                uploadFiles.addAll(0, files);
            } else {
                uploadFiles.clear();
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("pid:").append(pid).append(",");
            builder.append("schId:").append(schId).append(",");
            builder.append("schType:").append(schType).append(",");
            builder.append("replyPid:").append(replyPid).append(",");
            builder.append("content:").append(content).append(",");
            builder.append("sha1:").append(sha1Builder).append(",");
            // A null album counts as size 0.
            builder.append("albumBundle size:").append(album != null ? album.getCount() : 0);
            return builder.toString();
        }
    }

}
