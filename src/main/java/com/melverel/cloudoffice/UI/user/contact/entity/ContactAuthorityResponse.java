package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组联系人的权限返回实体
 */
public class ContactAuthorityResponse extends BaseResult {
    public ContactAuthority authority;

    public static ContactAuthorityResponse parseAuthority(String json) {
        MethodBeat.i(63134);
        ContactAuthorityResponse response = new ContactAuthorityResponse();
        try {
            JSONObject root = new JSONObject(json);
            //将json数据转成类
            response.readBaseJson(root);

            // Authority data is parsed only on success. On failure authority stays null.
            if (response.state) {
                JSONObject jdata = root.optJSONObject("data");
                applyAuthorityJson(response, jdata);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63134);
        return response;
    }

    /**
     * Each flag is true only when its field equals 1. Missing fields read as 0, giving false.
     * "appform" is stored twice: once as a boolean and once as the raw int, next to the raw ints
     * for "activity" and "vote".
     */
    public static ContactAuthorityResponse applyAuthorityJson(ContactAuthorityResponse response, JSONObject jdata) {
        MethodBeat.i(63135);
        if (jdata != null) {
            response.authority = new ContactAuthority();
            response.authority.setArchitect(jdata.optInt("architect") == 1);
            response.authority.setAttendance(jdata.optInt("attendance") == 1);
            response.authority.setCalendar(jdata.optInt("calendar") == 1);
            response.authority.setCustomer(jdata.optInt("customer") == 1);
            response.authority.setRelation(jdata.optInt("relation") == 1);
            response.authority.setWage(jdata.optInt("wage") == 1);
            response.authority.setResume(jdata.optInt("resume") == 1);
            response.authority.setFiles(jdata.optInt("files") == 1);
            response.authority.setMember(jdata.optInt("member") == 1);
            response.authority.setSchedules(jdata.optInt("schedules") == 1);
            response.authority.setTop(jdata.optInt("top") == 1);
            response.authority.setDelete(jdata.optInt("delete") == 1);
            response.authority.setAppformEnabled(jdata.optInt("appform") == 1);
            response.authority.setSms(jdata.optInt("sms") == 1);
            response.authority.setInformation(jdata.optInt("information") == 1);
            response.authority.setStatistic(jdata.optInt("statistic") == 1);
            response.authority.setAppform(jdata.optInt("appform"));
            response.authority.setActivity(jdata.optInt("activity"));
            response.authority.setVote(jdata.optInt("vote"));

            response.authority.setKeyCross(jdata.optInt("cross") == 1);
        }

        MethodBeat.o(63135);
        return response;
    }

    public void setAuthorityGid(String gid) {
        MethodBeat.i(63136);
        if (authority != null) {
            authority.setGid(gid);
        }
        MethodBeat.o(63136);
    }

    public void loadJson(JSONObject root) {
        MethodBeat.i(63137);
        this.readBaseJson(root);
        MethodBeat.o(63137);
    }

    /**
     * 保存联系人权限信息
     * @param response 响应
     * @param uid 联系人id，为空表示当前用户
     * @param gid 群组id，为空表示当前群组
     */
    public void saveAuthority(ContactAuthorityResponse response, String uid, String gid, String accountId) {
        MethodBeat.i(63138);

        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getAccountManager();
        // Empty uid or gid falls back to the current account's user and group.
        if (TextUtils.isEmpty(uid)) {
            uid = accountManager.getUserId();
        }
        if (TextUtils.isEmpty(gid)) {
            gid = accountManager.getGid();
        }

        if (response.authority != null) {
            response.authority.setUserId(uid);
            response.authority.setGid(gid);
        }
        //缓存联系人权限
        if (response.state) {
            dispatchAuthority(response.authority);
        } else if (response.errorCode == 80016) {
            //错误码80016时缓存一份空权限
            ContactAuthority authority = new ContactAuthority();
            authority.setUserId(uid);
            authority.setGid(gid);
            dispatchAuthority(authority);
        }
        MethodBeat.o(63138);
    }

    /**
     * A null authority, for example a success response without data, is ignored.
     */
    private void dispatchAuthority(ContactAuthority authority) {
        MethodBeat.i(63139);
        if (authority == null) {
            MethodBeat.o(63139);
            return;
        }
        ContactAuthorityDao dao = ContactAuthorityDao.getInstance();
        dao.isAuthorized(authority);
        MethodBeat.o(63139);
    }
}
