package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.SearchLinkRouter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.recruit.fragment.PositionScreenListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.PositionSearchListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.PositionStateFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.RecruitFilter;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PositionSearchActivity extends RecruitBaseActivity implements TaskCategoryNewFragment.CategoryCallback {

    private PositionSearchListFragment searchListFragment; //搜索列表
    private String keyword; //搜索关键字
    private String groupId;  //群组Id
    private String startTime;  //开始时间
    private String endTime; //结束时间
    private String timeType;  //时间类型
    private RecruitFilter positionModel;  //职位model
    private int positionId; //职位Id
    private boolean isShare;  //是否是分享进来的
    private String positionState;  //职位状态
    private String displayTime; //显示时间
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;

    @BindView(R.id.search_view)
    YYWSearchView mSearchView;

    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.layout_group)
    LinearLayout layoutGroup;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;

    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private TaskCategoryModel categoryModel;  //时间model
    private String groupNames; //选中的群组ID
    private String groupSize; //群组大小
    private ContactSelection groupChoice;  //群组
    private MenuItem moreMenuItem;   //更多
    private ListPopupMenu popupMenu;  //弹出菜单
    private String periodType; //时间范围类型
    private boolean showingResults; //是否展示结果
    private int periodTime; //时间范围
    private String selectedGroupIds; //群组ID
    private String initialGroupIds;  //初始化群组ID

    private Calendar calendar = Calendar.getInstance();
    /**
     * 分享的时候用到的提示语
     */
    private String filterSummary;

    public PositionSearchActivity() {
        MethodBeat.i(37970);
        MethodBeat.o(37970);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37971);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        groupId = AccountUtil.getSessionUid();
        Intent intent = getIntent();
        keyword = intent.getStringExtra("key_word");
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        timeType = intent.getStringExtra("time_type");
        positionModel = (RecruitFilter) intent.getSerializableExtra("position_model");
        isShare = intent.getBooleanExtra("is_share", false);
        positionState = intent.getStringExtra("position_state");
        positionId = intent.getIntExtra("position_id", 0);
        groupSize = intent.getStringExtra("group_size");
        displayTime = intent.getStringExtra("time");
        initialGroupIds = intent.getStringExtra("group_ids");
        searchListFragment = new PositionSearchListFragment();
        // The list fragment shares the container with the history, state and time panels, which
        // are added on top and removed or hidden by tag.
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, searchListFragment, "PositionSearchListFragment").commitAllowingStateLoss();
        mSearchView.setQueryHint(getString(R.string.acj));
        setupSearchView(mSearchView);
        updateFilterTab(layoutPosition, tvPosition, ivPosition, -1);
        updateFilterTab(layoutGroup, tvGroup, ivGroup, -1);
        updateFilterTab(layoutTime, tvTime, ivTime, -1);
        if (isShare) {
            groupId = intent.getStringExtra("gid");
            searchListFragment.setGid(groupId);
            if (!TextUtils.isEmpty(groupSize)) {
                // groupSize must be numeric; parseInt throws on anything else.
                int size = Integer.parseInt(groupSize);
                if (size > 0) {
                    tvGroup.setText(String.format(getString(R.string.cg5), size));
                    setFilterTabSelected(layoutGroup, tvGroup, ivGroup, false);
                }
            }
            if (positionModel != null && positionId != 0) {
                // -1 and 3 both show the "all" label; 1 and 2 show a specific state and mark the
                // tab selected. Any other id keeps the label passed in through position_state.
                switch (positionId) {
                    case -1:
                    case 3:
                        positionState = getResources().getString(R.string.cge);
                        updateFilterTab(layoutPosition, tvPosition, ivPosition, -1);
                        break;
                    case 1:
                        positionState = getResources().getString(R.string.cc9);
                        setFilterTabSelected(layoutPosition, tvPosition, ivPosition, false);
                        break;
                    case 2:
                        positionState = getResources().getString(R.string.c9z);
                        setFilterTabSelected(layoutPosition, tvPosition, ivPosition, false);
                        break;
                }
                positionModel.setLimit(positionId);
                positionModel.setKeyword(positionState);
                tvPosition.setText(positionState);
            }
            if (!TextUtils.isEmpty(keyword)) {
                mSearchView.setText(keyword);
                // Delay so the focus clear runs after the view has settled and does not reopen the
                // keyboard.
                mSearchView.postDelayed(this::clearSearchFocus, 500);
            }
            if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
                categoryModel = new TaskCategoryModel();
                // periodFromType switches on a String, so a null time_type throws here; a shared
                // launch that carries a start or end time must also carry a time type.
                int type = periodFromType(timeType);
                periodType = timeType;
                if (categoryModel.timeModel != null) {
                    if (!TextUtils.isEmpty(startTime)) {
                        try {
                            // Incoming times are seconds; multiplied by 1000 for milliseconds and
                            // stored as yyyyMMdd, the form the time panel and buildFilterSummary
                            // expect. A value that does not parse is left as it was.
                            long time = Long.parseLong(startTime);
                            startTime = DateFormatUtil.getInstance().formatYyyyMMdd(time * 1000);
                            categoryModel.timeModel.startTime = startTime;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(endTime)) {
                        try {
                            long time = Long.parseLong(endTime);
                            endTime = DateFormatUtil.getInstance().formatYyyyMMdd(time * 1000);
                            categoryModel.timeModel.endTime = endTime;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    categoryModel.timeModel.periodTime = type;
                }
                if (displayTime != null) {
                    tvTime.setText(displayTime);
                } else {
                    tvTime.setText(TaskCategoryModel.getSortTextId(type));
                }
                setFilterTabSelected(layoutTime, tvTime, ivTime, false);
            }
            // The first search is delayed so the list fragment added above is attached before it
            // gets parameters; the check on isFinishing skips it if the screen has already closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(36986);
                    if (!isFinishing()) {
                        refreshSearch();
                    }
                    MethodBeat.o(36986);
                }
            }, 300);
        } else {
            // A normal launch opens with the keyboard and the search history instead of results.
            mSearchView.postDelayed(this::showSearchInput, 500);
            showSearchHistory();
        }
        MethodBeat.o(37971);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void clearSearchFocus() {
        MethodBeat.i(38009);
        if (mSearchView != null) {
            mSearchView.clearFocus();
            hideInput(mSearchView.getEditText());
        }
        MethodBeat.o(38009);
    }

    private void showSearchInput() {
        MethodBeat.i(38008);
        if (mSearchView != null) {
            mSearchView.focusEditText();
            showInput(mSearchView.getEditText());
        }
        MethodBeat.o(38008);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37972);
        getMenuInflater().inflate(R.menu.bb, menu);
        moreMenuItem = menu.findItem(R.id.action_more);
        if (moreMenuItem != null) {
            if (!showingResults) {
                moreMenuItem.setEnabled(false);
                moreMenuItem.setIcon(R.mipmap.sh);
                if (popupMenu != null) {
                    popupMenu.setAnchorIcon(moreMenuItem.getIcon(), false);
                }
            } else {
                moreMenuItem.setEnabled(true);
                moreMenuItem.setIcon(ThemeDrawableUtils.loadDarkTintedDrawable(this, R.mipmap.st));
                if (popupMenu != null) {
                    popupMenu.setAnchorIcon(moreMenuItem.getIcon(), true);
                }
            }
        }
        // moreMenuItem is dereferenced here with no check, so the menu resource must contain
        // action_more.
        popupMenu = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(moreMenuItem, moreMenuItem.getIcon())
                .addItem(getString(R.string.ap_), R.mipmap.a19, () -> shareWithTimeRange())
                .addItem(getString(R.string.cup), R.mipmap.a18, () -> shareResults())
                .build();
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37972);
        return result;
    }

    private void shareWithTimeRange() {
        MethodBeat.i(38007);
        buildFilterSummary();
        // The current time label is passed along so the link can show the same range text.
        shareSearchText(groupId, positionModel, selectedGroupIds, startTime, endTime, periodType, keyword, filterSummary, tvTime.getText().toString());
        MethodBeat.o(38007);
    }

    /**
     * 分享搜索结果
     */
    private void shareResults() {
        MethodBeat.i(38006);
        buildFilterSummary();
        shareSearchResult(groupId, positionModel, selectedGroupIds, startTime, endTime, periodType, keyword, filterSummary);
        MethodBeat.o(38006);
    }

    /**
     * 构建分享用的筛选说明，并把 yyyyMMdd 格式的起止日期转换为秒级时间戳
     */
    private void buildFilterSummary() {
        MethodBeat.i(37973);
        filterSummary = getResources().getString(R.string.ddw);
        ArrayList<String> filterItems = new ArrayList<>();
        // 仅在选择了具体状态时添加状态筛选
        if (positionModel != null && positionModel.getLimit() != 999 && positionModel.getLimit() != -1) {
            RecruitShareHelper.addTrimmedItem(positionModel.getKeyword(), filterItems);
        }
        if (groupChoice != null) {
            selectedGroupIds = CloudGroup.joinCateIds(groupChoice.getGroups());
            String[] groupIdArray = TextUtils.split(selectedGroupIds, ",");
            if (groupIdArray != null && groupIdArray.length > 0) {
                RecruitShareHelper.addTrimmedItem(String.format(getString(R.string.cg5), groupIdArray.length), filterItems);
            }
        } else if (!TextUtils.isEmpty(groupSize)) {
            selectedGroupIds = groupSize;
            if (selectedGroupIds != null && !"0".equals(selectedGroupIds)) {
                RecruitShareHelper.addTrimmedItem(getResources().getString(R.string.cg5, Integer.parseInt(selectedGroupIds)), filterItems);
            }
        } else {
            selectedGroupIds = "";
        }
        // 仅在时间不是默认文案时添加时间筛选
        if (!tvTime.getText().toString().equals(getResources().getString(R.string.cgi))) {
            RecruitShareHelper.addTrimmedItem(tvTime.getText().toString(), filterItems);
        }
        if (!TextUtils.isEmpty(keyword)) {
            RecruitShareHelper.addTrimmedItem(keyword, filterItems);
        }
        filterSummary = filterSummary + RecruitShareHelper.joinWithDash(filterItems);
        // Only an 8-character value is treated as yyyyMMdd and turned into seconds; after this
        // runs once, startTime holds a seconds string such as "1709568000", which is longer than 8
        // characters, so a second call leaves it unchanged instead of converting it twice.
        if (startTime != null && !"".equals(startTime) && startTime.length() == 8) {
            Date startDate = parseDate(startTime);
            calendar.setTime(startDate);
            // Start of the chosen day in milliseconds, divided by 1000 because the share link
            // carries seconds, matching how onCreate multiplies incoming values by 1000.
            long oldStartTime = CalendarUtils.getDayStartMillis(calendar);
            startTime = oldStartTime / 1000L + "";
        }
        if (endTime != null && !"".equals(endTime) && endTime.length() == 8) {
            Date endDate = parseDate(endTime);
            calendar.setTime(endDate);
            // End of the chosen day so the shared range includes the whole last day.
            long oldEndTime = CalendarUtils.getDayEndMillis(calendar);
            endTime = oldEndTime / 1000L + "";
        }
        MethodBeat.o(37973);
    }

    /**
     * 复制搜索链接及筛选说明
     */
    private void shareSearchText(String gid, RecruitFilter model, String groupId, String startTime, String endTime, String period, String keyword, String filterSummary, String timeRange) {
        MethodBeat.i(37974);
        String url = SearchLinkRouter.buildPositionListUrl(gid, model, groupId, startTime, endTime, period, keyword, filterSummary, timeRange);
        DisplayUtil.copyText(url + "#\n" + filterSummary, this);
        MethodBeat.o(37974);
    }

    public static void start(Activity activity) {
        MethodBeat.i(37975);
        Intent intent = new Intent(activity, PositionSearchActivity.class);
        activity.startActivity(intent);
        MethodBeat.o(37975);
    }

    public static void startWithFilters(Context context, String gid, String keyword, String startTime, String endTime, String timeType, RecruitFilter model, boolean isShare, String positionState, int positionId, String groupSize, String time, String groupIds) {
        MethodBeat.i(37976);
        Intent intent = new Intent(context, PositionSearchActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("key_word", keyword);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("time_type", timeType);
        intent.putExtra("position_model", model);
        intent.putExtra("is_share", isShare);
        intent.putExtra("position_state", positionState);
        intent.putExtra("position_id", positionId);
        intent.putExtra("group_size", groupSize);
        intent.putExtra("time", time);
        intent.putExtra("group_ids", groupIds);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(37976);
    }

    /**
     * 恢复为未选中样式；select 小于 0 时只重置样式
     */
    protected void updateFilterTab(LinearLayout layoutView, TextView textView, ImageView imageView, int select) {
        MethodBeat.i(37977);
        ThemeDrawableUtils.setViewBackground(layoutView, getResources().getDrawable(R.drawable.o8));
        imageView.setImageResource(R.mipmap.ef);
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.nk));

        // A negative value only resets the style. 0 and 3 also read categoryModel.timeModel, so
        // that model must already exist.
        if (select < 0) {
            MethodBeat.o(37977);
            return;
        }

        if (select == 0) {
            if (categoryModel.timeModel.periodTime < 0)
                tvTime.setTextColor(getResources().getColor(R.color.nk));
        }
        if (categoryModel.timeModel.periodTime < 0 && select == 3) {
            tvTime.setTextColor(getResources().getColor(R.color.nk));
        }
        MethodBeat.o(37977);
    }

    public void refreshCategoryFragment() {
        MethodBeat.i(37978);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (fragment != null && fragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) fragment).hide();
        }
        MethodBeat.o(37978);
    }

    /**
     * 展示时间范围选择面板
     */
    protected void showCategoryPanel() {
        MethodBeat.i(37979);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37979);
            return;
        }

        // Reuse an existing panel and hand it the current model; otherwise add a new one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (fragment == null) {
            addCategoryFragment();
        } else if (fragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) fragment).setModel(categoryModel);
        }
        MethodBeat.o(37979);
    }

    public void addCategoryFragment() {
        MethodBeat.i(37980);
        TaskCategoryModel model = categoryModel;
        // The new panel reads its initial model from this cache key; it may be null when no time
        // has been chosen yet.
        MemoryCache.getInstance().put("catemodel", model);
        TaskCategoryNewFragment fragment = TaskCategoryNewFragment.newInstance();
        fragment.setCategoryCallback(this);
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "TaskCategoryFragment").commitAllowingStateLoss();
        fragment.setChooseListener((modifyTime, taskCategoryModel) -> {
            onCategoryTimeSelected(modifyTime, taskCategoryModel);
        });
        fragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onShowStart() {
                // do nothing
            }

            @Override
            public void onHideStart() {
            }

            @Override
            public void onShowEnd() {
            }

            @Override
            public void onModelChanged(TaskCategoryModel categoryModel) {
                MethodBeat.i(37233);
                Fragment frg = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
                if (frg != null && frg instanceof TaskCategoryFragment) {
                    getSupportFragmentManager().beginTransaction().remove(frg).commitAllowingStateLoss();
                }
                // Resetting type to -1 means the next time-tab click reopens the panel instead of
                // treating it as already open.
                PositionSearchActivity.this.categoryModel.type = -1;

                // The arrow is hidden when a custom time is shown, so the tab stays highlighted
                // without a dropdown mark.
                if (tvTime.getText().toString().equals(getResources().getString(R.string.cgi))) {
                    updateFilterTab(layoutTime, tvTime, ivTime, 0);
                } else {
                    ivTime.setImageResource(R.mipmap.ef);
                    ivTime.setVisibility(View.GONE);
                }
                MethodBeat.o(37233);
            }

        });
        MethodBeat.o(37980);
    }

    private void onCategoryTimeSelected(String modifyTime, TaskCategoryModel taskCategoryModel) {
        MethodBeat.i(38005);
        categoryModel = taskCategoryModel;
        // Only a selection of type 3 updates the time fields and searches again; other types just
        // replace the stored model.
        if (taskCategoryModel.type == 3) {

            tvTime.setText(modifyTime);
            if (categoryModel != null && categoryModel.timeModel != null) {
                if (categoryModel.timeModel.startTime != null) {
                    startTime = categoryModel.timeModel.startTime;
                }
                if (categoryModel.timeModel.endTime != null) {
                    endTime = categoryModel.timeModel.endTime;
                }
                periodTime = categoryModel.timeModel.periodTime;
                periodType = TaskCategoryModel.getTimeRangeName(periodTime);
            }
            refreshSearch();
        }
        int type = taskCategoryModel.type;
        MethodBeat.o(38005);
    }

    /**
     * 设置为选中样式，isShowing 为 true 时显示展开箭头
     */
    protected void setFilterTabSelected(LinearLayout layoutView, TextView textView, ImageView imageView, boolean isShowing) {
        MethodBeat.i(37981);
        Drawable drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (isShowing) {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.mipmap.ef);
            imageView.setVisibility(View.GONE);
        }
        ThemeDrawableUtils.setViewBackground(layoutView, getResources().getDrawable(R.drawable.o9));
        // The cast assumes drawable o9 is a shape drawable; it is restyled with a theme-colored
        // 0.5dp stroke.
        GradientDrawable gradientDrawable = (GradientDrawable) layoutView.getBackground();
        gradientDrawable.setStroke(DisplayUtil.dpToPx(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        gradientDrawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layoutView, gradientDrawable);
        textView.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(37981);
    }

    /**
     * 分发部门
     */
    @OnClick(R.id.layout_group)
    public void onContactClick() {
        MethodBeat.i(37982);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37982);
            return;
        }
        hideSoftInput();
        mSearchView.clearFocus();
        // Close the other panels before leaving, so none stays open on top of the list after the
        // group choice returns.
        closePositionPanel();
        refreshCategoryFragment();
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(this);
        builder.setGid(AccountUtil.getSessionUid());
        builder.setChoiceMode(32);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        // Preselect the groups chosen earlier, or, on a shared launch, the ids passed in by the
        // intent; at most 9 groups can be chosen.
        if (groupChoice != null) {
            builder.setChoiceData(ContactSelection.fromIdListChecked(AccountUtil.getSessionUid(), CloudGroup.joinCateIds(groupChoice.getGroups()), CloudGroup.joinCateNames(groupChoice.getGroups()), false));
        } else if (groupSize != null && !TextUtils.isEmpty(groupSize)) {
            builder.setChoiceData(ContactSelection.fromIdList(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), initialGroupIds, null));
        }
        builder.setMultiChoice(true);
        builder.setShowSearch(false);
        builder.setMaxSelectCount(9);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
        MethodBeat.o(37982);
    }

    /**
     * 状态选择
     */
    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(37983);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37983);
            return;
        }
        hideSoftInput();
        mSearchView.clearFocus();
        refreshCategoryFragment();
        Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("PositionStateFragment");
        // A second click on the tab while the panel is open closes it.
        if (fragment1 == null) {
            // With no model yet, 998 is passed as the current limit.
            PositionStateFragment fragment = PositionStateFragment.newInstance(positionModel == null ? 998 : positionModel.getLimit());
            fragment.setOnSelectedListener(position -> {
                applyPositionModel(position);
            });
            fragment1 = fragment;
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment1, "PositionStateFragment").commitAllowingStateLoss();
            setFilterTabSelected(layoutPosition, tvPosition, ivPosition, true);
        } else {
            closePositionPanel();
        }
        MethodBeat.o(37983);
    }

    /**
     * 职位变化
     */
    private void applyPositionModel(RecruitFilter positionModel) {
        MethodBeat.i(38004);
        if (positionModel != null) {
            this.positionModel = positionModel;
            tvPosition.setText(getResources().getString(R.string.cge));
            // The first setText above is overwritten here; 999 and -1 both show the "all" label.
            tvPosition.setText(positionModel.getLimit() == 999 || positionModel.getLimit() == -1 ? getResources().getString(R.string.cge) : positionModel.getKeyword());
            refreshSearch();
        }
        closePositionPanel();
        MethodBeat.o(38004);
    }

    private void closePositionPanel() {
        MethodBeat.i(37984);
        Optional.ofNullable(getSupportFragmentManager()
                .findFragmentByTag("PositionStateFragment"))
                .ifPresent(fragment -> {
                    removeFragment(fragment);
                });

        String selectPosition = getResources().getString(R.string.cge);
        // contains() is used, so any label that is a substring of the "all" text, including an
        // empty one, also counts as unselected.
        if (selectPosition.contains(tvPosition.getText().toString())) {
            updateFilterTab(layoutPosition, tvPosition, ivPosition, -1);
        } else {
            ivPosition.setImageResource(R.mipmap.ef);
            ivPosition.setVisibility(View.GONE);
        }
        MethodBeat.o(37984);
    }

    private void removeFragment(Fragment fragment) {
        MethodBeat.i(38003);
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        MethodBeat.o(38003);
    }

    /**
     * 时间选择
     */
    @OnClick(R.id.layout_time)
    public void onTimeClick() {
        MethodBeat.i(37985);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37985);
            return;
        }
        hideSoftInput();
        mSearchView.clearFocus();
        closePositionPanel();
        if (categoryModel == null) {
            categoryModel = new TaskCategoryModel();
        }

        // 面板已打开时再次点击则收起
        if (categoryModel.type == 3) {
            categoryModel.type = -1;
            refreshCategoryFragment();
        } else {
            categoryModel.type = 3;
            showCategoryPanel();
            setFilterTabSelected(layoutTime, tvTime, ivTime, true);
        }

        MethodBeat.o(37985);
    }

    public void refreshSearch() {
        MethodBeat.i(37986);
        if (isFinishing()) {
            MethodBeat.o(37986);
            return;
        }
        // Set before supportInvalidateOptionsMenu at the end so the share menu is enabled for
        // results.
        showingResults = true;
        hideSoftInput();
        Optional.ofNullable(mSearchView).ifPresent(view -> {
            unfocusSearchView(view);
        });
        hideSearchHistory();
        PositionScreenListFragment.ScreenParams params = new PositionScreenListFragment.ScreenParams();
        if (!TextUtils.isEmpty(groupId)) {
            params.setGid(groupId);
        }
        // A non-empty keyword is also saved to history and resets the list's state type to -1
        // before any state filter below.
        if (keyword != null && !"".equals(keyword)) {
            params.setKeyword(keyword);
            getPlaceCountText(keyword);
            searchListFragment.setPositionType(-1);
        }
        if (positionModel != null && positionModel.getLimit() != 999 && positionModel.getLimit() != -1) {
            params.setType(positionModel.getLimit() + "");
            searchListFragment.setPositionType(positionModel.getLimit());
        }
        if (categoryModel != null && categoryModel.timeModel != null) {
            String startTime = "";
            String endTime = "";
            if (categoryModel.timeModel.startTime != null && !"".equals(categoryModel.timeModel.startTime)) {
                startTime = categoryModel.timeModel.startTime;
                params.setStartTime(startTime);
            }
            if (categoryModel.timeModel.endTime != null && !"".equals(categoryModel.timeModel.endTime)) {
                endTime = categoryModel.timeModel.endTime;
                params.setEndTime(endTime);
            }
            // A time or group condition forces type -1 unless the state limit is 1 or 0,
            // overriding the type set from positionModel above.
            if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
                applyPositionTypeFilter(params);
            }
        }
        // Groups chosen in this screen take precedence over the ids passed in at launch.
        if (groupNames != null && !groupNames.equals("")) {
            params.setCateIds(groupNames.toString());
            applyPositionTypeFilter(params);
        } else if (groupChoice == null && initialGroupIds != null && !initialGroupIds.equals("")) {
            params.setCateIds(initialGroupIds.toString());
            applyPositionTypeFilter(params);
        }
        // With no condition at all, the history view returns in place of an empty result list.
        if (params.hasCondition()) {
            searchListFragment.setParams(params.build());
        } else {
            showSearchHistory();
            searchListFragment.clearKeyword();
        }
        supportInvalidateOptionsMenu();
        MethodBeat.o(37986);
    }

    private static void unfocusSearchView(YYWSearchView view) {
        MethodBeat.i(38002);
        view.clearFocus();
        MethodBeat.o(38002);
    }

    /**
     * 为搜索条件添加状态筛选
     */
    private void applyPositionTypeFilter(PositionScreenListFragment.ScreenParams params) {
        MethodBeat.i(37987);
        if (positionModel == null) {
            positionModel = new RecruitFilter();
        }
        // The null check cannot fail after the line above; only limits 1 and 0 keep their own
        // type.
        if (positionModel != null && positionModel.getLimit() != 1 && positionModel.getLimit() != 0) {
            params.setType(-1 + "");
            searchListFragment.setPositionType(-1);
        }
        MethodBeat.o(37987);
    }

    public void onEventMainThread(ContactSelection contactSelection) {
        MethodBeat.i(37988);
        // Selections that carry another screen's identity sign are ignored, since this event is
        // delivered to every registered listener.
        if (contactSelection == null || !IdentityUtils.hasIdentity(this, contactSelection.sign)) {
            MethodBeat.o(37988);
            return;
        }
        groupChoice = contactSelection;
        List<CloudGroup> groups = contactSelection.getGroups();
        // An empty selection clears the group filter and restores the default label before
        // searching again.
        if (groups.size() > 0) {
            groupNames = CloudGroup.joinCateIds(groups);
            tvGroup.setText(String.format(getString(R.string.cg5), groups.size()));
            setFilterTabSelected(layoutGroup, tvGroup, ivGroup, false);
            refreshSearch();
        } else {
            groupNames = "";
            tvGroup.setText(getString(R.string.cqo));
            updateFilterTab(layoutGroup, tvGroup, ivGroup, -1);
            refreshSearch();
        }
        MethodBeat.o(37988);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37989);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(37989);
    }

    protected void setupSearchView(YYWSearchView searchView) {
        MethodBeat.i(37990);
        searchView.setQueryHint(getString(R.string.acj));
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(37020);
                hideSoftInput();
                keyword = query;
                // A blank or whitespace-only query is stored as empty, so refreshSearch drops the
                // keyword condition.
                if (keyword == null || "".equals(keyword.trim())) {
                    keyword = "";
                }
                refreshSearch();
                MethodBeat.o(37020);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(37021);
                keyword = newText;
                // Clearing the text searches again at once; non-empty text waits for submit.
                if (keyword == null || "".equals(keyword.trim())) {
                    searchListFragment.clearKeyword();
                    keyword = "";
                    refreshSearch();
                }
                MethodBeat.o(37021);
                return false;
            }
        });
        searchView.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            onSearchFocusChanged(v, hasFocus);
        });
        searchView.setCloseClickListener();
        MethodBeat.o(37990);
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        MethodBeat.i(38001);
        if (hasFocus) {
            closePositionPanel();
            refreshCategoryFragment();
        }
        MethodBeat.o(38001);
    }

    private void bindSearchView() {
        MethodBeat.i(37991);
        Optional.ofNullable(mSearchView).ifPresent(view -> showSearchInputDelayed(view));
        MethodBeat.o(37991);
    }

    private void showSearchInputDelayed(YYWSearchView view) {
        MethodBeat.i(37999);
        view.postDelayed(() -> focusSearchInput(view), 300);
        MethodBeat.o(37999);
    }

    private void focusSearchInput(YYWSearchView view) {
        MethodBeat.i(38000);
        if (view != null) {
            view.focusEditText();
            showInput(view.getEditText());
        }
        MethodBeat.o(38000);
    }

    @Override
    public boolean validateRange(String gid, String name) {

        return false;
    }

    public void showSearchHistory() {
        MethodBeat.i(37992);
        showingResults = false;
        SearchFragmentV2 historyFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().show(historyFragment).commitAllowingStateLoss();
            historyFragment.refresh();
        } else {
            // Module id 25 matches the one getPlaceCountText saves history under, so the history
            // list shows these keywords.
            TopicSearchFragmentV2 fragment = TopicSearchFragmentV2.newInstanceV2(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 8, 25);
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "history_fragment").commitAllowingStateLoss();
        }
        bindSearchView();
        supportInvalidateOptionsMenu();
        MethodBeat.o(37992);
    }

    public void hideSearchHistory() {
        MethodBeat.i(37993);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
        MethodBeat.o(37993);
    }

    public void onEventMainThread(SearchKeyword searchKeyword) {
        MethodBeat.i(37994);
        keyword = searchKeyword.getQuery();
        mSearchView.setText(keyword);
        refreshSearch();
        MethodBeat.o(37994);
    }

    protected void getPlaceCountText(String tempKeyword) {
        MethodBeat.i(37995);
        // Throws on a null keyword; refreshSearch calls it only with non-empty text.
        tempKeyword = tempKeyword.trim();
        SearchDispatcher searchDispatcher = new SearchDispatcher(this);
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setModuleID(25);
        searchHistory.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        searchHistory.setSearchHistoryText(tempKeyword);
        searchDispatcher.saveHistory(searchHistory);
        MethodBeat.o(37995);
    }

    /**
     * 分享搜索结果
     */
    public void shareSearchResult(String groupId, RecruitFilter positionModel, String groupIds, String startTime, String endTime, String timeType, String keyword, String filterSummary) {
        MethodBeat.i(37996);
        String shareUrl = SearchLinkRouter.buildPositionListUrl(groupId, positionModel, groupIds, startTime, endTime, timeType, keyword, filterSummary,  tvTime.getText().toString());
        // Sharing stops without any message if the current user has no group matching this id.
        AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(groupId);
        if (accountGroup == null) {
            MethodBeat.o(37996);
            return;
        }
        ShareHelper.share(this, R.id.share_url, R.string.d52, MessageCard.buildCard(filterSummary, accountGroup.getUrl(), shareUrl, 14), groupId, false, true, false);
        MethodBeat.o(37996);
    }

    /**
     * Maps a time-range name to its period code; unknown names fall back to -1, the same as "all".
     * A null name throws.
     */
    public int periodFromType(String timeType) {
        MethodBeat.i(37997);
        switch (timeType) {
            case "all":
                MethodBeat.o(37997);
                return -1;
            case "other":
                MethodBeat.o(37997);
                return 0;
            case "thisWeek":
                MethodBeat.o(37997);
                return 1;
            case "lastWeek":
                MethodBeat.o(37997);
                return 2;
            case "thisMonth":
                MethodBeat.o(37997);
                return 3;
            case "lastMonth":
                MethodBeat.o(37997);
                return 4;
            default:
                MethodBeat.o(37997);
                return -1;
        }
    }

    private Date parseDate(String sDate) {
        MethodBeat.i(37998);
        if (sDate != null && sDate.length() == 8) {
            try {
                int year = Integer.valueOf(sDate.substring(0, 4));
                String monthStr = sDate.substring(4, 6);
                int month;
                if (monthStr.startsWith("0")) {
                    monthStr = monthStr.substring(1);
                    month = Integer.valueOf(monthStr);
                } else {
                    month = Integer.valueOf(monthStr);
                }
                String dayStr = sDate.substring(6, 8);
                int date;
                if (dayStr.startsWith("0")) {
                    dayStr = dayStr.substring(1);
                    date = Integer.valueOf(dayStr);
                } else {
                    date = Integer.valueOf(dayStr);
                }
                // clear() first so hour, minute and millisecond fields left over from earlier use
                // do not leak into the result; the month is zero-based, so "20240305" becomes year
                // 2024, month index 2, day 5.
                calendar.clear();
                calendar.set(year, month - 1, date);
                MethodBeat.o(37998);
                return calendar.getTime();
            } catch (NumberFormatException e) {
                // invalid date
                e.printStackTrace();
            }
        }
        MethodBeat.o(37998);
        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
