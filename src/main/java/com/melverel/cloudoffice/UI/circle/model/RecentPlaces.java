package com.melverel.cloudoffice.UI.circle.model;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.circle.model2.JobPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Recently used positions and work places; each section is replaced only when present in the
 * response, otherwise earlier contents stay.
 */
public class RecentPlaces extends ListResponse {
    public List<ResumeOptions.Option> workPlaceList;
    public List<JobPosition> recentlyPositionList;

    public RecentPlaces() {
        workPlaceList = new ArrayList<>();
        recentlyPositionList = new ArrayList<>();
    }

    @Override
    protected void parseObject(JSONObject object) {
        JSONObject position = object.optJSONObject("used_position");
        if (position != null) {
            recentlyPositionList.clear();
            Iterator<String> it = position.keys();
            while (it.hasNext()) {
                String next = it.next();
                String code = next;
                String name = position.optString(next);
                JobPosition j = new JobPosition();
                j.setId(code);
                j.setName(name);
                // Entries with an empty code are skipped; work places below have no such filter.
                if (!TextUtils.isEmpty(code)) {
                    recentlyPositionList.add(j);
                }
            }
        }

        JSONObject orgAddr = object.optJSONObject("org_addr");
        if (orgAddr != null) {
            workPlaceList.clear();
            Iterator<String> it = orgAddr.keys();
            while (it.hasNext()) {
                String next = it.next();
                String code = next;
                String name = orgAddr.optString(next);
                ResumeOptions.Option o = new ResumeOptions.Option(name, code);
                workPlaceList.add(o);
            }
        }
    }
}
