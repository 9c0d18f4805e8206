/*
 * Gives download tasks shared helpers. putHeaders adds the current account name to a request
 * parameter map. The other methods resolve string resources through the application instance, with
 * or without format arguments, to build error and status text.
 */
package com.melverel.cloudoffice.Download.New.transfer2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

import java.util.Map;

public class AbstractDownloadTask {
    /**
     * 向参数中添加当前用户的 user_id
     */
    public void putHeaders(Map<String, String> uriParams) {
        MethodBeat.i(92117);
        // With no signed-in user the method returns at once and the map is left unchanged;
        // MethodBeat.o is called before each return so the i/o calls stay paired.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            MethodBeat.o(92117);
            return;
        }
        try {
            uriParams.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
        } catch (NullPointerException e) {
            Logger.error("SsoidCommontBuilder", "addUserIdAndSourceCommontParams null", e);
        }
        MethodBeat.o(92117);
    }

    public String getIoErrorMessage() {
        MethodBeat.i(92118);
        String string = YYWCloudOfficeApplication.getInstance().getString(R.string.bt_);
        MethodBeat.o(92118);
        return string;
    }

    public String getParseErrorMessage() {
        MethodBeat.i(92119);
        String string = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        MethodBeat.o(92119);
        return string;
    }

    public String getUnknownErrorMessage() {
        MethodBeat.i(92120);
        String string = YYWCloudOfficeApplication.getInstance().getString(R.string.d9k);
        MethodBeat.o(92120);
        return string;
    }

    public String getStringById(int resId) {
        MethodBeat.i(92121);
        String string = YYWCloudOfficeApplication.getInstance().getString(resId);
        MethodBeat.o(92121);
        return string;
    }

    /**
     * formatArgs go straight to Context.getString, which fills the resource's format placeholders
     * in order.
     */
    public String formatString(int resId, Object... formatArgs) {
        MethodBeat.i(92122);
        String string = YYWCloudOfficeApplication.getInstance().getString(resId, formatArgs);
        MethodBeat.o(92122);
        return string;
    }
}
