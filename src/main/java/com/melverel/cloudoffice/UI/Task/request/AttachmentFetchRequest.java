package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.a.http.RequestParams;

/**
 * 附件编辑请求
 */
public class AttachmentFetchRequest extends NetPresenter {

    private String groupId;
    private int attachmentType;

    @Override
    protected Object parseError(int responseCode, String json) {
        MethodBeat.i(80775);
        EmptyResult result = parseAttachments(responseCode, json);
        MethodBeat.o(80775);
        return result;
    }

    @Override
    protected Object parseSuccess(int responseCode, String json) {
        MethodBeat.i(80774);
        EmptyResult result = buildAttachments(responseCode, json);
        MethodBeat.o(80774);
        return result;
    }

    /**
     * groupId stays null until toTestDomain sets it.
     */
    public AttachmentFetchRequest(Context context, RequestParams entityHandler) {
        super(entityHandler, context);
    }


    /**
     * The error path and the success path parse the body in the same way.
     */
    protected EmptyResult parseAttachments(int responseCode, String json) {
        MethodBeat.i(80771);
        EmptyResult result = (EmptyResult) new EmptyResult().parse(json);
        MethodBeat.o(80771);
        return result;
    }


    protected EmptyResult buildAttachments(final int responseCode, final String json) {
        MethodBeat.i(80772);
        EmptyResult result = (EmptyResult) new EmptyResult().parse(json);
        MethodBeat.o(80772);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(80773);
        StringBuilder url = new StringBuilder(buildPath(groupId));
        // The type selects the module path. Types 4 and other unlisted values add nothing, leaving
        // only the group path.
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

        }
        String result = url.toString();
        MethodBeat.o(80773);
        return result;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * This replaces the group id that is put into the URL path.
     */
    public void toTestDomain(String domain) {
        groupId = domain;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }
}
