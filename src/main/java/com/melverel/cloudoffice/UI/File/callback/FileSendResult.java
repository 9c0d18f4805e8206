package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * fileModels must be filled in before parseData runs. Each returned file id is matched against it,
 * and unmatched ids are skipped.
 */
public class FileSendResult extends FileDetailResult {

    public FileSendResult() {
        MethodBeat.i(50364);
        fileModels = new ArrayList<>();
        users = new ArrayList<>();
        groups = new ArrayList<>();
        crossGroups = new ArrayList<>();
        messages = new ArrayList<>();
        MethodBeat.o(50364);
    }

    /**
     * Sets up the same empty lists as the no-argument constructor, so none of them is null after
     * either one.
     */
    public FileSendResult(boolean state, int errno, String error) {
        super(state, errno, error);
        MethodBeat.i(50365);
        fileModels = new ArrayList<>();
        users = new ArrayList<>();
        groups = new ArrayList<>();
        crossGroups = new ArrayList<>();
        messages = new ArrayList<>();
        MethodBeat.o(50365);
    }

    public static class MsgResult {
        public String id;
        public String targetId;
        public List<FileModel2> files;

        @Override
        public String toString() {
            MethodBeat.i(50250);
            String s = "MsgResult{" +
                    "id='" + id + '\'' +
                    ", targetId='" + targetId + '\'' +
                    ", files=" + files +
                    '}';
            MethodBeat.o(50250);
            return s;
        }
    }

    @Override
    protected void parseData(JSONObject data) {
        MethodBeat.i(50366);

        // Each entry in users, groups and cross_groups is parsed the same way. Only the id key
        // differs: user_id, group_id or cross_group_id.
        JSONArray usersArray = data.optJSONArray("users");//单聊
        if (usersArray != null) {
            for (int i = 0; i < usersArray.length(); i++) {
                MsgResult msg = new MsgResult();
                msg.files = new ArrayList<>();
                JSONObject msgItem = usersArray.optJSONObject(i);
                msg.id = msgItem.optString("user_id");
                msg.targetId = msgItem.optString("target_id");
                JSONObject files = msgItem.optJSONObject("files");
                // files must be present on every entry. If it is missing, optJSONObject returns
                // null and keys() throws.
                Iterator<String> it = files.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // Each value is a JSON string describing the new copy of the original file,
                    // whose id is the key.
                    String value = files.optString(key);
                    FileModel2 oldFile = findFileModel(key);
                    if (oldFile != null) {
                        try {
                            // The matched model is cloned so that the new id, pick code and name
                            // do not overwrite the entry in fileModels, which is shared across
                            // targets.
                            FileModel2 model = (FileModel2) oldFile.clone();
                            JSONObject json = new JSONObject(value);
                            model.setNewFid(json.optString("file_id"));
                            model.setNewPickCode(json.optString("pick_code"));
                            model.setNewName(json.optString("file_name"));
                            msg.files.add(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                users.add(msg);
            }
        }
        JSONArray groupsArray = data.optJSONArray("groups");//群聊
        if (groupsArray != null) {
            for (int i = 0; i < groupsArray.length(); i++) {
                MsgResult msg = new MsgResult();
                msg.files = new ArrayList<>();
                JSONObject msgItem = groupsArray.optJSONObject(i);
                msg.id = msgItem.optString("group_id");
                msg.targetId = msgItem.optString("target_id");
                JSONObject files = msgItem.optJSONObject("files");
                Iterator<String> it = files.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = files.optString(key);
                    FileModel2 oldFile = findFileModel(key);
                    if (oldFile != null) {
                        try {
                            FileModel2 model = (FileModel2) oldFile.clone();
                            JSONObject json = new JSONObject(value);
                            model.setNewFid(json.optString("file_id"));
                            model.setNewPickCode(json.optString("pick_code"));
                            model.setNewName(json.optString("file_name"));
                            msg.files.add(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                groups.add(msg);
            }
        }
        JSONArray crossArray = data.optJSONArray("cross_groups");//跨部门群
        if (crossArray != null) {
            for (int i = 0; i < crossArray.length(); i++) {
                MsgResult msg = new MsgResult();
                msg.files = new ArrayList<>();
                JSONObject msgItem = crossArray.optJSONObject(i);
                msg.id = msgItem.optString("cross_group_id");
                msg.targetId = msgItem.optString("target_id");
                JSONObject files = msgItem.optJSONObject("files");
                Iterator<String> it = files.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = files.optString(key);
                    FileModel2 oldFile = findFileModel(key);
                    if (oldFile != null) {
                        try {
                            FileModel2 model = (FileModel2) oldFile.clone();
                            JSONObject json = new JSONObject(value);
                            model.setNewFid(json.optString("file_id"));
                            model.setNewPickCode(json.optString("pick_code"));
                            model.setNewName(json.optString("file_name"));
                            msg.files.add(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                crossGroups.add(msg);
            }
        }

        MethodBeat.o(50366);
    }

    public List<FileModel2> fileModels;
    public List<MsgResult> users;
    public List<MsgResult> groups;
    public List<MsgResult> crossGroups;
    public List<MessageItem> messages;

    /**
     * Returns the first model whose file id equals fid. It returns null for an empty fid, a null
     * list or no match.
     */
    private FileModel2 findFileModel(String fid) {
        MethodBeat.i(50367);
        if (TextUtils.isEmpty(fid)) {
            MethodBeat.o(50367);
            return null;
        }

        if (fileModels == null) {
            MethodBeat.o(50367);
            return null;
        }

        for (FileModel2 file : fileModels) {
            if (fid.equals(file.getFileId())) {
                MethodBeat.o(50367);
                return file;
            }
        }
        MethodBeat.o(50367);
        return null;
    }

    @Override
    public String toString() {
        MethodBeat.i(50368);
        String s = "FileSendResult{" +
                "fileModels=" + fileModels +
                ", users=" + users +
                ", groups=" + groups +
                ", cross=" + crossGroups +
                '}';
        MethodBeat.o(50368);
        return s;
    }
}
