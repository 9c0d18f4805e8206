package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Event built from a file operation result: member id, folder id and the pick codes found under
 * "result".
 */
public class FileResultEvent {


    public FileResultEvent(JSONObject result) {
        MethodBeat.i(61965);

        pickCodes = new ArrayList<>();
        pickCodes.clear();
        memberId = result.optString("mid");
        folderId = result.optString("fid");
        // "result" should be an object; if it is absent, no pick codes are collected.
        JSONObject data = result.optJSONObject("result");
        Iterator<String> keys = data != null ? data.keys() : new ArrayList<String>().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            // Each value is read as a string and parsed again as JSON; a value that fails to parse
            // is logged and skipped, so the others are still collected.
            String node = data.optString(key);
            try {
                JSONObject json = new JSONObject(node);
                // An entry without pick_code adds an empty string, not nothing.
                String pickCode = json.optString("pick_code");
                pickCodes.add(pickCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MethodBeat.o(61965);
    }

    /**
     * Returns the posted event so the caller can read its fields too.
     */
    public static FileResultEvent post(JSONObject data) {
        MethodBeat.i(61966);

        FileResultEvent result = new FileResultEvent(data);
        EventBus.getDefault().post(result);

        MethodBeat.o(61966);

        return result;
    }


    public String getFolderId() {
        return folderId;
    }

    public String getMemberId() {
        return memberId;
    }

    private String memberId;
    private String folderId;

    /**
     * Only the first pick code is exposed; with none this gives "" rather than null.
     */
    public String getPickCode() {
        MethodBeat.i(61967);

        if (pickCodes != null && pickCodes.size()>0) {
            String pickCode = pickCodes.get(0);

            MethodBeat.o(61967);

            return pickCode;
        }

        MethodBeat.o(61967);

        return "";
    }

    private List<String> pickCodes;
}
