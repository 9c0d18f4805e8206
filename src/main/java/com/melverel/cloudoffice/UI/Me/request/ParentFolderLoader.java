package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.IntResult;
import com.melverel.cloudoffice.Util.ErrorLogger;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Request task yielding IntResult; parentId stays "-1" since nothing here changes it.
 */
public class ParentFolderLoader extends NetPresenter {
    String parentId = "-1";

    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77322);
        IntResult result = buildError(flag, json);
        MethodBeat.o(77322);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77323);
        IntResult result = parseJson(flag, json);
        MethodBeat.o(77323);
        return result;
    }


    public ParentFolderLoader(Context context,RequestParams params) {
        super(params, context);
    }

    /**
     * On a parse error the logged exception leaves the empty IntResult created first, so the
     * result is never null.
     */
    protected IntResult parseJson(int flag, String json) {
        MethodBeat.i(77319);
        IntResult result = new IntResult();
        try {
            result = new IntResult(json);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
        MethodBeat.o(77319);
        return result;
    }

    /**
     * Failure keeps the flag as code and the raw text as message.
     */
    protected IntResult buildError(int flag, String json) {
        MethodBeat.i(77320);
        IntResult result = new IntResult();
        result.code = flag;
        result.message = json;
        MethodBeat.o(77320);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77321);
        String url = buildPath(parentId, new int[]{R.string.a93});
        // The test environment swaps the production host for the test host in the whole URL
        // string.
        String urlTest = SettingManager.getInstance().getConfigureSettings().isTestEnv() ? url.replace("office.example", "office-test.example") : url;
        MethodBeat.o(77321);
        return urlTest;
    }
}
