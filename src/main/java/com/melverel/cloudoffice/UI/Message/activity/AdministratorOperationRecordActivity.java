package com.melverel.cloudoffice.UI.Message.activity;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatRecordAdapter;
import com.melverel.cloudoffice.UI.Message.Fragment.AdminOperationSelectTimeFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.AdminOperationSelectTypeFragment;
import com.melverel.cloudoffice.UI.Message.model.MessageServiceProxy;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.api.impl.MessageQueryApi;
import com.melverel.cloudoffice.UI.Message.presenter2.ReplyContract;
import com.melverel.cloudoffice.UI.Message.model.MessageForwardPresenter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event2.RoleEvent;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdministratorOperationRecordActivity extends BaseActivity implements ReplyContract.ReplyView {
    private Tgroup group;
    private String gid;
    private String tid;
    private MessageForwardPresenter presenter;
    private int selectedType = 0;
    private String memberContactId = null;
    private ChatRecordAdapter adapter;
    private boolean waitingForRecordInfo = false;
    private ContactListResponse recordInfo;
    private AdminOperationSelectTimeFragment.TimeFilter timeFilter;

    @BindView(R.id.category_choose_layout)
    LinearLayout category_choose_layout;
    @BindView(R.id.category_type_layout)
    LinearLayout category_type_layout;
    @BindView(R.id.category_time_layout)
    LinearLayout category_time_layout;
    @BindView(R.id.layout_category_btn)
    View layout_category_btn;
    @BindView(R.id.list_view)
    FloatingActionListViewExtensionFooter list_view;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.empty_background)
    TextView emptyBackground;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.category_time)
    TextView category_time;
    @BindView(R.id.category_type)
    TextView category_type;
    @BindView(R.id.category_choose)
    TextView mMemberChooseTv;
    @BindView(R.id.layout_bg_time)
    SearchTabUILinearLayout layout_bg_time;
    @BindView(R.id.layout_bg_type)
    SearchTabUILinearLayout layout_bg_type;
    @BindView(R.id.layout_bg_choose)
    SearchTabUILinearLayout layout_bg_choose;
    @BindView(R.id.auto_scroll_back_layout)
    AutoScrollBackLayout auto_scroll_back_layout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.time_view_show)
    View time_view_show;
    @BindView(R.id.time_view_hide)
    View time_view_hide;
    @BindView(R.id.type_view_show)
    View type_view_show;
    @BindView(R.id.type_view_hide)
    View type_view_hide;

    /**
     * Opens the record screen for a group. Both extras must be non-empty or onCreate closes the
     * screen straight away.
     */
    public static void start(Activity activity, String gid, String tid) {
        MethodBeat.i(55389);
        Intent intent = new Intent(activity, AdministratorOperationRecordActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("tid", tid);
        activity.startActivity(intent);
        MethodBeat.o(55389);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55390);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        // On recreation the ids come from the bundle written in onSaveInstanceState, not from the
        // intent.
        if (savedInstanceState == null) {
            gid = getIntent().getStringExtra("gid");
            tid = getIntent().getStringExtra("tid");
        } else {
            gid = savedInstanceState.getString("gid");
            tid = savedInstanceState.getString("tid");
        }
        // Both ids are required. Without them the screen shows a toast and closes before any view
        // or presenter is set up.
        if (TextUtils.isEmpty(gid) || TextUtils.isEmpty(tid)) {
            ToastUtils.showWithType(this, getString(R.string.bn9), 2);
            finish();
            MethodBeat.o(55390);
            return;
        }
        // The group is looked up once here. RoleEvent handling later edits its members' roles in
        // place.
        group = TgroupManager.getInstance().getTgroupByTid(tid);
        presenter = new MessageForwardPresenter(this, new MessageServiceProxy(new MessageQueryApi()));
        timeFilter = new AdminOperationSelectTimeFragment.TimeFilter();
        initView();
        initListeners();
        // Records and group info load together on creation. The group info response feeds the
        // member picker.
        refreshRecords();
        loadGroupInfo();
        MethodBeat.o(55390);
    }

    private void initView() {
        MethodBeat.i(55391);
        layout_category_btn.setBackgroundColor(getResources().getColor(R.color.ug));
        swipe_refresh_layout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrDefaultHandler.canDoRefresh(frame, list_view, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(54563);
                refreshRecords();
                MethodBeat.o(54563);
            }
        });
        list_view.setOnListViewLoadMoreListener(this::loadMoreRecords);
        adapter = new ChatRecordAdapter(this);
        adapter.setGroup(group);
        list_view.setAdapter(adapter);
        list_view.setState(ListViewExtensionFooter.FooterState.HIDE);
        list_view.addFooterView(LayoutInflater.from(this).inflate(R.layout.aic, list_view, false));
        MethodBeat.o(55391);
    }

    private void initListeners() {
        MethodBeat.i(55392);
        RxView.clicks(category_choose_layout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onMemberChooseClick);
        RxView.clicks(category_type_layout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onTypeClick);
        RxView.clicks(category_time_layout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(this::onTimeClick);
        auto_scroll_back_layout.init();
        MethodBeat.o(55392);
    }

    private void onMemberChooseClick(Void v) {
        MethodBeat.i(55416);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55416);
            return;
        }
        resetFilterState();
        // The member list is not loaded yet. The tap is remembered and the picker opens from
        // setItemListener once the data arrives.
        if (recordInfo == null) {
            waitingForRecordInfo = true;
            loadGroupInfo();
        } else {
            showMemberPicker();
        }
        MethodBeat.o(55416);
    }

    private void onTypeClick(Void v) {
        MethodBeat.i(55414);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55414);
            return;
        }
        // Both filter panels share one fragment tag and one container, so at most one panel is
        // open at a time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_filter_fragment");
        // A second tap on the open type filter only closes it
        boolean isNeedDelay = true;
        if (fragment != null) {
            if (fragment instanceof AdminOperationSelectTypeFragment) {
                isNeedDelay = false;
            }
            resetFilterState();
        }
        // When a panel is opened rather than toggled shut, it is shown 200 ms later, after any
        // open panel has been removed.
        if (isNeedDelay) {
            category_type_layout.postDelayed(this::showTypeFilterAfterDelay, 200);
        }
        MethodBeat.o(55414);
    }

    private void showTypeFilterAfterDelay() {
        MethodBeat.i(55415);
        showTypeFilter();
        MethodBeat.o(55415);
    }

    private void onTimeClick(Void v) {
        MethodBeat.i(55412);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55412);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_filter_fragment");
        // A second tap on the open time filter only closes it
        boolean isNeedDelay = true;
        if (fragment != null) {
            if (fragment instanceof AdminOperationSelectTimeFragment) {
                isNeedDelay = false;
            }
            resetFilterState();
        }
        if (isNeedDelay) {
            category_time_layout.postDelayed(this::showTimeFilterAfterDelay, 200);
        }
        MethodBeat.o(55412);
    }

    private void showTimeFilterAfterDelay() {
        MethodBeat.i(55413);
        showTimeFilter();
        MethodBeat.o(55413);
    }

    private void showTypeFilter() {
        MethodBeat.i(55393);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_filter_fragment");
        // A fragment already under the tag is reused as it is, keeping the listener and initial
        // selection it was created with.
        if (fragment == null) {
            fragment = AdminOperationSelectTypeFragment.newInstance(selectedType, new AdminOperationSelectTypeFragment.TypeFilterListener() {
                @Override
                public void onTypeSelected(int type) {
                    MethodBeat.i(55206);
                    selectedType = type;
                    category_type.setText(getTypeLabel());
                    resetFilterState();
                    refreshRecords();
                    MethodBeat.o(55206);
                }

                @Override
                public void onTypeReset() {
                    MethodBeat.i(55207);
                    resetFilterState();
                    MethodBeat.o(55207);
                }
            });
        }
        // commitAllowingStateLoss lets the panel change even after the state has been saved. In
        // that case the change may be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_group, fragment, "tag_filter_fragment").commitAllowingStateLoss();
        setFilterSelected(layout_bg_type, category_type_layout, category_type, iv_type, true, true, true);
        MethodBeat.o(55393);
    }

    private String getTypeLabel() {
        MethodBeat.i(55394);
        String label;
        // Types 11 and 14 have their own labels. Any other type, including 0, shows the default
        // label.
        switch (selectedType) {
            case 11:
                label = getString(R.string.e0);
                break;
            case 14:
                label = getString(R.string.ci7);
                break;
            default:
                label = getString(R.string.cyq);
                break;
        }
        MethodBeat.o(55394);
        return label;
    }

    private void showTimeFilter() {
        MethodBeat.i(55395);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_filter_fragment");
        if (fragment == null) {
            fragment = AdminOperationSelectTimeFragment.newInstance(timeFilter, new AdminOperationSelectTimeFragment.TimeFilterListener() {
                @Override
                public void onTimeSelected(AdminOperationSelectTimeFragment.TimeFilter filter) {
                    MethodBeat.i(54635);
                    timeFilter = filter;
                    category_time.setText(timeFilter.getDisplayName());
                    resetFilterState();
                    refreshRecords();
                    MethodBeat.o(54635);
                }

                @Override
                public void onTimeReset() {
                    MethodBeat.i(54636);
                    resetFilterState();
                    MethodBeat.o(54636);
                }
            });
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_group, fragment, "tag_filter_fragment").commitAllowingStateLoss();
        setFilterSelected(layout_bg_time, category_time_layout, category_time, iv_time, true, true, true);
        MethodBeat.o(55395);
    }

    private void resetFilterState() {
        MethodBeat.i(55396);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_filter_fragment");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        // A tab stays highlighted while its filter is not the default, even with the panel closed.
        // Type 0 and the default time filter count as no filter.
        if (timeFilter.isDefault()) {
            setFilterUnselected(layout_bg_time, category_time_layout, category_time, iv_time);
        } else {
            setFilterSelected(layout_bg_time, category_time_layout, category_time, iv_time, true, true, false);
        }
        if (selectedType == 0) {
            setFilterUnselected(layout_bg_type, category_type_layout, category_type, iv_type);
        } else {
            setFilterSelected(layout_bg_type, category_type_layout, category_type, iv_type, true, true, false);
        }
        MethodBeat.o(55396);
    }

    private void loadGroupInfo() {
        MethodBeat.i(55397);
        presenter.forwardToChat(this, tid);
        MethodBeat.o(55397);
    }

    private void refreshRecords() {
        MethodBeat.i(55398);
        // When offline, the refresh spinner is stopped and the empty state is updated without
        // sending a request.
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            ToastUtils.showNoNetwork(this);
            swipe_refresh_layout.setRefreshing(false);
            updateEmptyView();
            MethodBeat.o(55398);
            return;
        }
        if (isFinishing()) {
            MethodBeat.o(55398);
            return;
        }
        // A refresh always restarts at offset 0 and asks for a larger first batch of 115 rows.
        requestRecords(0, 115);
        MethodBeat.o(55398);
    }

    private void loadMoreRecords() {
        MethodBeat.i(55399);
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            ToastUtils.showNoNetwork(this);
            swipe_refresh_layout.setRefreshing(false);
            updateEmptyView();
            MethodBeat.o(55399);
            return;
        }
        if (isFinishing()) {
            MethodBeat.o(55399);
            return;
        }
        // The footer shows loading until setTextListener sets its next state.
        list_view.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts at the number of rows already shown. For example, with 115 rows
        // loaded it asks for 10 rows from offset 115.
        requestRecords(adapter.getCount(), 10);
        MethodBeat.o(55399);
    }

    private void requestRecords(int start, int count) {
        MethodBeat.i(55400);
        // Every request carries the current type, time range and member filter. A change to any
        // one filter followed by refreshRecords reloads from the start with all three applied.
        presenter.forwardMessage(this, start, count, tid, selectedType, timeFilter.getTimeRange(), memberContactId);
        MethodBeat.o(55400);
    }

    protected void setFilterSelected(SearchTabUILinearLayout layout_bg, LinearLayout layout, TextView category_name, ImageView iv, boolean showCheck, boolean showArrow, boolean needClose) {
        MethodBeat.i(55401);
        // needClose true means the panel is open: the tab background is selected and the icon is
        // chosen by showCheck. false draws a bordered tab for a filter that is active while its
        // panel is closed.
        if (needClose) {
            layout_bg.setSelected(true);
        } else {
            layout_bg.setSelected(false);
        }
        if (needClose) {
            Drawable arrow = showCheck ? ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af) : getResources().getDrawable(R.mipmap.ef);
            arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
            iv.setImageDrawable(arrow);
            iv.setVisibility(showArrow ? View.VISIBLE : View.GONE);
            layout.setBackgroundResource(0);
        } else {
            Drawable arrow_down = getResources().getDrawable(R.mipmap.ef);
            arrow_down.setBounds(0, 0, arrow_down.getIntrinsicWidth(), arrow_down.getIntrinsicHeight());
            iv.setImageDrawable(arrow_down);
            iv.setVisibility(showArrow ? View.VISIBLE : View.GONE);

            Drawable drawable = getResources().getDrawable(R.drawable.o9);
            ThemeDrawableUtils.setViewBackground(layout, drawable);
            // The background set from o9 is treated as a GradientDrawable so that it can be given
            // a 0.5dp stroke in the theme color and a fill color.
            GradientDrawable gradientDrawable = (GradientDrawable) layout.getBackground();
            gradientDrawable.setStroke(DisplayUtil.dipToPx(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
            gradientDrawable.setColor(getResources().getColor(R.color.ug));
            ThemeDrawableUtils.setViewBackground(layout, gradientDrawable);
        }
        category_name.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(55401);
    }

    protected void setFilterUnselected(SearchTabUILinearLayout layout_bg, LinearLayout layout, TextView category_name, ImageView iv) {
        MethodBeat.i(55402);
        // If any view is missing, this method does nothing.
        if (layout_bg == null || layout == null || category_name == null || iv == null) {
            MethodBeat.o(55402);
            return;
        }
        layout_bg.setSelected(false);
        Drawable drawable = getResources().getDrawable(R.drawable.o8);
        ThemeDrawableUtils.setViewBackground(layout, drawable);
        iv.setImageResource(R.mipmap.ef);
        iv.setVisibility(View.VISIBLE);
        category_name.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(55402);
    }

    private void showMemberPicker() {
        MethodBeat.i(55403);
        // The final flag tells the picker whether a member filter is already active.
        InterOrganizationTaskAnotherActivity.startWithOptions(this, getString(R.string.a9q), IdentityUtils.identityString(this), recordInfo.getMembers(), !TextUtils.isEmpty(memberContactId));
        MethodBeat.o(55403);
    }

    private void updateEmptyView() {
        MethodBeat.i(55404);
        if (emptyView == null || emptyBackground == null) {
            MethodBeat.o(55404);
            return;
        }
        // When offline, the background hint is shown instead of the empty view, whatever rows are
        // loaded.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (adapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setText(getString(R.string.ej));
                emptyView.setVisibility(View.VISIBLE);
            }
            emptyBackground.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            emptyBackground.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(55404);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55405);
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putString("tid", tid);
        MethodBeat.o(55405);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55406);
        // Unregistering and detaching stops events and presenter callbacks from reaching this
        // finished screen.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        MethodBeat.o(55406);
    }

    @Override
    public void setTextListener(MessageListResponse response) {
        MethodBeat.i(55407);
        swipe_refresh_layout.setRefreshing(false);
        if (response.isSuccess()) {
            // A response starting at offset 0 replaces the whole list, as on a refresh or a filter
            // change. Any other start appends a page to what is already shown.
            if (response.getStart() == 0) {
                adapter.setPage(response);
            } else {
                adapter.addPage(response);
            }
            tv_count.setText(String.format(getString(R.string.el), response.getTotal()));
            tv_count.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showWithType(this, response.getMessage(), 2);
            tv_count.setVisibility(View.GONE);
        }
        // This runs after both success and failure. Once the adapter holds at least the reported
        // total, the footer stops offering more rows. If nothing is loaded at all, the footer and
        // the count are both hidden.
        if (adapter.getCount() >= response.getTotal()) {
            if (adapter.getCount() > 0) {
                list_view.setState(ListViewExtensionFooter.FooterState.RESET);
                list_view.setRestText(getString(R.string.ek));
            } else {
                list_view.setState(ListViewExtensionFooter.FooterState.HIDE);
                tv_count.setVisibility(View.GONE);
            }
        } else {
            list_view.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyView();
        MethodBeat.o(55407);
    }

    @Override
    public void setItemListener(ContactListResponse response) {
        MethodBeat.i(55408);
        recordInfo = response.isSuccess() ? response : null;
        // The picker opens only when a member tap was waiting for this data and the load
        // succeeded. The flag is cleared either way, so a later load never opens the picker on its
        // own.
        if (waitingForRecordInfo && response.isSuccess()) {
            showMemberPicker();
        }
        waitingForRecordInfo = false;
        MethodBeat.o(55408);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(55409);
        // Only selections carrying this screen's identity sign are handled. The first chosen
        // contact becomes the member filter, and an empty selection clears it. Both cases reload
        // the records.
        if (selection != null && IdentityUtils.hasIdentity(this, selection.sign)) {
            selection.deselectFiltered();
            List<CloudContact> contacts = selection.getContacts();
            if (contacts != null && !contacts.isEmpty()) {
                CloudContact member = contacts.get(0);
                memberContactId = member.getUserId();
                mMemberChooseTv.setText(member.getUserName());
                setFilterSelected(layout_bg_choose, category_choose_layout, mMemberChooseTv, iv_choose, true, true, false);
            } else {
                memberContactId = null;
                mMemberChooseTv.setText(getString(R.string.cyk));
                setFilterUnselected(layout_bg_choose, category_choose_layout, mMemberChooseTv, iv_choose);
            }
            refreshRecords();
            MethodBeat.o(55409);
            return;
        }
        MethodBeat.o(55409);
    }

    public void onEventMainThread(RoleEvent event) {
        MethodBeat.i(55410);
        String id = event.getName();
        String userId = event.getTag();
        String userIds = event.getExtra();
        TgroupMember.MemberRole role = event.getRole();
        // The event name carries the group tid, the tag a single user id and the extra a
        // comma-separated list of ids. A single id takes precedence over the list.
        if (id.equals(group.getTid())) {
            if (!TextUtils.isEmpty(userId)) {
                // The current user was demoted to a normal member: leave the screen
                if (userId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()) && role == TgroupMember.MemberRole.NORMAL) {
                    ToastUtils.showWithType(this, getString(R.string.bwv), 2);
                    finish();
                    MethodBeat.o(55410);
                    return;
                }
                for (TgroupMember member : group.getMembers()) {
                    if (member.getUserId().equals(userId)) {
                        member.setRole(role);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(userIds)) {
                // For each id only the first matching member is updated. Ids with no matching
                // member are ignored.
                for (String id2 : userIds.split(",")) {
                    for (TgroupMember member : group.getMembers()) {
                        if (member.getUserId().equals(id2)) {
                            member.setRole(role);
                            break;
                        }
                    }
                }
            }
        }
        MethodBeat.o(55410);
    }

    public void onEventMainThread(ContactCacheClearEvent event) {
        MethodBeat.i(55411);
        refreshRecords();
        MethodBeat.o(55411);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aa;
    }

    @Override
    protected int getTitleResId() {
        return R.string.en;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
