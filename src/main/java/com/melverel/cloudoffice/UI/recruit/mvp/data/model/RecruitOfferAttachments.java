package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Offer subject plus its attachment files; every attachment is tagged with the same offer id.
 */
public class RecruitOfferAttachments extends BaseResponse {
    private String subject;
    private ArrayList<AttachFile> attachments;

    @Override
    protected void parseJsonObject(JSONObject obj) {
        MethodBeat.i(36684);
        if (null != obj) {
            // Read once before the loop and copied onto each attachment; 0 when absent.
            int offerId = obj.optInt("offer_id");
            setSubject(obj.optString("subject"));
            if (obj.has("attachment") && obj.optJSONArray("attachment") != null) {
                JSONArray datas = obj.optJSONArray("attachment");
                if (null != datas && datas.length() > 0) {
                    ArrayList<AttachFile> attachFiles = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject dataObj = datas.optJSONObject(i);
                        // Created for every index but only added when the entry is a JSON object.
                        AttachFile attachFile = new AttachFile();

                        if (null != dataObj) {
                            attachFile.create_user_id = dataObj.optString("user_id");
                            attachFile.sha1 = dataObj.optString("sha1");
                            // Seconds are turned into milliseconds, e.g. 1500000000 becomes
                            // 1500000000000. The long multiply avoids int overflow.
                            attachFile.atime = dataObj.optLong("create_time") * 1000;
                            attachFile.gid = dataObj.optString("gid");
                            attachFile.fileName = dataObj.optString("file_name");
                            attachFile.pickCode = dataObj.optString("pick_code");
                            attachFile.fileId = dataObj.optString("file_id");
                            attachFile.id = dataObj.optString("id");
                            attachFile.fileSize = dataObj.optLong("file_size");
                            // Derived from the parsed size, so fileSize must be set before this
                            // line.
                            attachFile.fileSizeStr = DisplayUtil.formatFileSize(attachFile.fileSize, 0);
                            attachFile.offer_id = offerId;
                            attachFile.setThumb(dataObj.optString("thumb"));
                            attachFile.setThumbS(dataObj.optString("thumb_s"));

                            attachFiles.add(attachFile);
                        }
                    }

                    setAttachments(attachFiles);
                }
            }
        }
        MethodBeat.o(36684);
    }

    /**
     * Never returns null: an empty list is created and stored on first access.
     */
    public ArrayList<AttachFile> getAttachments() {
        MethodBeat.i(36685);
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        ArrayList<AttachFile> attachFiles = attachments;
        MethodBeat.o(36685);
        return attachFiles;
    }

    public void setAttachments(ArrayList<AttachFile> attachments) {
        this.attachments = attachments;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
