package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.event.OptionEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONException;

/**
 * 日程列表接口
 */

public class ScheduleListRequest extends BaseTaskRequest {
    TaskListAdapter adapter;
    int startIndex = 0;

    boolean deferLoad = false;
    String path = "/schedules";

    private boolean silent = false;

    /**
     * Setting showListView swaps the endpoint for the "all_list" path; without it the plain
     * schedule list path is used.
     */
    public ScheduleListRequest(RequestParams params, Context context, TaskEventAdapter listener, TaskListAdapter adapter, boolean deferLoad, boolean showListView) {
        super(params, context, listener);
        this.adapter = adapter;
        // "start" must be present and numeric, or parseInt throws here; a null value ends in a
        // NumberFormatException.
        this.startIndex = Integer.parseInt((String) params.get("start"));
        this.debugMode = true;
        this.deferLoad = deferLoad;
        if (showListView) {
            path = "/schedules/all_list";
        }
    }

    public ScheduleListRequest(RequestParams params, Context context) {
        this(params, context, null, null, false, false);
    }

    /**
     * When silent, a parsed result is broadcast as an OptionEvent on the event bus instead of
     * reaching the listener.
     */
    public void setSilent(boolean slient) {
        this.silent = slient;
    }

    @Override
    public Object parseResponse(int code, String response) {
        super.parseResponse(code, response);
        // Silent mode skips the listener check, so it still posts when there is no listener or it
        // is destroyed; a JSON failure is only printed, never reported.
        if (silent) {
            TaskListModel result;
            try {
                result = new TaskListModel(response, adapter);
                EventBusUtil.post(new OptionEvent(result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        // Drop the response when nobody is left to receive it, so a destroyed screen is never
        // called back.
        if (listener == null || listener.isCanceled()) {
            return null;
        }

        TaskListModel result;
        try {
            result = new TaskListModel(response, adapter);
            // The result is handed to the listener through the handler rather than on the thread
            // that parsed it.
            this.handler.post(() -> deliver(result));
        } catch (Exception e) {
            postError(e);
        }

        return null;
    }

    private void deliver(TaskListModel result) {
        listener.onVisibility(result);
    }

    @Override
    public String detach() {
        StringBuilder sbJson = new StringBuilder(super.detach());
        sbJson.append(path);
        return sbJson.toString();
    }

    @Override
    public void executeRequest(HttpMethod method) {
        // Only the first page (start 0) with deferLoad reads the cache first; the network request
        // is still made afterwards, once the cache load calls back.
        if (startIndex == 0 && deferLoad) {
            requestWithCache(s -> notifyCache(method, s));
        } else {
            super.executeRequest(method);
        }
    }

    /**
     * The cached string is not used here; this only chains the real request after the cache load.
     */
    private void notifyCache(HttpMethod method, String s) {
        super.executeRequest(method);
    }
}
