package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupBuilder;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.Model.TgroupList;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads the full group list, replacing the in-memory cache and the database.
 */
public class LoadTgroupsBusiness extends BaseMsgBusiness {

    public LoadTgroupsBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        try {
            JSONObject json = new JSONObject(response);
            TgroupList list = new TgroupBuilder().buildTgroupList(json);
            TgroupHelper.getInstance().setGroups((ArrayList) list.getGroups());
            //更新DB数据
            TgroupDao.getInstance().deleteAll(YYWCloudOfficeApplication.getInstance());
            TgroupDao.getInstance().saveList(YYWCloudOfficeApplication.getInstance(), (ArrayList) list.getGroups());
            EventBus.getDefault().post(list);
        } catch (Exception e) {
            e.printStackTrace();
            TgroupList list = new TgroupList();
            list.setMessage(getErrorMessage());
            EventBus.getDefault().post(list);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        TgroupList list = new TgroupList();
        list.setMessage(response);
        EventBus.getDefault().post(list);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_tgroup_list);
    }

    /**
     * An empty keyword loads every group and refreshes the in-memory cache; a filtered search
     * never replaces that cache.
     */
    public void loadFromDb(String keyword) {
        List<Tgroup> groups = TgroupDao.getInstance().queryTgroups(YYWCloudOfficeApplication.getInstance(), keyword);
        if (groups != null) {
            if (TextUtils.isEmpty(keyword)) {
                TgroupHelper.getInstance().setGroups(groups);
            }
            TgroupList list = new TgroupList();
            list.setState(true);
            list.setGroups(groups);
            EventBus.getDefault().post(list);
        }
    }
}
