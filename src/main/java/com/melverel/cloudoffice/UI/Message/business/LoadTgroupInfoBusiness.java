package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupBuilder;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.UI.Message.event.CreateTgroupEvent;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Loads one group's info; only a selected result is cached in memory and in the database.
 */
public class LoadTgroupInfoBusiness extends BaseMsgBusiness {

    public LoadTgroupInfoBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        Tgroup group = null;
        try {
            JSONObject json = new JSONObject(response);
            group = new TgroupBuilder().buildTgroup(json);
            // Reading the voice flag here throws if the builder returns null, which ends in the
            // error branch.
            Logger.debug("showVoiceBtn onResponseSuccess " + group.getVoiceEnabled());
            if (group.isSelected()) {
                TgroupHelper.getInstance().addGroup(group);
                TgroupDao.getInstance().saveTgroup(YYWCloudOfficeApplication.getInstance(), group);
            }

        } catch (Exception e) {
            // On error a blank group carries the error text in its title, so the event never holds
            // null.
            group = new Tgroup();
            group.setTitle(getErrorMessage());
        } finally {
            CreateTgroupEvent event = new CreateTgroupEvent();
            event.setTgroup(group);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        Tgroup group = new Tgroup();
        CreateTgroupEvent event = new CreateTgroupEvent();
        event.setTgroup(group);
        group.setTitle(response);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_new);
    }
}
