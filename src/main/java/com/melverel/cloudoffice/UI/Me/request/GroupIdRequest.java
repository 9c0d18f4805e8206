package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;

/**
 * 根据群查询权限
 *
 */
public class GroupIdRequest extends BaseNetworkTask {

    /**
     * When null or empty, getView falls back to the current user code and then to "0".
     */
    private String gid;


    public GroupIdRequest(Context context) {
        super(context);
    }

    /**
     * The task returns null: results are saved and broadcast as a side effect rather than posted.
     */
    @Override
    public Object parseResponse(int what, String json) {
        MethodBeat.i(77333);
        ContactAuthorityResponse authorityResponse = ContactAuthorityResponse.parseAuthority(json);
        authorityResponse.setAuthorityGid(getView());
        // The authority is saved only when the response carries a non-empty gid; otherwise
        // nothing is stored or sent.
        if (authorityResponse.authority != null && !TextUtils.isEmpty(authorityResponse.authority.getGid())) {
            authorityResponse.saveAuthority(authorityResponse, null, getView(), null);
            ContactSaveEvent.send(authorityResponse, null);
        }
        MethodBeat.o(77333);
        return null;
    }

    @Override
    public void onFailure(int what, String message) {

    }

    /**
     * Resolution order: gid, then current user code, then "0", so the path segment is never empty.
     */
    private String getView() {
        MethodBeat.i(77334);
        String uid = gid;
        if (TextUtils.isEmpty(uid)) {
            uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        MethodBeat.o(77334);
        return uid;

    }

    @Override
    public String detach() {
        MethodBeat.i(77335);
        String result = buildPath(getView(), new int[]{R.string.qp});
        MethodBeat.o(77335);
        return result;
    }

    /**
     * gid must be set before executeRequest, since detach builds the path from getView.
     */
    public void toTestDomain(String uid) {
        MethodBeat.i(77336);
        this.gid = uid;
        params.put("gid", gid);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(77336);
    }
}
