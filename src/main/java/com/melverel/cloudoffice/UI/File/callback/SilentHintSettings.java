package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings for the silent hint, parsed from the data object.
 */
public class SilentHintSettings extends JsonResponse {

    private String show = "";

    private int skipSilence;
    private int silentHint;

    /**
     * Only the exact string "1" counts as shown.
     */
    public boolean isShow() {
        MethodBeat.i(50361);
        boolean result = "1".equals(show);
        MethodBeat.o(50361);
        return result;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public int getSkipSilence() {
        return skipSilence;
    }

    public void setSkipSilence(int skipSilence) {
        this.skipSilence = skipSilence;
    }

    public int getSilentHint() {
        return silentHint;
    }

    public void setSilentHint(int silentHint) {
        this.silentHint = silentHint;
    }

    @Override
    protected void parseData(JSONObject jsonObject) throws JSONException {
        MethodBeat.i(50360);
        // getString throws when "show" is missing, unlike the other two fields, which default to
        // 0.
        show = jsonObject.getString("show");
        setSilentHint(jsonObject.optInt("is_silent_hint"));
        setSkipSilence(jsonObject.optInt("skip_silence"));
        Logger.debug("show" + ":" +show);
        MethodBeat.o(50360);
    }
}
