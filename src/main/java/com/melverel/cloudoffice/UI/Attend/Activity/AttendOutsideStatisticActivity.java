package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendOutsideStatisticFragment;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendOutsideTraceFragment;
import com.melverel.cloudoffice.UI.Attend.data.StatusProvider;
import com.melverel.cloudoffice.UI.Attend.model.StatsResult;
import com.melverel.cloudoffice.UI.Attend.presenter.StatsContract2;
import com.melverel.cloudoffice.UI.Attend.presenter.StatsPresenter;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactView;
import com.melverel.cloudoffice.Util.PagerSlidingHelper;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two-page screen: a statistics page and a location-trace page. No page exists until the stats
 * result and then the contact result have both arrived.
 */
public class AttendOutsideStatisticActivity extends AttendBaseActivity implements StatsContract2.View2, ContactView, PagerSlidingHelper.PagerListener {

    private StatsPresenter statsPresenter;

    private AttendOutsideTraceFragment traceFragment;

    private ContactPresenter contactPresenter;

    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;

    @BindView(R.id.view_pager)
    SlideCtrlViewPager mViewPager;

    private PagerSlidingHelper pagerHelper;

    private boolean contactsLoaded;

    /**
     * User ids reported by the stats result. Contacts with any of these ids are left off the
     * statistics page.
     */
    private ArrayList<String> excludedUserIds;

    public AttendOutsideStatisticActivity() {
        MethodBeat.i(69516);
        this.excludedUserIds = new ArrayList<>();
        MethodBeat.o(69516);
    }

    /**
     * Starts the screen for group id str, passed as the "attend_gid" extra.
     */
    public static void start(Context context, String str) {
        MethodBeat.i(69517);
        Intent intent = new Intent(context, AttendOutsideStatisticActivity.class);
        intent.putExtra("attend_gid", str);
        context.startActivity(intent);
        MethodBeat.o(69517);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(69518);
        super.onCreate(bundle);
        // With no intent, gid keeps whatever value it already had.
        if (getIntent() != null) {
            this.gid = getIntent().getStringExtra("attend_gid");
        }
        MethodBeat.o(69518);
    }

    /**
     * showStats uses contactPresenter. It is created after loadStats is started, so it must exist
     * by the time the stats result is delivered.
     */
    private void initPresenters() {
        MethodBeat.i(69519);
        StatusProvider statusProvider = new StatusProvider(getContext(), getGid());
        this.statsPresenter = new StatsPresenter(this, statusProvider);
        this.statsPresenter.loadStats();
        this.contactPresenter = ContactPresenterImpl.create(this);
        this.contactPresenter.register();
        MethodBeat.o(69519);
    }

    @Override
    protected void initData(Bundle bundle) {
        MethodBeat.i(69520);
        super.initData(bundle);
        // The helper must exist before the presenters start, because onContactsResult adds both
        // pages to it.
        this.pagerHelper = new PagerSlidingHelper(this);
        this.pagerHelper.attach(this);
        initPresenters();
        MethodBeat.o(69520);
    }

    @Override
    protected void onSetup(Bundle bundle) {
        MethodBeat.i(69521);
        super.onSetup(bundle);
        setupViews();
        MethodBeat.o(69521);
    }

    /**
     * The pages are added later (onDataLoaded); here the pager keeps both of them alive, so the
     * trace page's loaded trajectory survives a swipe back to the statistics page.
     */
    private void setupViews() {
        this.mViewPager.setOffscreenPageLimit(1);
        this.mViewPager.setCanSlide(true);
    }

    /**
     * Resolves a page tag to its position, then to the adapter's fragment at that position.
     */
    public Fragment getFragment(String str) {
        MethodBeat.i(69522);
        Fragment item = this.pagerHelper.getAdapter().getItem(this.pagerHelper.getPosition(str));
        MethodBeat.o(69522);
        return item;
    }

    @Override
    public PagerSlidingIndicator getIndicator() {
        return this.mIndicator;
    }

    @Override
    public PagerSlidingHelper.SlidingPagerAdapter getPagerAdapter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a6x;
    }

    /**
     * Tab title for each page tag. An unknown tag gets null.
     */
    @Override
    public String getPageTitle(String str) {
        MethodBeat.i(69523);
        if ("tag_statistic".equals(str)) {
            String string = getString(R.string.vc);
            MethodBeat.o(69523);
            return string;
        } else if ("tag_location_trace".equals(str)) {
            String string2 = getString(R.string.v9);
            MethodBeat.o(69523);
            return string2;
        } else {
            MethodBeat.o(69523);
            return null;
        }
    }

    @Override
    public void onStatusChanged(int i) {
    }

    @Override
    public void onMessage(int i, String str) {
    }

    @Override
    public ViewPager getViewPager() {
        return this.mViewPager;
    }

    @Override
    public void onDataUpdated(int i, Object obj) {
    }

    @Override
    public void setPresenter(Object obj) {
    }

    @Override
    public void showStats(StatsResult statsResult) {
        MethodBeat.i(69524);
        // Ids are appended to the exclusion list. The loading dialog stays up until the contact
        // result hides it.
        this.excludedUserIds.addAll(statsResult.getUserIds());
        setLoading(true);
        this.contactPresenter.loadContactList(getGid(), 1, "");
        MethodBeat.o(69524);
    }

    @Override
    public void setLoading(boolean z) {
        MethodBeat.i(69525);
        if (z) {
            showLoadDialog();
        } else {
            hideLoading3();
        }
        MethodBeat.o(69525);
    }

    @Override
    public void onDataLoaded(int i, Object obj) {
        MethodBeat.i(69526);
        // Only result code 999 is handled, and only once. contactsLoaded stops a later result from
        // adding the pages a second time.
        if (i == 999 && !this.contactsLoaded) {
            this.contactsLoaded = true;
            setLoading(false);
            // For code 999 obj is cast to ContactListResult2. Its member list is then filtered in
            // place.
            List<CloudContact> members = ((ContactListResult2) obj).getMembers();
            ArrayList<String> arrayList = new ArrayList<>();
            // Drop contacts whose ids were already reported by the statistics
            Iterator<CloudContact> it = members.iterator();
            while (it.hasNext()) {
                CloudContact next = it.next();
                Iterator<String> it2 = this.excludedUserIds.iterator();
                while (it2.hasNext()) {
                    if (next.getUserId().equals(it2.next())) {
                        it.remove();
                        break;
                    }
                }
            }
            // Only the remaining ids are handed on. For example, members A, B, C with excluded id
            // B give [A, C].
            for (CloudContact cloudContact : members) {
                arrayList.add(cloudContact.getUserId());
            }
            AttendOutsideStatisticFragment newInstance = AttendOutsideStatisticFragment.newInstance(this.gid, arrayList);
            this.pagerHelper.addFragment("tag_statistic", newInstance);
            // Trace start time in whole seconds since the epoch; for example 1700000000123 ms
            // gives "1700000000". The user id is empty.
            this.traceFragment = AttendOutsideTraceFragment.newInstance(String.valueOf(System.currentTimeMillis() / 1000), "", this.gid);
            this.pagerHelper.addFragment("tag_location_trace", this.traceFragment);
            // The pager is set up only after both pages are added, so the statistics page is index
            // 0 and the trace page index 1.
            initPager();
        }
        MethodBeat.o(69526);
    }

    private void initPager() {
        MethodBeat.i(69527);
        this.pagerHelper.setupPager();
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f2, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            // Index 1 is the trace page because it was added second.
            @Override
            public void onPageSelected(int i) {
                MethodBeat.i(69447);
                // Swiping between pages is disabled while the trace page is shown
                if (i == 1) {
                    AttendOutsideStatisticActivity.this.mViewPager.setCanSlide(false);
                    // Falls back to the adapter's fragment when the field is not set.
                    if (AttendOutsideStatisticActivity.this.traceFragment == null) {
                        AttendOutsideStatisticActivity.this.traceFragment = (AttendOutsideTraceFragment) AttendOutsideStatisticActivity.this.getFragment("tag_location_trace");
                    }
                    // Trajectory loading is deferred until the trace page is first shown.
                    if (AttendOutsideStatisticActivity.this.traceFragment.isLoadPending()) {
                        AttendOutsideStatisticActivity.this.traceFragment.loadCurrentTrajectory();
                    }
                    ((AttendOutsideStatisticFragment) AttendOutsideStatisticActivity.this.getFragment("tag_statistic")).resetCategory();
                } else {
                    AttendOutsideStatisticActivity.this.mViewPager.setCanSlide(true);
                }
                MethodBeat.o(69447);
            }
        });
        MethodBeat.o(69527);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Releases the contact presenter registered in initPresenters.
     */
    @Override
    protected void onDestroy() {
        MethodBeat.i(69528);
        super.onDestroy();
        this.contactPresenter.unregister();
        MethodBeat.o(69528);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        MethodBeat.at(this, hasWindowFocus);
    }
}
