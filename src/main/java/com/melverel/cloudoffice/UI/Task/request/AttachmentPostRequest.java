package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

/**
 * 同步提交附件编辑请求
 */

public class AttachmentPostRequest extends SyncApiTask {
    private String groupId;
    private int attachmentType;

    public AttachmentPostRequest(Context context, RequestParams entityHandler) {
        super(entityHandler, context);
    }

    @Override
    public String detach() {
        MethodBeat.i(80937);
        StringBuilder url = new StringBuilder(buildPath(groupId));
        // Uses the same type-to-path table as AttachmentFetchRequest, plus type 8.
        switch (attachmentType) {
            case 1:
                url.append("/task/edit_attachments");
                break;
            case 2:
                url.append("/report/edit_attachments");
                break;
            case 3:
                url.append("/apply/edit_attachments");
                break;
            case 5:
                url.append("/activity/edit_attachments");
                break;
            case 6:
                url.append("/vote/edit_attachments");
                break;
            case 7:
                url.append("/calendar/edit_attachments");
                break;
            case 8:
                // Type 8 returns a string resource as the full URL and ignores the group path.
                String result = context.getResources().getString(R.string.byu);
                MethodBeat.o(80937);
                return result;

        }

        String result = url.toString();
        MethodBeat.o(80937);
        return result;
    }

    public void toTestDomain(String domain) {
        groupId = domain;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }


    /**
     * This runs synchronously, so it must not be called on the UI thread.
     */
    public EmptyResult postAttachments() {
        MethodBeat.i(80938);
        HttpResponse2 response = executeSync(HttpMethod.Post);
        // Returns null for an empty or null body, so callers must check the result before using
        // it.
        if (response.getBody() == null || "".equals(response.getBody())) {
            MethodBeat.o(80938);
            return null;
        }
        Logger.debug("result:" + response.getBody());
        EmptyResult result = (EmptyResult) new EmptyResult().parse(response.getBody());
        MethodBeat.o(80938);
        return result;
    }
}
