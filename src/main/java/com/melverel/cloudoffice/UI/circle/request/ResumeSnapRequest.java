package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

/**
 * Sends the snapshot, topic, qid and log ids as given. The result is an empty ListResponse model.
 */
public class ResumeSnapRequest extends CircleModelRequest<ListResponse> {
    public ResumeSnapRequest(Context context, String str, String str2, String str3, String str4, String str5) {
        super(context);
        MethodBeat.i(87968);
        this.params.put("jianli_snap", str);
        this.params.put("tid", str2);
        this.params.put("qid", str3);
        this.params.put("log_gid", str4);
        this.params.put("log_uid", str5);
        MethodBeat.o(87968);
    }

    @Override
    protected ListResponse getConfigHost() {
        MethodBeat.i(87969);
        ListResponse listResponse = new ListResponse();
        MethodBeat.o(87969);
        return listResponse;
    }

    /**
     * The path comes only from the bkh resource.
     */
    @Override
    public String detach() {
        MethodBeat.i(87970);
        String buildPathFromIds = buildPathFromIds(new int[]{R.string.bkh});
        MethodBeat.o(87970);
        return buildPathFromIds;
    }
}
