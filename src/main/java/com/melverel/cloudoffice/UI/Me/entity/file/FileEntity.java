package com.melverel.cloudoffice.UI.Me.entity.file;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder as the file list request gives it: its id and name, whether a folder may be added
 * in it, and the files and folders of the page.
 */
public class FileEntity {
    private String cid = "0";
    private String name = "";
    private boolean addFolder;
    private int total;
    private final List<FileListItem> files = new ArrayList<>();

    public FileEntity(JSONObject data) throws org.json.JSONException {
        if (data != null) {
            cid = data.optString("cid", "0");
            name = data.optString("name");
            addFolder = data.optInt("add_folder") == 1;
            total = data.optInt("count");
            JSONArray array = data.optJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    files.add(new FileListItem(array.getJSONObject(i)));
                }
            }
        }
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public boolean canAddFolder() {
        return addFolder;
    }

    public List<FileListItem> getFiles() {
        return files;
    }
}
