package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupBuilder;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.TgroupInfoEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Loads a newly created group and merges in the local pin and notify flags for the same group id.
 */
public class LoadCreateGroupTopicBusiness extends BaseMsgBusiness {
    private String groupId;

    public LoadCreateGroupTopicBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(int code, String response) {

        Tgroup result = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            result = new TgroupBuilder().buildTgroup(jsonObject);
            // These two flags come from the recent contacts table, not the server, so groupId must
            // match the group being loaded.
            result.setFixed(RecentContactsDao.getInstance().isFixed(YYWCloudOfficeApplication.getInstance(), groupId));
            result.setImNotify(RecentContactsDao.getInstance().isImNotify(YYWCloudOfficeApplication.getInstance(), groupId));
        } catch (Exception e) {
            // On any error a blank group is posted whose title holds the error text, so listeners
            // get a non-null group.
            result = new Tgroup();
            result.setTitle(getErrorMessage());
        } finally {
            TgroupInfoEvent event = new TgroupInfoEvent();
            event.setTgroup(result);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        Tgroup result = new Tgroup();
        result.setTitle(response);
        TgroupInfoEvent event = new TgroupInfoEvent();
        event.setTgroup(result);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_new);
    }
}
