package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CircleInfoParser;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

/**
 * Sends its parameters unencrypted, unlike the base default.
 */
public class CircleDetailRequest2 extends BaseCircleRequest {
    public CircleDetailRequest2(RequestParams params, Context context) {
        super(params, context);
        this.encrypted = false;
    }

    protected CircleGroup buildDetail(int i, String s) {
        MethodBeat.i(87863);
        CircleGroup group = new CircleGroup();
        group.setCode(i);
        group.setMessage(s);
        MethodBeat.o(87863);
        return group;
    }

    /**
     * Parses the body with CircleInfoParser; on any exception it logs and returns an empty
     * CircleGroup, so callers never get null.
     */
    protected CircleGroup parseJson(int i, String s) {
        MethodBeat.i(87862);
        JSONObject object;
        try {
            object = new JSONObject(s);
            CircleGroup circleGroup = new CircleInfoParser().parse(object);
            MethodBeat.o(87862);
            return circleGroup;
        } catch (Exception e) {
            Logger.error(e);
            CircleGroup group = new CircleGroup();
            MethodBeat.o(87862);
            return group;
        }
    }

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(87864);
        CircleGroup group = buildDetail(i, s);
        MethodBeat.o(87864);
        return group;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(87865);
        CircleGroup group = parseJson(i, s);
        MethodBeat.o(87865);
        return group;
    }
}
