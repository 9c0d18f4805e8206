package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleDetailRequest extends BaseCircleRequest {
    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(87946);
        CircleMemberList parseMessage = parseMessage(i, str);
        MethodBeat.o(87946);
        return parseMessage;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(87945);
        CircleMemberList buildErrorResult = buildErrorResult(i, str);
        MethodBeat.o(87945);
        return buildErrorResult;
    }

    public CircleDetailRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * On success, the "data" object becomes the single member of the list. A failed state yields
     * an empty list with the server message. Bad JSON yields a failed result with the c26 string.
     */
    protected CircleMemberList parseMessage(int i, String str) {
        MethodBeat.i(87943);
        try {
            CircleMemberList circleMemberList = new CircleMemberList();
            JSONObject jSONObject = new JSONObject(str);
            circleMemberList.setSuccess(jSONObject.optBoolean("state"));
            circleMemberList.setMessage(jSONObject.optString("message"));
            if (circleMemberList.isSuccess()) {
                CircleMemberList.Member member = new CircleMemberList.Member();
                circleMemberList.fillMember(member, jSONObject.optJSONObject("data"));
                circleMemberList.getItems().add(member);
            }
            MethodBeat.o(87943);
            return circleMemberList;
        } catch (JSONException e2) {
            CircleMemberList circleMemberList2 = new CircleMemberList();
            circleMemberList2.setSuccess(false);
            circleMemberList2.setMessage(this.context.getResources().getString(R.string.c26));
            MethodBeat.o(87943);
            return circleMemberList2;
        }
    }

    /**
     * Failed result carrying the given code as the error code and the text as the message.
     */
    protected CircleMemberList buildErrorResult(int i, String str) {
        MethodBeat.i(87944);
        CircleMemberList circleMemberList = new CircleMemberList();
        circleMemberList.setSuccess(false);
        circleMemberList.setErrorCode(i);
        circleMemberList.setMessage(str);
        MethodBeat.o(87944);
        return circleMemberList;
    }
}
