package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.List;

/**
 * 重命名配置
 */
public class RenameConfig {

    private List<FileModel2> fileList;

    private String fileIds;             //需要处理的文件ID

    private int preFlag;

    private int delimiterType;          //分隔符类型

    private int startLength;

    private int startNumber;            //起始序列的位置

    private String delimiter;

    /**
     * Maps the separator text to the numeric code the request sends; any other value throws,
     * leaving delimiter set but delimiterType unchanged.
     */
    public void setDelimiter(String delimiter) {
        MethodBeat.i(50334);
        this.delimiter = delimiter;
        switch (delimiter) {
            case "":
                delimiterType = 0;
                break;
            case "_":
                delimiterType = 4;
                break;
            case "-":
                delimiterType = 1;
                break;
            case " ":
                delimiterType = 3;
                break;
            case ".":
                delimiterType = 2;
                break;
            default:
                // The trace exit runs before the throw so the begin/end pair stays balanced.
                IllegalStateException exception = new IllegalStateException("非法的分隔符");
                MethodBeat.o(50334);
                throw exception;
        }
        MethodBeat.o(50334);
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    private String newName;         //新的名字

    public void setPreFlag(int preFlag) {
        this.preFlag = preFlag;
    }

    public void setStartLength(int startLength) {
        this.startLength = startLength;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public void setUseFixedName(boolean use) {
        this.useFixedName = use;
    }

    private boolean useFixedName;   // 使用固定名字

    public List<FileModel2> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileModel2> fileList) {
        this.fileList = fileList;
    }

    /**
     * fileList must be set before calling; a null list throws. Keys are indexed, e.g.
     * new_name_info[0][file_id] and new_name_info[0][new_name].
     */
    public RequestParams buildNewNameParams() {
        MethodBeat.i(50335);

        RequestParams params = new RequestParams();
        params.putInt("is_pre", preFlag);
        params.putInt("start_length", startLength);
        params.putInt("start_num", startNumber);
        params.putInt("delimiter", delimiterType);

        StringBuilder builder = new StringBuilder();
        FileModel2 item = null;
        for (int i = 0; i < fileList.size(); i++) {
            item = fileList.get(i);

            builder.append("new_name_info[");
            builder.append(i);
            builder.append("]").append("[file_id]");
            params.put(builder.toString(), item.getFileId());

            // The builder is reused, so it is cleared between the two keys of one entry.
            builder.setLength(0);
            builder.append("new_name_info[").append(i).append("]").append("[new_name]");
            if (useFixedName) {
                params.put(builder.toString(), newName);
            } else {

                String name = item.getName();
                // The extension is removed only when it matches the icon in lower or upper case,
                // e.g. "a.JPG" with icon "jpg" sends "a"; mixed case such as ".Jpg" is kept.
                if (!TextUtils.isEmpty(item.getIcon()) && (name.endsWith("." + item.getIcon())
                        || name.endsWith("." + item.getIcon().toUpperCase()))) {
                    name = name.substring(0, name.length() - item.getIcon().length() - 1);
                }

                params.put(builder.toString(), name);
            }
            builder.setLength(0);
        }

        MethodBeat.o(50335);

        return params;
    }

    /**
     * Keys use the file id, e.g. files_new_name[123], so duplicate ids overwrite one another.
     */
    public RequestParams buildFilesRenameParams() {
        MethodBeat.i(50336);
        RequestParams params = new RequestParams();
        params.put("action", "rename");

        FileModel2 item = null;
        for (int i = 0; i < fileList.size(); i++) {
            item = fileList.get(i);
            params.put("files_new_name[" + item.getFileId() + "]", item.getName());
        }
        MethodBeat.o(50336);
        return params;
    }

    /**
     * Sends the id string unchanged, so its format must already be what the server expects.
     */
    public RequestParams buildResetParams() {
        MethodBeat.i(50337);
        RequestParams params = new RequestParams();
        params.put("action", "reset");
        params.put("file_ids", fileIds);
        MethodBeat.o(50337);
        return params;
    }
}
