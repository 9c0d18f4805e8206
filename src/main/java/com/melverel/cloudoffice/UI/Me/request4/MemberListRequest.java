package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.MemberListModel;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Loads the group list for a user code; a successful parse also stores the raw body in the org
 * settings.
 */
public class MemberListRequest extends RxHttpTask {

    private String uid;

    @Override
    protected Object onSuccess(int code, String body) {
        MethodBeat.i(74943);
        MemberListModel authModel = parseMembers(code, body);
        MethodBeat.o(74943);
        return authModel;
    }

    @Override
    protected Object onFailureResult(int code, String body) {
        MethodBeat.i(74942);
        MemberListModel authModel = createMembers(code, body);
        MethodBeat.o(74942);
        return authModel;
    }

    public MemberListRequest(Context context) {
        super(context);
    }

    public void toTestDomain(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the user code used as the URL path prefix: the uid passed to toTestDomain, or the
     * current user's code when that is empty or null.
     */
    protected String getConfigHost() {
        MethodBeat.i(74937);
        String path = uid;
        if (TextUtils.isEmpty(uid)) {
            path = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        MethodBeat.o(74937);
        return path;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(74938);
        String url = buildPath(getConfigHost(), new int[]{getConfigAltHost()});
        MethodBeat.o(74938);
        return url;
    }

    @Override
    protected String buildBaseUrl() {
        MethodBeat.i(74939);
        // The plain http mode also uses its own host resource
        boolean useHttp = SettingManager.getInstance().getConfigureSettings().isHttpMode();
        StringBuilder builder = new StringBuilder();
        // The scheme follows the http mode setting, and the host suffix is then taken from a
        // different string resource for each mode.
        builder.append(useHttp ? "http://" : "https://");
        String host = resolveIdc();
        // An empty result from resolveIdc adds nothing, so the URL starts straight with the
        // resource host.
        if (!TextUtils.isEmpty(host)) {
            builder.append(host);
        }
        builder.append(getString(useHttp ? R.string.bd9 : R.string.bd6));
        builder.append("/");
        String url = builder.toString();
        MethodBeat.o(74939);
        return url;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected int getConfigAltHost() {
        return R.string.n5;
    }

    protected MemberListModel parseMembers(int code, String body) {
        MethodBeat.i(74940);
        MemberListModel authModel = new MemberListModel();
        authModel.parseResponse(body);
        // The body is only stored when it parses as a success, so a failed reply never replaces
        // saved groups.
        if (authModel.isSuccess()) {
            SettingManager.getInstance().getOrgSettings().setGroupArr(body);
        }

        MethodBeat.o(74940);
        return authModel;
    }

    /**
     * The success flag is cleared explicitly so a failure model never reports success.
     */
    protected MemberListModel createMembers(int code, String message) {
        MethodBeat.i(74941);
        MemberListModel authModel = new MemberListModel();
        authModel.setCode(code);
        authModel.setSuccess(false);
        authModel.setMessage(message);
        MethodBeat.o(74941);
        return authModel;
    }
}
