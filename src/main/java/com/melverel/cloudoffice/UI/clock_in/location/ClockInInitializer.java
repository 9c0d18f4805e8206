package com.melverel.cloudoffice.UI.clock_in.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ClockInInitializer {
    public static SharedPreferences preferences;

    /**
     * Only the first call opens the preferences; later calls keep that file. preferences stays
     * null until this runs.
     */
    public static void init (Context context) {
        MethodBeat.i(84391);
        if (preferences == null)
            preferences = context.getSharedPreferences(context.getString(R.string.cvy), Context.MODE_PRIVATE);
        MethodBeat.o(84391);
    }
}
