package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDateUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMainActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitSearchActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitStatisticsActivity;
import com.melverel.cloudoffice.UI.recruit.activity.TalentRecommenDationActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitFirstPageAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitTimelineAdapter;
import com.melverel.cloudoffice.UI.recruit.event.IntEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitCountEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitRefreshEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitInviteContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.JobDetailPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubOfferSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSummaryApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitTrendRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarEventList2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitStatistics;
import com.melverel.cloudoffice.UI.recruit.view.RecruitListViewExtensionFooter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.NotifyingScrollView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Home page of the recruit module: a profile header with three counters, a tab pager, and a
 * timeline of one day's calendar events. The presenter reports back through the RecruitInviteView
 * callbacks below.
 */
public class RecruitFirstPageFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RecruitInviteContract.RecruitInviteView {
    @BindView(R.id.iv_face)
    ImageView mFace;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_group)
    TextView mGroup;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_send_count)
    TextView mSendCount;
    @BindView(R.id.tv_send_title)
    TextView mSendTitle;
    @BindView(R.id.ll_matching)
    LinearLayout llMatching;
    @BindView(R.id.tv_matching_count)
    TextView mMatchingCount;
    @BindView(R.id.tv_matching_title)
    TextView mMatchingTitle;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_progress_count)
    TextView mProgressCount;
    @BindView(R.id.tv_progress_title)
    TextView mProgressTitle;
    @BindView(R.id.page_indicator)
    PagerSlidingTabStripWithRedDot mPageIndicator;
    @BindView(R.id.view_page)
    CustomViewPager mViewPage;
    @BindView(R.id.tv_recruit_dynamic)
    TextView mRecruitDynamic;
    @BindView(R.id.tv_recruit_dynamic_time)
    TextView mRecruitDynamicTime;
    @BindView(R.id.listView)
    RecruitListViewExtensionFooter mListView;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.ll_root)
    NotifyingScrollView rootScrollView;

    @BindView(R.id.red_circle)
    RedCircleView mRedCircleView;

    private boolean hasMore;
    private Unbinder unbinder;
    private RecruitFirstPageAdapter pageAdapter;
    private RecruitTimelineAdapter timelineAdapter;
    private JobDetailPresenter presenter;
    private long startTime;
    private long endTime;
    private String timeRange;
    private String dateKey;
    /**
     * 86400 seconds. It is added to a picked day's start to give the end of the range, so the
     * range is exactly 24 hours and is stored in epoch seconds, not millis.
     */
    private final int secondsPerDay = 60 * 60 * 24;
    /**
     * Formats and parses dateKey as eight digits, e.g. 20240315. The instance is not thread-safe,
     * so it must stay on the main thread.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    public RecruitFirstPageFragment() {
        MethodBeat.i(40862);
        MethodBeat.o(40862);
    }

    public static RecruitFirstPageFragment newInstance() {
        MethodBeat.i(40863);
        RecruitFirstPageFragment fragment = new RecruitFirstPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        MethodBeat.o(40863);
        return fragment;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.us;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40864);
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the onEventMainThread handlers
        // can still fire while the view is destroyed. They only reach the presenter, which has its
        // own null check.
        EventBusUtil.register(this);
        MethodBeat.o(40864);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40865);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(40865);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(40866);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(40866);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40867);
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before initViews, because loadData and loadStats do nothing
        // while presenter is null. initPresenter also sets startTime, which the "show all" click
        // reads.
        initPresenter();
        initViews(savedInstanceState);

        initTimeRangeNow();

        focusFace();
        MethodBeat.o(40867);
    }

    private void focusFace() {
        MethodBeat.i(40868);
        if (mFace != null) {
            mFace.setFocusable(true);
            mFace.setFocusableInTouchMode(true);
            mFace.requestFocus();
        }
        MethodBeat.o(40868);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(40869);
        super.onSaveInstanceState(outState);
        // Lets the adapter put its child fragments into the state, so initViews can hand them back
        // through restoreFragments when the page is recreated.
        pageAdapter.saveFragments(outState);
        MethodBeat.o(40869);
    }

    private void initViews(Bundle savedInstanceState) {
        MethodBeat.i(40870);
        pageAdapter = new RecruitFirstPageAdapter(getActivity(), getChildFragmentManager());
        // On restore, the child fragments are returned to the adapter before it is attached to the
        // pager. Otherwise the pager would build new ones next to the restored copies.
        if (savedInstanceState == null) {
            mViewPage.setAdapter(pageAdapter);
            mPageIndicator.setViewPager(mViewPage);
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not rebuild them.
            mViewPage.setOffscreenPageLimit(3);
        } else {
            pageAdapter.restoreFragments(savedInstanceState);
            mViewPage.setAdapter(pageAdapter);
            mViewPage.setOffscreenPageLimit(3);
            mPageIndicator.setViewPager(mViewPage);
        }
        mPageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        mPageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(getActivity(), R.attr.gz));
        mViewPage.addOnPageChangeListener(this);
        timelineAdapter = new RecruitTimelineAdapter(getActivity());
        mListView.setAdapter(timelineAdapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        timelineAdapter.setItemClickListener(new RecruitTimelineAdapter.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(CalendarEventList2.CalendarEvent mEvent) {
                                                     MethodBeat.i(40450);
                                                     if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                                         ToastUtils.showNoNetwork(getActivity());
                                                         MethodBeat.o(40450);
                                                         return;
                                                     }
                                                     CalendarDetailWebActivity.launch(getActivity(),
                                                             mEvent.getGroupId(), mEvent.getUserId(), mEvent.getCalId(), mEvent.getStartTime());
                                                     MethodBeat.o(40450);
                                                 }
                                             }
        );
        timelineAdapter.setShowAllListener(new RecruitTimelineAdapter.OnShowAllClickListener() {
                                               @Override
                                               public void onShowAllClick() {
                                                   MethodBeat.i(41016);
                                                   if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                                       ToastUtils.showNoNetwork(getActivity());
                                                       MethodBeat.o(41016);
                                                       return;
                                                   }
                                                   // CalendarMainActivity is given millis, so the
                                                   // stored seconds are multiplied back by 1000.
                                                   CalendarMainActivity.startAtDate(getActivity(), startTime * 1000);
                                                   MethodBeat.o(41016);

                                               }
                                           }
        );
        mRecruitDynamicTime.setText(CalendarUtils.formatShortDate(new Date()));
        // Each click stream ignores repeat taps within 800 ms, so a double tap does not open two
        // screens or two pickers. Errors are only printed, and a click never crashes the page.
        RxView.clicks(mRecruitDynamicTime)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onDynamicTimeClick, RecruitFirstPageFragment::onDynamicTimeError);

        RxView.clicks(llSend)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSendClick, RecruitFirstPageFragment::onSendError);

        RxView.clicks(llMatching)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onMatchingClick, RecruitFirstPageFragment::onMatchingError);

        RxView.clicks(llProgress)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onProgressClick, RecruitFirstPageFragment::onProgressError);
        MethodBeat.o(40870);

    }

    private void onDynamicTimeClick(Void aVoid) {
        MethodBeat.i(40896);
        // parseDate falls back to today when dateKey is still null, which is the case until the
        // user first picks a date.
        showDatePicker(mRecruitDynamicTime, parseDate(dateKey));
        MethodBeat.o(40896);
    }

    private static void onDynamicTimeError(Throwable throwable) {
        MethodBeat.i(40895);
        throwable.printStackTrace();
        MethodBeat.o(40895);
    }

    private void onSendClick(Void aVoid) {
        MethodBeat.i(40894);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            RecruitSearchActivity.launchWithStatus(getActivity(), true, 0, true);
        }
        MethodBeat.o(40894);
    }

    private static void onSendError(Throwable throwable) {
        MethodBeat.i(40893);
        throwable.printStackTrace();
        MethodBeat.o(40893);
    }

    private void onMatchingClick(Void aVoid) {
        MethodBeat.i(40892);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            TalentRecommenDationActivity.launch(getActivity(), true);

        }
        MethodBeat.o(40892);
    }

    private static void onMatchingError(Throwable throwable) {
        MethodBeat.i(40891);
        throwable.printStackTrace();
        MethodBeat.o(40891);
    }

    private void onProgressClick(Void aVoid) {
        MethodBeat.i(40890);
        // Only users holding the permission flag or admins may open the statistics
        if (ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768) || AccountUtil.isAdminOf(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                RecruitStatisticsActivity.start(getActivity());
            }
        }
        MethodBeat.o(40890);
    }

    private static void onProgressError(Throwable throwable) {
        MethodBeat.i(40889);
        throwable.printStackTrace();
        MethodBeat.o(40889);
    }

    private void showDatePicker(TextView v, final Date now) {
        MethodBeat.i(40871);
        // The keyboard is hidden only when the activity is still alive. The picker below still
        // calls getActivity() without a check, so it expects the fragment to be attached.
        if (getActivity() != null && !getActivity().isFinishing()) {
            KeyboardUtils.hideSoftInput(getActivity().getWindow().getDecorView());
        }
        final TwoChoiceTimePickFragment fragment = TwoChoiceTimePickFragment.newInstance(getActivity().getSupportFragmentManager(), now, false, false, true, true, true);
        fragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        fragment.setOnTimeSetListener(((vs, allday) ->
                onDateSelected(v, fragment, vs, allday))
        );
        MethodBeat.o(40871);

    }

    /**
     * When offline, the picker stays open and no state changes, so the user can try again.
     */
    private void onDateSelected(TextView v, TwoChoiceTimePickFragment fragment, int[] vs, boolean allday) {
        MethodBeat.i(40888);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            Date d = TimePickFragment.toDateWithTime(vs, allday);
            // The picked time is turned into epoch seconds. For a day starting at 1710460800,
            // endTime is 1710547200.
            startTime = d.getTime() / 1000;
            endTime = startTime + secondsPerDay;
            timeRange = startTime + "," + endTime;
            // startTime is assigned before this call, so reloads from onResume or events use the
            // picked day, not today.
            loadData(startTime);
            v.setText(CalendarUtils.formatShortDate(d));
            dateKey = dateFormat.format(d);
            fragment.dismiss();
        }
        MethodBeat.o(40888);
    }

    private Date parseDate(String date) {
        MethodBeat.i(40872);
        // An empty key, or one that cannot be parsed, gives the current time and never null, so
        // the picker always has a start date.
        if (!TextUtils.isEmpty(date)) {
            try {
                Date mdate = dateFormat.parse(date);
                MethodBeat.o(40872);
                return mdate;
            } catch (ParseException e) {
                e.printStackTrace();
                MethodBeat.o(40872);
                return new Date();
            }
        } else {
            MethodBeat.o(40872);
            return new Date();
        }
    }

    private void initPresenter() {
        MethodBeat.i(40873);
        initTimeRange();
        presenter = new JobDetailPresenter(this,
                new DelegatingSummaryApi(new RecruitTrendRemoteDataSource(getActivity()),
                        new StubOfferSource(getActivity())));

        // The first load happens here. This is why onResume skips its reload the first time
        // through.
        loadData(startTime);
        loadStats();
        MethodBeat.o(40873);
    }

    private void initTimeRangeNow() {
    }

    private boolean firstResume = true;

    @Override
    public void onResume() {
        MethodBeat.i(40874);
        super.onResume();
        // Every later resume reloads the timeline, so edits made on the calendar screens show up
        // when the user comes back.
        if (!firstResume) {
            loadData(startTime);
        }
        firstResume = false;
        MethodBeat.o(40874);

    }

    private void initTimeRange() {
        MethodBeat.i(40875);
        Calendar now = Calendar.getInstance();
        // The day's bounds in millis are turned into seconds. The cast to int holds second counts
        // until 2038, while millis would overflow it.
        startTime = (int) (CalendarDateUtils.getDayStartMillis(now) / 1000);
        endTime = (int) (CalendarDateUtils.getDayEndMillis(now) / 1000);

        MethodBeat.o(40875);

    }

    private void loadData(long startTime) {
        MethodBeat.i(40876);
        if (presenter != null) {
            presenter.loadDetail(startTime);
        }
        MethodBeat.o(40876);
    }
    private void loadStats() {
        MethodBeat.i(40877);
        if (presenter != null) {
            presenter.loadStats();
        }
        MethodBeat.o(40877);
    }

    public void onEventMainThread(RecruitCountEvent event) {
        MethodBeat.i(40878);
        // Only a positive count for the current user reloads the stats. Events for other accounts,
        // or with zero, are ignored.
        if (event != null && event.getCount() > 0 && TextUtils.equals(event.getUserCode(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
            loadStats();
        }
        MethodBeat.o(40878);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(40879);

        if (event != null && (event.isFinishType() || event.isUpdateType())) {
            loadData(startTime);
        }
        MethodBeat.o(40879);
    }

    @Override
    public void setPresenter(RecruitInviteContract.RecruitInviteViewContract recruitInviteViewContract) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int action) {

    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(40880);
        super.onDestroyView();
        unbinder.unbind();
        MethodBeat.o(40880);
    }

    // 0 shows the list, 1 and 2 show the empty view with different hints
    protected void showState(int state) {
        MethodBeat.i(40881);
        // Both views are hidden first, and the letter spacing is reset, so nothing from the
        // previous state is left behind. Any unknown state leaves both hidden.
        emptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        emptyView.setLetterSpacing(0.1f);
        switch (state) {
            case 0:
                emptyView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            case 2:
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(getActivity().getResources().getString(R.string.az_));
                emptyView.setLetterSpacing(1);
                emptyView.setIcon(R.mipmap.gn);

                break;
            default:
                break;
        }
        MethodBeat.o(40881);
    }

    @Override
    public void showEventsLoaded(CalendarEventList2 events) {
        MethodBeat.i(40882);
        if (events != null && events.isState()) {
            // At most three events are shown. When there are more than three, the first three are
            // kept and the "show all" entry is turned on. count is the server total, not the size
            // of the list.
            hasMore = events.getCount() > 3;
            timelineAdapter.setShowAll(hasMore);
            timelineAdapter.replaceItems(hasMore ? events.getEvents().subList(0,3) : events.getEvents());
            showState(0);
        }
        // This runs even after a successful load. An empty result, or a failed state with no
        // earlier items, shows the empty view (state 2).
        if (timelineAdapter == null || timelineAdapter.getCount() == 0) {
            showState(2);
        }
        MethodBeat.o(40882);
    }

    @Override
    public void onInviteError(int errCode, String error) {
        MethodBeat.i(40883);
        // A failed load keeps the items already listed. The empty view appears only when nothing
        // has been loaded.
        if (timelineAdapter != null && timelineAdapter.getCount() != 0) {
            showState(0);
        } else {
            showState(2);
        }
        MethodBeat.o(40883);
    }

    @Override
    public void onRemindError(int errCode, String error) {

    }

    @Override
    public void onStatisticsLoaded(RecruitStatistics o) {
        MethodBeat.i(40884);
        if (o != null && o.isState()) {
            bindStatistics(o);
        }
        MethodBeat.o(40884);
    }

    private void bindStatistics(RecruitStatistics o) {
        MethodBeat.i(40885);
        RecruitStatistics.RecruitHomeInfo homeInfo = o.getInfo();
        GlideApp.with(this).asBitmap().load(ImageUrlHelper.getInstance()
                .getUrl(homeInfo.getAvatarUrl()))
                .transform(new RoundedCornersTransform(getActivity(), DisplayUtil.dpToPx(getActivity(), 100f), 0))
                .placeholder(R.drawable.a08)
                .error(R.drawable.a08)
                .into(mFace);
        mTitle.setText(homeInfo.getUserName() + "，" + o.getInfo().getPageTip());
        mGroup.setText(homeInfo.getCateName());
        // The counters row is shown only for role values above 1.
        ll_info.setVisibility(homeInfo.getRole() > 1 ? View.VISIBLE : View.GONE);
        mSendCount.setText(homeInfo.getLatestDeliverCount());
        mRedCircleView.setVisibility(homeInfo.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);

        mMatchingCount.setText(homeInfo.getMatchCount());
        // For "80%" the span covers index 2 to 3, so only "%" is drawn at 65 % size. When progress
        // is empty, the earlier text is left as it was.
        if (!TextUtils.isEmpty(homeInfo.getRecruitProgress()) && homeInfo.getRecruitProgress().length() > 0) {
            // Shrink the last character
            SpannableString spannableString = new SpannableString(homeInfo.getRecruitProgress());
            spannableString.setSpan(new RelativeSizeSpan(0.65f), homeInfo.getRecruitProgress().length() - 1,
                    homeInfo.getRecruitProgress().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProgressCount.setText(spannableString);
        }
        // The unread count is posted on every successful stats load, including zero, so other
        // views can clear their badge.
        IntEvent.post(homeInfo.getUnreadCount());
        MethodBeat.o(40885);
    }

    public void onEventMainThread(RecruitRefreshEvent event) {
        MethodBeat.i(40886);
        if (event != null) {
            loadStats();
        }
        MethodBeat.o(40886);
    }

}
