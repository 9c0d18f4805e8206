package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.VideoRequests;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AndroidTeamTaskViewActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.list)
    ListView listView;
    TaskSummaryAdapter summaryAdapter;
    /**
     * Parallel arrays: searchNames[i] belongs to searchUids[i], so both must keep the same length
     * and order.
     */
    private final String[] searchUids, searchNames;
    private final String typeValue = "1";
    private final String roleValue = "1";
    private String tagFilter;

    public AndroidTeamTaskViewActivity() {
        MethodBeat.i(79844);
        searchUids = new String[]{"85651228",
                "28220240",
                "591582200",
                "360629177",
                "60138156",
                "340285932",
                "512199922",
                "85651261",
                "593802225",
                "330562327",
                "340807106"
        };
        searchNames = new String[]{
                "Member 01",
                "Member 02",
                "Member 03",
                "Member 04",
                "Member 05",
                "Member 06",
                "Member 07",
                "Member 08",
                "Member 09",
                "Member 10",
                "Member 11"
        };
        MethodBeat.o(79844);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79845);
        super.onCreate(savedInstanceState);
        summaryAdapter = new TaskSummaryAdapter(this);
        listView.setAdapter(summaryAdapter);
        listView.setOnItemClickListener(this);
        loadTasks();
        MethodBeat.o(79845);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(79846);
        TeamTaskSummary listItem = (TeamTaskSummary) parent.getItemAtPosition(position);
        new TaskTagSearchActivity.SearchIntentBuilder(this)
                .setGid(listItem.gid)
                .setUid(listItem.manageUid)
                .setRole("1")
                .setSearchType("1")
                .start();
        MethodBeat.o(79846);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.h6;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cwt;
    }

    public void loadTasks() {
        MethodBeat.i(79847);
        showLoadDialog();
        // The requests run on the io scheduler and the result is shown on the main thread. Nothing
        // handles errors, so the load dialog stays open if the work throws.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            loadTaskSummaries(subscriber);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teamTaskSummaries -> {
                    showTaskSummaries((List<TeamTaskSummary>) teamTaskSummaries);
                });
        MethodBeat.o(79847);
    }

    /**
     * Requests run one after another, one per uid. Members whose response fails to parse are
     * dropped, so the list can be shorter than searchUids.
     */
    private void loadTaskSummaries(Subscriber subscriber) {
        MethodBeat.i(79859);
        List<TeamTaskSummary> list = new ArrayList<>();
        for (int i = 0; i < searchUids.length; i++) {
            TeamTaskSummary summary = loadTeamSummary(searchUids[i], searchNames[i]);
            if (summary != null) {
                list.add(summary);
            }
        }

        // Emits the whole list once and then completes.
        subscriber.onNext(list);
        subscriber.onCompleted();
        MethodBeat.o(79859);
    }

    private void showTaskSummaries(List<TeamTaskSummary> teamTaskSummaries) {
        MethodBeat.i(79858);
        dismissLoadDialog();
        // Guards against a result arriving before the adapter is created.
        if (summaryAdapter != null) {
            int size = teamTaskSummaries.size();
            if (size > 1) {
                Collections.sort(teamTaskSummaries);
            }
            summaryAdapter.replaceItems(teamTaskSummaries);
        }
        MethodBeat.o(79858);
    }

    /**
     * Blocking network call, so it must not run on the main thread. It returns null when the
     * response is empty, has a state other than 1, or fails to parse.
     */
    public TeamTaskSummary loadTeamSummary(String uid, String manageUsername) {
        MethodBeat.i(79848);
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // The API version segment follows the new-API setting: "3.0" when it is on, otherwise
        // "1.0".
        String prefix = SettingManager.getInstance().getConfigureSettings().useNewApi() ? "3.0" : "1.0";
        String url_format = "https://office.example/api/%s/android/%s/%s/schedules/advance_search";
        String url = String.format(url_format, prefix, "26.0.0", gid);
        RequestParams params = new RequestParams();
        params.put("search_uid", uid);
        params.put("role", roleValue);
        params.putInt("start", 0);
        params.putInt("limit", 100);
        // Only the first 100 tasks are fetched, so the tag counts cover at most 100 items per
        // member.
        params.putInt("count", 1);
        params.put("type", typeValue);
        // An empty filter sends no tags parameter, which allTask relies on to mean no filter.
        if (!TextUtils.isEmpty(tagFilter)) {
            params.put("tags", tagFilter);
        }
        String result = VideoRequests.getRequest(url, params);
        TeamTaskSummary summary = parseSummary(result);
        // An empty list yields a summary with no username. In that case the caller's name, gid and
        // uid fill the row so it still shows and can be clicked.
        if (summary != null && TextUtils.isEmpty(summary.manageUsername)) {
            summary.manageUsername = manageUsername;
            summary.gid = gid;
            summary.manageUid = uid;
        }
        MethodBeat.o(79848);
        return summary;
    }

    private TeamTaskSummary parseSummary(String result) {
        MethodBeat.i(79849);
        if (TextUtils.isEmpty(result)) {
            MethodBeat.o(79849);
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            int state = jsonObject.optInt("state");
            if (state != 1) {
                MethodBeat.o(79849);
                return null;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                MethodBeat.o(79849);
                return null;
            }
            JSONArray list = data.optJSONArray("list");
            TeamTaskSummary summary = parseSummaryList(list);
            // This is the server-side total and is not limited by the page size, unlike the tag
            // counts.
            int countDueTag = data.optInt("todo_count");
            // parseSummaryList returns null when "list" is missing. That throws a
            // NullPointerException here, which the catch below turns into a null result.
            summary.todoCount = countDueTag;
            MethodBeat.o(79849);
            return summary;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(79849);
            return null;
        }
    }

    /**
     * Identity fields come from the first entry with a non-empty manage_username. One subject can
     * raise several counters at once if it carries several tags.
     */
    private TeamTaskSummary parseSummaryList(JSONArray list) {
        MethodBeat.i(79850);
        if (list == null) {
            MethodBeat.o(79850);
            return null;
        }

        TeamTaskSummary summary = new TeamTaskSummary();
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = list.optJSONObject(i);
            if (object != null) {
                if (TextUtils.isEmpty(summary.manageUsername)) {
                    summary.manageUsername = object.optString("manage_username");
                    summary.gid = object.optString("gid");
                    summary.manageUid = object.optString("manage_uid");
                }
                String subject = object.optString("subject");
                if (hasDevelopTag(subject)) {
                    summary.developCount++;
                }
                if (hasAdjustTag(subject)) {
                    summary.adjustCount++;
                }
                if (hasBugTag(subject)) {
                    summary.bugCount++;
                }
            }
        }
        MethodBeat.o(79850);
        return summary;
    }

    private boolean hasDevelopTag(String subject) {
        MethodBeat.i(79851);
        boolean b = subject.contains("[开发]");
        MethodBeat.o(79851);
        return b;
    }

    private boolean hasAdjustTag(String subject) {
        MethodBeat.i(79852);
        // Both the "[调整]" and "[建议]" tags count toward the same adjustCount.
        boolean b = subject.contains("[调整]") || subject.contains("[建议]");
        MethodBeat.o(79852);
        return b;
    }

    private boolean hasBugTag(String subject) {
        MethodBeat.i(79853);
        boolean b = subject.contains("[Bug]");
        MethodBeat.o(79853);
        return b;
    }

    /**
     * Clearing the filter to "" drops the tags parameter on reload.
     */
    public void allTask(View view) {
        MethodBeat.i(79854);
        tagFilter = "";
        loadTasks();
        MethodBeat.o(79854);
    }

    /**
     * The tag filter changes only the query; summaries already shown are replaced when the reload
     * finishes.
     */
    public void yywTask(View view) {
        MethodBeat.i(79855);
        tagFilter = "115";
        loadTasks();
        MethodBeat.o(79855);
    }

    public void officeTask(View view) {
        MethodBeat.i(79856);
        tagFilter = "115组织";
        loadTasks();
        MethodBeat.o(79856);
    }


    public class TaskSummaryAdapter extends BaseListAdapter<TeamTaskSummary> {
        private String titleFormat = "%s(%d)  开发(%d)  调整建议(%d)  Bug(%d)";

        public TaskSummaryAdapter(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            MethodBeat.i(79495);
            TeamTaskSummary summary = getItem(position);
            TextView textView = (TextView) holder.findView(R.id.item);
            textView.setText(String.format(titleFormat, summary.manageUsername, summary.todoCount, summary.developCount, summary.adjustCount, summary.bugCount));
            // Alternating row shading by position.
            convertView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xFFEEEEEE);
            MethodBeat.o(79495);
            return convertView;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3x;
        }
    }

    public class TeamTaskSummary implements Comparable {
        String gid;
        String manageUid;
        String manageUsername;
        int todoCount;
        int developCount;
        int adjustCount;
        int bugCount;


        @Override
        public int compareTo(@NonNull Object o) {
            MethodBeat.i(79280);
            TeamTaskSummary summary = (TeamTaskSummary) o;
            int i = compareByTodoCount(summary);
            MethodBeat.o(79280);
            return i;
        }

        public int compareByTodoCount(@NonNull TeamTaskSummary o) {
            if (this.todoCount > o.todoCount) {
                return -1;
            }
            if (this.todoCount < o.todoCount) {
                return 1;
            }
            return 0;
        }
    }


    public static void start(Activity activity) {
        MethodBeat.i(79857);
        Intent intent = new Intent(activity, AndroidTeamTaskViewActivity.class);
        activity.startActivity(intent);
        MethodBeat.o(79857);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
