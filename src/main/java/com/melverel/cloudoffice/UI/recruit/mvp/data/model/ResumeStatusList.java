package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Status options of a resume, keyed by status code. isValid always returns false.
 */
public class ResumeStatusList extends BaseResponse implements Validatable {

    private List<StatusItem> statuses;

    public ResumeStatusList() {
    }

    /**
     * A state of 1 maps to success. Any other value, including 0 and negative numbers, maps to
     * failure.
     */
    public ResumeStatusList(int state, String message) {
        MethodBeat.i(36677);
        setState(state == 1);
        setMessage(message);
        MethodBeat.o(36677);
    }

    public List<StatusItem> getStatuses() {
        return statuses;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36678);
        // jsonObject is dereferenced without a null check, so a null argument throws here.
        JSONObject statusJsonObj = jsonObject.optJSONObject("all_status");
        if (statusJsonObj != null) {
            statuses = new ArrayList<>();
            // The order follows JSONObject key iteration, which is not guaranteed to match the
            // server's order.
            Iterator<String> it = statusJsonObj.keys();
            while (it.hasNext()) {
                StatusItem item = new StatusItem();
                String key = it.next();
                item.setKey(key);
                // The enabled flag is never set by parsing and stays false until a caller sets it.
                item.setValue(statusJsonObj.optString(key));

                statuses.add(item);
            }
        }
        MethodBeat.o(36678);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public static class StatusItem implements Serializable {
        private String value;
        private String key;
        private boolean enabled;

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The status code (the key of the entry).
         */
        public String getId() {
            return key;
        }

        /**
         * The status name shown to the user (the value of the entry).
         */
        public String getName() {
            return value;
        }
    }

    /**
     * The status entries in the order they were parsed.
     */
    public List<StatusItem> getStatusList() {
        return statuses;
    }
}
