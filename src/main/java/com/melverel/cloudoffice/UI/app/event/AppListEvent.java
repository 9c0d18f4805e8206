package com.melverel.cloudoffice.UI.app.event;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.CommonUI.Activity.VCardActivity;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppListEvent {
    private int state;
    private List myApps;
    private HashMap groupApps;


    public HashMap getGroupApps() {
        return groupApps;
    }

    public void setGroupApps(HashMap groupApps) {
        this.groupApps = groupApps;
    }

    /**
     * Builds the app lists per group from the response data, keyed by group id. A null json gives
     * state 0 and null lists.
     */
    public static AppListEvent fromJson(JSONObject json) {
        AppListEvent event = new AppListEvent();
        if (json != null) {
            event.setState(1);
            JSONObject data = json.optJSONObject("data");

            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
            HashMap<String, List<AppModel>> groupApps = new HashMap<>();

            // With no account or no groups the map stays empty and myApps stays null.
            if (account != null && account.getGroups().size() > 0) {

                for (int i = 0; i < account.getGroups().size(); i++) {
                    String gid = account.getGroups().get(i).getGroupId();

                    // Stops at the first group with an empty id, or at once when data is absent,
                    // so later groups are skipped, not just this one.
                    if (TextUtils.isEmpty(gid) || data == null) {
                        break;
                    }
                    JSONArray appList = data.optJSONArray(gid);
                    List<AppModel> list = new ArrayList<>();

                    // A group missing from data still gets an empty list in the map.
                    if (appList != null && appList.length() > 0) {
                        for (int j = 0; j < appList.length(); j++) {
                            list.add(new AppModel(
                                    appList.optJSONObject(j)));
                        }
                    }
                    // Only the current group's list becomes myApps; if no group matches, myApps
                    // remains null.
                    if (gid.equals(YYWCloudOfficeApplication.getInstance().getCurrentGroupId())) {
                        event.setMyApps(list);

                    }
                    groupApps.put(gid, list);
                }
            }
            event.setGroupApps(groupApps);

        }
        return event;
    }

    /**
     * Fixed fallback with two built-in apps opening local activities; groupApps stays null.
     */
    public static AppListEvent createDefault() {

        AppListEvent event = new AppListEvent();
        event.setState(1);
        List<AppModel> list = new ArrayList<>();

        list.add(new AppModel(R.drawable.ic_discuss_up_message, getResString(R.string.app_vocard),
                getResString(R.string.app_vocard_desc), VCardActivity.class));
        list.add(new AppModel(R.drawable.ic_panda, getResString(R.string.app_fileExit),
                getResString(R.string.app_fileExit_desc), FileActivity.class));
        event.setMyApps(list);
        return event;

    }


    public List getMyApps() {
        return myApps;
    }

    public void setMyApps(List myApps) {
        this.myApps = myApps;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private static String getResString(int res_id) {
        return YYWCloudOfficeApplication.getInstance().getString(res_id);
    }


}
