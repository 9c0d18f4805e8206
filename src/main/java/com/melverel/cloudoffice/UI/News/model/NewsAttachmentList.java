package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.UI.File.callback.AttachmentInfo;
import com.melverel.cloudoffice.UI.Task.Model.AttachmentLoadItem;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Attachment list with total size and a lookup map from a sha1-plus-name hash to attachment, used
 * to match upload results. The parcel order here must match writeToParcel exactly.
 */
public class NewsAttachmentList extends BaseResponse implements Parcelable {
    private int count;
    private long size;
    private String sizeFormat;
    private List<NewsAttachment> newsAttachments;
    private SparseArray<NewsAttachment> yywFileIdMap = new SparseArray<>();

    public NewsAttachmentList() {

    }


    protected NewsAttachmentList(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: base fields, count, size,
        // list, sizeFormat, then the map.
        super(in);
        count = in.readInt();
        size = in.readLong();
        newsAttachments = new ArrayList<>();
        in.readList(newsAttachments, NewsAttachment.class.getClassLoader());
        sizeFormat = in.readString();
        yywFileIdMap = in.readSparseArray(NewsAttachment.class.getClassLoader());
    }

    /**
     * Parses the shape where "data" is an array and count and size sit at the top level;
     * parseFields handles "data" as an object with "list".
     */
    public NewsAttachmentList(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray != null) {
                count = jsonObject.optInt("count");
                String bigSize = jsonObject.optString("size");
                if (!TextUtils.isEmpty(bigSize)) {
                    // Throws NumberFormatException when "size" is non-numeric, because this call
                    // is not wrapped in a try.
                    size = Long.parseLong(bigSize);
                }
                // The float cast loses precision for sizes above 2^24 bytes, such as 16,777,217,
                // which becomes 16,777,216.
                sizeFormat = DisplayUtil.formatSize((float) size, 0);

                //解析文件列表
                for (int i = 0; i < dataArray.length(); i++) {
                    NewsAttachment newsAttachment = new NewsAttachment(dataArray.optJSONObject(i));
                    getAttachments().add(newsAttachment);
                }
            }
        }
    }

    public NewsAttachmentList(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    /**
     * Expects "data" to be an object; if it is missing, dataObj is null and the next line throws
     * NullPointerException. Attachments are appended, never cleared.
     */
    public void parseFields(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            count = dataObj.optInt("count");
            String bigSize = dataObj.optString("size");
            if (!TextUtils.isEmpty(bigSize)) {
                size = Long.parseLong(bigSize);
            }
            sizeFormat = DisplayUtil.formatSize((float) size, 0);
            JSONArray attachs = dataObj.optJSONArray("list");
            if (attachs != null) {
                for (int i = 0; i < attachs.length(); i++) {
                    NewsAttachment newsAttachment = new NewsAttachment(attachs.optJSONObject(i));
                    getAttachments().add(newsAttachment);
                }
            }
        }
    }

    /**
     * Counts the parsed attachments, not the server's count field.
     */
    public int getAttachmentCount() {
        return null == newsAttachments ? 0 : newsAttachments.size();
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        // Keeps sizeFormat in step with size, so set the size only through this method.
        this.size = size;
        this.sizeFormat = DisplayUtil.formatSize(size, 0);
    }

    public String getSizeFormat() {
        return sizeFormat;
    }

    public List<NewsAttachment> getAttachments() {
        if (null == newsAttachments) {
            newsAttachments = new ArrayList<>();
        }
        return newsAttachments;
    }

    public void setAttachments(List<NewsAttachment> newsAttachments) {
        this.newsAttachments = newsAttachments;
    }


    public void clearFileIdMap() {
        yywFileIdMap.clear();
    }

    public void putAttachment(NewsAttachment field) {
        // The key strips backslashes, tabs and spaces so names that differ only in those
        // characters map to the same entry. Distinct files whose keys hash to the same int
        // overwrite each other.
        String fileNameKey = field.getFileName().replaceAll("\\\\", "").replaceAll("\t", "").replaceAll(" ", "");
        int key = (field.getSha1() + fileNameKey).hashCode();
        yywFileIdMap.put(key, field);
    }

    /**
     * Must use the same key normalisation as putAttachment, or lookups miss.
     */
    public void updateAttachment(AttachmentLoadItem item) {
        String fileNameKey = item.getFileName().replaceAll("\\\\", "").replaceAll("\t", "").replaceAll(" ", "");
        int key = (item.getSha1() + fileNameKey).hashCode();
        NewsAttachment attr = yywFileIdMap.get(key);
        if (attr != null) {
            attr.setPickCode(item.getPickCode());
            //替换掉原有
            for (Iterator<NewsAttachment> it = newsAttachments.iterator(); it.hasNext(); ) {
                NewsAttachment attachment = it.next();
                boolean match = attachment.getFileName().equals(attr.getFileName())
                        && attachment.getSha1().equals(attr.getSha1());
                if (match) {
                    // Removing through the iterator before adding avoids
                    // ConcurrentModificationException, and the break stops iteration right after
                    // the add. The updated entry moves to the end of the list.
                    it.remove(); //判断完后删除，不会出现异常了
                    newsAttachments.add(attr);
                    break;
                }
            }
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(count);
        dest.writeLong(size);
        dest.writeList(newsAttachments);
        dest.writeString(sizeFormat);
        dest.writeSparseArray(yywFileIdMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One attachment. equals and hashCode use only fileName and sha1, so both must be non-null
     * when the object is compared or hashed.
     */
    public static class NewsAttachment extends AttachmentInfo implements Parcelable, AttachmentItem {
        String id;
        String gid;
        String schId;
        int schType;
        String pid;
        String uid;
        String fileId;
        String fileName;
        long fileSize;
        String sizeText;
        String pickCode;
        String sha1;
        int downNum;
        int fileOrder;
        int fileState;
        long atime;
        String timeText;
        int isTopic;
        String thumb;
        String thumbSmall;
        private int play_s;
        int vdi = 0;
        String extra;
        boolean ivFlag = false;
        private int allowNetwork = 0;
        String fileTag;

        public NewsAttachment() {
        }

        public void setFileTag(String fileTag) {
            this.fileTag = fileTag;
        }

        /**
         * The read order must mirror writeToParcel field for field, including extra before vdi and
         * ivFlag stored as a byte.
         */
        protected NewsAttachment(Parcel in) {
            id = in.readString();
            gid = in.readString();
            schId = in.readString();
            schType = in.readInt();
            pid = in.readString();
            uid = in.readString();
            fileId = in.readString();
            fileName = in.readString();
            fileSize = in.readLong();
            sizeText = in.readString();
            pickCode = in.readString();
            sha1 = in.readString();
            downNum = in.readInt();
            fileOrder = in.readInt();
            fileState = in.readInt();
            atime = in.readLong();
            timeText = in.readString();
            isTopic = in.readInt();
            thumb = in.readString();
            thumbSmall = in.readString();
            play_s = in.readInt();
            extra = in.readString();
            vdi = in.readInt();
            ivFlag = in.readByte() != 0;
            allowNetwork = in.readInt();
        }

        public NewsAttachment(JSONObject jsonObject) {
            if (jsonObject != null) {
                id = jsonObject.optString("id");
                gid = jsonObject.optString("gid");
                schId = jsonObject.optString("sch_id");
                schType = jsonObject.optInt("sch_type");
                pid = jsonObject.optString("pid");
                uid = jsonObject.optString("uid");
                fileId = jsonObject.optString("fileid");
                fileName = jsonObject.optString("filename");

                fileSize = jsonObject.optLong("filesize");
                // sizeText is derived from fileSize here and in setFileSize.
                sizeText = DisplayUtil.formatSize(fileSize, 0);
                pickCode = jsonObject.optString("pickcode");
                sha1 = jsonObject.optString("sha1");
                downNum = jsonObject.optInt("down_num");
                fileOrder = jsonObject.optInt("fileorder");
                fileState = jsonObject.optInt("filestate");
                atime = jsonObject.optLong("atime");
                // atime arrives in seconds and is scaled to milliseconds; for example, 1000
                // becomes 1,000,000 ms.
                timeText = (DateFormatUtil.getInstance().formatShortDateTime(new Date(atime * 1000))).toString();
                isTopic = jsonObject.optInt("is_topic");
                thumb = jsonObject.optString("thumb");
                thumbSmall = jsonObject.optString("thumb_s");
                play_s = jsonObject.optInt("play_long");
                vdi = jsonObject.optInt("vdi");
                setIvFlag(1 == jsonObject.optInt("iv"));

            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NewsAttachment)) return false;

            NewsAttachment that = (NewsAttachment) o;

            return fileName.equals(that.fileName) && sha1.equals(that.sha1);
        }

        @Override
        public int hashCode() {
            int result = fileName.hashCode();
            result = 31 * result + sha1.hashCode();
            return result;
        }

        public String getThumbSmall() {
            return thumbSmall;
        }

        @Override
        public String getThumb480Url() {
            return thumbSmall;
        }

        @Override
        public String getThumb800Url() {
            return thumb;
        }

        /** The attachment list carries no original address; the large thumb stands for it. */
        @Override
        public String getSourceUrl() {
            return thumb;
        }

        public int getPlayLength() {
            return play_s;
        }

        public void setPlayLength(int play_s) {
            this.play_s = play_s;

        }

        public String getGid() {
            return gid;
        }

        public String getSchId() {
            return schId;
        }

        public int getSchType() {
            return schType;
        }

        public void setSchType(int schType) {
            this.schType = schType;
        }

        public String getPid() {
            return pid;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
            this.sizeText = DisplayUtil.formatSize(fileSize, 0);
        }

        public String getPickCode() {
            return pickCode;
        }

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
        }

        public String getPickCodeAlt() {
            return pickCode;
        }

        @Override
        public String getSha1() {
            return sha1;
        }

        public String getThumbUrl() {
            return thumb;
        }

        public String getAlternateName() {
            return null;
        }

        public String getThumbPath() {
            return thumb;
        }

        public String getThumbSource() {
            return thumb;
        }

        public void setSha1(String sha1) {
            this.sha1 = sha1;
        }

        public long getAtime() {
            return atime;
        }

        public void setAtime(long atime) {
            this.atime = atime;
            // Unlike the JSON constructor, this does not multiply by 1000, so atime must already
            // be in milliseconds here.
            this.timeText = (DateFormatUtil.getInstance().formatShortDateTime(new Date(atime))).toString();
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSizeText() {
            return sizeText;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setAllowNetwork(int state) {
            // Accepts only 0 or 1; any other value throws IllegalStateException.
            if (state < 0 || state > 1) {
                throw new IllegalStateException("allowNetwork:[0,1]");
            }
            allowNetwork = state;

        }

        public int getAllowNetwork() {
            return allowNetwork;
        }

        @Override
        public String toString() {
            // Returns the pick code, which may be null or empty, so it is not a display name.
            return pickCode;
        }


        public int getVdi() {
            return vdi;
        }

        public boolean isIvFlag() {
            return ivFlag;
        }

        public void setIvFlag(boolean ivFlag) {
            this.ivFlag = ivFlag;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(gid);
            dest.writeString(schId);
            dest.writeInt(schType);
            dest.writeString(pid);
            dest.writeString(uid);
            dest.writeString(fileId);
            dest.writeString(fileName);
            dest.writeLong(fileSize);
            dest.writeString(sizeText);
            dest.writeString(pickCode);
            dest.writeString(sha1);
            dest.writeInt(downNum);
            dest.writeInt(fileOrder);
            dest.writeInt(fileState);
            dest.writeLong(atime);
            dest.writeString(timeText);
            dest.writeInt(isTopic);
            dest.writeString(thumb);
            dest.writeString(thumbSmall);
            dest.writeInt(play_s);
            dest.writeString(extra);
            dest.writeInt(vdi);
            dest.writeByte((byte) (ivFlag ? 1 : 0));
            dest.writeInt(allowNetwork);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NewsAttachment> CREATOR = new Creator<NewsAttachment>() {
            @Override
            public NewsAttachment createFromParcel(Parcel in) {
                return new NewsAttachment(in);
            }

            @Override
            public NewsAttachment[] newArray(int size) {
                return new NewsAttachment[size];
            }
        };
    }

    public static final Creator<NewsAttachmentList> CREATOR = new Creator<NewsAttachmentList>() {
        @Override
        public NewsAttachmentList createFromParcel(Parcel in) {
            return new NewsAttachmentList(in);
        }

        @Override
        public NewsAttachmentList[] newArray(int size) {
            return new NewsAttachmentList[size];
        }
    };
}
