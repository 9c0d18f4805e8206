package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface TaskPostView extends TaskViewCallback {
    /**
     * 任务表单数据加载创建成功
     *
     * @param postData
     * @param postType
     */
    void onPostDataLoaded(PostData postData, int postType);

    class PostData {

        // 任务Id
        public String schId;
        /** Id and key of the post being edited; empty for a new post. */
        public String editId;
        public String editKey;
        /** The record an application refers to (a attendance item, a chat message...). */
        public String referenceId;
        public String referenceName;
        // 群组id
        public String gid;
        // 内容
        public String content;
        // 父任务
        public String parentTaskId;
        // 父任务的任务类型
        public int parentSchType;
        // 执行人
        public String actionUids;
        // 知会人
        public String actionCates;
        /**
         * Defaults to 3 unless a caller sets another value. toString prints it as scd_type.
         */
        public int scdType = 3;

        public int scheduleType;

        public int subType;


        public List<FileModel2> files115;
        private ArrayList<UploadInfo> fileDirs = new ArrayList<>();
        public StringBuilder pickcodes = new StringBuilder();
        public StringBuilder pickcodesTemp = new StringBuilder();
        public StringBuilder sha1 = new StringBuilder();
        public StringBuilder remarkSha1 = new StringBuilder();
        public AlbumGroup albumBundle;
        public String json;
        public List<MsgVoice> voiceList = new ArrayList<>();
        private ArrayList<UploadInfo> files = new ArrayList<>();
        public LocationInfo location;
        public LocationInfo secondLocation;
        public String summary;
        public String remark;
        // 提醒方式与周期（PositionEvent 的 start/end）
        public int startIndex;
        public int endIndex;
        // 本地文件pickcode
        public StringBuilder pickcodesFile = new StringBuilder();
        // 成员pickcode
        public StringBuilder pickcodesMember = new StringBuilder();
        // 相册pickcode
        public StringBuilder pickcodesAlbum = new StringBuilder();

        public List<FileModel2> files115plus;
        public StringBuilder pickcodes115plus = new StringBuilder();

        public List<MsgVoice> voiceListCache = new ArrayList<>();

        public List<FileModel2> members;
        public List<FileModel2> selectedMembers;

        @Override
        public String toString() {
            return "PostData{" +
                    "schId='" + schId + '\'' +
                    ", gid='" + gid + '\'' +
                    ", content='" + content + '\'' +
                    ", parentTaskId='" + parentTaskId + '\'' +
                    ", parentSchType=" + parentSchType +
                    ", actionUids='" + actionUids + '\'' +
                    ", actionCates='" + actionCates + '\'' +
                    ", scd_type=" + scdType +
                    ", files115=" + files115 +
                    ", files115plus=" + files115plus +
                    ", fileDirs=" + fileDirs +
                    ", pickcodes=" + pickcodes +
                    ", pickcodes115plus=" + pickcodes115plus +
                    ", sha1=" + sha1 +
                    ", remarkSha1=" + remarkSha1 +
                    ", albumBundle=" + albumBundle +
                    ", json='" + json + '\'' +
                    ", voiceList=" + voiceList +
                    ", location=" + location +

                    ", remark='" + remark + '\'' +
                    '}';
        }

        /**
         * Non-empty input replaces selectedMembers by reference and appends each pick code plus a
         * trailing comma to pickcodesMember. That builder is cleared first, so only the codes of
         * the current selection remain.
         */
        public void setMembers(List<FileModel2> members) {
            pickcodesMember.setLength(0);
            if (members != null && !members.isEmpty()) {
                this.selectedMembers = members;
                for (FileModel2 fileModel : members) {
                    pickcodesMember.append(fileModel.getPickCode()).append(",");
                }
            } else {
                // Empty or null input clears the list already held instead of dropping it. That
                // list may be one the caller passed in before, so the caller's list is cleared
                // too.
                if (this.selectedMembers != null) this.selectedMembers.clear();
            }
        }

        public ArrayList<UploadInfo> getFiles() {
            return files;
        }

        /**
         * Copies the entries into the internal list, so later changes to the argument's list are
         * not seen here. Null or empty input leaves the list empty.
         */
        public void setFiles(ArrayList<UploadInfo> files) {
            if (files != null && files.size() > 0) {
                this.files.clear();
                this.files.addAll(0, files);
            } else this.files.clear();
        }

        /**
         * Joins the file, album and member codes in that order, with commas between them. Each
         * builder may already end in a comma, so for example "a," and "b," give "a,,b,". The
         * result can hold empty entries.
         */
        public String getAllPickcodes() {
            StringBuilder builder = new StringBuilder();
            if (pickcodesFile.length() > 0) {
                builder.append(pickcodesFile).append(",");
            }
            if (pickcodesAlbum.length() > 0) {
                builder.append(pickcodesAlbum).append(",");
            }
            if (pickcodesMember.length() > 0) {
                builder.append(pickcodesMember);
            }
            return builder.toString();
        }

        /**
         * Clears the old codes before the null check, so passing null leaves both the list and the
         * codes empty.
         */
        public void setFiles115Plus(List<FileModel2> files) {
            pickcodes115plus.delete(0, pickcodes115plus.length());
            this.files115plus = files;
            if (files == null) return;

            // Keeps the caller's list by reference. Each code is followed by a comma, so two files
            // give "x,y,".
            for (FileModel2 fileModel2 : files115plus) {
                pickcodes115plus.append(fileModel2.getPickCode()).append(",");
            }
        }

        public ArrayList<UploadInfo> getFileDirs() {
            return fileDirs;
        }

        /**
         * Always clears first, then copies the entries. Null or empty input leaves the list empty.
         */
        public void setFileDirs(ArrayList<UploadInfo> fileDirs) {
            this.fileDirs.clear();
            if (fileDirs == null || fileDirs.isEmpty()) {

            } else this.fileDirs.addAll(0, fileDirs);
        }
    }

    class SelectedItem {
        public String id;
        public String label;
        public String imageUrl;

        public SelectedItem(String label) {
            this.label = label;
        }
    }

    /**
     * Adds paging state on top of the form data. The list starts with room for two items and grows
     * when more are added.
     */
    class PagedPostData extends PostData {
        public int count;
        public int position;
        public int mode = 0;
        public int step = 1;
        public String pageLabel;
        public ArrayList<SelectedItem> items = new ArrayList<>(2);
        // 投票: deadline "yyyy-MM-dd HH:mm", how many options one may pick, who sees the result,
        // multi-choice and anonymous flags (1 = on).
        public String deadline;
        public int maxChoices;
        public int resultVisibility;
        public int multiChoice;
        public int privacy;
    }

    class ScheduleData extends PostData {
        public Calendar startCal;
        public Calendar endCal;
        public Calendar remindCal;
        public int repeatMode;
        public String place;
        public String remindText;
        public String tag;
        public String title;
        public String body;
        public float progress;
        public String startDate;
        public String endDate;
        public String owner;
    }

    class PostDataBasic extends PostData {
        public String extraId;
        public String extraName;
        /**
         * The flag is kept as the string "0" by default, not as a number.
         */
        public String flag = "0";
    }

    class VoiceData extends PostData {
        // The task's manager picked on the form.
        public String managerId;
        // Finish time ("yyyy-MM-dd HH:mm"), level and project picked on the native task form.
        public String finishTime;
        public int level;
        public String projectId;
        public int seconds;
        public String fileName;
        public String path;
        public String mime;
    }

    class LinkData extends PostData {
        public String url;
        public String linkName;
        public String iconUrl;
        public String hint;
    }
    /**
     * 活动表单: time range, sign-up deadline, place and the optional cap, fee and item remarks.
     */
    class ActivityPostData extends PostData {
        public String startTime;
        public String endTime;
        public String deadline;
        public Calendar startCalendar;
        public Calendar endCalendar;
        public Calendar deadlineCalendar;
        public String locationName;
        public String locationAddress;
        public String mapId;
        public String longitude;
        public String latitude;
        public int maxCount;
        public float fee;
        // Remarks of the activity items, joined with commas.
        public String remarks;
    }
}
