package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.PhraseCategoryAndMessageActivity;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VoteMessageView;
import com.melverel.cloudoffice.UI.Message.presenter.FavoriteContactsPresenter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSettingManageAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSettingPhraseAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSettingPreferenceAdapter;
import com.melverel.cloudoffice.UI.recruit.event.ClearEvent;
import com.melverel.cloudoffice.UI.recruit.event.ExitEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitEmptyEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitInfoEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.NotifyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSalaryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPreference;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitPageSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.LocalRecruitDraftRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitSettingsRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubStatusSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDataPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitFormPresenter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 招聘设置主页面
 * 视图 + MVP集成：管理 RecruitDataPresenter、FavoriteContactsPresenter 与对应回调
 */
public class RecruitSettingActivity extends RecruitBaseActivity implements VoteMessageView {
    /**
     * Loads the recruit management list from a combined remote and status source. It is built in
     * initData, so it stays null until then; the load helpers check for null.
     */
    private RecruitDataPresenter listPresenter;
    /**
     * Loads the recruit preference items from the local draft repository.
     */
    private NotifyContract.NotifyListener preferencePresenter;
    /**
     * Loads the chat groups shown in the phrase section. Results arrive through
     * onChatMemberLoaded, because this activity is attached as its view.
     */
    private FavoriteContactsPresenter settingsPresenter;

    private RecruitSettingManageAdapter manageAdapter;
    private RecruitSettingPreferenceAdapter preferenceAdapter;
    private RecruitSettingPhraseAdapter phraseAdapter;


    @BindView(R.id.recruit_manager_title)
    TextView mRecruitManagerTitle;
    @BindView(R.id.rv_recruit_manager)
    RecyclerView mRvRecruitManager;
    @BindView(R.id.tv_click_manager)
    TextView mTvClickManager;
    @BindView(R.id.ll_recruit_manager)
    LinearLayout mLlRecruitManager;
    @BindView(R.id.recruit_preference_title)
    TextView mRecruitPreferenceTitle;
    @BindView(R.id.rv_recruit_preference)
    RecyclerView mRvRecruitPreference;
    @BindView(R.id.ll_recruit_preference)
    LinearLayout mLlRecruitPreference;
    @BindView(R.id.recruit_chat_title)
    TextView mRecruitChatTitle;
    @BindView(R.id.rv_recruit_chat)
    RecyclerView mRvRecruitChat;
    @BindView(R.id.tv_click_chat)
    TextView mTvClickChat;
    @BindView(R.id.ll_recruit_chat)
    LinearLayout mLlRecruitChat;
    @BindView(R.id.ll_recruit_more)
    LinearLayout mLlRecruitMore;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;


    /*** 判断是否滑动方法*/
    private float downX = 0;
    private float downY = 0;
    private float moveDistanceX = 0;
    private float moveDistanceY = 0;
    private long pressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MethodBeat.i/o pairs bracket each method body with the same number. Every early return
        // must call MethodBeat.o with that number first.
        MethodBeat.i(37195);
        super.onCreate(savedInstanceState);
        // Registers for the onEventMainThread handlers below. The matching unregister is in
        // onDestroy; keep the two in step so the bus never holds a destroyed activity.
        EventBusUtil.register(this);

        // Views are set up before listeners and data, because the load callbacks write into the
        // adapters created here.
        initViews();
        initListeners();
        initData();
        MethodBeat.o(37195);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37196);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(37196);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Sets up the three preview lists: management as a 5-column grid, preferences as a 2-column
     * grid, and chat phrases as a vertical list. The management and chat callbacks trim their
     * lists to 5 items, so the management preview fits one grid row.
     */
    private void initViews() {
        MethodBeat.i(37197);
        manageAdapter = new RecruitSettingManageAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRvRecruitManager.setLayoutManager(gridLayoutManager);
        mRvRecruitManager.setAdapter(manageAdapter);

        preferenceAdapter = new RecruitSettingPreferenceAdapter(this);
        GridLayoutManager GridLayoutManager = new GridLayoutManager(this, 2);
        mRvRecruitPreference.setLayoutManager(GridLayoutManager);
        mRvRecruitPreference.setAdapter(preferenceAdapter);

        phraseAdapter = new RecruitSettingPhraseAdapter();
        mRvRecruitChat.setLayoutManager(new LinearLayoutManager(this));
        mRvRecruitChat.setHasFixedSize(true);
        mRvRecruitChat.setAdapter(phraseAdapter);
        MethodBeat.o(37197);
    }

    /**
     * Each section container opens its detail screen on click. Each list's touch listener turns
     * taps on the list back into a click on its container, so tapping inside the list behaves like
     * tapping the section.
     */
    private void initListeners() {
        MethodBeat.i(37198);
        // Clicks and errors go to separate handlers. The error handlers only print the stack
        // trace.
        RxView.clicks(mLlRecruitManager)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(v -> onManageClicked(v), err -> onManageError(err));
        RxView.clicks(mLlRecruitPreference)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(v -> onPreferenceClicked(v), err -> onPreferenceError(err));
        RxView.clicks(mLlRecruitChat)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(v -> onChatClicked(v), err -> onChatError(err));

        // The returned value is the result of performClick on a tap, otherwise false, so drags and
        // scrolls still reach the RecyclerView.
        mRvRecruitManager.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(38833);
                boolean booleanTouch = handleClickTouch(event, mLlRecruitManager);
                MethodBeat.o(38833);
                return booleanTouch;
            }
        });

        mRvRecruitPreference.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(38307);
                boolean booleanTouch = handleClickTouch(event, mLlRecruitPreference);
                MethodBeat.o(38307);
                return booleanTouch;
            }
        });

        mRvRecruitChat.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(39116);
                boolean booleanTouch = handleClickTouch(event, mLlRecruitChat);
                MethodBeat.o(39116);
                return booleanTouch;
            }
        });
        MethodBeat.o(37198);
    }

    /**
     * Opens recruit management only when the network is available. Otherwise it shows the
     * no-network toast and stays on this screen.
     */
    private void onManageClicked(Void v) {
        MethodBeat.i(37216);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37216);
            return;
        }
        RecruitManageActivity.start(this);
        MethodBeat.o(37216);
    }

    private static void onManageError(Throwable err) {
        MethodBeat.i(37215);
        err.printStackTrace();
        MethodBeat.o(37215);
    }

    private void onPreferenceClicked(Void v) {
        MethodBeat.i(37214);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37214);
            return;
        }
        RecruitPreferenceActivity.start(this);
        MethodBeat.o(37214);
    }

    private static void onPreferenceError(Throwable err) {
        MethodBeat.i(37213);
        err.printStackTrace();
        MethodBeat.o(37213);
    }

    private void onChatClicked(Void v) {
        MethodBeat.i(37212);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37212);
            return;
        }
        // setRecruitTrick(true) opens the phrase screen in its recruit mode, not the general
        // message phrase mode.
        new PhraseCategoryAndMessageActivity.PhraseIntentBuilder(this).setRecruitTrick(true).setTargetClass(PhraseCategoryAndMessageActivity.class).start();
        MethodBeat.o(37212);
    }

    private static void onChatError(Throwable err) {
        MethodBeat.i(37211);
        err.printStackTrace();
        MethodBeat.o(37211);
    }

    /**
     * Decides whether a touch sequence on a list counts as a tap on the given container. On
     * ACTION_UP it is a tap if the press lasted under 200 ms, or if the total movement stays under
     * 20 px on both axes. Because of the OR, a press under 200 ms counts as a tap however far it
     * moved.
     */
    @Nullable
    private Boolean handleClickTouch(MotionEvent event, View LayoutClick) {
        MethodBeat.i(37199);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Movement totals restart at every press, so distance never carries over from an
                // earlier gesture.
                moveDistanceX = 0;
                moveDistanceY = 0;
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the distance since the previous event and then moves the reference point,
                // so this is a path length, not the net offset. Example: three moves of 8, 7 and 6
                // px along x total 21 px, which is not under 20, so it is not a tap unless the
                // press was under 200 ms.
                moveDistanceX += Math.abs(event.getX() - downX);
                moveDistanceY += Math.abs(event.getY() - downY);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long pressDuration = System.currentTimeMillis() - pressTime;
                // Any other action, such as ACTION_CANCEL, falls through and returns false.
                if (pressDuration < 200 || (moveDistanceX < 20 && moveDistanceY < 20)) {
                    Boolean aBoolean = LayoutClick.performClick();
                    MethodBeat.o(37199);
                    return aBoolean;
                }
                break;
        }
        MethodBeat.o(37199);
        return false;
    }

    public static void start(Context context) {
        MethodBeat.i(37200);
        Intent intent = new Intent(context, RecruitSettingActivity.class);
        context.startActivity(intent);
        MethodBeat.o(37200);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cg_;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    // region MVP 集成
    private void initData() {
        MethodBeat.i(37201);
        showLoadDialog();

        // 招聘信息列表
        RecruitSettingsRemoteDataSource remote = new RecruitSettingsRemoteDataSource(this);
        StubStatusSource stub = new StubStatusSource(this);
        CombinedRecruitPageSource combined = new CombinedRecruitPageSource(remote, stub);
        listPresenter = new RecruitDataPresenter(listCallback, combined);
        loadRecruitList();

        // 招聘偏好
        LocalRecruitDraftRepository localRepository = new LocalRecruitDraftRepository(this);
        preferencePresenter = new RecruitFormPresenter(localRepository, preferenceCallback);
        loadRecruitPreference();

        // 消息设置
        settingsPresenter = new FavoriteContactsPresenter();
        settingsPresenter.attachView(this);
        loadMessageSettings();
        MethodBeat.o(37201);
    }

    private void loadMessageSettings() {
        MethodBeat.i(37202);
        if (settingsPresenter != null) {
            settingsPresenter.loadFavoriteContacts(true);
        }
        MethodBeat.o(37202);
    }

    private void loadRecruitPreference() {
        MethodBeat.i(37203);
        if (preferencePresenter != null) {
            preferencePresenter.onDone();
        }
        MethodBeat.o(37203);
    }

    private void loadRecruitList() {
        MethodBeat.i(37204);
        if (listPresenter != null) {
            // Requests the first page with 10 items. Only the first 5 are displayed.
            listPresenter.loadRecruits(0, 10);
        }
        MethodBeat.o(37204);
    }

    /**
     * Receives the management list. Only onManageListLoaded and onManageListFailed update the UI;
     * the job-category callbacks are left empty.
     */
    private RecruitSalaryContract.RecruitSalaryView listCallback = new RecruitSalaryContract.RecruitSalaryPresenter() {

        @Override
        public void onManageLoaded(ManageList manageList) {
            MethodBeat.i(38010);
            dismissLoadDialog();
            // A null list, or one whose state is false, leaves the section as it was. Only the
            // load dialog is dismissed.
            if (manageList != null && manageList.isState()) {
                int manageListSize = manageList.getItems().size();
                // The hint text and the list swap visibility, so an empty result shows the click
                // hint instead of an empty grid.
                mTvClickManager.setVisibility(manageListSize > 0 ? View.GONE : View.VISIBLE);
                mRvRecruitManager.setVisibility(manageListSize > 0 ? View.VISIBLE : View.GONE);
                // Shows at most 5 items, which is one row of the 5-column grid. subList is a view
                // backed by the result list.
                manageAdapter.setItems(manageListSize > 5 ? manageList.getItems().subList(0, 5) : manageList.getItems());

                // The title shows the server total from getCount, not the number of displayed
                // items. Example: 12 results give the title with "(12" plus the unit string, while
                // 5 items are shown.
                mRecruitManagerTitle.setText(manageListSize > 0 ?
                        getString(R.string.db) + "(" + manageList.getCount() + getResources().getString(R.string.cnq) + ")" :
                        getString(R.string.db));
            }
            MethodBeat.o(38010);
        }


        @Override
        public void onManageError(int code, String message) {
            MethodBeat.i(38011);
            dismissLoadDialog();
            if (manageAdapter != null && manageAdapter.getItemCount() != 0) {
                mTvClickManager.setVisibility(View.GONE);
            } else {
                mTvClickManager.setVisibility(View.VISIBLE);
            }
            MethodBeat.o(38011);
        }

        @Override
        public void onCategoryListLoaded(JobCategoryList jobCategoryList) {
        }

        @Override
        public void onCategoryResultLoaded(JobCategoryResult result) {
        }

        @Override
        public void onCategoryListUpdated(JobCategoryList categories) {
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onCategoryResultError(int code, String message) {
        }

        @Override
        public void onCategoryError(int code, String message) {
        }
    };

    private NotifyContract.NotifyView preferenceCallback = new NotifyContract.NotifyForwarder() {

        // Only a non-null preference with a true state replaces the adapter items. Otherwise the
        // current items stay.
        @Override
        public void onAdded(JobPreference jobPreference) {
            MethodBeat.i(38826);
            dismissLoadDialog();
            if (jobPreference != null) {
                if (jobPreference.isState()) {
                    preferenceAdapter.setItems(jobPreference.getDefaultItems());
                }
            }
            MethodBeat.o(38826);
        }
    };

    /**
     * A true flag reloads all three sections. The other events each reload only the section they
     * affect.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(37205);
        if (event.getFlag()) {
            loadRecruitList();
            loadRecruitPreference();
            loadMessageSettings();
        }
        MethodBeat.o(37205);
    }

    public void onEventMainThread(RecruitInfoEvent event) {
        MethodBeat.i(37206);
        if (event != null) {
            loadRecruitList();
        }
        MethodBeat.o(37206);
    }

    public void onEventMainThread(RecruitEmptyEvent event) {
        MethodBeat.i(37207);
        if (event != null) {
            loadRecruitList();
        }
        MethodBeat.o(37207);
    }

    public void onEventMainThread(ExitEvent event) {
        MethodBeat.i(37208);
        if (event != null) {
            loadRecruitPreference();
        }
        MethodBeat.o(37208);
    }

    public void onEventMainThread(ClearEvent event) {
        MethodBeat.i(37209);
        if (event != null) {
            loadMessageSettings();
        }
        MethodBeat.o(37209);
    }

    // endregion

    @Override
    public void onChatMemberLoaded(MessageListResult result) {
        MethodBeat.i(37210);
        dismissLoadDialog();
        if (result != null) {
            if (result.isSuccess()) {
                List<MessageListResult.GroupItem> chatMember = result.getGroups();
                mRvRecruitChat.setVisibility(chatMember.size() > 0 ? View.VISIBLE : View.GONE);
                mTvClickChat.setVisibility(chatMember.size() > 0 ? View.GONE : View.VISIBLE);
                // Shows at most 5 groups, like the management preview.
                phraseAdapter.setItems(chatMember.size() > 5 ? chatMember.subList(0, 5) : chatMember);
            } else {
                if (phraseAdapter != null && phraseAdapter.getItemCount() != 0) {
                    mTvClickChat.setVisibility(View.GONE);
                } else {
                    mTvClickChat.setVisibility(View.VISIBLE);
                }
            }
        }
        MethodBeat.o(37210);
    }
}
