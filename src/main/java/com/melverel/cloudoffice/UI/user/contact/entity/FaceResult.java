package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceResult extends BaseResponse {

    public String userName;
    /** The contact whose face was uploaded */
    public String gid;
    public String userId;
    public String userAlias;
    /**
     * Defaults to empty so callers never see null when data is missing or parsing fails.
     */
    public String avatarUrl = "";

    public static FaceResult parse(String src) {
        MethodBeat.i(63181);
        FaceResult result = new FaceResult();

        try {
            JSONObject resp = new JSONObject(src);
            parseBaseFields(result, resp);

            JSONObject data = resp.optJSONObject("data");
            // An empty data object leaves avatarUrl empty; otherwise face_l, or "" when absent, is
            // appended to the current user's face base URL.
            if (data != null && data.length() > 0) {
                result.avatarUrl = YYWCloudOfficeApplication.getInstance().getCurrentUser().getFaceBaseUrl() +
                        data.optString("face_l");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(63181);
        return result;
    }
}
