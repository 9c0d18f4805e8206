package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.AttachListResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Fetches the attachment list of one note; set the note id through toTestDomain before sending.
 */
public class NoteAttachListRequest extends NetPresenter {
    private String nid;

    @Override
    protected Object parseFailureResponse(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    @Override
    protected Object parseError(int statusCode, String response) {
        // Error replies are still wrapped in an AttachListResult built from the raw response.
        return createResult(statusCode, response);
    }

    @Override
    public String getUrl() {
        boolean httpUrl = SettingManager.getInstance().getConfigureSettings().isTestEnvironment();
        StringBuilder builder = new StringBuilder();
        // Test environment uses plain http and the test host; otherwise https and the production
        // host.
        builder.append(httpUrl ? "http://" : "https://");
        String domain = resolveIdc();
        // An empty host prefix is skipped, so the URL starts directly with the host string.
        if (!TextUtils.isEmpty(domain)) {
            builder.append(domain);
        }
        builder.append(getResString(httpUrl ? R.string.note_attach_host_test : R.string.note_attach_host));
        builder.append("/");
        return builder.toString();
    }

    public void toTestDomain(String nid) {
        this.nid = nid;
    }

    @Override
    public void detachView(HttpMethod method) {
        // Parameters are added right before the base call so they use the latest nid.
        addParam("ct", "note");
        addParam("ac", "attaches_list");
        addParam("nid", nid);
        super.detachView(method);
    }

    protected AttachListResult createResult(int statusCode, String response) {
        return new AttachListResult(response);
    }

    protected AttachListResult parseResult(int statusCode, String response) {
        AttachListResult result = new AttachListResult();
        return result.fromJsonString(response);
    }


    public NoteAttachListRequest(Context context) {
        super(context);
    }
}
