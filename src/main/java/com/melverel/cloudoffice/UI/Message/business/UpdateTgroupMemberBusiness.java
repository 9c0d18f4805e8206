package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.event.LabelToggleEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Sends a member role change and reports the result through LabelToggleEvent. The local cache
 * update runs on its own thread.
 */
public class UpdateTgroupMemberBusiness extends BaseMessageBusiness2 {


    private String memberIds;
    private String tgroupId;
    private String memberId;
    private boolean admin;
    private boolean silent;

    public UpdateTgroupMemberBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }


    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    public Object parseResponse(int code, String responseString) {
        LabelToggleEvent event = new LabelToggleEvent();
        // The event echoes the requested admin value, so the listener knows which toggle the reply
        // belongs to.
        event.setEnabled(admin);
        try {
            JSONObject object = new JSONObject(responseString);
            // The cache update runs only when the server reports success.
            if (object.optInt("state") == 1) {
                updateTgroupMemberAsync(tgroupId, null, null, null, false, false, admin,memberIds,memberId);
            }
            // Only state == 1 counts as success. Any other state shows the server's message
            // instead.
            event.setFlag(object.optInt("state") == 1);
            event.setPayload(memberIds);
            event.setLabel(memberId);
            if (event.isFlag()) {
                event.setText3(getResourceText(R.string.anl));
            } else {
                String message = object.optString("message");
                event.setText3(message);
            }
        } catch (Exception ex) {
            // An unparseable response gives flag false and the generic text from getView().
            event.setFlag(false);
            event.setText3(getView());
        } finally {
            // Exactly one event is posted per parsed response.
            EventBus.getDefault().post(event);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        LabelToggleEvent event = new LabelToggleEvent();
        event.setEnabled(admin);
        event.setText3(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.rl);
    }

    /**
     * 异步更新本地缓存的商务讨论组
     *
     * @param tgroupId  商务讨论组id
     * @param name      商务讨论组名称
     * @param face      商务讨论组头像
     * @param memberIds 成员id
     * @param memberId  成员id
     */
    public void updateTgroupMemberAsync(final String tgroupId, final String name, final String face, final TgroupMember member, boolean quit, boolean forceQuit, boolean admin, String memberIds, String memberId) {

        // Each call starts a fresh Thread, so the caller is never blocked by the store write.
        new Thread(() -> updateTgroupMembers(tgroupId, name, face, member, memberId, admin, memberIds)).start();

    }

    /**
     * Returns quietly when the tgroup is not cached. Any exception is printed, and nothing is
     * saved.
     */
    private static void updateTgroupMembers(String tgroupId, String name, String face, TgroupMember member, String memberIds, boolean admin, String memberId) {
        try {
            final Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(tgroupId);
            if (tgroup == null) return;
            if (!TextUtils.isEmpty(name)) {
                tgroup.setName(name);
            }
            if (!TextUtils.isEmpty(face)) {
                tgroup.setFace(face);
            }
            if (member != null) {
                // indexOf depends on TgroupMember equality. Only the display name is copied onto
                // the cached member.
                int index = tgroup.getMembers().indexOf(member);
                if (index > -1) {
                    TgroupMember newMember = tgroup.getMembers().get(index);
                    newMember.setDisplayName(member.getDisplayName());
                }
            }
            // A comma list such as "a,b" takes priority over the single id. Each id sets the first
            // matching member to role 2 for admin, or 0 otherwise.
            if (!TextUtils.isEmpty(memberIds)) {
                String[] ids = memberIds.split(",");
                for (String memberID : ids) {
                    for (TgroupMember tgroupMember : tgroup.getMembers()) {
                        if (tgroupMember.getUserId().equals(memberID)) {
                            tgroupMember.setRole(admin ? 2 : 0);
                            break;
                        }
                    }

                }
            } else if (!TextUtils.isEmpty(memberId)) {
                for (TgroupMember tgroupMember : tgroup.getMembers()) {
                    if (tgroupMember.getUserId().equals(memberId)) {
                        tgroupMember.setRole(admin ? 2 : 0);
                        break;
                    }
                }
            }
            // A deep copy is saved, so the store does not share the object held by TgroupManager.
            final Tgroup copy = DisplayUtil.deepCopy(tgroup);
            TgroupStore.getInstance().save(copy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
