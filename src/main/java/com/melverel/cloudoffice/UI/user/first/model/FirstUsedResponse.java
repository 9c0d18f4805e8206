package com.melverel.cloudoffice.UI.user.first.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.UI.user2.event.LoginRequestEvent;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONObject;

/**
 * 新手引导
 */
public class FirstUsedResponse extends DefaultResponse {

    // 201-210
    private int[] values;

    public FirstUsedResponse() {
        MethodBeat.i(67013);
        // Ten slots for keys 201 to 210, so values[i - 1] holds key 200 + i; for example values[9]
        // is key 210.
        values = new int[10];
        MethodBeat.o(67013);
    }

    @Override
    protected void parse(JSONObject json) {
        MethodBeat.i(67014);
        // Only a body that has key 201 and no success field counts as progress data; otherwise
        // state and values stay as they were.
        if (json != null && !json.has("success") && json.has("201")) {
            try {
                for (int i = 1; i <= 10; i++) {
                    // A missing key reads as 0 through optInt instead of throwing.
                    values[i - 1] = json.optInt(String.valueOf(200 + i));
                }
                setState(true);
                persistAndSync();
            } catch (Exception e) {
                setState(false);
                e.printStackTrace();
            }
        }
        MethodBeat.o(67014);
    }

    private void persistAndSync() {
        MethodBeat.i(67015);
        if (values != null) {
            SettingManager.getInstance().getModuleFirstUsedSettings().setFlagsFromArray(values);
            // Slot 9 is key 210; while it is 0, a login request event is posted.
            if (values[9] == 0) {
                LoginRequestEvent.post();
            }
        }
        MethodBeat.o(67015);
    }
}
