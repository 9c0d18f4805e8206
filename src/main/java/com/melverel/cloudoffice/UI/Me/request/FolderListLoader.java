package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.DealerList;
import com.melverel.cloudoffice.Util.ErrorLogger;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Request task yielding DealerList for the folder id given at construction.
 */
public class FolderListLoader extends NetPresenter {
    public FolderListLoader(Context context, String cid, RequestParams params) {
        super(params, context);
        this.folderId = cid;
    }

    String folderId;

    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77194);
        DealerList result = buildError(flag, json);
        MethodBeat.o(77194);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77195);
        DealerList result = parseJson(flag, json);
        MethodBeat.o(77195);
        return result;
    }

    /**
     * On a parse error the logged exception leaves an empty DealerList, so the result is never
     * null.
     */
    protected DealerList parseJson(int flag, String json) {
        MethodBeat.i(77191);
        DealerList result = new DealerList();
        try {
            result = new DealerList(json);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
        MethodBeat.o(77191);
        return result;
    }

    /**
     * Failure keeps the flag as code and the raw text as message.
     */
    protected DealerList buildError(int flag, String json) {
        MethodBeat.i(77192);
        DealerList result = new DealerList();
        result.code = flag;
        result.message = json;
        MethodBeat.o(77192);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77193);
        String folderUrl = buildPath(folderId, new int[]{R.string.d_z});
        // In the test environment every occurrence of the production host text is replaced with
        // the test host.
        String folderUrlTest = SettingManager.getInstance().getConfigureSettings().isTestEnv() ? folderUrl.replace("office.example", "office-test.example") : folderUrl;
        MethodBeat.o(77193);
        return folderUrlTest;
    }
}
