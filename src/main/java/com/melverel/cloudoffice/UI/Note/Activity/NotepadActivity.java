package com.melverel.cloudoffice.UI.Note.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Adapter.NotePagerAdapter;
import com.melverel.cloudoffice.UI.Note.Model.NoteCategoryResult;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListResult;
import com.melverel.cloudoffice.UI.Note.cache.NoteCategoryCache;
import com.melverel.cloudoffice.UI.Note.category.NotePadCategoryStore;
import com.melverel.cloudoffice.UI.Note.entity.NoteIdName;
import com.melverel.cloudoffice.UI.Note.entity.NoteOptions;
import com.melverel.cloudoffice.UI.Note.entity.NoteSortInfo;
import com.melverel.cloudoffice.UI.Note.entity.NoteSyncStatus;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotepadActivity extends BaseActivity {

    /**
     * View组件
     */
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot pager_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.floating_add_note)
    FloatingActionButton floating_add_note;
    @BindView(R.id.iv_category)
    ImageView iv_category;

    /**
     * 其他对象
     */
    private NotePagerAdapter pagerAdapter;
    /**
     * Loads categories; its results arrive in NoteCategoryListener.
     */
    private NoteRequester noteListPresenter; //显示列表工具类
    /**
     * Category id to reselect after the list reloads; 0 is the default when nothing is chosen.
     */
    private int currentCategoryId = 0; //当前的分类id

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        MethodBeat.i(34848);
        Intent intent = new Intent(context, NotepadActivity.class);
        context.startActivity(intent);
        MethodBeat.o(34848);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ae4;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bz2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(34838);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        AppManager.getInstance().addActivity(this);
        initViews(savedInstanceState); //初始化View组件
        MethodBeat.o(34838);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(34839);
        super.onSaveInstanceState(outState);
        // The cast assumes getCategories() returns an ArrayList; any other List type throws
        // ClassCastException here.
        outState.putParcelableArrayList("categorys", (ArrayList<? extends Parcelable>) pagerAdapter.getCategories());
        outState.putInt("tab_position", view_pager.getCurrentItem());
        // Saved together with the categories and tab index so initViews can rebuild the same
        // pages.
        pagerAdapter.saveFragments(outState);
        MethodBeat.o(34839);
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(34840);
        EventBusUtil.unregister(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
        // Runs after unregistering so no late event can refill the cache once it is cleared.
        NoteCategoryCache.getInstance().evictAll();
        MethodBeat.o(34840);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(34841);
        super.onThemeChanged();
        floating_add_note.applyThemeColors();
        MethodBeat.o(34841);
    }

    /**
     * 初始化 view组件
     */
    private void initViews(Bundle savedInstanceState) {
        MethodBeat.i(34842);
        noteListPresenter = new NoteRequester(this, new NoteCategoryListener());

        pagerAdapter = new NotePagerAdapter(getSupportFragmentManager());
        view_pager.setAdapter(pagerAdapter);
        pager_indicator.setViewPager(view_pager); //生成TAB 并且ViewPager中当前显示的Fragment改变时另TAB选中

        /*===========绑定监听器==============*/
        RxView.clicks(floating_add_note).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(NotepadActivity.this::onAddNoteClick);//点击添加笔记
        RxView.clicks(iv_category).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(NotepadActivity.this::onCategoryIconClick); // 点击 笔记 分类
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() { //当前显示的文件夹改变
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                MethodBeat.i(34867);
                // getCurrentCategory() can return null when the adapter is empty, which would
                // throw here; it is only safe while pages exist.
                currentCategoryId = getCurrentCategory().getCid(); //修改当前分类id
                MethodBeat.o(34867);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        /*============== 显示列表 ====================*/
        if (savedInstanceState == null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                noteListPresenter.loadCategories();
            } else {
                ToastUtils.showNoNetwork(this);
                List<NotePadCategory> categories = NotePadCategoryStore.getInstance().loadCategories().getCategories(); //获取已经缓存下来的分类信息
                // With a null or empty stored list the pager stays empty until a later refresh
                // event.
                if (categories != null && !categories.isEmpty()) {
                    pagerAdapter.setCategories(categories);
                    // Uses currentCategoryId, still 0 at this point, so this selects whatever
                    // position the adapter gives for id 0.
                    view_pager.setCurrentItem(pagerAdapter.findCategoryPosition(currentCategoryId));
                    if (pager_indicator != null) {
                        pager_indicator.notifyDataSetChanged();
                    }
                }
            }
        } else {
            ArrayList<NotePadCategory> categories = savedInstanceState.getParcelableArrayList("categorys");
            pagerAdapter.setCategories(categories);
            // The tab index is restored only after setCategories, so the pager has that page when
            // it is selected.
            view_pager.setCurrentItem(savedInstanceState.getInt("tab_position"));
            if (pager_indicator != null) {
                pager_indicator.notifyDataSetChanged();
            }
        }
        MethodBeat.o(34842);
    }

    /**
     * 当选择 笔记分类 图标
     */
    private void onCategoryIconClick(Void voidVoid) {
        MethodBeat.i(34854);
        openCategorySelect();
        MethodBeat.o(34854);
    }

    /**
     * 当点击 添加笔记
     */
    private void onAddNoteClick(Void aVoid) {
        MethodBeat.i(34855);
        openNoteWrite();
        MethodBeat.o(34855);
    }

    public void openNoteWrite() {
        MethodBeat.i(34843);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(34843);
            return;
        }
        // With no category shown the editor gets id 0 and the name "所有分类".
        int cid = 0;
        String cname = "所有分类";
        NotePadCategory currentCategory = this.getCurrentCategory();
        if (currentCategory != null) {
            cid = currentCategory.getCid();
            cname = currentCategory.getCname();
        }
        Bundle bundles = new Bundle();
        bundles.putInt("NOTE_CATEGORY_ID_EXTRA", cid);
        bundles.putString("NOTE_CATEGORY_NAME_EXTRA", cname);
        NotePadWriteActivity.launchEditor(this, bundles);
        MethodBeat.o(34843);
    }

    /**
     * 打开分类选择界面
     */
    private void openCategorySelect() {
        MethodBeat.i(34844);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(34844);
            return;
        }

        // Uses the same fallback as openNoteWrite: id 0 and "所有分类" when there is no current
        // category.
        int cid;
        String cname;
        NotePadCategory category = getCurrentCategory();

        if (category != null) {
            cid = category.getCid();
            cname = category.getCname();
        } else {
            cid = 0;
            cname = "所有分类";
        }
        NoteSelectCategoryActivity.start(this, cid, cname);
        // Called right after starting the picker so it slides in with this animation.
        overridePendingTransition(R.anim.aj, 0);
        MethodBeat.o(34844);
    }

    /**
     * 获取当前分类
     */
    private NotePadCategory getCurrentCategory() {
        MethodBeat.i(34845);
        // Returns null when the adapter is missing or has no pages; callers must handle that.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            NotePadCategory category = pagerAdapter.getCategory(this.view_pager.getCurrentItem());
            MethodBeat.o(34845);
            return category;
        }
        MethodBeat.o(34845);
        return null;
    }

    /**
     * @return 是否成功消费返回事件
     */
    public boolean consumeBackPress() {
        MethodBeat.i(34846);
        // Returns true whenever the adapter reports loaded fragments, so back is swallowed and the
        // activity does not finish in that state.
        if (pagerAdapter != null && pagerAdapter.hasLoadedFragments()) {
            MethodBeat.o(34846);
            return true;
        }
        MethodBeat.o(34846);
        return false;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(34847);
        if (consumeBackPress()) {
            MethodBeat.o(34847);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(34847);
    }

    /**
     * 记住事件中的分类并重新加载分类列表
     */
    public void onEventMainThread(NoteSyncStatus event) {
        MethodBeat.i(34849);
        // Only locked events change state; the event's page is stored as the category to reselect
        // after the reload.
        if (event != null && event.isLocked()) {
            currentCategoryId = event.getPage();
            noteListPresenter.loadCategories();
        }
        MethodBeat.o(34849);
    }

    public void onEventMainThread(NoteIdName noteIdName) {
        MethodBeat.i(34850);
        if (noteIdName != null) {
            noteListPresenter.loadCategories();
        }
        MethodBeat.o(34850);
    }

    public void onEventMainThread(NoteOptions noteOptions) {
        MethodBeat.i(34851);
        // Only reloads when total is 1; when checked, the first tab is selected before the reload.
        if (noteOptions.getTotal() == 1) {
            if (noteOptions.isChecked()) {
                view_pager.setCurrentItem(0);
            }
            noteListPresenter.loadCategories();
        }
        MethodBeat.o(34851);
    }

    public void onEventMainThread(NoteSortInfo event) {
        MethodBeat.i(34852);
        if (event.getOrder() == 1) {
            noteListPresenter.loadCategories();
        }
        MethodBeat.o(34852);
    }

    /**
     * 当一个标记有作为刷新事件, 当发生了该事件
     *
     * @param event 通过当前标记的值来判断是否刷新笔记分
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(34853);
        if (event.getFlag()) {
            // Reloads only while the pager is still empty, which covers a first load that failed
            // or found nothing.
            if (pagerAdapter != null && pagerAdapter.getCount() == 0) {
                if (!isFinishing()) {
                    noteListPresenter.loadCategories();
                }
            }
        }
        MethodBeat.o(34853);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }

    /**
     * 笔记分类请求的回调
     */
    public class NoteCategoryListener extends NoteCallback {

        @Override
        public void onResult(int state, String message) {
            MethodBeat.i(34814);
            super.onResult(state, message);
            // Every error result is shown as a toast with its code and the session uid.
            ToastUtils.showErrorWithCode(NotepadActivity.this, AccountUtil.getSessionUid(), state, message);
            MethodBeat.o(34814);
        }

        @Override
        public void onSyncStatus(NoteCategoryResult results)  {
            MethodBeat.i(34815);
            super.onSyncStatus(results);
            // Skipped once finishing or after the views are unbound, so a late response does not
            // touch released views.
            if (!isFinishing() && pagerAdapter != null && view_pager != null) { //显示笔记分类
                // The cache is cleared and then refilled, so it only ever holds the latest list
                // under "NOTE_CATEGORY_LIST".
                NoteCategoryCache.getInstance().evictAll();
                NoteCategoryCache.getInstance().put("NOTE_CATEGORY_LIST", results.getCategories());
                pagerAdapter.setCategories(results.getCategories());
                if (pager_indicator != null) {
                    pager_indicator.notifyDataSetChanged();
                }
                // Runs after setCategories so the position lookup uses the new list.
                view_pager.setCurrentItem(pagerAdapter.findCategoryPosition(currentCategoryId));
            }
            MethodBeat.o(34815);
        }

        @Override
        public void onSortChanged(NotePadListResult listResult, int sortType) {

        }
    }
}
