package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.activeandroid.Cache;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.GuideAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.GuideItem;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SuggestionPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingDetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubFormSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitFilterRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.ManagerSingleContactChoiceMainActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.ArrayList;

/**
 * Guide screen shown before picking a manager for a given power; the next button opens a contact
 * chooser and then closes this screen.
 */
public class ManagerGuideActivity extends BaseActivity {
    @BindView(R.id.lv_manager_guide_listView)
    ListView mListView;
    @BindView(R.id.iv_manager_guide_image)
    ImageView mManagerGuideImage;
    @BindView(R.id.bt_manager_guide_next)
    RoundedButton mButtonNext;
    @BindView(R.id.mg_manage_guide)
    ManagerGuideView mManagerGuideView;
    protected GuideAdapter adapter;
    protected String sign;
    protected String gid;
    protected String userId;
    protected PowerList wrapper;
    protected String title;
    private String power;
    private ArrayList<String> owner;
    private SuggestionPresenter presenter;
    private ArrayList selectedContacts;
    /**
     * Fills the preselected ids for the recruitment chooser when permissions load; a failure
     * leaves the list empty.
     */
    private RecruitLocationContract.RecruitLocationView callback = new RecruitLocationContract.RecruitLocationPresenter() {
        @Override
        public void onPermissionLoaded(JobPermission permission) {
            MethodBeat.i(73387);
            // The list is replaced rather than appended to, so a repeated load never duplicates
            // ids.
            if (permission != null && permission.isState() && selectedContacts != null) {
                selectedContacts.clear();
                selectedContacts.addAll(permission.getAllUids());
            }
            MethodBeat.o(73387);
        }

        @Override
        public void onError(int state, String msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73877);
        super.onCreate(savedInstanceState);
        // Only sign, gid, userId and wrapper come from the saved bundle; owner, power and title
        // are always read again from the intent, since they are never saved.
        if (savedInstanceState == null) {
            sign = getIntent().getStringExtra("extra_sign");
            gid = getIntent().getStringExtra("extra_gid");
            userId = getIntent().getStringExtra("extra_userId");
            wrapper = getIntent().getParcelableExtra("extra_wrapper");
            owner = getIntent().getStringArrayListExtra("owner");
            power = getIntent().getStringExtra("power");
            title = getIntent().getStringExtra("title");
        } else {
            sign = savedInstanceState.getString("extra_sign");
            gid = savedInstanceState.getString("extra_gid");
            userId = savedInstanceState.getString("extra_userId");
            wrapper = savedInstanceState.getParcelable("extra_wrapper");
            owner = getIntent().getStringArrayListExtra("owner");
            power = getIntent().getStringExtra("power");
            title = getIntent().getStringExtra("title");
        }
        adapter = new GuideAdapter(this);
        mListView.setAdapter(adapter);
        // The list must exist before initPresenter starts loading, because the callback skips
        // filling a null list.
        selectedContacts = new ArrayList();
        updateTitle();
        initPresenter();
        MethodBeat.o(73877);
    }

    private void showGuidePage(int pageType, int selectItem) {
        MethodBeat.i(73878);
        mManagerGuideView.setShowPage(pageType);
        mManagerGuideView.highlightItem(pageType, selectItem);
        MethodBeat.o(73878);
    }

    private void updateTitle() {
        MethodBeat.i(73879);
        int managerAvatar = R.mipmap.t8;
        // An empty power uses the default title and guide page 3; "schedules" uses page 4 and
        // another avatar.
        if (TextUtils.isEmpty(power)) {
            title = getString(R.string.bmu, getString(R.string.bmc));
            showGuidePage(3, 0);
        } else {
            switch (power) {
                case "schedules":
                    title = getString(R.string.bmu, title);
                    showGuidePage(4, 0);
                    managerAvatar = R.mipmap.t_;
                    break;
                case "statistic":
                    title = getString(R.string.bmu, getString(R.string.cwt) + getString(R.string.bmc));
                    showGuidePage(3, 0);
                    break;
                default:
                    title = getString(R.string.bmu, title);
                    showGuidePage(3, 0);
                    break;
            }
        }
        this.setTitle(title);
        mManagerGuideImage.setImageResource(managerAvatar);
        adapter.replaceItems(GuideItem.guideItemsFor(power));
        MethodBeat.o(73879);
    }

    private void initPresenter() {
        MethodBeat.i(73880);
        DelegatingDetailApi mDelegatingDetailApi =
                new DelegatingDetailApi(
                        new RecruitFilterRemoteDataSource(this),
                        new StubFormSource(Cache.getContext())
                );
        presenter = new SuggestionPresenter(callback, mDelegatingDetailApi);
        presenter.loadSuggestions("", "");
        mButtonNext.setOnClickListener(this::handleToolbarClick);
        MethodBeat.o(73880);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(73884);
        // Taps within 300 ms of the previous one are ignored so that two choosers are not opened.
        if (DisplayUtil.isFastClick(300L)) {
            MethodBeat.o(73884);
            return;
        }

        // The recruitment title preselects the ids loaded by the presenter, while every other
        // title preselects the owner list passed in.
        if ("添加招聘管理员".equals(title)) {
            openSelectedContactChooser();
        } else {
            openContactChooser();
        }
        // Closing is delayed by 100 ms so the chooser starts before this screen finishes.
        mManagerGuideImage.postDelayed(this::finish, 100L);
        MethodBeat.o(73884);
    }

    private void openContactChooser() {
        MethodBeat.i(73881);
        ManagerSingleContactChoiceMainActivity.Builder builder = new ManagerSingleContactChoiceMainActivity.Builder(this);
        builder.setOwner(power);
        builder.setGid(gid);
        builder.setContactFrom(0).setToolBarTitle(title).setCateId(null)
                .setEventBusFlag("PowerManagerListFragment").setFilterAccounts(owner).setShowFilterAccounts(true)
                .setCanSwitchGroup(false).setShowChatGroup(false).setShowCrossGroup(false).setShowContactCombine(false)
                .setShowViewerWithSearch(true).setAutoSearch(true)
                .setActivityClass(ManagerSingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(73881);
    }

    private void openSelectedContactChooser() {
        MethodBeat.i(73882);
        ManagerSingleContactChoiceMainActivity.Builder builder = new ManagerSingleContactChoiceMainActivity.Builder(this);
        builder.setOwner(power);
        builder.setGid(gid);
        builder.setContactFrom(0).setToolBarTitle(title).setCateId(null)
                .setEventBusFlag("PowerManagerListFragment").setFilterAccounts(selectedContacts).setShowFilterAccounts(true)
                .setCanSwitchGroup(false).setShowChatGroup(false).setShowCrossGroup(false).setShowContactCombine(false)
                .setShowViewerWithSearch(true).setAutoSearch(true)
                .setActivityClass(ManagerSingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(73882);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.a6b;
    }

    public static void start(Context context, String sign, String gid, String userId, PowerList wrapper,
                             ArrayList<String> owner, String power, String title) {
        MethodBeat.i(73883);
        Intent intent = new Intent(context, ManagerGuideActivity.class);
        intent.putExtra("extra_sign", sign);
        intent.putExtra("extra_gid", gid);
        intent.putExtra("extra_userId", userId);
        intent.putExtra("extra_wrapper", wrapper);
        intent.putStringArrayListExtra("owner", owner);
        intent.putExtra("power", power);
        intent.putExtra("title", title);
        context.startActivity(intent);
        MethodBeat.o(73883);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_sign", sign);
        outState.putString("extra_gid", gid);
        outState.putString("extra_userId", userId);
        outState.putParcelable("extra_wrapper", wrapper);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
