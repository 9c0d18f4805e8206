package com.melverel.cloudoffice.Upload.protocol.response;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses.RequestUploadServerResponse;
import com.melverel.cloudoffice.Upload.protocol.response.UploadResponses.ResumableCheckResponse;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Absent keys become empty strings or 0 rather than null. Malformed JSON escapes as an
     * unchecked JSONException even though the method declares none.
     */
    public RequestUploadServerResponse parseRequestUploadServerResponse(String json) {
        MethodBeat.i(96001);
        RequestUploadServerResponse r = new RequestUploadServerResponse();

        JSONObject o = null;
        try {
            o = new JSONObject(json);

            r.request = o.optString("request");
            r.status = o.optInt("status");
            r.statuscode = o.optInt("statuscode");
            r.statusmsg = o.optString("statusmsg");
            r.uploadurl = o.optString("uploadurl");
            r.uploadkey = o.optString("uploadkey");
            r.uploadtime = o.optString("uploadtime");
            r.pickcode = o.optString("pickcode");
            r.target = o.optString("target");
            r.version = o.optString("version");
            // A JSON null for "fileid" becomes "" here, where optString would give the text
            // "null". A missing key also gives "".
            r.fileid = o.isNull("fileid") ? "" : o.getString("fileid");
            r.bucket = o.optString("bucket");
            r.object = o.optString("object");
            r.callback = o.optString("callback");
            // Falls back to "message" so callers can read one field whichever key the server used.
            if (TextUtils.isEmpty(r.statusmsg)) {
                r.statusmsg = o.optString("message");
            }
            MethodBeat.o(96001);
            return r;
        } catch (JSONException e) {
            // Rethrows the same JSONException unwrapped, so callers must catch it without a
            // compile-time hint.
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs the raw reply, then parses it. Missing keys give false, 0 or empty strings.
     */
    public ResumableCheckResponse parseResumableCheckResponse(String json) {
        MethodBeat.i(96002);
        Logger.debug("upload", "===parseResumalbeCheckResponse=====json: " + json);

        ResumableCheckResponse r = new ResumableCheckResponse();

        JSONObject o = null;
        try {
            o = new JSONObject(json);
            r.bucket = o.optString("bucket");
            r.object = o.optString("object");
            r.callback = o.optString("callback");
            r.state = o.optBoolean("state");
            r.code = o.optInt("code");
            r.sp = o.optInt("sp");
            r.message = o.optString("message");
            if (r.state && r.sp == 1) { // sha1 is only read when state is true and sp is 1
                JSONObject data = o.optJSONObject("data");
                if (data != null) {
                    r.sha1 = data.optString("sha1");
                }
            }

            Logger.debug("upload", "===parseResumalbeCheckResponse=====response: " + r.toString());
            MethodBeat.o(96002);
            return r;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception is thrown as is. Nothing is ever
        // returned.
        throw (T) thrown;
    }
}
