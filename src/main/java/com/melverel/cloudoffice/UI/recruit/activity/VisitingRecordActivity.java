package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeRange;
import com.melverel.cloudoffice.UI.recruit.event.TitleTimeEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitSearchPositionFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.VisitingRecordSearchListFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：应聘记录
 */
public class VisitingRecordActivity extends RecruitBaseActivity implements SimpleContract.SimpleView {
    private VisitingRecordSearchListFragment searchListFragment;
    private MenuItem screenItem;
    private MenuItem searchItem;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.check_no_look)
    CheckBox checkNoLook;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    @BindView(R.id.dotView)
    ColorDotView dotView;
    @BindView(R.id.level_name_text)
    TextView levelNameText;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private ResumeRange filter;
    private JobList.JobItem selectedPosition;//选择的职位
    private List<JobList.JobItem> positionList;//岗位列表
    private RecruitJobPresenter presenter;
    private boolean pendingPositionClick;

    @Override
    public int getLayoutResId() {
        return R.layout.hm;
    }

    @Override
    protected int getTitleResId() {
        return R.string.chg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37668);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        tvPosition.setText(R.string.cf4);
        styleDefaultLayout(layoutPosition, tvPosition, ivPosition);
        styleDefaultLayout(layoutFilter, tvFilter, ivFilter);
        positionList = new ArrayList<>();
        filter = new ResumeRange();//初始化筛选条件
        searchListFragment = (VisitingRecordSearchListFragment) getSupportFragmentManager().findFragmentByTag("VisitingRecordActivity");
        if (searchListFragment == null) {
            searchListFragment = new VisitingRecordSearchListFragment();//初始化列表
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, searchListFragment,
                    "VisitingRecordActivity").commitAllowingStateLoss();
        }
        presenter = new RecruitJobPresenter(this, new RecruitApplyApi(new ResumeEntryRemote(this)));
        requestPositions();//请求岗位操作

        checkNoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(37468);
                checkNoLook.setChecked(checkNoLook.isChecked());
                refreshSearchList();
                MethodBeat.o(37468);
            }
        });

        MethodBeat.o(37668);
    }

    /**
     * 加载菜单布局
     *
     * @param menu 传的参数
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37669);
        getMenuInflater().inflate(R.menu.bn, menu);
        searchItem = menu.findItem(R.id.action_search);//搜索
        searchItem.setVisible(true);
        screenItem = menu.findItem(R.id.action_screen);//筛选
        screenItem.setVisible(false);
        MenuItem more = menu.findItem(R.id.action_more);//更多
        more.setVisible(false);
        boolean optionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37669);
        return optionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37670);
        if (item.getItemId() == R.id.action_search) {
            VisitingRecordSearchActivity.launch(this);
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(37670);
        return onOptionsItemSelected;
    }

    /**
     * 打开筛选
     */
    @OnClick(R.id.layout_filter)
    public void onFilterClick() {
        MethodBeat.i(37671);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37671);
            return;
        } else {
            resetPositionView();
            TallentFilterActivity.start(this, filter, "VisitingRecordActivity");
        }

        MethodBeat.o(37671);
    }

    /**
     * 效果展示
     */
    private void resetPositionView() {
        MethodBeat.i(37672);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment");
        removeFragment(fragment);
        if (getResources().getString(R.string.cf4).contains(tvPosition.getText().toString())) {
            styleDefaultLayout(layoutPosition, tvPosition, ivPosition);
        } else {
            ivPosition.setImageResource(R.mipmap.ef);
            ivPosition.setVisibility(View.GONE);
        }
        MethodBeat.o(37672);
    }

    /**
     * 效果展示
     *
     * @param fragment 传递的参数
     */
    private void removeFragment(Fragment fragment) {
        MethodBeat.i(37673);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MethodBeat.o(37673);
    }

    /**
     * 试图转换
     */
    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(37674);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37674);
            return;
        } else {
            pendingPositionClick = false;
            boolean hasShown = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment") != null;
            if (!hasShown) {
                RecruitSearchPositionFragment fragment = new RecruitSearchPositionFragment();
                /**
                 * 判断“修改职位”是否选择，默认“修改职位”选择全部职位
                 */
                if (selectedPosition == null) {
                    selectedPosition = new JobList.JobItem();
                }
                /**
                 * 判断“修改职位”是否选择，“修改职位”选择全部职位
                 */
                if (selectedPosition != null) {
                    fragment.setAllSelected(selectedPosition.getJobId() == -1);
                    fragment.setIManaged(selectedPosition.getJobId() == -2);
                    fragment.setSelectedPosition(selectedPosition.getJobId());
                }
                fragment.setPositions(positionList);//初始化岗位
                fragment.setOnPositionSelectedListener(item -> selectPosition(item));
                getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment,
                        "TallentComentSearchListFragment").commitAllowingStateLoss();
                styleSelectedLayout(layoutPosition, tvPosition, ivPosition, true, true);
            } else {
                resetPositionView();
            }
        }
        MethodBeat.o(37674);
    }

    /**
     * 选择岗位
     *
     * @param item 传递的参数
     */
    private void selectPosition(JobList.JobItem item) {
        MethodBeat.i(37687);
        if (item != null) {
            for (int i = 0; i < positionList.size(); i++) {
                positionList.get(i).setChecked(i == positionList.indexOf(item));
            }
            selectedPosition = item;
            tvPosition.setText(selectedPosition.getJobId() == -1 ?
                    getResources().getString(R.string.cf4) : selectedPosition.getJobName());
            refreshSearchList();
        }
        resetPositionView();
        MethodBeat.o(37687);
    }

    /**
     * 风格选择布局
     *
     * @param layout   父布局
     * @param  textView  显示文字布局
     * @param imageView  三角形图标
     * @param  iconVisible 是否显示三角形
     */
    protected void styleSelectedLayout(LinearLayout layout, TextView textView, ImageView imageView, boolean needTheme, boolean iconVisible) {
        MethodBeat.i(37675);
        //设置箭头图标
        Drawable drawable = null;
        if (needTheme) {
            drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            drawable = getResources().getDrawable(R.mipmap.ef);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        //设置边界线为有色
        GradientDrawable gradientDrawable = (GradientDrawable) layout.getBackground();
        gradientDrawable.setStroke(DisplayUtil.dp2px(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        gradientDrawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, gradientDrawable);
        textView.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(37675);
    }
    /**
     * 风格默认布局
     *
     * @param layout   父布局
     * @param  textView  显示文字布局
     * @param imageView  三角形图标
     */
    protected void styleDefaultLayout(LinearLayout layout, TextView textView, ImageView imageView) {
        MethodBeat.i(37676);
        //设置背景和三角形图标
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        imageView.setImageResource(R.mipmap.ef);
        imageView.setVisibility(View.VISIBLE);
        //设置字体颜色
        textView.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(37676);
    }

    /**
     *
     * 显示该界面
     * @param context 传递的参数
     */
    public static void getAgeOptions(Context context) {
        MethodBeat.i(37677);
        Intent intent = new Intent(context, VisitingRecordActivity.class);
        context.startActivity(intent);
        MethodBeat.o(37677);
    }

    /**
     *
     * 事件处理
     * @param event 传递的参数
     */
    public void onEventMainThread(TitleTimeEvent event) {
        MethodBeat.i(37678);
        String cid = event.getCid();
        if (!IdentityUtils.hasIdentity(this, cid)) {
            MethodBeat.o(37678);
            return;
        }
        resetPositionView();
        filter = event.getRange();
        if (event.getCount() > 0) {
            tvFilter.setText(getString(R.string.b6j, event.getCount()));
            styleSelectedLayout(layoutFilter, tvFilter, ivFilter, false, false);
        } else {
            tvFilter.setText(getString(R.string.bqr));
            styleDefaultLayout(layoutFilter, tvFilter, ivFilter);
        }
        refreshSearchList();
        MethodBeat.o(37678);
    }

    /**
     * 停止活动
     */
    @Override
    protected void onDestroy() {
        MethodBeat.i(37679);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        MethodBeat.o(37679);
    }

    /**
     * 请求岗位信息
     */
    private void requestPositions() {
        MethodBeat.i(37680);
        boolean networkAvailable = NetworkUtil.isConnected(this);
        if (!networkAvailable) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37680);
            return;
        }
        RequestParams params = new RequestParams();
        params.putInt("is_all", 1);
        params.putInt("is_search", 0);
        presenter.loadPositions(params);
        MethodBeat.o(37680);
    }

    /**
     * 数据添加
     */
    @Override
    public void onSuccess(JobList data) {
        MethodBeat.i(37681);
        positionList.clear();
        if (data != null) {
            positionList.addAll(data.getJobs());
            Optional.ofNullable(filter).ifPresent(range -> applyFilter(range));
            if (pendingPositionClick) {
                onPositionClick();
            }
            Fragment fragment = getSupportFragmentManager().
                    findFragmentByTag("TallentComentSearchListFragment");
            if (fragment != null) {
                RecruitSearchPositionFragment f = (RecruitSearchPositionFragment) fragment;
                f.refreshList();
            }
        }
        MethodBeat.o(37681);
    }

    /**
     * 设置结果筛选过滤器
     * @param range 传递的参数
     */
    private void applyFilter(ResumeRange range) {
        MethodBeat.i(37684);
        Stream.of(positionList).
                filter(item -> matchesFilter(range, item)).findFirst().
                ifPresent(item -> showSelectedPosition(item));
        MethodBeat.o(37684);
    }

    /**
     * 设置过滤器是否匹配
     * @param filter 传递的参数
     * @param item  传递的参数
     */
    private static boolean matchesFilter(ResumeRange filter, JobList.JobItem item) {
        MethodBeat.i(37686);
        boolean filterResult = item.getJobId() == filter.getCurrent();
        MethodBeat.o(37686);
        return filterResult;
    }

    /**
     * 显示选择职位布局
     *
     *  @param item  传递的参数
     */
    private void showSelectedPosition(JobList.JobItem item) {
        MethodBeat.i(37685);
        item.setChecked(true);
        selectedPosition = item;
        tvPosition.setText(selectedPosition.getJobId() == -1 ?
                getResources().getString(R.string.cf4) :
                selectedPosition.getJobId() == -2 ? getResources().getString(R.string.cc4) : selectedPosition.getJobName());
        styleSelectedLayout(layoutPosition, tvPosition, ivPosition, false, item.getJobId() == -1);
        MethodBeat.o(37685);
    }

    /**
     * 提示无网络状态
     * @param code 错误码
     * @param error 错误信息传递的参数
     */
    @Override
    public void onError(int code, String error) {
        MethodBeat.i(37682);
        ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(37682);
    }

    /**
     * 带过滤条件请求数据
     */
    private void refreshSearchList() {
        MethodBeat.i(37683);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37683);
            return;
        }
        VisitingRecordSearchListFragment.SearchParamsBuilder builder = new VisitingRecordSearchListFragment.SearchParamsBuilder();
        if (selectedPosition != null) {
            if (selectedPosition.getJobId() >= 0) {
                builder.setJobId(selectedPosition.getJobId());
            } else if (selectedPosition.getJobId() == -2) {
                builder.setStatus(1);
            }
        }
        //筛选出没有查看的简历
        if (checkNoLook.isChecked()) {
            builder.setOnlyNotRead(true);
        } else {
            builder.setOnlyNotRead(false);
        }

        /**
         * 设置筛选条件
         */
        if (filter != null) {
            builder.setWorkExp(filter.getFrom());
            builder.setEdu(filter.getTo());
        }
        searchListFragment.applySearch(builder.build());
        MethodBeat.o(37683);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
