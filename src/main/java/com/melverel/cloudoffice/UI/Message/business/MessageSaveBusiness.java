package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.FolderIdResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Adds or updates (action add/update, fid) an entry (document, event or file content) of a chat
 * group.
 */
public class MessageSaveBusiness extends MessageTask<FolderIdResult> {

    private static final String PATH = "/tgroup/content_save";

    private final String tid;

    public MessageSaveBusiness(RequestParams params, Context context, String gid, String tid) {
        super(params, context);
        setKey(gid);
        this.tid = tid;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserPathUrl(getKey()) + PATH;
    }

    @Override
    protected FolderIdResult createResult() {
        return new FolderIdResult();
    }
}
