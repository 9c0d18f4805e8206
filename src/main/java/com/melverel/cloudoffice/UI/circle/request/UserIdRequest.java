package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Loads circle permissions and tags them with the uid the request was sent for.
 */
public class UserIdRequest extends BaseCircleRequest {


    public UserIdRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected CirclePermission parseUser(int i, String s) {
        MethodBeat.i(88005);
        CirclePermission perm = new CirclePermission();
        try {
            // Without a uid parameter the sub key is the empty string.
            String uid = "";
            if (params.containsKey("uid")) {
                uid = params.get("uid").toString();
            }
            // Set before parsing so the parser can use the key.
            perm.setSubKey(uid);
            perm.parseJson(s);
        } catch (Exception e) {
            Logger.error(e);
        }
        MethodBeat.o(88005);
        return perm;
    }

    protected CirclePermission buildPlainResult(int i, String s) {
        MethodBeat.i(88006);
        CirclePermission perm = new CirclePermission();
        perm.setErrorCode(i);
        perm.setMessage(s);
        MethodBeat.o(88006);
        return perm;
    }

    @Override
    protected Object parseFailureResponse(int i, String s) {
        MethodBeat.i(88007);
        CirclePermission perm = buildPlainResult(i, s);
        MethodBeat.o(88007);
        return perm;
    }

    @Override
    protected Object parseError(int i, String s) {
        MethodBeat.i(88008);
        CirclePermission perm = parseUser(i, s);
        MethodBeat.o(88008);
        return perm;
    }
}
