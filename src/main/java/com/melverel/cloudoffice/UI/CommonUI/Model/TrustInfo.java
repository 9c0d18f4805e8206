/*
 * Reads a trusted flag from a JSON response, taking either tv_is_trusted or is_trusted and
 * treating 1 as trusted.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

public class TrustInfo extends JsonResponse implements Validatable {
    private boolean trusted;

    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(74558);
        if (json.has("tv_is_trusted")) {
            setTrusted(json.optInt("tv_is_trusted") == 1);
        }
        // This check runs after the first, so when both keys are present is_trusted wins; for
        // example, tv_is_trusted 1 with is_trusted 0 gives false. With neither key present the
        // flag stays false.
        if (json.has("is_trusted")) {
            setTrusted(json.optInt("is_trusted") == 1);
        }
        MethodBeat.o(74558);
    }

    public boolean isTrusted() {
        return trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
