package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

import org.json.JSONObject;

public class GroupFileParser extends FileListResult3 {
    public GroupFileParser() {
    }

    public GroupFileParser(String rootId, int rootType) {
        super(rootId, rootType);
    }

    public GroupFileParser(boolean state, int errno, String error) {
        super(state, errno, error);
    }

    @Override
    public FileModel2 parseFile(JSONObject object) {
        // Group entries are always built as folder code 0; only id, name, time and URL fields come
        // from JSON.
        FileModel2 model = new FileModel2(1);
        model.setFolderCode(0);
        model.setFileId(object.optString("fid"));
        model.setGridId(object.optString("group_id"));

        model.setName(object.optString("group_name"));

        model.setGroupId(object.optString("gid"));
        // utime is in seconds; multiplied to milliseconds, e.g. 1500000000 becomes 1500000000000.
        model.setModifiedTime(object.optLong("utime") * 1000);

        model.setDownloadUrl(object.optString("uo"));

        // Group lookup key is the grid id with a "T" prefix, e.g. "12" becomes "T12"; face and
        // company flag stay unset when no group is found.
        String tgid = "T" + model.getGridId();
        Tgroup group = TgroupManager.getInstance().getTgroupByTid(tgid);
        if (group != null) {
            model.setPreviewUrl(group.getFace());
            model.setTotalGroup(group.isCompany);
        }

        // Highlight only when a search root is set and the name is non-empty.
        if (!TextUtils.isEmpty(rootId) && !TextUtils.isEmpty(model.getName())) {
            model.setSearchHighlight(rootId, rootType);
        }
        return model;
    }
}
