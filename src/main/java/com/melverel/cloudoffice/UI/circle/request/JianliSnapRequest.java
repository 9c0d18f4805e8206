package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.MemberInfoResult;

/**
 * Posts jianli_snap data for qid; the method follows requestMethod2, which is GET unless set.
 */
public class JianliSnapRequest extends CircleModelRequest<MemberInfoResult> {
    public JianliSnapRequest(Context context, String qid, String data) {
        super(context);
        params.put("qid", qid);
        params.put("jianli_snap", data);
    }

    /**
     * Returns a new MemberInfoResult each call, so the success and error paths never share one.
     */
    @Override
    protected MemberInfoResult getConfigHost() {
        return getConfigAltHost();
    }

    protected MemberInfoResult getConfigAltHost() {
        return new MemberInfoResult();
    }

    @Override
    public String getTitle() {
        // Path comes from the cnl resource, not from a group.
        String title = buildPathFromIds(R.string.cnl);
        return title;
    }
}
