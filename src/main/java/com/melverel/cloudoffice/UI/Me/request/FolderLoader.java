package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckResult2;
import com.melverel.cloudoffice.Util.ErrorLogger;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Request task yielding CheckResult2 for the folder id given at construction.
 */
public class FolderLoader extends NetPresenter {
    String folderId = "";

    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77065);
        CheckResult2 result = buildError(flag, json);
        MethodBeat.o(77065);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77066);
        CheckResult2 result = parseJson(flag, json);
        MethodBeat.o(77066);
        return result;
    }

    public FolderLoader(Context context, String fid, RequestParams params) {
        super(params, context);
        folderId = fid;
    }

    /**
     * Unlike the sibling loaders, a parse failure returns null here, so callers must handle a null
     * result.
     */
    protected CheckResult2 parseJson(int flag, String json) {
        MethodBeat.i(77062);
        CheckResult2 result;
        try {
            result = new CheckResult2(json);
        } catch (Exception e) {
            ErrorLogger.error(e);
            result = null;
        }
        MethodBeat.o(77062);
        return result;
    }

    /**
     * Failure keeps the flag as code and the raw text as message.
     */
    protected CheckResult2 buildError(int flag, String json) {
        MethodBeat.i(77063);
        CheckResult2 result = new CheckResult2();
        result.code = flag;
        result.message = json;
        MethodBeat.o(77063);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77064);
        String url = buildPath(folderId, new int[]{R.string.a92});
        // In the test environment the production host in the built URL is rewritten to the test
        // host; the replace hits every occurrence of the substring.
        String urlTest = SettingManager.getInstance().getConfigureSettings().isTestEnv() ? url.replace("office.example", "office-test.example") : url;
        MethodBeat.o(77064);
        return urlTest;
    }
}
