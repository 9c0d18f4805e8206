package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Per-user file-size list. The list is created in every constructor, so it is never null even when
 * nothing is parsed.
 */
public class UserSizeResult extends JsonResponse {
    private List<UserFileInfo> users;

    public UserSizeResult() {
        MethodBeat.i(76772);
        users = new ArrayList<>();
        MethodBeat.o(76772);
    }

    public UserSizeResult(boolean state, int code, String message) {
        super(state, code, message);
        MethodBeat.i(76773);
        users = new ArrayList<>();
        MethodBeat.o(76773);
    }

    /**
     * Appends to the existing list, so a second parse call adds the entries again.
     */
    @Override
    protected void parseData ( JSONObject jsonObject ) {
        MethodBeat.i(76774);
        dispatchArray(jsonObject.optJSONArray("user_size"), new ArrayCallback() {

            @Override
            public void onItem(JSONObject jsonObject) {
                MethodBeat.i(76771);
                UserFileInfo info = new UserFileInfo();
                info.parseData(jsonObject);
                users.add(info);
                MethodBeat.o(76771);
            }
        });
        MethodBeat.o(76774);
    }

    public List<UserFileInfo> getUsers() {
        return users;
    }
}
