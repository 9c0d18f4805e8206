package com.melverel.cloudoffice.UI.Message.activity;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatTypeRecruitDialogFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentConversationListFragment;
import com.melverel.cloudoffice.UI.Message.event.GroupInfoEvent;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageApiClient;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ChatGroupView;
import com.melverel.cloudoffice.UI.Message.api.response.GroupListResponse;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Conversation list for recruit chats; shows the current group's avatar and name, a switch-group
 * entry when the user has more than one group, and hosts a RecentConversationListFragment filtered
 * by the selected group id.
 */
public class RecruitConversationListActivity extends BaseActivity implements ChatGroupView {
    protected TalkGroupPresenter presenter;
    @BindView(R.id.iv_group_avatar)
    protected CircleImageView groupAvartar;
    @BindView(R.id.tv_group_name)
    protected TextView groupName;
    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    private MessageApiClient groupSwitchHelper;
    private RecentConversationListFragment recentFragment;
    /**
     * Tracks whether keyword is empty; updated on every GroupInfoEvent but not read anywhere else
     * in this class.
     */
    private boolean keywordEmpty = true;
    @BindView(R.id.iv_main_menu_more)
    ImageView mClickMore;
    @BindView(R.id.iv_main_menu_search)
    ImageView mSearch;

    /**
     * Group id from the last GroupInfoEvent; it is passed to the fragment as its search keyword
     * and to the switch page. An empty string means no group has been picked yet.
     */
    public String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55016);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so GroupInfoEvent is delivered only while
        // the activity exists.
        EventBus.getDefault().register(this);
        // The first visibility comes from the cached user's group list; onReadLoaded or showError
        // later overwrite it once the presenter answers.
        int classCount = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupList().size();
        ll_switch_group.setVisibility(classCount > 1 ? View.VISIBLE : View.GONE);
        // Clicks are throttled to one per 500 ms so a double tap cannot open the switch page
        // twice; stream errors are swallowed.
        RxView.clicks(ll_switch_group).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onSwitchGroupClick(aVoid);
        }, e -> ignoreError(e));
        // The placeholder name doubles as a marker: openSwitchGroupPage compares against this same
        // string to tell that no group was chosen yet.
        groupName.setText(R.string.ff);
        contactId = getIntent().getStringExtra(CONTACT_ID_EXTRA);
        presenter = new TalkGroupPresenter();
        presenter.attachView(this);
        groupSwitchHelper = new MessageApiClient(this);

        // A fresh start adds the fragment. After recreation the fragment manager restores it, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            recentFragment = new RecentConversationListFragment();
            recentFragment.setShowHeader(false);
            getSupportFragmentManager().beginTransaction().add(R.id.content, recentFragment).commitAllowingStateLoss();
        } else {
            // Looked up by the container it was added to; the fragment manager has already
            // restored it there.
            recentFragment = (RecentConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        // The more menu is throttled to 800 ms, and its errors are printed instead of ignored.
        RxView.clicks(mClickMore).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onMoreClick(aVoid);
        }, e -> logError(e));
        // Runs after attachView so the presenter has a view to report onReadLoaded or showError
        // to.
        loadData();

        MethodBeat.o(55016);
    }

    private void onSwitchGroupClick(Void aVoid) {
        MethodBeat.i(55029);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            openSwitchGroupPage();
        }
        MethodBeat.o(55029);
    }

    private void onMoreClick(Void aVoid) {
        MethodBeat.i(55028);
        showChatTypeDialog();
        MethodBeat.o(55028);
    }

    private static void logError(Throwable e) {
        MethodBeat.i(55027);
        e.printStackTrace();
        MethodBeat.o(55027);
    }

    public void loadData() {
        MethodBeat.i(55017);
        presenter.fetchGroupList();
        MethodBeat.o(55017);
    }


    /**
     * Sends an empty keyword while the title still shows the placeholder, so the switch page
     * starts with no preselection; otherwise it sends the current group id.
     */
    private void openSwitchGroupPage() {
        MethodBeat.i(55018);
        if (groupName.getText().toString().equals(getResources().getString(R.string.ff))) {
            OtherSwitchRecruitActivity.start(this, "");
        } else {
            OtherSwitchRecruitActivity.start(this, keyword);
        }
        MethodBeat.o(55018);
    }

    /**
     * Extra key shared by IntentBuilder.start and onCreate; a mismatch would leave contactId null.
     */
    private static String CONTACT_ID_EXTRA = "contact_id";

    /**
     * Builds and starts any BaseActivity subclass with the contact id extra. The contact id may
     * stay null if setContactId is never called.
     */
    public static class IntentBuilder {
        private Context context;
        private String contactId;

        public IntentBuilder setContactId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public void start(Class<? extends BaseActivity> activityClazz) {
            MethodBeat.i(55917);
            Intent intent = new Intent(context, activityClazz);
            intent.putExtra(CONTACT_ID_EXTRA, contactId);
            context.startActivity(intent);
            MethodBeat.o(55917);
        }
    }

    @OnClick({R.id.iv_main_menu_search})
    public void searchMore() {
        MethodBeat.i(55019);
        // Taps within 1000 ms of the last one are dropped.
        if (DisplayUtil.isFastClick(1000)) {
            MethodBeat.o(55019);
            return;
        }
        MsgRecruitSearchActivity.start(this);
        MethodBeat.o(55019);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(55020);
        super.onThemeChanged();
        // This assumes recentFragment is non-null. After recreation it comes from getFragment,
        // which can give null if nothing was saved under that key.
        recentFragment.refreshTheme();
        MethodBeat.o(55020);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55021);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView(this);
        MethodBeat.o(55021);
    }

    @Override
    protected int getTitleResId() {

        return R.string.cgj;
    }

    private String contactId;


    public void showChatTypeDialog() {
        MethodBeat.i(55022);
        // The current type is captured when the dialog opens, and onOk compares against this
        // captured value, not the live setting.
        int currentType = SettingManager.getInstance().getChatSettings().getRecruitTypeMode();
        ChatTypeRecruitDialogFragment dialogFragment = ChatTypeRecruitDialogFragment.newInstance(currentType);
        dialogFragment.setListener(new ChatTypeRecruitDialogFragment.OnTypeSelectedListener() {
            @Override
            public void onOk(int type) {
                MethodBeat.i(54656);
                // Uses the application context because the dialog callback can fire after the
                // activity's state changed.
                if (!NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
                    ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
                } else {
                    // The setting is saved and the list refreshed only when the type really
                    // changed and the fragment exists; choosing the same type does nothing.
                    if (recentFragment != null && currentType != type) {
                        SettingManager.getInstance().getChatSettings().setRecruitTypeMode(type);
                        recentFragment.onContactsChanged();
                    }
                }
                MethodBeat.o(54656);
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        MethodBeat.o(55022);
    }

    public void onEventMainThread(GroupInfoEvent event) {
        MethodBeat.i(55023);
        // With no connection the event is dropped entirely: the header, keyword and list filter
        // all stay on the previous group.
        if (!NetworkUtil.isConnected((Context) this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55023);
            return;
        } else {
            showGroupInfo(event);
            // The group id becomes the list filter, so the fragment only shows conversations of
            // the selected group.
            keyword = event.getGroupId();
            keywordEmpty = TextUtils.isEmpty(keyword);
            if (recentFragment != null) {
                recentFragment.setSearchKeyword(keyword);
            }
        }
        MethodBeat.o(55023);
    }

    protected void showGroupInfo(GroupInfoEvent event) {
        MethodBeat.i(55024);
        // The avatar URL itself is the cache signature, so a new URL forces a reload while the
        // same URL reuses the cached image; R.drawable.a31 is the placeholder.
        GlideApp.with(this)
                .asBitmap()
                .load(ImageUrlHelper.getInstance().getUrl(event.getAvatarUrl()))
                .error(R.drawable.a31)
                .signature(new com.bumptech.glide.signature.ObjectKey(event.getAvatarUrl()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(groupAvartar);
        groupName.setText(event.getGroupName());
        MethodBeat.o(55024);
    }


    public Context getActivityContext() {
        return this;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.f7;
    }

    @Override
    public void onReadLoaded(GroupListResponse response) {
        MethodBeat.i(55025);
        // The switch entry shows only when the server reports more than one group; a null response
        // or list hides it.
        if (response != null && response.getGroups() != null && response.getGroups().size() > 1) {
            ll_switch_group.setVisibility(View.VISIBLE);
        } else {
            ll_switch_group.setVisibility(View.GONE);
        }
        MethodBeat.o(55025);
    }

    @Override
    public void showError(int loadId, String message) {
        MethodBeat.i(55026);
        // Any load failure hides the switch entry, even if the cached count in onCreate had shown
        // it.
        ll_switch_group.setVisibility(View.GONE);
        MethodBeat.o(55026);
    }

    /**
     * Used as the error handler for the switch-group click stream so failures there are silently
     * dropped.
     */
    private static void ignoreError(Throwable e) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
