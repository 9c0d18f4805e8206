package com.melverel.cloudoffice.UI.Message.event2;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Event describing a member's name, pinyin and order within a team, parsed from JSON.
 */
public class MemberNameEvent {

    public MemberNameEvent(JSONObject data) {

        MethodBeat.i(61949);

        // Team ids carry a "T" prefix, so a missing tid gives "T".
        teamId = "T" + data.optString("tid");
        userName = data.optString("user_name");
        memberId = data.optString("member_id");
        String pinyin = data.optString("pinyin");
        // Pinyin is used only when it splits into exactly two parts; "zhang,zs" sets first "zhang"
        // and second "zs". One or three parts leave both fields null.
        if (!TextUtils.isEmpty(pinyin)) {
            String[] pinyins = pinyin.split(",");
            if (pinyins.length == 2) {
                pinyinSecond = pinyins[1];
                pinyinFirst = pinyins[0];
            }
        }
        // Order is kept as the raw string from q_order, empty when the key is absent.
        order = data.optString("q_order");

        MethodBeat.o(61949);
    }

    public static void post(JSONObject data) {
        MethodBeat.i(61950);

        MemberNameEvent event = new MemberNameEvent(data);
        EventBus.getDefault().post(event);

        MethodBeat.o(61950);
    }

    public String getTeamId() {
        return teamId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public String getPinyinSecond() {
        return pinyinSecond;
    }

    private String teamId;
    private String userName;
    private String memberId;
    private String pinyinFirst;
    private String pinyinSecond;

    public String getOrder() {
        return order;
    }

    private String order;

    private String name;
    private String nameInitials;
    private String nameSpell;
    private String sortKey;
    private String tid;
    private String uid;

    public String getName() {
        return name;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public String getNameSpell() {
        return nameSpell;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getTid() {
        return tid;
    }

    public String getUid() {
        return uid;
    }
}
