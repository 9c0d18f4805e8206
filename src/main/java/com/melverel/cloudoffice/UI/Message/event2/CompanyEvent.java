package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Event for a company, its name and the uids listed in the JSON data.
 */
public class CompanyEvent {
    public CompanyEvent(JSONObject data) {

        MethodBeat.i(61941);

        // Team ids carry a "T" prefix; tid 42 gives "T42", and a missing tid gives just "T".
        teamId = "T" + data.optString("tid");
        companyName = data.optString("company_name");

        String staff = data.optString("uids");

        // Splitting "a,b" gives [a, b]; an empty string still gives one empty entry, so the length
        // check below always passes.
        String[] df = staff.split(",");

        if (df.length > 0)
            uids = Arrays.asList(df);

        MethodBeat.o(61941);
    }

    public static void post(JSONObject data) {
        MethodBeat.i(61942);

        CompanyEvent event = new CompanyEvent(data);
        EventBus.getDefault().post(event);

        MethodBeat.o(61942);
    }

    public String getCompanyName() {
        return companyName;
    }

    private String companyName;

    public List<String> getUids() {
        return uids;
    }

    private List<String> uids;

    public String getTeamId() {
        return teamId;
    }

    private String teamId;
}
