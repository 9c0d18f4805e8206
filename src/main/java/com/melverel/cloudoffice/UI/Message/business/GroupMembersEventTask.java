package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.GroupMembersEvent2;

import java.util.ArrayList;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Turns a group-member request result into a GroupMembersEvent2 carrying the members set before
 * the request.
 */
public class GroupMembersEventTask extends BaseMessageBusiness2 {

    private ArrayList<TgroupMember> members;

    public GroupMembersEventTask(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    public void setMembers(ArrayList<TgroupMember> members) {
        this.members = members;
    }

    @Override
    public Object parseResponse(int state, String responseString) {
        MethodBeat.i(57032);
        GroupMembersEvent2 event = new GroupMembersEvent2();
        event.setMembers(members);

        try {
            JSONObject json = new JSONObject(responseString);
            // The flag is true only when "state" is 1; a missing key reads as 0 and counts as
            // failure.
            event.setFlag(json.optInt("state") == 1);
            // The event's count holds the server "code", not a member count.
            event.setCount(json.optInt("code"));
            event.setText3(json.optString("message"));

        } catch (Exception e) {
            event.setFlag(false);
            // On unparseable JSON the event text comes from getView() instead of the server
            // message.
            event.setText3(getView());
        } finally {

            // Posted in finally, so exactly one event goes out whether or not parsing succeeded.
            EventBus.getDefault().post(event);
            MethodBeat.o(57032);

        }
        return null;
    }


    @Override
    public void onFailure(int statusCode, String error) {
        MethodBeat.i(57033);
        GroupMembersEvent2 event = new GroupMembersEvent2();
        event.setMembers(members);
        event.setText3(error);
        // On HTTP failure the count holds the status code and the flag is left at its default.
        event.setCount(statusCode);
        EventBus.getDefault().post(event);
        MethodBeat.o(57033);
    }

    @Override
    public String detach() {
        MethodBeat.i(57034);
        String string = getTenantString(R.string.rm);
        MethodBeat.o(57034);
        return string;
    }
}
