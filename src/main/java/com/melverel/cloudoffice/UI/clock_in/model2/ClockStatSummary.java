package com.melverel.cloudoffice.UI.clock_in.model2;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ClockStatSummary extends ClockApiResponse {
    private String userCount;
    private String cardCount;

    private int late;
    private int early;
    private int absenteeism;
    private int uncard;

    /**
     * Missing counts default to 0; the two counts kept as strings default to an empty string.
     */
    @Override
    protected void parseJson(JSONObject data) {
        MethodBeat.i(84195);
        if (data != null) {
            userCount = data.optString("user_count");
            cardCount = data.optString("card_count");

            late = data.optInt("late");
            early = data.optInt("early");
            absenteeism = data.optInt("absenteeism");
            uncard = data.optInt("uncard");
        }
        MethodBeat.o(84195);
    }

    public int getLateCount() {
        return late;
    }

    public int getEarlyCount() {
        return early;
    }

    public int getAbsenteeismCount() {
        return absenteeism;
    }

    public int getUncardCount() {
        return uncard;
    }
}
