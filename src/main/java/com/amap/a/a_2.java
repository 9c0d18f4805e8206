package com.amap.a;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {

    /**
     * Lower bound for the interval: 300000 ms is 5 minutes.
     */
    private final long minInterval = 300000;

    /**
     * Upper bound for the interval: 259200000 ms is 3 days.
     */
    private final long maxInterval = 259200000;

    protected int version;
    protected long interval;
    protected long d;
    protected String content;
    protected a_3 e;
    
    public String getContent() {
        return content;
    }

    protected a_2() {
        // Default interval of 43200000 ms, 12 hours.
        interval = 43200000;
    }

    /**
     * Parses the JSON after the first "$"; without "$", indexOf gives -1 and the whole string is
     * used.
     */
    protected boolean parse(String config) {
        MethodBeat.i(794);
        String hex = null;
        boolean result = true;

        try {
            hex = config.substring(config.indexOf("$") + 1, config.length());
            JSONObject json = new JSONObject(hex);

            long interval = json.optLong("p", 43200000);
            // The interval is clamped to 5 minutes to 3 days; for example p=60000 becomes 300000.
            interval = Math.min(interval, maxInterval);
            interval = Math.max(interval, minInterval);
            this.interval = interval;
            this.version = json.optInt("v");

            this.e = new a_3(hex);

        } catch (Exception e) {
            // On a parse failure, fields set before the exception stay changed, but content keeps
            // its old value.
            result = false;
        }

        if (result) {
            this.content = hex;
        }

        MethodBeat.o(794);
        return result;
    }

    public class a_3 {

        private JSONObject json;

        a_3(String cache) throws JSONException {
            MethodBeat.i(793);
            json  = new JSONObject(cache);
            MethodBeat.o(793);
        }
    }
}
