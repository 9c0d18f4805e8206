package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Event built from a JSON result naming a member, their avatar and their team.
 */
public class TeamMemberEvent {


    public static void post(JSONObject result) {
        MethodBeat.i(61963);

        // Missing keys give empty strings, so a result without tid still yields teamId "T"; result
        // itself must not be null.
        EventBus.getDefault().post(new TeamMemberEvent(result.optString("member_id"), result.optString("user_face"), "T" + result.optString("tid")));

        MethodBeat.o(61963);
    }

    public String getTeamId() {
        return teamId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMemberId() {
        return memberId;
    }

    private String teamId;
    private String avatar;
    private String memberId;

    /**
     * Argument order is memberId, avatar, team, unlike the field order.
     */
    public TeamMemberEvent(String memberId, String avatar, String team) {
        this.teamId = team;
        this.avatar = avatar;
        this.memberId = memberId;

    }
}
