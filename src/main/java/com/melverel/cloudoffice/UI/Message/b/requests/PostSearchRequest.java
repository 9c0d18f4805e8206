package com.melverel.cloudoffice.UI.Message.b.requests;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Posts a search for the key given at construction and turns the reply into an EmptyListModel,
 * whether the call succeeds or fails.
 */
public class PostSearchRequest extends RxHttpTask {

    private String cacheKey;

    @Override
    protected Object onSuccess(int statusCode, String content) {
        MethodBeat.i(53732);
        EmptyListModel model = parseJsonResponse(statusCode, content);
        MethodBeat.o(53732);
        return model;
    }

    @Override
    protected Object onFailureResult(int statusCode, String content) {
        MethodBeat.i(53731);
        EmptyListModel model = createResponseEntity(statusCode, content);
        MethodBeat.o(53731);
        return model;
    }

    public PostSearchRequest(Context context, String username) {
        super(context);
        this.cacheKey = username;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected EmptyListModel parseJsonResponse(int statusCode, String content) {
        MethodBeat.i(53726);
        EmptyListModel model = new EmptyListModel();
        // The parsed object replaces the fresh one, so the cast holds only if parse returns an
        // EmptyListModel.
        model = model.parse(content);
        MethodBeat.o(53726);
        return model;
    }

    /**
     * Failures are not parsed: the status code and raw body go into the model's code and message.
     */
    protected EmptyListModel createResponseEntity(int statusCode, String content) {
        MethodBeat.i(53727);
        EmptyListModel model = new EmptyListModel();
        model.setCode(statusCode);
        model.setMessage(content);
        MethodBeat.o(53727);
        return model;
    }

    // Falls back to the current user's code when no key was given
    protected String getConfigHost() {
        MethodBeat.i(53728);
        // An empty or null key falls back to the current user, so the path always carries some
        // user code.
        String host = (TextUtils.isEmpty(cacheKey) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : cacheKey);
        MethodBeat.o(53728);
        return host;
    }

    @Override
    public String detach() {
        MethodBeat.i(53729);
        // The path combines the key from getConfigHost with the post_search_path resource.
        String realPath = buildPath(getConfigHost(), new int[]{getConfigAltHost()});
        MethodBeat.o(53729);
        return realPath;
    }

    @Override
    protected String getBaseUrl() {
        MethodBeat.i(53730);

        boolean debug = SettingManager.getInstance().getConfigureSettings().isDebugMode();
        StringBuilder sb = new StringBuilder();
        // Debug mode uses plain http and the debug host; release uses https and the release host.
        sb.append(debug ? "http://" : "https://");
        String idc = resolveIdc();
        // The idc prefix goes in front of the host only when one resolves; otherwise the bare host
        // is used.
        if (!TextUtils.isEmpty(idc)) {
            sb.append(idc);
        }
        sb.append(getResourceText(debug ? com.melverel.cloudoffice.R.string.api_host_debug : com.melverel.cloudoffice.R.string.api_host));
        // The trailing slash lets paths from detach be appended without a separator of their own.
        sb.append("/");
        MethodBeat.o(53730);
        return sb.toString();
    }

    protected int getConfigAltHost() {
        return R.string.post_search_path;
    }
}
