package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ExtendedTimeResult;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.Util.Md5Util;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Submits a leave request for one event; the form is built in submitLeave.
 */
public class CalendarLeaveApplyRequest extends CalendarRequest<ExtendedTimeResult> {
    String calId;

    public CalendarLeaveApplyRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    public Object parseResponse(int state, String s) {

        MethodBeat.i(43558);

        ExtendedTimeResult result = new ExtendedTimeResult(s);
        result.parse(s);
        // calId is only set once submitLeave has run; it tags the result for the listener.
        result.setCalId(calId);
        onResult(result);

        MethodBeat.o(43558);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {

        MethodBeat.i(43559);
        onResult(new ExtendedTimeResult(state, error));
        MethodBeat.o(43559);
    }

    @Override
    public String detach() {

        MethodBeat.i(43560);
        String finish = buildCalendarUrl(R.string.ho);
        MethodBeat.o(43560);

        return finish;

    }

    /**
     * Call once per instance: it fills the shared params and sends a POST.
     */
    public void submitLeave(String calId, String userId, String image, String reason, int currentFuture, long time, TaskInfo task) {
        MethodBeat.i(43561);
        this.calId = calId;
        params.put("cal_id", calId);

        params.put("user_id", userId);

        // A null image is left out, but reason is always sent, even if null.
        if (image != null) {
            params.put("image", image);
        }

        params.put("reason", reason);

        params.putInt("current_future", currentFuture);

        params.putLong("start_time", time);

        // Always sent as 1; the reason is submitted as HTML.
        params.putInt("form[is_html]", 1);
        if (task != null) {

            // Each location field is sent only when non-empty, all under index 0.
            if (task.location != null) {
                if (!TextUtils.isEmpty(task.location.name)) {
                    params.put("maps[0][location]", task.location.name);
                }

                if (!TextUtils.isEmpty(task.location.longitude)) {
                    params.put("maps[0][longitude]", task.location.longitude);
                }

                if (!TextUtils.isEmpty(task.location.latitude)) {
                    params.put("maps[0][latitude]", task.location.latitude);
                }

                if (!TextUtils.isEmpty(task.location.mid)) {
                    params.put("maps[0][mid]", task.location.mid);
                }

                if (!TextUtils.isEmpty(task.location.address)) {
                    params.put("maps[0][address]", task.location.address);
                }

            }

            if (task.getFirstMessage() != null) {
                // Only the first voice message is attached, with an MD5 of its path as the part
                // name.
                try {
                    File file = new File(task.getFirstMessage().getFilePath());
                    params.putFile("voice[0][file]", file, "multipart/form-data", Md5Util.md5(file.getAbsolutePath()));

                    params.putObject("voice[0][duration]", task.getFirstMessage().getDuration());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(43561);
    }
}
