package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.FolderModel;

public class SubscribeRequest extends CalendarRequest<FolderModel> {
    private String sourceCalId;
    private String sourceUserId;
    private boolean isGroupSource = true;

    public SubscribeRequest(Context context, String mid) {
        super(context, mid);

    }

    public void addSourceParams(String sourceGid, String sourceCalId, String sourceUserId, boolean isGroupSource) {
        MethodBeat.i(43614);
        this.sourceCalId = sourceCalId;
        this.sourceUserId = sourceUserId;
        this.isGroupSource = isGroupSource;
        if (isGroupSource) {
            putParam("", sourceCalId);
            putParam("source_gid", sourceGid);
        } else {
            putParam("", sourceGid);
            putParam("source_cal_id", sourceCalId);
        }
        putParam("source_user_id", sourceUserId);
        MethodBeat.o(43614);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43615);
        FolderModel folderModel = new FolderModel();
        folderModel.parse(json);
        onResult(folderModel);
        MethodBeat.o(43615);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43616);
        FolderModel folderModel = new FolderModel(code, msg, sourceCalId);
        onResult(folderModel);
        MethodBeat.o(43616);
    }

    @Override
    public String detach() {
        MethodBeat.i(43617);
        if (isGroupSource) {
            String key = buildCalendarUrl(R.string.hc);
            MethodBeat.o(43617);
            return key;
        } else {
            String key = buildCalendarUrl(R.string.i1);
            MethodBeat.o(43617);
            return key;
        }
    }
}
