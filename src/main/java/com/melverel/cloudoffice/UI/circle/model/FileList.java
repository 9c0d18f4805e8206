package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Message.entity.FileSize;

/**
 * 文件列表
 */
public class FileList implements Serializable {

    /**
     * file count
     */
    public int count = 0;

    public long size;

    public String sizeText;

    public int doubtfulCount = 0;

    public StringBuilder pickCodes = new StringBuilder();

    public StringBuilder fileIds = new StringBuilder();

    public ArrayList<FileItem> items = new ArrayList<FileItem>();

    /**
     * count and size come from the top level of the JSON, not from the number of entries under
     * data, so they can differ from items.size().
     */
    public FileList(JSONObject json) throws JSONException {
        MethodBeat.i(87636);
        count = json.optInt("count");
        size = json.optLong("size");

        sizeText = FileSize.formatSize(size, 0);

        // With no data object the constructor returns early. items stays empty, pickCodes and
        // fileIds stay blank, and doubtfulCount stays 0 even if count_doubtful is present.
        JSONObject items = json.optJSONObject("data");
        if (items == null) {
            MethodBeat.o(87636);
            return;
        }

        // data is an object keyed by id, not an array; each value must itself be an object, or
        // getJSONObject throws JSONException.
        Iterator<String> it = items.keys();
        JSONObject data;
        while (it.hasNext()) {
            String key = it.next();
            data = items.getJSONObject(key);
            FileItem item = new FileItem(data);
            this.items.add(item);
            this.pickCodes.append(item.pickCode).append(",");
            this.fileIds.append(item.itemId).append(",");
        }

        // Only fileIds has its trailing comma removed. pickCodes keeps it, so two items give
        // "a,b," for pickCodes but "1,2" for fileIds.
        if (fileIds.length() > 0)
            fileIds.replace(fileIds.lastIndexOf(","), fileIds.length(), "");

        doubtfulCount = json.optInt("count_doubtful");
        MethodBeat.o(87636);
    }
}
