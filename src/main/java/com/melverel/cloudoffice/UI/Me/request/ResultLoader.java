package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.ScanCommonSettings;
import com.melverel.cloudoffice.Util.ErrorLogger;

/**
 * Request task yielding ScanCommonSettings, sent unencrypted.
 */
public class ResultLoader extends NetPresenter {
    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77340);
        ScanCommonSettings result = buildError(flag, json);
        MethodBeat.o(77340);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77341);
        ScanCommonSettings result = parseJson(flag, json);
        MethodBeat.o(77341);
        return result;
    }

    public ResultLoader(Context context) {
        super(context);
        encrypted = false;
    }

    /**
     * If parsing throws, the error is logged and an empty ScanCommonSettings is returned, so
     * callers never get null here.
     */
    protected ScanCommonSettings parseJson(int flag, String json) {
        MethodBeat.i(77337);
        ScanCommonSettings result = new ScanCommonSettings();
        try {
            result = new ScanCommonSettings(json);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
        MethodBeat.o(77337);
        return result;
    }

    /**
     * The flag is not stored; only the message marks the failure.
     */
    protected ScanCommonSettings buildError(int flag, String json) {
        MethodBeat.i(77338);
        ScanCommonSettings result = new ScanCommonSettings();
        result.setMessage(json);
        MethodBeat.o(77338);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77339);
        String result = buildUrlFromIds(new int[]{R.string.ng});
        MethodBeat.o(77339);
        return result;
    }
}
