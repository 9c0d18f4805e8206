package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentWithTag;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskTagAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.ABSTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragmentV2;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskTagFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.TagGroup2;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.Task.event.EditEvent;
import com.melverel.cloudoffice.UI.Task.event.MapEvent;
import com.melverel.cloudoffice.UI.Task.event.PositionHolder;
import com.melverel.cloudoffice.UI.Task.event.ShareParams;
import com.melverel.cloudoffice.UI.Me.event.Holder;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardVisibilityHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskTagSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchFragmentWithTag.TagLabelListener, SearchFragmentWithTag.AdvanceSearchListener, TaskTagAdapter.TagClickListener {
    private Handler handler;
    TopicTagList topicList;
    String keyword;
    String gid;
    String uid;
    String role;
    String searchType;
    String level;
    String timeType = "";
    String startTime = "";
    String endTime = "";
    @BindView(R.id.search_view)
    YYWSearchView mSearchView;

    @BindView(R.id.tv_all_or_cancel)
    TextView tv_all_or_cancel;
    @BindView(R.id.btn_add)
    RoundedButton btn_add;

    @BindView(R.id.tv_apply_todo)
    TextView tv_apply_todo;
    @BindView(R.id.tv_task_todo)
    TextView tv_task_todo;
    @BindView(R.id.tv_report_todo)
    TextView tv_report_todo;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;

    private boolean allSelected = false;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_finished)
    TextView tv_finished;
    @BindView(R.id.layout_filter)
    LinearLayout layout_filter;
    @BindView(R.id.layout_select_bottom)
    RelativeLayout layout_select_bottom;

    TaskTagStringFragment tagStringFragment;

    String status;
    @BindView(R.id.layout_category_btn)
    View mLayoutCategoryBtn;
    @BindView(R.id.tv_task_count)
    TextView mTaskCountTv;
    TaskCategoryModel searchCondition;

    @BindView(R.id.category_time)
    TextView category_time;
    @BindView(R.id.category_type)
    TextView category_type;
    @BindView(R.id.ll_task_count)
    View ll_task_count;

    boolean searchFirst;
    @BindView(R.id.category_time_layout)
    LinearLayout category_time_layout;
    @BindView(R.id.category_type_layout)
    LinearLayout category_type_layout;
    @BindView(R.id.layout_bg_time)
    SearchTabUILinearLayout layout_bg_time;
    @BindView(R.id.layout_bg_type)
    SearchTabUILinearLayout layout_bg_type;
    @BindView(R.id.type_view_show)
    View type_view_show;
    @BindView(R.id.type_view_hide)
    View type_view_hide;
    @BindView(R.id.time_view_show)
    View time_view_show;
    @BindView(R.id.time_view_hide)
    View time_view_hide;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tag_group_view)
    View mTagGroupLayout;
    @BindView(R.id.tag_content)
    View tag_content;

    int schType;
    String schId;
    int returnType;
    boolean isRelativeSubTask = false;
    boolean chooseMemberPending;
    @BindView(R.id.category_choose_layout)
    LinearLayout category_choose_layout;
    @BindView(R.id.layout_bg_choose)
    SearchTabUILinearLayout layout_bg_choose;
    @BindView(R.id.category_choose)
    TextView mMemberChooseTv;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;

    boolean showCategoryLayout = true;
    boolean showTagLayout = true;
    List<String> tags = new ArrayList<>();
    ContactSelection memberFilter = null;
    String signature;
    private int calendarType;
    String calendarId;
    String calendarUserId;
    String taskCount;
    private String pid;
    private boolean showSelect = false;
    private boolean showFilter = false;

    public static class SearchIntentBuilder {
        private Context context;
        private String gid;
        private String uid;
        private List<String> tagList;
        private TopicTagList topicList;
        private String signature;
        private String calendarId;
        private String calendarUserId;
        private boolean isRelativeSubTask;
        private int calendarType;
        private String pid;
        private boolean showSelect;
        private boolean showFilter = false;

        public SearchIntentBuilder(Context context) {
            this.context = context;
        }

        public SearchIntentBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        private Intent createIntent() {
            Intent intent = new Intent(context, TaskTagSearchActivity.class);
            fillIntent(intent);
            return intent;
        }

        protected void fillIntent(Intent intent) {
            intent.putExtra("task_gid", gid);
            intent.putExtra("task_uid", uid);
            intent.putExtra("task_search_first", searchFirst);
            intent.putExtra("task_signature", signature);
            intent.putExtra("task_calendar_id", calendarId);
            intent.putExtra("task_calendar_user_id", calendarUserId);
            intent.putExtra("is_relative_sub_task", isRelativeSubTask);
            intent.putExtra("task_return_type", returnType);
            intent.putExtra("task_sch_type", schType);
            intent.putExtra("CALENDAR_TYPE", calendarType);
            intent.putExtra("task_sch_id", schId);
            intent.putExtra("task_keyword", keyword);
            intent.putExtra("task_search_time_type", timeType);
            intent.putExtra("task_search_start_time", startTime);
            intent.putExtra("task_search_to_time", endTime);
            intent.putExtra("task_search_status", status);
            intent.putExtra("task_search_role", role);
            intent.putExtra("task_search_type", searchType);
            intent.putExtra("task_search_level", level);
            intent.putExtra("TASK_SHOW_CATEGORY_LAYOUT", showCategoryLayout);
            intent.putExtra("TASK_SHOW_SELECT", showSelect);
            intent.putExtra("TASK_SHOW_TYPE_SELECT", showTypeSelect);
            intent.putExtra("TASK_SHOW_FILTER", showFilter);
            intent.putExtra("pid", pid);
            // Lists are handed over through the in-memory cache instead of the intent
            if (tagList != null) {
                MemoryCache.getInstance().put("task_tag_list", tagList);
            }
            if (topicList != null) {
                MemoryCache.getInstance().put("task_topic_list", topicList);
            }
        }

        public void start() {
            Intent intent = createIntent();

            // A context that is not an Activity has no task to join, so the launch needs NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }

        public SearchIntentBuilder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public SearchIntentBuilder setTagList(List<String> tagList) {
            this.tagList = tagList;
            return this;
        }

        public SearchIntentBuilder setSearchFirst(boolean searchFirst) {
            this.searchFirst = searchFirst;
            return this;
        }

        public SearchIntentBuilder setTopicList(TopicTagList topicList) {
            this.topicList = topicList;
            return this;
        }

        public SearchIntentBuilder setSignature(String sinSignature) {
            this.signature = sinSignature;
            return this;
        }

        public SearchIntentBuilder setCalendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public SearchIntentBuilder setCalendarUserId(String calendarUserId) {
            this.calendarUserId = calendarUserId;
            return this;
        }

        public SearchIntentBuilder setRelativeSubTask(boolean relativeSubTask) {
            isRelativeSubTask = relativeSubTask;
            return this;
        }

        public SearchIntentBuilder setCalendarType(int calendarType) {
            this.calendarType = calendarType;
            return this;
        }

        public SearchIntentBuilder setPid(String pid) {
            this.pid = pid;
            return this;
        }


        public SearchIntentBuilder setReturnType(int returnType) {
            this.returnType = returnType;
            return this;
        }

        public SearchIntentBuilder setSchType(int schType) {
            this.schType = schType;
            return this;
        }

        public SearchIntentBuilder setSchId(String schId) {
            this.schId = schId;
            return this;
        }

        public SearchIntentBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchIntentBuilder setTimeType(String timeType) {
            this.timeType = timeType;
            return this;
        }

        public SearchIntentBuilder setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public SearchIntentBuilder setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public SearchIntentBuilder setStatus(String status) {
            this.status = status;
            return this;
        }

        public SearchIntentBuilder setRole(String role) {
            this.role = role;
            return this;
        }

        public SearchIntentBuilder setSearchType(String searchType) {
            this.searchType = searchType;
            return this;
        }

        public SearchIntentBuilder setLevel(String level) {
            this.level = level;
            return this;
        }

        // the user whose tasks the search shows (read back as "task_uid")
        public SearchIntentBuilder setSearchUid(String searchUid) {
            return setUid(searchUid);
        }

        public SearchIntentBuilder setTagIds(List<String> tagIds) {
            return setTagList(tagIds);
        }

        public SearchIntentBuilder setType(String type) {
            return setSearchType(type);
        }

        private String keyword;
        private String timeType;
        private String startTime;
        private String endTime;
        private String status;
        private String role;
        private String searchType;
        private String level;
        private boolean searchFirst;

        private int returnType;
        private int schType;
        private String schId;

        private boolean showCategoryLayout = true;

        private boolean showTypeSelect = false;

        public SearchIntentBuilder setShowCategoryLayout(boolean showCategoryLayout) {
            this.showCategoryLayout = showCategoryLayout;
            return this;
        }

        public SearchIntentBuilder setShowTypeSelect(boolean showTypeSelect) {
            this.showTypeSelect = showTypeSelect;
            return this;
        }

        public SearchIntentBuilder setShowFilter(boolean showFilter) {
            this.showFilter = showFilter;
            return this;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        handler = new Handler(Looper.getMainLooper());

        readIntentExtras();
        initTagFragment();
        initSearchView();

        // returnType 1 builds the calendar variant, which also takes calendar ids and type. Any
        // other value builds the plain search, which honours searchFirst.
        if (returnType == 1) {
            Log.e("ReturnType", "mReturnType == 1");
            taskTagFragment = TaskTagFragment.newCalendarInstance(gid, uid, isRelativeSubTask,
                    returnType, signature, tags, schType, schId, keyword,
                    calendarId, calendarUserId, calendarType);
        } else {
            Log.e("ReturnType", "mReturnType != 1");
            taskTagFragment = TaskTagFragment.newInstance(gid, uid, isRelativeSubTask, returnType, signature, tags, schType, schId, keyword, searchFirst);
        }
        // Filters are pushed into the fragment before it is committed, so its first load already
        // uses them.
        taskTagFragment.updateQuery(status, searchType, role, level, timeType, startTime, endTime, showSelect, calendarType, pid);

        // commitAllowingStateLoss lets this run even if state was already saved. A lost
        // transaction is accepted.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content_container, taskTagFragment).commitAllowingStateLoss();
        initSearchCondition();
        mTaskCountTv.setVisibility(View.INVISIBLE);
        ll_task_count.setVisibility(View.INVISIBLE);
        // A keyword from the intent starts a search right away. Otherwise the history list is
        // shown, unless the caller asked to search first or to preselect a type.
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword(keyword, true);
        } else if (!searchFirst && !showTypeSelect) {
            historyFragment = (SearchFragmentWithTag) getSupportFragmentManager().findFragmentByTag("history_fragment");
            if (historyFragment == null) {
                historyFragment = SearchFragmentWithTag.newInstance(0, gid, showCategoryLayout);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, historyFragment, "history_fragment").commitAllowingStateLoss();
            }
            bindSearchViewClick();
        }

        // The task count bar is hidden while the keyboard is up and restored once it closes.
        KeyboardVisibilityHelper.observeVisibilityOpt(this, true, visible -> {
            setTaskCountClick(visible);
        });
        initSelectBottom();
        initFilterButtons();
        // This must come after initSearchCondition, which creates searchCondition and
        // categoryListener that it uses.
        applyDefaultCategory();
    }

    private void setTaskCountClick(boolean visible) {
        Optional.ofNullable(ll_task_count).ifPresent(v -> updateTaskCountView(visible, v));
    }

    private void updateTaskCountView(boolean visible, View v) {
        if (visible) {
            v.setVisibility(View.GONE);
        } else {
            // The 200 ms delay lets the keyboard finish closing before the count bar reappears.
            v.postDelayed(() -> reloadTaskCount(), 200);
        }
    }

    private void reloadTaskCount() {
        // The count is restored only when the history list is not showing, because it hides the
        // bar.
        if (historyFragment == null) {
            setTaskCount(taskCount);
        }
    }

    private void bindSearchViewClick() {
        Optional.ofNullable(mSearchView).ifPresent(sv -> {
            // The 300 ms delay lets the view settle before it takes focus and the soft keyboard
            // opens.
            sv.postDelayed(() -> {
                if (sv != null) {
                    sv.focusEditText();
                    showInput(sv.getEditText());
                }
            }, 300);
        });
    }

    private void readIntentExtras() {
        gid = getIntent().getStringExtra("task_gid");
        // An empty gid or "0" falls back to the session user's id, so later lookups and history
        // entries always have a group id.
        if (TextUtils.isEmpty(gid) || "0".equals(gid)) {
            gid = AccountUtil.getSessionUid();
        }
        uid = getIntent().getStringExtra("task_uid");
        keyword = getIntent().getStringExtra("task_keyword");
        role = getIntent().getStringExtra("task_search_role");
        status = getIntent().getStringExtra("task_search_status");
        timeType = getIntent().getStringExtra("task_search_time_type");
        startTime = getIntent().getStringExtra("task_search_start_time");
        endTime = getIntent().getStringExtra("task_search_to_time");
        calendarType = getIntent().getIntExtra("CALENDAR_TYPE", 0);
        pid = getIntent().getStringExtra("pid");
        // A start time with no end time becomes a single-point range. For example, a start of "2"
        // gives the range "2".."2".
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            endTime = startTime;
        }
        searchType = getIntent().getStringExtra("task_search_type");
        level = getIntent().getStringExtra("task_search_level");
        returnType = getIntent().getIntExtra("task_return_type", 0);
        signature = getIntent().getStringExtra("task_signature");
        schType = getIntent().getIntExtra("task_sch_type", 0);
        schId = getIntent().getStringExtra("task_sch_id");
        isRelativeSubTask = getIntent().getBooleanExtra("is_relative_sub_task", false);
        showCategoryLayout = getIntent().getBooleanExtra("TASK_SHOW_CATEGORY_LAYOUT", true);
        searchFirst = getIntent().getBooleanExtra("task_search_first", false);
        showTagLayout = getIntent().getBooleanExtra("task_show_tag_layout", true);
        showSelect = getIntent().getBooleanExtra("TASK_SHOW_SELECT", false);
        showTypeSelect = getIntent().getBooleanExtra("TASK_SHOW_TYPE_SELECT", false);
        showFilter = getIntent().getBooleanExtra("TASK_SHOW_FILTER", false);

        this.calendarId = getIntent().getStringExtra("task_calendar_id");
        this.calendarUserId = getIntentExtra("task_calendar_user_id");

        // Tag and topic lists come from the in-memory cache filled by
        // SearchIntentBuilder.fillIntent, not from the intent extras.
        ArrayList<String> tagList = (ArrayList<String>) MemoryCache.getInstance().get("task_tag_list");
        if (tagList != null && !tagList.isEmpty()) {
            tags.addAll(tagList);
        }

        topicList = (TopicTagList) MemoryCache.getInstance().get("task_topic_list");
        calendarType = getIntent().getIntExtra("CALENDAR_TYPE", 0);
        // Both entries are removed right after reading, so a later launch without lists does not
        // pick up these ones.
        MemoryCache.getInstance().remove("task_tag_list");
        MemoryCache.getInstance().remove("task_topic_list");
        // A missing topic list is replaced by an empty one, so the tag fragment never receives
        // null.
        if (topicList == null) {
            topicList = new TopicTagList();
        }
        // A uid passed in preselects that member, which sets the member tab label and
        // memberFilter.
        if (!TextUtils.isEmpty(uid)) {
            CloudContact chooseMember = CloudContactHelper.getInstance().findOrFetchContact(gid, uid);
            applyContact(chooseMember);
        }

        // This runs only when a member is given and no type (or "-1"), status, time type or level
        // is set. The type label is then built from role alone.
        if (!TextUtils.isEmpty(uid) &&
                (TextUtils.isEmpty(searchType) || searchType.equals("-1")) &&
                TextUtils.isEmpty(status) &&
                TextUtils.isEmpty(timeType) &&
                TextUtils.isEmpty(level)) {
            // Level is empty here by the condition above, so this parse always lands in the catch
            // block and parseLevel stays 0.
            int parseLevel = 0;
            try {
                parseLevel = Integer.parseInt(level);
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
            // A missing or non-numeric role logs the error and falls back to 0.
            int parseRole = 0;
            try {
                parseRole = Integer.parseInt(role);
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
            // The three ids are type, priority and state strings. A non-positive id is skipped, so
            // the label may have one, two or three parts joined by "/".
            int[] texts = TaskCategoryModel.getTaskStatusTextIds(schType, parseLevel, parseRole, 0);
            StringBuilder stringBuilder = new StringBuilder();
            if (texts[0] > 0) {
                stringBuilder.append(getResources().getString(texts[0]));
            }
            if (texts[1] > 0) {
                stringBuilder.append("/");
                stringBuilder.append(getResources().getString(texts[1]));
            }
            if (texts[2] > 0) {
                stringBuilder.append("/");
                stringBuilder.append(getResources().getString(texts[2]));
            }
            category_type.setText(stringBuilder);
            updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
        }

        // Visibility of the category bar and the filter row is set from the launch flags before
        // any fragment is shown.
        mLayoutCategoryBtn.setVisibility(showCategoryLayout ? View.VISIBLE : View.GONE);
        layout_filter.setVisibility(showFilter ? View.VISIBLE : View.GONE);
    }

    private void initSearchCondition() {
        // Focusing the search box closes any open category popup.
        mSearchView.getEditText().setOnFocusChangeListener((view, hasFocus) -> onEditFocusChanged(view, hasFocus));
        searchCondition = new TaskCategoryModel();
        try {
            // Each filter is parsed on its own, so one bad value leaves the others intact. A bad
            // search type resets schtype to 0, while other bad values keep the model defaults.
            if (!TextUtils.isEmpty(searchType)) {
                searchCondition.schtype = Integer.parseInt(searchType);
            }
        } catch (Exception e) {
            Logger.error(e);
            searchCondition.schtype = 0;
        }
        try {
            if (!TextUtils.isEmpty(level)) {
                searchCondition.level = Integer.parseInt(level);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        try {
            if (!TextUtils.isEmpty(role)) {
                searchCondition.role = Integer.parseInt(role);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        try {
            if (!TextUtils.isEmpty(status)) {
                searchCondition.process = Integer.parseInt(status);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        try {
            if (!TextUtils.isEmpty(timeType)) {
                searchCondition.timeModel.timeType = TaskCategoryModel.parseSortType(timeType);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // Map the incoming filter values onto the positions selected in the category picker
        switch (searchCondition.schtype) {
            case 1:
            case 3:
                if (searchCondition.schtype == 3) {
                    searchCondition.selectedPositionType = 1;
                } else {
                    searchCondition.selectedPositionType = 0;
                }
                // A negative level maps to the first priority row.
                if (searchCondition.level >= 0) {
                    searchCondition.selectedPositionPriority = searchCondition.level;
                } else {
                    searchCondition.selectedPositionPriority = 0;
                }
                // Role 8 picks the state row by process (1-3, else 0). The other roles map to
                // fixed rows 4-7. A role not listed here leaves the state position unchanged.
                if (searchCondition.role == 8) {
                    if (searchCondition.process == 3) {
                        searchCondition.selectedPositionState = 3;
                    } else if (searchCondition.process == 2) {
                        searchCondition.selectedPositionState = 2;
                    } else if (searchCondition.process == 1) {
                        searchCondition.selectedPositionState = 1;
                    } else {
                        searchCondition.selectedPositionState = 0;
                    }
                } else if (searchCondition.role == 7) {
                    searchCondition.selectedPositionState = 4;
                } else if (searchCondition.role == 6) {
                    searchCondition.selectedPositionState = 5;
                } else if (searchCondition.role == 1) {
                    searchCondition.selectedPositionState = 6;
                } else if (searchCondition.role == 2) {
                    searchCondition.selectedPositionState = 7;
                }
                break;
            case 2:
                searchCondition.selectedPositionType = 2;
                if (searchCondition.role == 7) {
                    searchCondition.selectedPositionState = 1;
                } else if (searchCondition.role == 1) {
                    searchCondition.selectedPositionState = 2;
                } else if (searchCondition.role == 9) {
                    searchCondition.selectedPositionState = 3;
                } else if (searchCondition.role == 2) {
                    searchCondition.selectedPositionState = 4;
                } else {
                    searchCondition.selectedPositionState = 0;
                }
                break;
            default:
                break;
        }

        // Labels are built from searchCondition, so they must run after the parsing above.
        updateTimeLabel();
        updateTypeLabel();
        initCategoryCallback();
        bindCategoryClicks();
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            dismissPopups();
        }
    }

    private void initCategoryCallback() {
        // Callback for the V2 category picker. model.type says which tab changed: 0 is type, 1 is
        // level, 3 is time, and anything else is process.
        categoryListener = (text, model) -> {
            searchCondition = model;
            if (model.type == 0) {
                category_type.setText(text);
                searchType = "" + searchCondition.schtype;
                // With nothing left to search, the role is reset to 8 and the process to 0 in the
                // list fragment, and history is shown instead of results.
                if (isSearchEmpty()) {
                    role = null;
                    showHistoryFragment();
                    searchCondition.role = 8;
                    taskTagFragment.setRoleFilter(searchCondition.role);
                    taskTagFragment.setTypeFilter(searchCondition.schtype);
                    searchCondition.process = 0;
                    setProcessSilently(searchCondition.process);
                } else {
                    setProcessSilently(model.process);
                    // A role of -1 from the picker means no role chosen, so 8 is sent instead.
                    searchByCondition(model.schtype, model.role != -1 ? model.role : 8, model.level, model.timeModel.startTime, model.timeModel.endTime);
                    updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
                }
                // The type tab is marked closed, so the next tap on it opens the picker again.
                searchCondition.type = -1;
            } else if (model.type == 1) {
                level = "" + model.level;
                if (isSearchEmpty()) {
                    role = null;
                    showHistoryFragment();
                } else {
                    searchByLevel(model.level);
                }
            } else if (model.type == 3) {
                category_time.setText(text);
                // A periodTime of -1 means no time filter. Any other value filters on creation
                // time.
                timeType = model.timeModel.periodTime == -1 ? "" : "create_time";
                if (isSearchEmpty()) {
                    role = null;
                    startTime = null;
                    endTime = null;
                    taskTagFragment.updateQuery(status, searchType, role, level, timeType, startTime, endTime, showSelect, calendarType, pid);
                    showHistoryFragment();
                } else {
                    // A time model with no sort type (-1 or 0) is forced to type 4 before the
                    // search runs.
                    if (model.timeModel.timeType == -1 || model.timeModel.timeType == 0) {
                        model.timeModel.timeType = 4;
                    }
                    searchByTime(timeType, model.timeModel.startTime, model.timeModel.endTime, model.timeModel.periodTime);
                    updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, false, false, false);
                }
            } else {
                this.status = "" + model.process;
                if (isSearchEmpty()) {
                    role = null;
                    setProcessSilently(model.process);
                    showHistoryFragment();
                } else {
                    searchByProcess(model.process);
                }
            }
            // Runs for every branch: the popup arrows reset and the picker closes.
            resetViewVisibility();
            dismissPopups();
        };
    }

    private void bindCategoryClicks() {

        category_type_layout.setOnClickListener(view -> {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showNoNetwork(this);
                return;
            }
            // A second tap on the open type tab closes it. The tab keeps its highlight unless the
            // label shows the default type and state text, in which case it goes back to normal.
            if (searchCondition.type == 0) {
                searchCondition.type = -1;
                if ((getResources().getString(R.string.cyq) + "/" + getResources().getString(R.string.cyo)).equals(category_type.getText().toString())) {
                    resetTab(layout_bg_type, category_type_layout, category_type, iv_type, -1);
                } else {
                    updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, true);
                }
                resetViewVisibility();
                dismissPopups();
            } else {
                searchCondition.type = 0;
                showCategoryV2();
                resetViewVisibility();
                type_view_show.setVisibility(View.VISIBLE);
                type_view_hide.setVisibility(View.GONE);
                updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, true, true, true);
                // When the type picker opens, the time tab is reset if it still shows the default
                // text, or kept highlighted otherwise.
                if (getResources().getString(R.string.cyp).equals(category_time.getText().toString())) {
                    resetTab(layout_bg_time, category_time_layout, category_time, iv_time, 3);
                } else {
                    updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, false, false, false);
                }
                mSearchView.clearFocus();
            }
        });
        category_time_layout.setOnClickListener(view -> {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showNoNetwork(this);
                return;
            }

            // Both pickers use the tag_content container under the same fragment tag, so the V2
            // picker is removed before the time picker takes its place.
            if (categoryFragmentV2 != null && categoryFragmentV2.isAdded()) {
                removeCategoryFragment();
            }

            // A second tap on the open time tab only closes it.
            if (searchCondition.type == 3) {
                searchCondition.type = -1;
                dismissPopups();
            } else {
                searchCondition.type = 3;
                showCategoryPicker(category_time_layout, category_time);
                resetViewVisibility();
                time_view_show.setVisibility(View.VISIBLE);
                time_view_hide.setVisibility(View.GONE);
                updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, true, true, true);
                if ((getResources().getString(R.string.cyq) + "/" + getResources().getString(R.string.cyo)).equals(category_type.getText().toString())) {
                    resetTab(layout_bg_type, category_type_layout, category_type, iv_type, -1);
                } else {
                    updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
                }
                mSearchView.clearFocus();
            }
        });
    }

    private void updateTypeLabel() {
        // This branch runs when no search type was passed in. It builds the label from the default
        // type text plus the state for the current process.
        if (TextUtils.isEmpty(searchType) && !"all".equals(searchType)) {
            StringBuilder sb = new StringBuilder();
            if (searchCondition.schtype <= 0) {
                sb.append(getResources().getString(R.string.cyq));
            } else {
                category_type.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
            }
            if (searchCondition != null) {
                sb.append("/");
                sb.append(getString(TaskCategoryModel.getRoleTextId(searchCondition.process)));
            }
            category_type.setText(sb);
        } else {
            // A search type was given, so the label comes from the full type, priority and state
            // ids. It is highlighted unless it equals the default text.
            int[] texts = TaskCategoryModel.getTaskStatusTextIds(searchCondition.schtype, searchCondition.level, searchCondition.role, searchCondition.process);
            StringBuilder stringBuilder = new StringBuilder();
            if (texts[0] > 0) {
                stringBuilder.append(getResources().getString(texts[0]));
            }
            if (texts[1] > 0) {
                stringBuilder.append("/");
                stringBuilder.append(getResources().getString(texts[1]));
            }
            if (texts[2] > 0) {
                stringBuilder.append("/");
                stringBuilder.append(getResources().getString(texts[2]));
            }
            category_type.setText(stringBuilder);
            if (!(getResources().getString(R.string.cyq) + "/" + getResources().getString(R.string.cyo)).equals(stringBuilder.toString())) {
                updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
            }
        }

    }

    private void updateTimeLabel() {
        // Nothing changes without a time type, so the label keeps its layout text.
        if (!TextUtils.isEmpty(timeType)) {
            StringBuilder sb = new StringBuilder();
            String typeText = getString(TaskCategoryModel.getProcessTextId(searchCondition.timeModel.timeType));
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                String range = "";
                // A known range (looked up from start and end) has its own text. An unknown one
                // falls back to the sort-type text plus a suffix.
                if (searchCondition.timeModel.matchPeriod(startTime, endTime) > 0) {
                    range = getResources().getString(searchCondition.timeModel.matchPeriod(startTime, endTime));
                }
                sb.append(range);
                if (TextUtils.isEmpty(range)) {
                    sb.append(typeText);
                    sb.append(getResources().getString(R.string.d3a));
                }
            } else {
                sb.append(typeText);
                // Sort type 0 shows its name with no suffix.
                if (searchCondition.timeModel.timeType != 0) {
                    sb.append(getResources().getString(R.string.d3a));
                }
            }
            searchCondition.timeModel.startTime = String.valueOf(startTime);
            searchCondition.timeModel.endTime = String.valueOf(endTime);
            category_time.setText(sb.toString());
            // The time tab is highlighted only when a sort type other than 0 is set.
            if (searchCondition.timeModel.timeType != 0) {
                updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, false, false, false);
            }
        }
    }

    /**
     * For example, a type label "A/B" with a time "C" gives "A-B-C". The type part is added only
     * when schtype > 0, and the time part only when periodTime > -1.
     */
    public String buildFilterSummary() {
        StringBuilder sb = new StringBuilder();
        if (searchCondition.schtype > 0) {
            sb.append(category_type.getText().toString().replaceAll("/", "-"));
        }
        if (searchCondition.timeModel.periodTime > -1) {
            if (sb.length() > 0) {
                sb.append("-");
            }
            sb.append(category_time.getText());
        }
        return sb.toString();
    }

    private void showCategoryPicker(LinearLayout lineLayout, TextView textview) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment cateFragment = fm.findFragmentByTag("TaskCategoryFragment");
        // The tag "TaskCategoryFragment" is shared by the pickers. A missing one or a V2 picker is
        // replaced with the new picker, while an older TaskCategoryFragment is reused with the
        // current model.
        if (cateFragment == null || cateFragment instanceof TaskCategoryFragmentV2) {
            showCategoryNewFragment(cateFragment, lineLayout, textview);
        } else if (cateFragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) cateFragment).setModel(searchCondition);
        }
    }

    private void showCategoryNewFragment(Fragment oldFragment, LinearLayout lineLayout, TextView textview) {
        TaskCategoryNewFragment cateFragment = TaskCategoryNewFragment.newInstance();
        if (searchCondition != null) {
            // The picker reads its initial model from the cache under "catemodel". onDestroy
            // clears it.
            MemoryCache.getInstance().put("catemodel", searchCondition);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.tag_content, cateFragment, "TaskCategoryFragment").commitAllowingStateLoss();
        // Same tab handling as categoryListener, except that empty searches also reset role 8 and
        // clear the time fields on the list fragment.
        cateFragment.setChooseListener((text, model) -> {
            searchCondition = model;
            switch (model.type) {
                case 0: {
                    category_type.setText(text);
                    searchType = "" + searchCondition.schtype;
                    if (isSearchEmpty()) {
                        role = null;
                        showHistoryFragment();
                        searchCondition.role = 8;
                        taskTagFragment.setRoleFilter(searchCondition.role);
                        taskTagFragment.setTypeFilter(searchCondition.schtype);
                        searchCondition.process = 0;
                        setProcessSilently(searchCondition.process);
                    } else {
                        searchByCondition(model.schtype, model.role != -1 ? model.role : 8, model.level, model.timeModel.startTime, model.timeModel.endTime);
                        updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
                    }
                    break;
                }
                case 1: {
                    level = "" + model.level;
                    if (isSearchEmpty()) {
                        role = null;
                        searchCondition.role = 8;
                        taskTagFragment.setRoleFilter(searchCondition.role);
                        showHistoryFragment();
                    } else {
                        searchByLevel(model.level);
                    }
                    break;
                }
                case 3: {
                    category_time.setText(text);
                    timeType = model.timeModel.periodTime == -1 ? "" : "create_time";
                    if (isSearchEmpty()) {
                        role = null;
                        searchCondition.role = 8;
                        taskTagFragment.setRoleFilter(searchCondition.role);
                        timeType = "";
                        startTime = "";
                        endTime = "";
                        taskTagFragment.setTimeType(timeType);
                        taskTagFragment.setStartTime(startTime);
                        taskTagFragment.setEndTime(endTime);
                        showHistoryFragment();
                    } else {
                        if (model.timeModel.timeType == -1 || model.timeModel.timeType == 0) {
                            model.timeModel.timeType = 4;
                        }
                        searchByTime(timeType, model.timeModel.startTime, model.timeModel.endTime, model.timeModel.periodTime);
                        updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, false, false, false);
                    }
                    break;
                }
                default: {
                    this.status = "" + model.process;
                    if (isSearchEmpty()) {
                        role = null;
                        searchCondition.role = 8;
                        taskTagFragment.setRoleFilter(searchCondition.role);
                        setProcessSilently(model.process);
                        showHistoryFragment();
                    } else {
                        searchByProcess(model.process);
                    }
                    break;
                }
            }
        });

        cateFragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onShowStart() {
            }

            @Override
            public void onShowEnd() {
                refreshSearch();
            }

            @Override
            public void onHideStart() {
            }

            // When the picker reports a change, both tabs are closed and each is reset or kept
            // highlighted depending on its label text.
            @Override
            public void onModelChanged(TaskCategoryModel resultModel) {
                searchCondition.type = -1;
                if (getResources().getString(R.string.cyp).equals(category_time.getText().toString())) {
                    resetTab(layout_bg_time, category_time_layout, category_time, iv_time, -1);
                } else {
                    updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, false, false, false);
                }
                if ((getResources().getString(R.string.cyq) + "/" + getResources().getString(R.string.cyo)).equals(category_type.getText().toString())) {
                    resetTab(layout_bg_type, category_type_layout, category_type, iv_type, -1);
                } else {
                    updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
                }
                resetViewVisibility();
            }
        });
    }

    /**
     * noSearch draws the open or pressed state with a transparent background. Otherwise the tab
     * gets the themed outline, with a 0.5 dp stroke in the theme colour and a filled background.
     * The text always takes the theme colour.
     */
    protected void updateSelectedTab(SearchTabUILinearLayout searchtab, LinearLayout lineLayout, TextView textview, ImageView iv, boolean selected, boolean isSelected, boolean noSearch) {
        Drawable drawable;
        if (noSearch) {
            searchtab.setSelected(true);
            if (selected) {
                drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
            } else {
                drawable = getResources().getDrawable(R.mipmap.ef);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
            iv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            lineLayout.setBackgroundResource(0);
        } else {
            searchtab.setSelected(false);
            drawable = getResources().getDrawable(R.mipmap.ef);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            iv.setImageDrawable(drawable);
            iv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            ThemeDrawableUtils.setViewBackground(lineLayout, getResources().getDrawable(R.drawable.o9));
            // The cast requires the background set just above to be a GradientDrawable.
            GradientDrawable drawable1 = (GradientDrawable) lineLayout.getBackground();
            drawable1.setStroke(DisplayUtil.dp2px(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
            drawable1.setColor(getResources().getColor(R.color.ug));
            ThemeDrawableUtils.setViewBackground(lineLayout, drawable1);
        }
        textview.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));

    }

    protected void resetTab(SearchTabUILinearLayout searchtab, LinearLayout lineLayout, TextView textview, ImageView iv, int nEnum) {
        // Returns early when any view is null.
        if (searchtab == null || lineLayout == null || textview == null || iv == null) {
            return;
        }
        searchtab.setSelected(false);
        ThemeDrawableUtils.setViewBackground(lineLayout, getResources().getDrawable(R.drawable.o8));
        iv.setImageResource(R.mipmap.ef);
        iv.setVisibility(View.VISIBLE);
        textview.setTextColor(getResources().getColor(R.color.nk));
        if (nEnum < 0) {
            return;
        }

    }

    private void resetViewVisibility() {
        time_view_show.setVisibility(View.GONE);
        time_view_hide.setVisibility(View.VISIBLE);
        type_view_show.setVisibility(View.GONE);
        type_view_hide.setVisibility(View.VISIBLE);
    }

    /**
     * The tag row starts from the tags and topics read from the intent or cache.
     */
    void initTagFragment() {
        tagStringFragment = (TaskTagStringFragment) ABSTagStringFragment.newInstance(tags, topicList, gid, 1);
        getSupportFragmentManager().beginTransaction().add(R.id.task_group_layout, tagStringFragment, "task_group").commitAllowingStateLoss();
        tagStringFragment.setListener(new TaskTagStringFragment.TagChangeListener() {
            @Override
            public void onTagsChanged(List<String> tagList) {
                // Callbacks can arrive after finish starts. They are ignored then, so the list
                // fragment is not touched.
                if (!TaskTagSearchActivity.this.isFinishing() && tagStringFragment != null) {
                    TaskTagSearchActivity.this.tags = tagStringFragment.getSelectedTags();
                    taskTagFragment.setKeywordAndTags(keyword, TaskTagSearchActivity.this.tags);
                    refreshSearch();
                }
            }

            @Override
            public void onTagsAdded(List<String> tagList) {
                if (TaskTagSearchActivity.this.isFinishing()) {
                    return;
                }
                TaskTagSearchActivity.this.tags = tagStringFragment.getSelectedTags();
                // Search goes on while any tag or other filter is set. Otherwise the history list
                // is shown.
                if ((TaskTagSearchActivity.this.tags != null && !TaskTagSearchActivity.this.tags.isEmpty()) || !isSearchEmpty()) {
                    taskTagFragment.setKeywordAndTags(keyword, TaskTagSearchActivity.this.tags);
                    refreshSearch();
                } else {
                    TaskTagSearchActivity.this.role = null;
                    taskTagFragment.setTags(TaskTagSearchActivity.this.tags);
                    showHistoryFragment();
                }
            }
        });
    }

    void initSearchView() {
        if (!TextUtils.isEmpty(keyword)) {
            mSearchView.setText(keyword);
        }
        mSearchView.setQueryHint(getResources().getString(R.string.cr2));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setCloseClickListener();
    }

    /**
     * Returns true if a picker was hidden or removed. onBackPressed relies on this to consume the
     * back press.
     */
    public boolean dismissPopups() {
        boolean result = false;
        FragmentManager fm = getSupportFragmentManager();
        Fragment cateFragment = fm.findFragmentByTag("TaskCategoryFragment");
        if (cateFragment != null && cateFragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) cateFragment).hide();
            result = true;
        }
        if (removeCategoryFragment()) {
            result = true;
        }
        return result;
    }

    public boolean removeCategoryFragment() {
        // Removing the picker also closes both tabs, so their look matches the popup being gone.
        if (categoryFragmentV2 != null && categoryFragmentV2.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(categoryFragmentV2).commitAllowingStateLoss();
            categoryFragmentV2 = null;
            searchCondition.type = -1;
            if (getResources().getString(R.string.cyp).equals(category_time.getText().toString())) {
                resetTab(layout_bg_time, category_time_layout, category_time, iv_time, -1);
            } else {
                updateSelectedTab(layout_bg_time, category_time_layout, category_time, iv_time, false, false, false);
            }
            if ((getResources().getString(R.string.cyq) + "/" + getResources().getString(R.string.cyo)).equals(category_type.getText().toString())) {
                resetTab(layout_bg_type, category_type_layout, category_type, iv_type, -1);
            } else {
                updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
            }
            return true;
        }
        return false;
    }

    public void refreshSearch() {
        // The 450 ms delay lets fragment transactions and animations settle before the search box
        // drops focus and the keyboard hides.
        Optional.ofNullable(mSearchView).ifPresent(sv -> mSearchView.postDelayed(() -> {
            // The delayed task may run after finish has started.
            if (isFinishing()) {
                return;
            }
            if (mSearchView != null) {
                mSearchView.clearFocus();
            }
        }, 450));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void saveSearchHistory(String query) {
        // Blank queries are never stored. Stored ones are trimmed and saved as type 0 under the
        // current gid.
        if (!isFinishing() && !TextUtils.isEmpty(query)) {
            query = query.trim();
            SearchDispatcher searchDispatcher = new SearchDispatcher(this);
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setType(0);

            searchHistory.setGid(gid);
            searchHistory.setKeyword(query);
            searchDispatcher.saveHistory(searchHistory);
        }
    }

    void searchKeyword(String s, boolean refresh) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        // Tags are taken again from the tag row, so the search uses the current selection.
        keyword = s;
        if (tagStringFragment != null) {
            tags = tagStringFragment.getSelectedTags();
        }
        taskTagFragment.setKeywordAndTags(s, TaskTagSearchActivity.this.tags);
        if (refresh) {
            refreshSearch();
        }
        // History is saved even when refresh is false.
        saveSearchHistory(s);
        dismissPopups();
    }

    void searchByStatus(String uid, int role) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        // This passes the field role, not the argument.
        taskTagFragment.reloadWithUid(uid, TaskTagSearchActivity.this.role);
        refreshSearch();
    }

    void searchByCondition(int type, int role, int level, String rangeStart, String rangeEnd) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        // The chosen filters are stored back as strings so that isSearchEmpty and labels see them.
        searchType = String.valueOf(type);
        TaskTagSearchActivity.this.role = String.valueOf(role);
        TaskTagSearchActivity.this.level = String.valueOf(level);
        taskTagFragment.applyFilters(type, role, level, TaskTagSearchActivity.this.timeType, rangeStart, rangeEnd);
        refreshSearch();
    }

    void searchByLevel(int level) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        TaskTagSearchActivity.this.level = String.valueOf(level);
        taskTagFragment.setLevelFilter(level);
        refreshSearch();
    }

    void searchByProcess(int process) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        TaskTagSearchActivity.this.status = String.valueOf(process);
        taskTagFragment.setStatusFilterAndReload(process);
        refreshSearch();
    }

    /**
     * Updates status on the fragment without the reload done by searchByProcess.
     */
    private void setProcessSilently(int process) {
        TaskTagSearchActivity.this.status = String.valueOf(process);
        taskTagFragment.setStatusFilter(process);
    }

    void searchByTime(String timeType, String startTime, String endTime, int period) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        TaskTagSearchActivity.this.timeType = timeType;
        taskTagFragment.setTimeRange(timeType, startTime, endTime, period);
        refreshSearch();
    }

    @OnClick(R.id.category_choose_layout)
    public void onChooseMemberClick() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        chooseMember();
    }

    private void chooseMember() {
        mSearchView.clearFocus();
        // The choice screen reports back through a ContactSelection event signed
        // "TaskTagSearchActivity".
        chooseMemberPending = true;
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        builder.setGid(gid);
        builder.setContactFrom(0)
                .setToolBarTitleRes(R.string.crd)
                .setCateId((String) null)
                .setFilterAccounts((ArrayList<String>) null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setChoiceConfig(memberFilter)
                .setEventBusFlag("TaskTagSearchActivity")
                .setShowContactCombine(false)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        builder.start();
        dismissPopups();
    }

    @Override
    public void onTagClick(String s, TopicTag tag) {
        // Taps within 500 ms of the previous one are ignored.
        if (DisplayUtil.isFastClick(500)) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        List<String> tags = tagStringFragment.getSelectedTags();
        // At most 15 tags can be selected. The toast shows the limit.
        if (tags.size() >= 15) {
            ToastUtils.showWithType(this, String.format(getResources().getString(R.string.e6), 15), 3);
            return;
        }
        // A tag that is already selected does nothing.
        if (!tags.contains(s)) {
            tags.add(s);
            if (this.tags == null) {
                this.tags = tags;
            } else {
                this.tags.addAll(tags);
            }
            refreshSearch();
            taskTagFragment.setKeywordAndTags(keyword, tags);
        }
    }

    TaskTagFragment taskTagFragment;

    public void onTopicListLoaded(TopicTagList list) {
        tagStringFragment.setTags(list.getTags(), false);
        // The tag row is shown only when at least one topic came back.
        if (list.getTagCount() > 0) {
            mTagGroupLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setTaskCount(String count) {
        // Returns early when the view is not bound, which can happen if this is called during
        // teardown.
        if (ll_task_count == null) {
            return;
        }
        this.taskCount = count;
        // An empty count hides the bar but keeps its space (INVISIBLE).
        if (TextUtils.isEmpty(count)) {
            mTaskCountTv.setVisibility(View.INVISIBLE);
            ll_task_count.setVisibility(View.INVISIBLE);
        } else {
            ll_task_count.setVisibility(View.VISIBLE);
            mTaskCountTv.setVisibility(View.VISIBLE);
            mTaskCountTv.setText(count);
        }
    }

    public void setFilterVisible(boolean visible) {
        if (layout_filter != null) {
            layout_filter.setVisibility(View.GONE);
        }
    }

    SearchFragmentWithTag historyFragment;

    public void removeHistoryFragment() {
        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (oldFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(oldFragment).commitAllowingStateLoss();
        }
        // The field is cleared whether or not a fragment was found, so isHistoryShowing turns
        // false.
        this.historyFragment = null;
        mTagGroupLayout.setVisibility(showTagLayout ? View.VISIBLE : View.GONE);
    }

    public boolean isHistoryShowing() {
        return historyFragment != null;
    }

    private void showHistoryFragment() {
        // An existing history fragment is reused by tag, so only one exists at a time.
        historyFragment = (SearchFragmentWithTag) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (historyFragment == null) {
            historyFragment = SearchFragmentWithTag.newInstance(0, gid, showCategoryLayout);
        }

        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, historyFragment, "history_fragment").commitAllowingStateLoss();
        }

        if (mTagGroupLayout == null) {
            return;
        }
        // History hides the tag row and count bar, and the list is emptied.
        Optional.ofNullable(mTagGroupLayout).ifPresent(view -> {
            view.setVisibility(View.GONE);
        });
        Optional.ofNullable(ll_task_count).ifPresent(view -> {
            view.setVisibility(View.GONE);
        });
        initFilterButtons();
        bindSearchViewClick();
        taskTagFragment.resetList();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker first, and leaves only when none is open.
        if (dismissPopups()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onListUpdated() {
        // The keyboard is hidden before the topic picker opens over this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        refreshSearch();
        NewsTopicListWithSearchActivity.startTaskPicker(this, tagStringFragment.getSelectedTags(), gid, "TaskTagSearchActivity", R.string.cze);
    }

    @Override
    public void onAdvanceSearch() {
        searchFirst = false;
        showCategoryLayout = true;
        mLayoutCategoryBtn.setVisibility(View.VISIBLE);
        mTaskCountTv.setVisibility(View.INVISIBLE);
        ll_task_count.setVisibility(View.INVISIBLE);
        SearchFragmentWithTag searchFragmentWithTag = (SearchFragmentWithTag) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (searchFragmentWithTag != null) {
            searchFragmentWithTag.initRecyclerView();
        }
    }

    public void onEventMainThread(EditEvent event) {
        TaskDetail schedule = event.getSchedule();
        List<TagGroup2> tagGroups = TaskTextSpans.buildTagGroups(schedule);

        // An edited task stays in place only if it still carries one of the searched tags.
        // Otherwise it is removed, and a refresh spinner is shown a second later.
        if (tagGroups != null && !tagGroups.isEmpty() && containsTag(tagGroups, this.tags)) {
            Optional.ofNullable(taskTagFragment).ifPresent(tf -> tf.onScheduleUpdated(event.getSchedule()));
        } else {
            taskTagFragment.getAdapter().removeItem(schedule);
            // Posting through the main-thread handler ties this delayed work to the one cleared in
            // onDestroy.
            Optional.ofNullable(handler).ifPresent(h -> {
                h.postDelayed(() -> {
                    // Checked again because the fragment or its list can be gone once the second
                    // has passed.
                    if (taskTagFragment != null && taskTagFragment.resetGroupListShowing() != null) {
                        taskTagFragment.resetGroupListShowing().setRefreshing(true);
                    }
                }, 1000);
            });
        }
    }

    /**
     * The tag row is restored only when history is not covering it.
     */
    public void onEventMainThread(Holder holder) {
        if (!isHistoryShowing() && mTagGroupLayout != null) {
            mTagGroupLayout.setVisibility(showTagLayout ? View.VISIBLE : View.GONE);
        }
    }

    boolean containsTag(List<TagGroup2> tagGroups, List<String> querys) {
        boolean b1 = false;

        // True as soon as any queried tag equals any member name in any group. The break only
        // leaves the innermost loop, so the scan goes on but the result cannot flip back. An empty
        // query list gives false.
        for (String query : querys) {
            for (TagGroup2 tagGroup : tagGroups) {
                for (String tag : tagGroup.memberNames) {
                    if (query.equals(tag)) {
                        b1 = true;
                        break;
                    }
                }
            }
        }
        return b1;
    }

    public void onEventMainThread(ShareParams params) {
        // Only selections signed by this screen are applied.
        if (params.getTitle().equals("TaskTagSearchActivity")) {
            tags = params.getPaths();
            // With no filters left, the tag row is cleared and history shown. Otherwise the new
            // tags are searched.
            if (isSearchEmpty()) {
                Optional.ofNullable(tagStringFragment).ifPresent(tf -> {
                    tf.setTags(new ArrayList<>(), false);
                });
                showHistoryFragment();
            } else {
                taskTagFragment.setKeywordAndTags(keyword, params.getPaths());
                removeHistoryFragment();
                mTagGroupLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void applyContact(CloudContact chooseMember) {
        // Returns early for a null contact.
        if (chooseMember == null) {
            return;
        }
        this.uid = chooseMember.getUserId();
        memberFilter = new ContactSelection();
        memberFilter.select(chooseMember);
        mMemberChooseTv.setText(chooseMember.getUserName());
        updateSelectedTab(layout_bg_choose, category_choose_layout, mMemberChooseTv, iv_choose, false, false, false);
    }

    public void onEventMainThread(ContactSelection event) {
        // Selections from other screens share the event type and are ignored.
        if (!"TaskTagSearchActivity".equalsIgnoreCase(event.sign)) {
            return;
        }
        // An empty selection clears the member filter. It falls back to history only if every
        // other filter, role included, is unset.
        if (event.getContacts() == null || event.getContacts().isEmpty()) {
            mMemberChooseTv.setText(R.string.cyk);
            mMemberChooseTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.nk));
            resetTab(layout_bg_choose, category_choose_layout, mMemberChooseTv, iv_choose, 0);
            uid = null;
            role = null;
            if (isEmptyAll()) {
                showHistoryFragment();
                taskTagFragment.setSearchUid(uid);
                searchCondition.role = 8;
                taskTagFragment.setRoleFilter(searchCondition.role);
                searchCondition.process = 0;
                setProcessSilently(searchCondition.process);
            } else {
                searchByStatus(uid, 8);
            }
            memberFilter = null;
            return;
        }
        // Picking a member resets the category to type 1, role 1, and state row 6, the same preset
        // as applyDefaultCategory. The time tab goes back to its default.
        event.deselectFiltered();
        memberFilter = event;
        List<CloudContact> res = event.getContacts();
        if (res != null && !res.isEmpty()) {
            CloudContact choose = res.get(0);
            applyContact(choose);
            searchCondition = new TaskCategoryModel();
            searchCondition.type = -1;
            searchCondition.schtype = 1;
            searchCondition.role = 1;
            searchCondition.selectedPositionType = 0;
            searchCondition.selectedPositionPriority = 0;
            searchCondition.selectedPositionState = 6;
            role = "" + searchCondition.role;
            level = "" + searchCondition.level;
            searchType = "" + searchCondition.schtype;
            int[] texts = TaskCategoryModel.getTaskStatusTextIds(searchCondition.schtype, searchCondition.level, searchCondition.role, searchCondition.process);
            StringBuilder stringBuilder = new StringBuilder();
            if (texts[0] > 0) {
                stringBuilder.append(getResources().getString(texts[0]));
            }
            if (texts[1] > 0) {
                stringBuilder.append("/");
                stringBuilder.append(getResources().getString(texts[1]));
            }
            if (texts[2] > 0) {
                stringBuilder.append("/");
                stringBuilder.append(getResources().getString(texts[2]));
            }
            category_type.setText(stringBuilder);
            updateSelectedTab(layout_bg_type, category_type_layout, category_type, iv_type, false, false, false);
            resetTab(layout_bg_time, category_time_layout, category_time, iv_time, 3);
            category_time.setText(getString(R.string.d3a));
            // A role of -1 is sent as 8.
            taskTagFragment.setFilters(uid, searchCondition.schtype, searchCondition.role == -1 ? 8 : searchCondition.role, searchCondition.level, searchCondition.process, TaskCategoryModel.getSortKeyName(searchCondition.timeModel.timeType)
                    , searchCondition.timeModel.startTime, searchCondition.timeModel.endTime);
        }
    }

    public void onEventMainThread(SearchKeyword event) {
        // Offline, the query is not applied and history stays.
        if (NetworkUtils.isConnected(this)) {
            mSearchView.clearFocus();
            mSearchView.setQuery(event.getQuery(), true);
            removeHistoryFragment();
        } else {
            ToastUtils.showNoNetwork(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker model cached under "catemodel".
        MemoryCache.getInstance().remove("catemodel");
        EventBus.getDefault().unregister(this);
        // Pending delayed refreshes are dropped so none run after destroy.
        Optional.ofNullable(handler).ifPresent(h -> h.removeCallbacksAndMessages(null));
        handler = null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty submissions are consumed without searching.
        if (!TextUtils.isEmpty(query)) {
            searchKeyword(query, true);
        }
        return true;
    }

    public void updateKeyword(String keyword) {
        this.keyword = keyword;
        taskTagFragment.setKeyword(this.keyword);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Only an empty or whitespace-only change is handled here. Non-empty text waits for
        // submit, so false is returned.
        if (TextUtils.isEmpty(newText.trim())) {
            updateKeyword(newText.trim());
            // Clearing the text shows history when no other filter is left, and otherwise reruns
            // the search with an empty keyword.
            if (isSearchEmpty()) {
                role = null;
                showHistoryFragment();
                setFilterVisible(true);
            } else {
                searchKeyword(newText.trim(), true);
            }
            return true;
        }
        return false;
    }

    private boolean isSearchEmpty() {
        Logger.debug("事务类型：mKeywords：" + keyword + " mRole：" + role + " mStatus：" + status + " mType:" + searchType + " mLevel：" + level + " mTimeType：" + timeType + " mUid：" + uid);

        // Role is left out of this check on purpose. That lets callers clear role to null and
        // still fall back to history when nothing else is set. isEmptyAll below also requires role
        // to be unset.
        return TextUtils.isEmpty(keyword) && isEmptyOrZero(searchType) && isEmptyOrZero(status) && isEmptyOrZero(level) &&
                TextUtils.isEmpty(timeType) && (tags == null || tags.isEmpty()) && TextUtils.isEmpty(uid);
    }

    private boolean isEmptyAll() {
        Logger.debug("事务类型：mKeywords：" + keyword + " mRole：" + role + " mStatus：" + status + " mType:" + searchType + " mLevel：" + level + " mTimeType：" + timeType + " mUid：" + uid);
        // Stricter than isSearchEmpty because role must also be empty or non-positive. Clearing
        // the member filter uses it so that a leftover role still triggers a search.
        return TextUtils.isEmpty(keyword) && isEmptyOrZero(role) && isEmptyOrZero(searchType) && isEmptyOrZero(status) && isEmptyOrZero(level) &&
                TextUtils.isEmpty(timeType) && (tags == null || tags.isEmpty()) && TextUtils.isEmpty(uid);
    }

    private boolean isEmptyOrZero(String value) {
        // Empty, zero or negative counts as "unset", so "-1" for a type or level means no filter,
        // the same as an empty string.
        return ((TextUtils.isEmpty(value) || Integer.valueOf(value) <= 0));
    }

    private void initSelectBottom() {
        if (showSelect) {
            layout_select_bottom.setVisibility(View.VISIBLE);
            tv_all_or_cancel.setOnClickListener(v -> {
                taskTagFragment.setEditMode(allSelected);
            });
            btn_add.setOnClickListener(v -> {
                HashMap<String, TaskItem> items = taskTagFragment.getSelectedItems();
                for (String key : items.keySet()) {
                    Logger.debug("TaskTagSearchActivity", "task id = " + key + " , title " + items.get(key).subject);
                }
                MapEvent.post(taskTagFragment.getSelectedItems());
            });
            // total 0 shows the select-all text and disables adding. When every item is selected,
            // the label switches and allSelected becomes true. Partial selections leave the label
            // as it is.
            taskTagFragment.setAdapterListener((total, selected) -> {
                btn_add.setEnabled(total > 0);
                if (total == 0) {
                    tv_all_or_cancel.setText(getResources().getString(R.string.cyf));
                    allSelected = false;
                } else if (total == selected) {
                    tv_all_or_cancel.setText(getResources().getString(R.string.cye));
                    allSelected = true;
                }
            });
            // Add starts disabled until the listener reports items.
            btn_add.setEnabled(false);

        } else {
            layout_select_bottom.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_favorite)
    TextView tv_favorite;

    /**
     * Each filter button maps to a fixed tab code 0-7 sent to the previous screen.
     */
    private void initFilterButtons() {
        if (showFilter) {
            layout_filter.setVisibility(View.VISIBLE);
            tv_favorite.setOnClickListener(v -> openResult(0));
            tv_done.setOnClickListener(v -> openResult(1));
            tv_post.setOnClickListener(v -> openResult(6));
            tv_finished.setOnClickListener(v -> openResult(7));
            tv_task_todo.setOnClickListener(v -> openResult(2));
            tv_apply_todo.setOnClickListener(v -> openResult(3));
            tv_report_todo.setOnClickListener(v -> openResult(4));
            tv_dynamic.setOnClickListener(v -> openResult(5));

        } else {
            layout_filter.setVisibility(View.GONE);
        }
    }

    private void openResult(int tabType) {
        // The tab code is posted before finishing, so the receiver gets it as this screen closes.
        EventBusUtil.post(new PositionHolder(tabType));
        finish();
    }

    private boolean showTypeSelect;
    private TaskCategoryFragmentV2 categoryFragmentV2;

    private void showCategoryV2() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        // The picker is created on first use and only given the current model after that.
        if (categoryFragmentV2 == null) {
            createCategoryFragment();
        } else {
            categoryFragmentV2.setFilter(searchCondition);
        }
    }

    private void createCategoryFragment() {
        categoryFragmentV2 = TaskCategoryFragmentV2.newInstance();
        if (searchCondition != null) {
            MemoryCache.getInstance().put("catemodel", searchCondition);
            categoryFragmentV2.setFilter(searchCondition);
        }
        // Shares the container and tag with the other pickers, so showing it replaces any of them.
        getSupportFragmentManager().beginTransaction().replace(R.id.tag_content, categoryFragmentV2, "TaskCategoryFragment").commitAllowingStateLoss();
        categoryFragmentV2.setScreenListener(categoryListener);
        refreshSearch();
    }

    private TaskCategoryFragmentV2.OnScreenListener categoryListener;

    public void applyDefaultCategory() {
        // Runs only when launched with showTypeSelect. It presets type 1, role 1, level 0, process
        // 0, and state row 6.
        if (!showTypeSelect) {
            return;
        }
        searchCondition.schtype = 1;
        searchCondition.role = 1;
        searchCondition.type = 0;
        searchCondition.level = 0;
        searchCondition.process = 0;
        searchCondition.selectedPositionPriority = 0;
        searchCondition.selectedPositionState = 6;
        searchCondition.selectedPositionType = 0;
        // Posted so the callback runs after onCreate has finished and the views and fragment
        // transactions are in place.
        category_type_layout.post(() -> {
            categoryListener.onScreen(getString(R.string.cq1) + "/" + getString(R.string.fa) + "/" + getString(R.string.d10)
                    , searchCondition);
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.h4;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /** The launch builder under the name its callers use. */
    public static class Builder extends SearchIntentBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
