package com.melverel.cloudoffice.UI.Me.entity.location;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Wraps the state-bearing response and parses its data with AttendanceStats.
 */
public class AttendanceStatsLoader extends StateResponse {

    @Override
    protected JsonParser getDataParser() {
        MethodBeat.i(76565);
        AttendanceStats stats = createStats();
        MethodBeat.o(76565);

        return stats;
    }

    @Override
    protected StateResponse newInstance() {
        MethodBeat.i(76563);
        AttendanceStatsLoader loader = new AttendanceStatsLoader();
        MethodBeat.o(76563);
        return loader;
    }


    /**
     * Override point; subclasses can return a different stats parser.
     */
    protected AttendanceStats createStats() {
        MethodBeat.i(76564);
        AttendanceStats stats = new AttendanceStats();
        MethodBeat.o(76564);
        return stats;
    }

}
