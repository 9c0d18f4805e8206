package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.FlagCountEvent;

import org.json.JSONObject;

/**
 * Asks for the unread invite notice count and reports it through FlagCountEvent.
 */
public class UnreadInviteNoticeTask extends ListPresenter {
    public UnreadInviteNoticeTask(Context context, String url) {
        super(context, url);
    }

    @Override
    protected Object parseFailureResponse(int state, String response) {
        return null;
    }

    @Override
    protected Object parseError(int response, String responseString) {
        MethodBeat.i(57230);
        try {
            JSONObject json = new JSONObject(responseString);
            if (json.optInt("state") == 1) {
                // A missing "data" object throws and is only printed, so no count event goes out.
                int noticeCount = json.optJSONObject("data").optInt("invite_notice_count");
                // The flag is true only when the count is above zero, so 0 posts a cleared flag.
                FlagCountEvent.post(noticeCount > 0, noticeCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(57230);
        return null;
    }

    @Override
    public String detach() {
        MethodBeat.i(57231);
        String key = buildKey(new int[]{R.string.mr});
        MethodBeat.o(57231);
        return key;
    }
}
