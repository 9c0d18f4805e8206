package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件夹
 *
 */
public class FolderModel extends ApiResponse {

    private int userId;
    private String folderName;
    private FolderInfo folder;

    public FolderModel() {
    }

    public FolderModel(int state, String msg, String folderName) {
        MethodBeat.i(45464);
        setState(state == 1);
        setMessage(msg);
        setFolderName(folderName);
        MethodBeat.o(45464);
    }

    public void parseResult(String json) {
        MethodBeat.i(45465);
        // The common envelope is parsed first, then user_id is read from the top level of the same
        // text.
        parse(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            setUserId(jsonObject.optInt("user_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(45465);
    }


    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45466);
        // A folder is created only when "fid" is present, so a missing key leaves folder null.
        if (json != null && json.has("fid")) {
            FolderInfo info = new FolderInfo();
            info.setFid(json.optInt("fid"));
            setFolder(info);
        }
        MethodBeat.o(45466);
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public void setFolder(FolderInfo folder) {
        this.folder = folder;
    }


    public class FolderInfo {
        int fid;

        public FolderInfo() {
        }

        public void setFid(int fid) {
            this.fid = fid;
        }
    }
}
