/*
 * Builds a CloudNotice summary of unread notices. parseJson hands the body to parseData, which
 * reads the last object for the total and current type, then the items array for one
 * UnreadNoticeItem per known key. Each of the keys sch, cal, news and sys maps to its own fixed id
 * string, and the same id is used for the current type and for the item. Item names come from
 * string resources of the application context.
 */
package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnreadNoticeResponse extends JsonResponse {

    /**
     * Stays null when the body has no last object, since everything is read inside that branch.
     */
    private CloudNotice notice;

    public UnreadNoticeResponse() {
    }

    public UnreadNoticeResponse(boolean success, int rc, String msg) {
        super(success, rc, msg);
    }

    public CloudNotice getNotice() {
        return notice;
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(53646);
        // Taken from the application singleton because each item's name is looked up as a string
        // resource.
        Context context = YYWCloudOfficeApplication.getInstance();
        JSONObject last = json.optJSONObject("last");
        if (last != null) {
            notice = new CloudNotice();
            notice.setTotalUnread(last.optInt("unread"));
            // The null start is always replaced: every case, the default included, assigns an id.
            String nid = null;
            String key = last.optString("key");
            // A missing key gives an empty string from optString, which falls to the default and
            // takes the same id as sch.
            switch (key) {
                case "sch":
                    nid = "N801001";
                    break;
                case "cal":
                    nid = "N801008";
                    break;
                case "news":
                    nid = "N801011";
                    break;
                case "sys":
                    nid = "N801003";
                    break;
                default:
                    nid = "N801001";
                    break;
            }
            notice.setCurType(nid);
            List<UnreadNoticeItem> unreadItems = new ArrayList<UnreadNoticeItem>();
            // Items are read only when last exists.
            JSONArray items = json.optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    int unread = item.optInt("unread");
                    int unreadAt = item.optInt("unread_at");
                    // The key variable is reused here; its value from last has already been used
                    // for the current type.
                    key = item.optString("key");
                    // Unknown keys add no item, since this switch has no default branch.
                    switch (key) {
                        case "sch":
                            UnreadNoticeItem schedule = new UnreadNoticeItem();
                            schedule.setName(context.getString(R.string.cya));
                            schedule.setNid("N801001");
                            schedule.setUnread(unread);
                            // Only the schedule item records the at count; the other kinds leave
                            // unread_at unused.
                            schedule.setAtCount(unreadAt);
                            unreadItems.add(schedule);
                            break;
                        case "cal":
                            UnreadNoticeItem calendar = new UnreadNoticeItem();
                            calendar.setName(context.getString(R.string.zg));
                            calendar.setNid("N801008");
                            calendar.setUnread(unread);
                            unreadItems.add(calendar);
                            break;
                        case "news":
                            UnreadNoticeItem news = new UnreadNoticeItem();
                            news.setName(context.getString(R.string.btt));
                            news.setNid("N801011");
                            news.setUnread(unread);
                            unreadItems.add(news);
                            break;
                        case "sys":
                            UnreadNoticeItem system = new UnreadNoticeItem();
                            system.setName(context.getString(R.string.cxk));
                            system.setNid("N801003");
                            system.setUnread(unread);
                            unreadItems.add(system);
                            break;
                    }
                }
                // Without an items array setUnreadItems is not called, so the notice keeps
                // whatever list CloudNotice starts with.
                notice.setUnreadItems(unreadItems);
            }
        }
        MethodBeat.o(53646);
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(53647);
        // All parsing happens in parseData; this only forwards the body.
        parseData(json);
        MethodBeat.o(53647);
    }

    public void setNotice(CloudNotice notice) {
        this.notice = notice;
    }
}
