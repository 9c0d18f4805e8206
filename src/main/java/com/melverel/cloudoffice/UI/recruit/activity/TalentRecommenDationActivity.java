package com.melverel.cloudoffice.UI.recruit.activity;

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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeRange;
import com.melverel.cloudoffice.UI.recruit.event.TitleTimeEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.AbsTallentSearchFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitSearchPositionFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.TallentSearchFragmentV2;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadingImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description: <p>招聘人才推荐</p>
 */

public class TalentRecommenDationActivity extends BaseActivity implements SimpleContract.SimpleView {
    /**
     * These views are set by the generated binding and nulled again on unbind, so they are only
     * usable between bind and unbind.
     */
    @BindView(R.id.check_no_look)
    CheckBox checkNoLook;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    private boolean isActivity;
    /**
     * Job id -1 stands for all positions and -2 for the status filter. Any id of 0 or above is one
     * specific position.
     */
    private JobList.JobItem selectedPosition;
    private int positionId;
    private String positionName;
    private boolean pendingPositionClick = false;
    private List<JobList.JobItem> positions;
    private ResumeRange filter;
    private ListPopupMenu popupMenu;
    private MenuItem screenMenuItem, searchMenuItem;
    private TallentSearchFragmentV2 searchFragment;
    private RecruitJobPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each MethodBeat.i is paired with a MethodBeat.o of the same number on every exit path,
        // early returns included.
        MethodBeat.i(38343);
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            // Extras are absent when the activity is started through launch(). That gives a null
            // name and id 0, which skips the preset position below.
            positionName = getIntent().getStringExtra("position_name");
            positionId = getIntent().getIntExtra("position_id", 0);
            isActivity = getIntent().getBooleanExtra("is_activity", false);
        } else {
            positionName = savedInstanceState.getString("position_name");
            positionId = savedInstanceState.getInt("position_id", 0);
            isActivity = getIntent().getBooleanExtra("is_activity", false);
        }
        // This starts non-null so the picker and applySearchParams can read its id before anything
        // is chosen.
        selectedPosition = new JobList.JobItem();

        // 初始化布局样式
        resetLayoutStyle(layoutPosition, tvPosition, ivPosition);
        resetLayoutStyle(layoutFilter, tvFilter, ivFilter);

        // 初始化列表数据
        positions = new ArrayList<>();
        filter = new ResumeRange();
        searchFragment = new TallentSearchFragmentV2();

        // commitAllowingStateLoss lets the add run even after state has been saved, at the cost of
        // losing it in that case.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.category_layout, searchFragment, "TalentRecommenDationActivity")
                .commitAllowingStateLoss();

        // 初始化岗位Presenter
        presenter = new RecruitJobPresenter(this, new RecruitApplyApi(new ResumeEntryRemote(this)));
        // Positions load asynchronously. The result comes back through onSuccess or onError.
        loadPositions();
        checkNoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(38728);
                checkNoLook.setChecked(checkNoLook.isChecked());
                applySearchParams();
                MethodBeat.o(38728);
            }
        });

        // 设置默认岗位
        if (!TextUtils.isEmpty(positionName) && positionId != 0) {
            // A preset needs both a non-empty name and a non-zero id. If either is missing, the
            // picker keeps its default.
            selectedPosition.setJobId(positionId);
            tvPosition.setText(positionName);
            highlightLayout(layoutPosition, tvPosition, ivPosition, false, false);
            applySearchParams();
        }

        // 延迟加载数据
        if (isActivity) {
            // Only launch(context, true) sets is_activity. The search is repeated 300 ms later and
            // skipped if the activity is finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(38136);
                    if (!isFinishing()) {
                        applySearchParams();
                    }
                    MethodBeat.o(38136);
                }
            }, 300);
        }
        MethodBeat.o(38343);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(38344);
        super.onSaveInstanceState(outState);
        outState.putString("position_name", positionName);
        outState.putInt("position_id", positionId);
        outState.putBoolean("is_activity", isActivity);
        MethodBeat.o(38344);
    }

    @Override
    protected int getTitleResId() {
        return R.string.chd;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(38345);
        getMenuInflater().inflate(R.menu.bn, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        // Search stays visible and screening is hidden. The popup hangs off the more item and
        // holds a single entry that opens visiting records.
        searchMenuItem.setVisible(true);
        screenMenuItem = menu.findItem(R.id.action_screen);
        screenMenuItem.setVisible(false);

        MenuItem moreMenuItem = menu.findItem(R.id.action_more);
        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(this)
                .setMenuItemIcon(moreMenuItem, moreMenuItem.getIcon());
        builder.addItem(getString(R.string.deg), R.mipmap.ve, () -> {
            openVisitingRecords();
        });
        popupMenu = builder.build();

        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(38345);
        return result;
    }

    /**
     * 打开访问纪录
     */
    private void openVisitingRecords() {
        MethodBeat.i(38365);
        // Visiting records need the network. Without it, only a toast is shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            VisitingRecordActivity.getAgeOptions(this);
        }
        MethodBeat.o(38365);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(38346);
        // Search is started here, but the item is still passed on to super.
        if (item.getItemId() == R.id.action_search) {
            TallentCommentSearchActivity.start(this);
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(38346);
        return result;
    }

    @OnClick(R.id.layout_filter)
    public void onFilterClick() {
        MethodBeat.i(38347);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38347);
            return;
        }

        // Any open position picker is closed before the filter screen opens.
        resetPositionView();
        TallentFilterActivity.start(this, filter, "TalentRecommenDationActivity");
        MethodBeat.o(38347);
    }

    /**
     * 重置岗位view
     */
    private void resetPositionView() {
        MethodBeat.i(38348);
        // removeFragment ignores null, so this does nothing when no picker is open.
        removeFragment(getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment"));
        if (getResources().getString(R.string.c9t).contains(tvPosition.getText().toString())) {
            resetLayoutStyle(layoutPosition, tvPosition, ivPosition);
        } else {
            ivPosition.setImageResource(R.mipmap.ef);
            ivPosition.setVisibility(View.GONE);
        }
        MethodBeat.o(38348);
    }

    /**
     * 移除fragment
     */
    private void removeFragment(Fragment fragment) {
        MethodBeat.i(38349);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MethodBeat.o(38349);
    }

    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(38350);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38350);
            return;
        }

        pendingPositionClick = false;
        // The tagged fragment doubles as the open/closed state. If it is absent the picker opens;
        // if it is present the picker closes.
        if (getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment") == null) {
            // 说明没有添加直接
            final Fragment fragment = new RecruitSearchPositionFragment();
            if (selectedPosition == null) {
                selectedPosition = new JobList.JobItem();
            }
            if (selectedPosition != null) {
                ((RecruitSearchPositionFragment) fragment).setAllSelected(selectedPosition.getJobId() == -1);
                ((RecruitSearchPositionFragment) fragment).setIManaged(selectedPosition.getJobId() == -2);
                ((RecruitSearchPositionFragment) fragment).setSelectedPosition(selectedPosition.getJobId());
            }
            ((RecruitSearchPositionFragment) fragment).setPositions(positions);
            ((RecruitSearchPositionFragment) fragment).setOnPositionSelectedListener(position -> {
                onPositionSelected(position);
            });
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "TallentComentSearchListFragment")
                    .commitAllowingStateLoss();
            // Open state: the themed icon is shown and the layout is outlined until the picker
            // closes.
            highlightLayout(layoutPosition, tvPosition, ivPosition, true, true);
        } else {
            resetPositionView();
        }
        MethodBeat.o(38350);
    }

    private void onPositionSelected(JobList.JobItem position) {
        MethodBeat.i(38364);
        if (position != null) {
            // Only the item equal to the selection stays checked. indexOf returns the first equal
            // item.
            for (int i = 0; i < positions.size(); i++) {
                positions.get(i).setChecked(i == positions.indexOf(position));
            }
            selectedPosition = position;

            // 更新UI显示
            tvPosition.setText(position.getJobId() == -1 ? getResources().getString(R.string.c9t) : position.getJobName());
            // The search reruns only on a real selection.
            applySearchParams();
        }
        // This runs even for a null position, so the picker always closes after the callback.
        resetPositionView();
        MethodBeat.o(38364);
    }

    protected void highlightLayout(LinearLayout layout, TextView textView, ImageView imageView, boolean ifOpen, boolean showImage) {
        MethodBeat.i(38351);
        Drawable drawable;
        if (ifOpen) {
            drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            drawable = getResources().getDrawable(R.mipmap.ef);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        // The cast requires R.drawable.o9 to inflate to a GradientDrawable. Any other drawable
        // type throws ClassCastException here.
        GradientDrawable drawable1 = (GradientDrawable) layout.getBackground();
        drawable1.setStroke(DisplayUtil.dipToPx(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        drawable1.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, drawable1);
        textView.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(38351);
    }

    protected void resetLayoutStyle(LinearLayout layout, TextView textView, ImageView imageView) {
        MethodBeat.i(38352);
        // This undoes highlightLayout: default background, default icon made visible, and normal
        // text colour.
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        imageView.setImageResource(R.mipmap.ef);
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(38352);
    }

    /**
     * Opens with no preset position. Passing true adds a delayed second search.
     */
    public static void launch(Context context, boolean isActivity) {
        MethodBeat.i(38353);
        Intent intent = new Intent(context, TalentRecommenDationActivity.class);
        intent.putExtra("is_activity", isActivity);
        context.startActivity(intent);
        MethodBeat.o(38353);
    }

    /**
     * Presets a position. is_activity is not set, so no delayed search runs. An empty name or id 0
     * is ignored in onCreate.
     */
    public static void launchWithPosition(Context context, String position_name, int position_id) {
        MethodBeat.i(38354);
        Intent intent = new Intent(context, TalentRecommenDationActivity.class);
        intent.putExtra("position_name", position_name);
        intent.putExtra("position_id", position_id);
        context.startActivity(intent);
        MethodBeat.o(38354);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gh;
    }

    /**
     * EventBus delivers onEventMainThread on the main thread, so views are touched directly.
     */
    public void onEventMainThread(TitleTimeEvent event) {
        MethodBeat.i(38355);
        // Events for an identity this user does not have are ignored.
        if (IdentityUtils.hasIdentity(this, event.getId())) {
            resetPositionView();
            filter = event.getRange();
            // A positive count is shown in the label, cast to int. Zero or less restores the plain
            // label and style.
            if (event.getCount() > 0) {
                tvFilter.setText(getString(R.string.b6j, event.getCount()));
                highlightLayout(layoutFilter, tvFilter, ivFilter, false, false);
            } else {
                tvFilter.setText(getString(R.string.bqr));
                resetLayoutStyle(layoutFilter, tvFilter, ivFilter);
            }

            applySearchParams();
        }
        MethodBeat.o(38355);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38356);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.release();
        MethodBeat.o(38356);
    }

    private void loadPositions() {
        MethodBeat.i(38357);
        // Without a connection nothing is requested, and the position list stays empty.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38357);
            return;
        }

        RequestParams params = new RequestParams();
        params.putInt("is_all", 1);
        params.putInt("is_search", 0);
        params.putInt("is_allow", 1);
        presenter.fetchPositions(params);
        MethodBeat.o(38357);
    }

    @Override
    public void onSuccess(JobList data) {
        MethodBeat.i(38358);
        // The list is cleared before the null check, so a null result leaves it empty rather than
        // stale.
        positions.clear();
        if (data != null) {
            positions.addAll(data.getJobs());
            Optional.ofNullable(filter).ifPresent(filter -> {
                selectPositionByFilter(filter);
            });

            if (pendingPositionClick) {
                onPositionClick();
            }

            // A picker that is already open is told to redraw after the list changes.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment");
            if (fragment != null) {
                ((RecruitSearchPositionFragment) fragment).refreshList();
            }
        }
        MethodBeat.o(38358);
    }

    private void selectPositionByFilter(ResumeRange filter) {
        MethodBeat.i(38361);
        // Selects the first position whose id equals filter.getCurrent().
        Stream.of(positions)
                .filter(item -> matchesFilter(filter, item))
                .findFirst()
                .ifPresent(item -> selectPosition(item));
        MethodBeat.o(38361);
    }

    private static boolean matchesFilter(ResumeRange filter, JobList.JobItem item) {
        MethodBeat.i(38363);
        boolean result = item.getJobId() == filter.getCurrent();
        MethodBeat.o(38363);
        return result;
    }

    private void selectPosition(JobList.JobItem item) {
        MethodBeat.i(38362);
        item.setChecked(true);
        selectedPosition = item;
        tvPosition.setText(item.getJobId() == -1 ? getResources().getString(R.string.c9t) :
                item.getJobId() == -2 ? getResources().getString(R.string.cc4) : item.getJobName());
        // -1 and -2 use fixed labels instead of the job name. The arrow is shown only for -1.
        highlightLayout(layoutPosition, tvPosition, ivPosition, false, item.getJobId() == -1);
        MethodBeat.o(38362);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        MethodBeat.i(38359);
        // Every error shows the no-network toast on the application context, whatever the code.
        ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(38359);
    }

    /**
     * 应用搜索参数到人才列表
     */
    private void applySearchParams() {
        // A fresh SearchFilter is built on every call. Each call therefore sends the whole current
        // state of position, unread box and filter, not only what changed.
        MethodBeat.i(38360);
        // 创建新的搜索参数
        AbsTallentSearchFragment.SearchFilter params = new AbsTallentSearchFragment.SearchFilter();

        // 设置岗位筛选
        if (selectedPosition != null) {
            // Worked cases: id 5 sends jobId 5. Id -2 sends status 1 and no jobId. Id -1 sends
            // neither.
            if (selectedPosition.getJobId() >= 0) {
                // 选中的是具体岗位
                params.setJobId(selectedPosition.getJobId());
            } else if (selectedPosition.getJobId() == -2) {
                // jobId为-2时按状态筛选
                params.setStatus(1);
            }
            // jobId为-1时不设置jobId参数
        }

        // 设置未查看筛选
        if (checkNoLook.isChecked()) {
            // The unread flag is always sent, false included.
            params.setOnlyNotRead(true);
        } else {
            params.setOnlyNotRead(false);
        }

        // 设置筛选条件
        if (filter != null) {
            // A null filter sends no work experience or education value.
            params.setWorkExp(filter.getFrom());
            params.setEducation(filter.getTo());
        }

        // 将参数传递给TallentSearchFragment进行搜索
        searchFragment.setSearchParams(params.toParams());
        MethodBeat.o(38360);
    }
}
