package com.melverel.cloudoffice.UI.CRM.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendDynamicDetailActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendMainActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendOutsideStatisticActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.FriendCirclePersonalPageAdapter;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicCoverFragment;
import com.melverel.cloudoffice.UI.CRM.Header.CRMTitleProvider;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.CRM.event.ItemBase;
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.LoginCheckEvent;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FadingActionListView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Personal feed page for one user in one group. Only one such page is meant to sit on the activity
 * stack per user, and the toolbar fades as the list scrolls.
 */
public class DynamicMyPageActivity extends AbsDynamicCloseActivity implements CRMTitleProvider, FadingActionListView.FadeListener, ListViewExtensionFooter.OnLoadMoreListener {
    @BindView(R.id.lv_minaPage)
    FadingActionListView mListView;
    private FriendCirclePersonalPageAdapter adapter;
    private AccountManager2 currentUser;
    private View headerView;
    private DynamicListResponse dynamicResult;
    @BindView(R.id.tv_empty_dynamic)
    TextView tv_empty_dynamic;
    @BindView(R.id.loading_view)
    View loading_view;
    @BindView(R.id.dynamicwmpty_background)
    TextView dynamicwmptyBackground;
    /**
     * Zero means no user id was passed. The cover then falls back to the current account name,
     * parsed as an int.
     */
    private int userId;
    @BindView(R.id.scroll_back_layout) @Nullable
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.toolbar_rl)
    RelativeLayout toolbar;
    @BindView(R.id.toolbar_close)
    TextView toolbar_close;
    @BindView(R.id.toolbar_back_bar)
    TextView toolbar_back_bar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.line)
    View line;

    protected String userName;
    protected String gid;
    protected FeedApi presenter;
    protected DynamicCoverFragment coverFragment;

    private static final String MY_PAGE_GID = "MY_PAGE_GID";

    private static final String MY_PAGE_USER_ID = "MY_PAGE_USER_ID";
    private static final String MY_PAGE_USER_NAME = "MY_PAGE_USER_NAME";

    /**
     * 动态列表偏差量
     */
    private int loadedCount = 0;

    /**
     * True while the page is in its no-network state. It also drives the toolbar look through
     * refreshToolbarState.
     */
    boolean noNetWork = false;

    @Override
    public int getLayoutResId() {
        return R.layout.o8;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aza;
    }

    /**
     * Opens a user's page. If a page for the same user id is already on the stack, it brings that
     * page forward by finishing the pages above it instead of starting a new one. When called from
     * the three attendance screens, it sends a contact invite instead.
     */
    public static void start(Context context, int userId, String gid, String userName) {
        MethodBeat.i(51266);
        if (context instanceof AttendMainActivity || context instanceof AttendDynamicDetailActivity || context instanceof AttendOutsideStatisticActivity) {
            ContactInviteBuilder contactInviteBuilder = new ContactInviteBuilder(context);
            contactInviteBuilder.setUserId(String.valueOf(userId)).setGroupId(gid).setInGroup(false).setUserName(userName)
                    .sendInvite();
        } else if (AppManager.getInstance().findActivity(DynamicMyPageActivity.class) == null) {
            launchIntent(context, userId, gid, userName);
        } else {

            final List<Activity> needFinish = new ArrayList<>();

            // Walks the stack from top to bottom, so the pages gathered in needFinish are exactly
            // those above the first match.
            for (int i = AppManager.getInstance().getActivityStack().size() - 1; i >= 0; i--) {
                Activity activity = AppManager.getInstance().getActivityStack().get(i);

                if (activity instanceof CRMTitleProvider) {
                    CRMTitleProvider page = (CRMTitleProvider) activity;
                    // Matching is by the string form of userId only. Two pages for the same user
                    // in different groups count as the same page.
                    if (page.getPageUserId().equals(String.valueOf(userId))) {
                        // A matching page that is some other CRMTitleProvider is finished too.
                        // Only a DynamicMyPageActivity for this user is kept.
                        if (!(page instanceof DynamicMyPageActivity)) {
                            activity.finish();
                            launchIntent(context, userId, gid, userName);
                        }

                        // Pages above the match are finished only once a match is found. If there
                        // is no match, nothing is finished and a fresh page is launched.
                        Stream.of(needFinish).forEach(Activity::finish);
                        needFinish.clear();

                        MethodBeat.o(51266);
                        return;
                    } else {
                        needFinish.add(activity);
                    }
                }
            }

            launchIntent(context, userId, gid, userName);

            needFinish.clear();
        }
        MethodBeat.o(51266);
    }

    /**
     * NEW_TASK lets callers pass a non-Activity context, such as the application, without a crash.
     */
    private static void launchIntent(Context context, int userId, String gid, String userName) {
        MethodBeat.i(51267);
        Intent intent = new Intent(context, DynamicMyPageActivity.class);
        intent.putExtra(MY_PAGE_USER_ID, userId);
        intent.putExtra(MY_PAGE_USER_NAME, userName);
        intent.putExtra(MY_PAGE_GID, gid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(51267);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51268);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        EventBus.getDefault().register(this);
        // Saved state wins over the intent, so a recreated page keeps the user and group it was
        // showing.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt(MY_PAGE_USER_ID);
            userName = savedInstanceState.getString(MY_PAGE_USER_NAME);
            gid = savedInstanceState.getString(MY_PAGE_GID);
        } else {
            userId = getIntent().getIntExtra(MY_PAGE_USER_ID, 0);
            userName = getIntent().getStringExtra(MY_PAGE_USER_NAME);
            gid = getIntent().getStringExtra(MY_PAGE_GID);
        }
        initViews();
        presenter = new FeedApi(this, new WeakActivityCallback(this));
        currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();

        //设置标题
        if (!String.valueOf(userId).equals(currentUser.getAccountName())) {
            CloudContact contactEntity;
            // With a group id, the contact is looked up (or fetched) within that group. Without
            // one, only the current contact cache is used.
            if (!TextUtils.isEmpty(gid)) {
                contactEntity = CloudContactHelper.getInstance().findOrFetchContact(gid, String.valueOf(userId));
            } else {
                contactEntity = CloudContactHelper.getInstance().getCurrentContact(String.valueOf(userId));
            }
            if (contactEntity != null) {
                toolbar_title.setText(contactEntity.getUserName());
            }
        } else {
            toolbar_title.setText(getResources().getString(R.string.aza));
        }

        // This must run after initViews, which looks up coverFragment. The first load uses offset
        // 0.
        initAdapter();
        // Integer.parseInt throws if the account name is not numeric. It is only reached when
        // userId is 0.
        coverFragment.setUserId(userId == 0 ? Integer.parseInt(currentUser.getAccountName()) : userId);
        coverFragment.setGroupId(gid);

        // Offline start: shows the empty background, skips the first load and leaves noNetWork
        // true. Loading resumes when a FlagEvent with flag true arrives.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (loading_view != null) {
                loading_view.setVisibility(View.GONE);
            }
            dynamicwmptyBackground.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            tv_empty_dynamic.setVisibility(View.GONE);
            noNetWork = true;
            MethodBeat.o(51268);
            return;
        }
        dynamicwmptyBackground.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);

        toolbar_title.setTextColor(getResources().getColor(android.R.color.white));
        toolbar_close.setTextColor(getResources().getColor(android.R.color.white));

        loadDynamics(loadedCount);
        MethodBeat.o(51268);
    }

    /**
     * The toolbar look follows the no-network flag, not the scroll fade, until a fade event or
     * FlagEvent arrives.
     */
    protected void refreshToolbarState() {
        MethodBeat.i(51269);
        onFadeStateChanged(noNetWork);
        MethodBeat.o(51269);
    }

    @Override
    public String getPageUserId() {
        MethodBeat.i(51270);
        String string = String.valueOf(userId);
        MethodBeat.o(51270);
        return string;
    }

    /**
     * The offset counts feeds already received, not a page number.
     */
    protected void loadDynamics(int offset) {
        MethodBeat.i(51271);
        presenter.loadUserFeedList(userId, gid, offset);
        MethodBeat.o(51271);
    }

    /**
     * The header must be added before setAdapter (in initAdapter), because older ListView versions
     * reject headers added after an adapter is set.
     */
    void initViews() {
        MethodBeat.i(51272);
        headerView = LayoutInflater.from(this).inflate(R.layout.o9,
                null);
        mListView.addHeaderView(headerView);
        mListView.setFadeView(toolbar);
        mListView.setChangeBackspaceListener(this);

        mListView.setFadeColor(getResources().getColor(R.color.ug));
        mListView.setCloseColor(ThemeDrawableUtils.resolveThemeColorAttr(this, R.attr.gz));
        mListView.setTitleColor(ThemeDrawableUtils.resolveThemeColorAttr(this, R.attr.a7n));
        mListView.setOnListViewLoadMoreListener(this);

        coverFragment = (DynamicCoverFragment) getSupportFragmentManager().findFragmentById(R.id.ft_cover);
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }
        MethodBeat.o(51272);
    }

    /**
     * Type 1 means a feed was deleted: it is removed, the empty hint is refreshed and a
     * LoginCheckEvent is posted. Any other type is shown as an error toast.
     */
    public void onEventMainThread(ItemBase itemBase) {
        MethodBeat.i(51273);
        if (itemBase.getType() == 1) {
            adapter.removeDynamic(itemBase.getText());
            tv_empty_dynamic.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            LoginCheckEvent.post(gid, String.valueOf(userId));
        } else {
            ToastUtils.showError(this, itemBase.getCount(), itemBase.getTitle());
        }
        MethodBeat.o(51273);
    }

    /**
     * Starts with empty category and item containers. addDynamicItem fills them in place through
     * the adapter's getters.
     */
    private void initAdapter() {
        MethodBeat.i(51274);
        HashMap<String, ArrayList<DynamicFeed>> map = new HashMap<>();
        ArrayList<String> alString = new ArrayList<>();
        adapter = new FriendCirclePersonalPageAdapter(DynamicMyPageActivity.this, alString, map);
        mListView.setAdapter(adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(51274);
    }


    /**
     * Called by the footer. It requests the next batch starting at the current loadedCount.
     */
    @Override
    public void onLoadNext() {
        MethodBeat.i(51275);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadDynamics(loadedCount);
        MethodBeat.o(51275);
    }

    /**
     * Leaves this page.
     */
    private void goBack() {
        finish();
    }

    /**
     * 关闭当前页面
     */
    @OnClick(R.id.toolbar_close)
    public void toolBarCloseOnclick() {
        MethodBeat.i(51276);
        goBack();
        MethodBeat.o(51276);
    }
    /**
     * 返回上一层
     */
    @OnClick(R.id.ll_toolbar_back_bar)
    public void toolbarBackOnclick() {
        MethodBeat.i(51277);
        goBack();
        MethodBeat.o(51277);
    }

    /**
     * 列表滚动到顶部
     */
    @OnClick(R.id.toolbar_title)
    public void toolbarTitleOnclick() {
        MethodBeat.i(51278);
        if (mListView != null) {
            ListScrollHelper.scrollListToTop(mListView);
        }
        MethodBeat.o(51278);
    }

    /**
     * Named for the fade callback, but the flag chooses between two toolbar styles. True gives a
     * grey indicator, the sa back icon and a visible divider line. False gives the ug tint, the sb
     * icon and no line.
     */
    @Override
    public void onFadeStateChanged(boolean noNetWork) {
        MethodBeat.i(51279);
        this.noNetWork = noNetWork;
        Drawable d = getResources().getDrawable(R.mipmap.sb);
        if (noNetWork) {
            if (getSupportActionBar() != null) {
                d.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                // mutate comes after setColorFilter, so the filter may already affect the
                // drawable's shared state.
                d.mutate();
                getSupportActionBar().setHomeAsUpIndicator(d);
            }
            line.setVisibility(View.VISIBLE);
            toolbar_back_bar.setBackgroundResource(R.mipmap.sa);
        } else {
            if (getSupportActionBar() != null) {
                d.setColorFilter(ContextCompat.getColor(this, R.color.ug), PorterDuff.Mode.SRC_ATOP);
                d.mutate();
                getSupportActionBar().setHomeAsUpIndicator(d);
            }
            toolbar_back_bar.setBackgroundResource(R.mipmap.sb);
            line.setVisibility(View.GONE);
        }
        MethodBeat.o(51279);
    }

    @Override
    public void onColorsChanged(int titleTextColor, int closeTextColor) {
        MethodBeat.i(51280);
        toolbar_title.setTextColor(titleTextColor);
        toolbar_close.setTextColor(closeTextColor);
        MethodBeat.o(51280);
    }

    /**
     * Failure callbacks may not arrive on the main thread, so view changes are posted to the UI
     * thread. The message is not used.
     */
    private void onLoadError(final int errorCode, final String message) {
        MethodBeat.i(51281);
        runOnUiThread(() -> {
            onErrorCode(errorCode);
        });
        MethodBeat.o(51281);
    }

    private void onErrorCode(int errorCode) {
        MethodBeat.i(51289);
        loading_view.setVisibility(View.GONE);
        // Every error hides the loading view. Only code 22222 also closes the page.
        switch (errorCode) {
            case 22222:
                goBack();
                break;
        }
        MethodBeat.o(51289);
    }

    /**
     * Holds the page weakly, so a pending request does not keep a closed page alive. Results are
     * dropped once the page is gone or finishing.
     */
    public static class WeakActivityCallback extends CRMViewCallback {
        private WeakReference<DynamicMyPageActivity> activityRef;

        public WeakActivityCallback(DynamicMyPageActivity activity) {
            MethodBeat.i(51419);
            activityRef = new WeakReference<>(activity);
            MethodBeat.o(51419);
        }

        @Override
        public void onListLoaded(DynamicListResponse linnDynamicResult) {
            MethodBeat.i(51420);
            super.onListLoaded(linnDynamicResult);
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().bindDynamicData(linnDynamicResult);
            }
            MethodBeat.o(51420);
        }

        @Override
        public void onRequestFailed(int errorCode, String message) {
            MethodBeat.i(51421);
            super.onRequestFailed(errorCode, message);
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().onLoadError(errorCode, message);
            }
            MethodBeat.o(51421);
        }
    }

    /**
     * Appends one batch. Feeds are grouped by getAoid in arrival order, and each new aoid adds a
     * category.
     */
    private void bindDynamicData(DynamicListResponse linnDynamicResult) {

        MethodBeat.i(51282);
        loading_view.setVisibility(View.GONE);
        dynamicResult = linnDynamicResult;
        List<DynamicFeed> items = dynamicResult.getItems();
        final int size = items.size();
        for (int i = 0; i < size; i++) {
            addDynamicItem(items.get(i), -1);
        }
        adapter.notifyDataSetChanged();

        // 计算新的索引以便分页使用
        loadedCount += size;

        // The footer stays available while the server's total count is above what has been loaded.
        // An empty batch with a stale total keeps it available, and the next request repeats the
        // same offset.
        if (linnDynamicResult.getCount() > loadedCount) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        tv_empty_dynamic.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(51282);
    }

    /**
     * lastTime is an insert position within the aoid's list. -1 means append. A position past the
     * end throws IndexOutOfBoundsException.
     */
    private void addDynamicItem(DynamicFeed listContent, int lastTime) {
        MethodBeat.i(51283);
        // Keeps categories free of duplicates, so each aoid appears once, at its first arrival.
        if (!adapter.getCategories().contains(listContent.getAoid())) {
            adapter.getCategories().add(listContent.getAoid());
        }
        if (adapter.getItemsByCategory().containsKey(listContent.getAoid())) {
            ArrayList<DynamicFeed> list = adapter.getItemsByCategory().get(listContent.getAoid());
            if (lastTime == -1) {
                list.add(listContent);
            } else {
                list.add(lastTime, listContent);
            }
        } else {
            ArrayList<DynamicFeed> list = new ArrayList<>();
            list.add(listContent);
            adapter.getItemsByCategory().put(listContent.getAoid(), list);
        }
        MethodBeat.o(51283);
    }

    /**
     * Saves the same three keys onCreate reads, so recreation restores the same page.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(51284);
        super.onSaveInstanceState(outState);
        outState.putInt(MY_PAGE_USER_ID, userId);
        outState.putString(MY_PAGE_USER_NAME, userName);
        outState.putString(MY_PAGE_GID, gid);
        MethodBeat.o(51284);
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(51285);
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep a reference to
        // the destroyed page.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(51285);
    }


    @Override
    public void onToolbarClick() {
        MethodBeat.i(51286);
        if (mListView != null) {
            ListScrollHelper.scrollListToTop(mListView);
        }
        MethodBeat.o(51286);
    }

    /**
     * Network state change. When it comes back and nothing was ever loaded (loadedCount 0),
     * loading restarts from offset 0. When it is lost, only a toast is shown and the current list
     * stays.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(51287);
        if (flagEvent.getFlag()) {
            dynamicwmptyBackground.setVisibility(View.GONE);
            // The empty hint is shown while the reload is still pending. bindDynamicData hides it
            // once items arrive.
            if (adapter.getCount() == 0) {
                if(loadedCount == 0){
                    loadDynamics(loadedCount);
                }
                mListView.setVisibility(View.VISIBLE);
                tv_empty_dynamic.setVisibility(View.VISIBLE);
            } else {
                mListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (adapter.getCount() > 0) {
                mListView.setVisibility(View.VISIBLE);
                ToastUtils.showNoNetwork(this);
            } else {
                ToastUtils.showNoNetwork(this);
            }
        }
        // The toolbar is restyled from the list's current fade, so a network change does not leave
        // the wrong colours.
        updateToolbarColors(mListView.isFaded());
        MethodBeat.o(51287);
    }

    /**
     * Unfaded: white title and close over the cover, with the no-network flag false. Faded: themed
     * colours, with the flag true.
     */
    private void updateToolbarColors(boolean isfade) {
        MethodBeat.i(51288);
        if (!isfade) {
            onFadeStateChanged(false);
            toolbar_title.setTextColor(getResources().getColor(android.R.color.white));
            toolbar_close.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            onFadeStateChanged(true);
            toolbar_title.setTextColor(ThemeDrawableUtils.resolveThemeColorAttr(this, R.attr.a7n));
            toolbar_close.setTextColor(ThemeDrawableUtils.resolveThemeColorAttr(this, R.attr.gz));
        }
        MethodBeat.o(51288);
    }
}
