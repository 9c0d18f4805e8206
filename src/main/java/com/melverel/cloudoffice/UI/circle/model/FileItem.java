package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Message.entity.FileSize;

/**
 * 文件 Item
 */
public class FileItem implements Serializable {

    public String itemId;

    public String fileId;

    public String fileName;

    public long fileSize;

    public String fileSizeText;

    public String pickCode;

    public String sha1;

    public int fileOrder;

    public int fileState;

    public String userId;

    // sch_id 必须是 String 类型
    public String schId;
    public int schType;
    public String parentId;
    public int downNum;
    public String accessTime;

    /**
     * 是否是话题
     */
    public boolean isTopic;

    public FileItem(JSONObject json) {
        MethodBeat.i(87758);
        itemId = json.optString("id");
        fileId = json.optString("fileid");
        fileName = json.optString("filename");

        // filesize, fileorder and filestate arrive as strings. An empty or non-numeric value
        // leaves the field at 0 and only prints the stack trace.
        String filesize = json.optString("filesize");
        try {
            fileSize = Long.parseLong(filesize);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // This runs after the parse attempt, so a failed parse formats a size of 0.
        fileSizeText = FileSize.formatSize(fileSize, 0);

        pickCode = json.optString("pickcode");

        sha1 = json.optString("sha1");

        String fileorder = json.optString("fileorder");
        try {
            fileOrder = Integer.parseInt(fileorder);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String filestate = json.optString("filestate");
        try {
            fileState = Integer.parseInt(filestate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        userId = json.optString("uid");

        schId = json.optString("sch_id");
        schType = json.optInt("sch_type");
        parentId = json.optString("pid");
        downNum = json.optInt("down_num");
        accessTime = json.optString("atime");

        // Only the exact value 1 counts as a topic; any other value or a missing key gives false.
        isTopic = json.optInt("is_topic") == 1;
        MethodBeat.o(87758);
    }
}
