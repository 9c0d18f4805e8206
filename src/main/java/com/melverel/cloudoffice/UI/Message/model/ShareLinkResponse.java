/*
 * Reads a share link's title, url, description and token from the reply. It also builds a display
 * text by formatting an app string resource with the title and url. Missing keys give empty
 * strings through optString.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;

import org.json.JSONObject;

public class ShareLinkResponse extends JsonResponse {
    private String title;
    private String url;
    private String desc;
    private String displayText;
    private String token;

    public ShareLinkResponse() {
    }

    public ShareLinkResponse(boolean success, int rc, String msg) {
        super(success, rc, msg);
    }

    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(53670);
        title = json.optString("title");
        url = json.optString("url");
        desc = json.optString("desc");
        // Must come after title and url are read, since both are format arguments; it also needs
        // the application instance to exist.
        displayText = YYWCloudOfficeApplication.getInstance().getString(R.string.cy8, title, url);
        token = json.optString("token");
        MethodBeat.o(53670);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getToken() {
        return token;
    }
}
