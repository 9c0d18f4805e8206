package com.melverel.cloudoffice.UI.Me.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class AuthModel extends BaseModel {

    private int isAuth;

    public int getAuth() {
        return isAuth;
    }

    public void setAuth(int auth) {
        this.isAuth = auth;
    }


    @Override
    protected void parseJson(JSONObject object) {
        MethodBeat.i(74881);
        // A missing is_auth key reads as 0.
        setAuth(object.optInt("is_auth"));
        MethodBeat.o(74881);
    }
}
