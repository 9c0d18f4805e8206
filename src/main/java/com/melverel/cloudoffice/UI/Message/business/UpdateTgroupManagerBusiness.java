package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.UI.Message.event.UpdateTgroupManagerEvent;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Sends the request that changes a member's role in a group, updates the locally saved group, and
 * reports the result as an UpdateTgroupManagerEvent.
 */
public class UpdateTgroupManagerBusiness extends BaseMsgBusiness {

    private String memberId;

    private String tgroupId;

    private boolean isManager;

    private boolean isAdmin;

    public UpdateTgroupManagerBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMemberId(String mId) {
        this.memberId = mId;
    }

    public void setTgroupId(String tgroupId) {
        this.tgroupId = tgroupId;
    }

    public void setManager(boolean manager) {
        this.isManager = manager;
    }

    @Override
    public void onSuccess(int i, String json) {
        UpdateTgroupManagerEvent event = new UpdateTgroupManagerEvent();
        // The event carries the requested manager flag whether or not the server accepted the
        // change.
        event.setManager(isManager);
        try {
            JSONObject obj = new JSONObject(json);
            // The saved group is changed only when the reply's state is 1.
            if (obj.optInt("state") == 1) {
                updateManager(tgroupId, null, null, null, false, false, isManager, memberId);
            }
            event.setSuccess(obj.optInt("state") == 1);
            event.setData(memberId);
            event.setMessage(obj.optString("message"));

        } catch (Exception e) {
            event.setSuccess(false);
            event.setMessage(getErrorMessage());
        } finally {

            // Runs in finally, so listeners always get exactly one event, including when the reply
            // is not valid JSON.
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int i, String json) {
        UpdateTgroupManagerEvent event = new UpdateTgroupManagerEvent();
        // Only the message is set, so the success flag keeps the event's default value.
        event.setMessage(json);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.msg_tt_modify_group_member);
    }

    /**
     * Each field is applied only when its argument is non-empty or non-null. Null or empty
     * arguments leave that field unchanged.
     */
    public void updateManager(final String gid, final String nickName, final String intro, final TgroupMember member, final boolean isAdmin,
                              final boolean canSpeak, final boolean isChairman, final String c_u_m_di) {
        // Runs on a new thread each call. Two calls close together can save the group in either
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tgroup t = TgroupHelper.getInstance().findGroupById(gid);
                    if (t != null) {
                        if (!TextUtils.isEmpty(nickName)) {
                            t.setName(nickName);
                        }
                        if (!TextUtils.isEmpty(intro)) {
                            t.setIntro(intro);
                        }
                        // 如果此人存在则改变相关权限信息
                        if (member != null) {
                            t.getMemberMap().put(member.getMemberId(), member.getRole());
                            // indexOf depends on TgroupMember's equals. When no match is found,
                            // only the member map is updated.
                            int i = t.getMembers().indexOf(member);
                            if (i > -1) {
                                t.getMembers().get(i).setRole(member.getRole());
                            }

                        }
                        if (!TextUtils.isEmpty(c_u_m_di)) {
                            for (TgroupMember mb : t.getMembers()) {
                                if (mb.getMemberId().equals(c_u_m_di)) {
                                    // Only the first member with a matching id is changed. The
                                    // role becomes 2 when isChairman is set and 0 otherwise.
                                    mb.setRole(isChairman ? 2 : 0);
                                    break;
                                }

                            }
                        }

                        if (isAdmin) {
                            t.setShowNickName(canSpeak ? 1 : 0);
                        }
                        // The deep copy is what gets saved, so later changes to the cached group
                        // do not touch the object being written.
                        Tgroup t2 = Utils.deepCopy(t);
                        TgroupDao.getInstance().saveTgroup(
                                YYWCloudOfficeApplication.getContext(), t2);
                    }
                } catch (Exception e) {
                    // Errors are only printed, and the caller is never told the local save failed.
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
