package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 接收文件返回码
 *
 */
public class PickCodeResult extends JsonResponse {

    private String extraText;

    private FileFolderMessage messageGroup;


    /**
     * Files in messageGroup receive the pick codes; the other constructor leaves it null, so
     * parseArray would then fail.
     */
    public PickCodeResult(FileFolderMessage messageGroup) {
        this.messageGroup = messageGroup;
    }

    public PickCodeResult(boolean state, int code,
                          String message) {
        super(state, code, message);
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53678);
        JSONArray array = dataObj.optJSONArray("list");
        if (array != null) {
            parseArray(array);
        }
        MethodBeat.o(53678);
    }

    /**
     * Each list entry is applied to the file model at the same position; the last entry wins for
     * state and message.
     */
    @Override
    protected void parseArray(JSONArray array) {

        MethodBeat.i(53679);
        for (int i = 0; i < array.length(); i++) {
            JSONObject fileReceiveObj = array.optJSONObject(i);
            if (i < messageGroup.getFileModels().size()) {
                MsgFileModel msgFileModel = messageGroup.getFileModels().get(i);
                msgFileModel.setRecPickCode(fileReceiveObj.optString("pick_code"));
                // cid defaults to "0" when absent, and the group name is then set to that cid.
                msgFileModel.setRecCid(fileReceiveObj.optString("cid", "0"));
                messageGroup.setName(msgFileModel.getRecCid());
                // Replaces the inherited state and message with the values of this entry.
                state = fileReceiveObj.optBoolean("state");
                messageGroup.setReceive(state);
                message = fileReceiveObj.optString("message");
            }
        }
        MethodBeat.o(53679);
    }
}
