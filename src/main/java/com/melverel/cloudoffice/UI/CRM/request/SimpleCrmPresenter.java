package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.SettingFlag;

public class SimpleCrmPresenter extends CrmBasePresenter {

    public SimpleCrmPresenter(String keyword, Context context, RequestParams parameters) {
        super(keyword, context, parameters);
    }

    /**
     * Builds the flag from the raw response text; the code is not used.
     */
    protected SettingFlag buildSuccess(int code, String message) {

        MethodBeat.i(51742);

        SettingFlag flag = new SettingFlag();
        flag.parse(message);

        MethodBeat.o(51742);
        return flag;
    }

    /**
     * The failure flag is also disabled, so callers that only check isEnabled treat a failed
     * request as off.
     */
    protected SettingFlag buildFailure(int code, String message) {

        MethodBeat.i(51743);

        SettingFlag flag = new SettingFlag(false, code, message);
        flag.setEnabled(false);

        MethodBeat.o(51743);
        return flag;
    }


    @Override
    public String getUrl() {
        MethodBeat.i(51744);

        // The group id set by the CrmBasePresenter constructor forms the URL.
        String toReturn = buildUrl(groupId, new int[]{R.string.atw});

        MethodBeat.o(51744);
        return toReturn;
    }


    @Override
    protected Object createFailure(int code, String message) {
        MethodBeat.i(51745);

        SettingFlag returnedValue = buildFailure(code,message);

        MethodBeat.o(51745);
        return returnedValue;
    }

    @Override
    protected Object buildSuccessResult(int code, String message) {
        MethodBeat.i(51746);

        SettingFlag returnedValue = buildSuccess(code, message);

        MethodBeat.o(51746);
        return returnedValue;
    }
}
