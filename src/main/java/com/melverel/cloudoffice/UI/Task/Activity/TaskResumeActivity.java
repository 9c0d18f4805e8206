package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskResumePageAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.ResumeListFragment;
import com.melverel.cloudoffice.Util.KeyboardVisibilityHelper;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class TaskResumeActivity extends TaskBaseActivity {

    String gid, schId;

    int schType, star;

    private TaskResumePageAdapter pageAdapter;

    String keyword = "";

    @BindView(R.id.search_view)
    YYWSearchView searchView;

    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip pager_indicator;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Each submit subscribes again, so every search runs after this delay, measured in
     * microseconds.
     */
    private Observable searchSubscription = Observable.create((Observable.OnSubscribe<Object>) subscriber -> emitNull(subscriber)).delay(1500L, TimeUnit.MICROSECONDS);

    public TaskResumeActivity() {
        MethodBeat.i(79622);
        MethodBeat.o(79622);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gz;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79623);
        super.onCreate(savedInstanceState);

        restoreArguments(savedInstanceState);

        setupPager(savedInstanceState);
        postClearFocus();
        // When the keyboard hides, the search box loses focus after a short delay.
        KeyboardVisibilityHelper.observeVisibility(this, visible -> onVisibilityChanged(visible));
        MethodBeat.o(79623);
    }

    private void onVisibilityChanged(boolean visible) {
        MethodBeat.i(79632);
        if (!visible) {
            postClearFocus();
        }
        MethodBeat.o(79632);
    }

    /**
     * 启动简历页面
     *
     * @param gid        圈子id
     * @param schId      日程id
     * @param schType    日程类别
     */
    public static void start(Context context, String gid, String schId, int schType, int star) {
        MethodBeat.i(79624);
        Intent intent = new Intent(context, TaskResumeActivity.class);
        intent.putExtra("sch_id", schId);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_type", schType);
        intent.putExtra("star", star);
        // NEW_TASK lets a non-activity context start this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(79624);
    }

    private void restoreArguments(Bundle savedInstanceState) {
        MethodBeat.i(79625);
        // With no saved state and no intent, the fields stay unset.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                schId = getIntent().getStringExtra("sch_id");
                schType = getIntent().getIntExtra("sch_type", 0);
                star = getIntent().getIntExtra("star", 0);
                gid = getIntent().getStringExtra("gid");
            } else {
                MethodBeat.o(79625);
                return;
            }
        } else {
            schId = savedInstanceState.getString("sch_id", "");
            gid = savedInstanceState.getString("gid", "");
            schType = savedInstanceState.getInt("sch_type", 0);
            star = savedInstanceState.getInt("star", 0);
        }
        MethodBeat.o(79625);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(79626);
        // When this early return is taken, neither the fields nor the super state are saved.
        if (TextUtils.isEmpty("sch_id") || schType == 0) {
            MethodBeat.o(79626);
            return;
        }

        outState.putString("sch_id", schId);
        outState.putString("gid", gid);
        outState.putInt("sch_type", schType);
        outState.putInt("star", star);

        // Fragment state is saved after super so the adapter writes into the same bundle that
        // restoreFragments reads.
        super.onSaveInstanceState(outState);

        if (pageAdapter != null) {
            pageAdapter.saveFragments(outState);
        }
        MethodBeat.o(79626);
    }

    private void setupPager(Bundle savedInstanceState) {
        MethodBeat.i(79627);
        pageAdapter = new TaskResumePageAdapter(this, getSupportFragmentManager(), gid, schId, schType, star);

        // After recreation the existing fragments are restored instead of being created again.
        if (savedInstanceState != null) {
            pageAdapter.restoreFragments(savedInstanceState);

        } else {
            pageAdapter.initFragments();
        }

        view_pager.setAdapter(pageAdapter);
        // All pages are kept alive, so each list keeps its state while switching tabs.
        view_pager.setOffscreenPageLimit(pageAdapter.getCount());
        pager_indicator.setViewPager(view_pager);

        pager_indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(79684);
                // The current keyword is passed to the selected page so every tab shows the same
                // search.
                if (pageAdapter.getItem(position) instanceof ResumeListFragment) {
                    ((ResumeListFragment) pageAdapter.getItem(position)).onSearchKeyChanged(keyword);
                }
                MethodBeat.o(79684);
            }
        });


        searchView.setQueryHint(getString(R.string.cr0));

        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {
                MethodBeat.i(79418);
                // The current page is cast to ResumeListFragment; a page of another type would
                // throw here.
                final ResumeListFragment item = (ResumeListFragment) pageAdapter.getItem(view_pager
                        .getCurrentItem());
                if (item == null) {
                    MethodBeat.o(79418);
                    return true;
                }
                // Clearing the text resets the search; non-empty changes wait for submit.
                if (TextUtils.isEmpty(query)) {
                    keyword = "";
                    item.reloadWithKey(keyword);
                }
                MethodBeat.o(79418);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                MethodBeat.i(79419);
                searchSubscription.subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        MethodBeat.i(79620);
                        String trimQuery = query.trim();
                        // An empty or blank query only hides the keyboard and keeps the previous
                        // keyword.
                        if (!TextUtils.isEmpty(trimQuery)) {
                            final ResumeListFragment item = (ResumeListFragment) pageAdapter.getItem(view_pager
                                    .getCurrentItem());
                            if (item == null) {
                                MethodBeat.o(79620);
                                return;
                            }
                            keyword = trimQuery;
                            item.reloadWithKey(keyword);

                            hideSoftInput();
                        } else {
                            hideSoftInput();
                        }
                        MethodBeat.o(79620);
                    }
                });
                boolean ret = super.onQueryTextSubmit(query);
                MethodBeat.o(79419);
                return ret;
            }
        });
        MethodBeat.o(79627);
    }

    private static void emitNull(Subscriber subscriber) {
        MethodBeat.i(79631);
        // Emits one item so that each subscriber runs the search once after the delay.
        subscriber.onNext(null);
        MethodBeat.o(79631);
    }

    public void postClearFocus() {
        MethodBeat.i(79628);
        // Delayed by 450 ms so focus is cleared after the layout and keyboard settle.
        searchView.postDelayed(() -> clearSearchFocus(), 450L);
        MethodBeat.o(79628);
    }

    private void clearSearchFocus() {
        MethodBeat.i(79630);
        // Skips the work if the page is already closing when the delay ends.
        if (isFinishing()) {
            MethodBeat.o(79630);
            return;
        }
        if (searchView != null) {
            searchView.clearFocus();
        }
        MethodBeat.o(79630);
    }

    @Override
    public void finish() {
        MethodBeat.i(79629);
        super.finish();
        MethodBeat.o(79629);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
