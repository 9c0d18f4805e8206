package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * text is never filled by parseData; only the flag is read from the response.
 */
public class TextFlagResult extends DefaultResponse {
    private String text;
    private boolean flag;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(76727);
        // A missing or non-boolean data value yields false.
        flag = json.optBoolean("data");
        MethodBeat.o(76727);
    }
}
