package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.InviteContactActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsGroupMixedAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactGroupListAdapterV2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event.NicknameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitEvent;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.display.DensityUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AvatarDrawable;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Group list for one contact gid with an optional combine-group header and an invite header;
 * selecting a group pushes a ContactGroupMixedListFragment onto the activity's fragment_container.
 */
public class ContactGroupNormalListFragment extends AbsGroupListFragment {
    protected TextView groupNameTv;
    protected View groupHeaderView;

    private View inviteHeaderView;
    private View dividerView;

    private ContactGroupResult2 group;
    private OnGroupActionListener listener;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(65721);
        super.onAttach(activity);
        // The listener stays null when the host activity does not implement OnGroupActionListener,
        // so every use of it is null-checked.
        if (activity instanceof OnGroupActionListener) {
            listener = (OnGroupActionListener) activity;
        }
        MethodBeat.o(65721);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(65722);
        super.onViewCreated(view, savedInstanceState);
        // The combine header is added here rather than in setupListView, so it sits below the
        // invite header when both exist.
        if (mListView != null) {
            addCombineHeader(mListView);
        }
        reloadGroup();
        MethodBeat.o(65722);
    }

    private void reloadGroup() {
        MethodBeat.i(65723);
        //加载群组分类
        if (presenter != null) {
            presenter.loadCombineList(contactGid);
        }
        MethodBeat.o(65723);
    }

    @Override
    protected void checkChoiceMode() {
        MethodBeat.i(65724);
        final int choiceMode = getChoiceMode();
        // Only choice modes 0 and 3 are accepted; any other value throws at once instead of
        // rendering a list with the wrong selection behaviour.
        if (choiceMode != 0 && choiceMode != 3) {
            IllegalArgumentException exception = new IllegalArgumentException("联系人组页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
            MethodBeat.o(65724);
            throw exception;
        }
        MethodBeat.o(65724);
    }

    @Override
    protected void setupListView(ListView listView) {
        MethodBeat.i(65725);
        // The invite header is built only when showAddMemberEnter is set, so inviteHeaderView and
        // dividerView stay null otherwise and updateInviteVisibility does nothing.
        if (showAddMemberEnter) {
            View view = View.inflate(getActivity(), R.layout.a_v, null);
            inviteHeaderView = view.findViewById(R.id.group_list_header_invite);
            inviteHeaderView.setOnClickListener(v->onInviteClick(v));
            dividerView = view.findViewById(R.id.divider);
            updateInviteVisibility();
            mListView.addHeaderView(view);
        }
        MethodBeat.o(65725);
    }

    private void onInviteClick(View v) {
        MethodBeat.i(65752);
        InviteContactActivity.launch(getActivity(), contactGid);
        MethodBeat.o(65752);
    }

    public void updateInviteVisibility() {
        MethodBeat.i(65726);
        if (inviteHeaderView != null) {
            // Permission bit 32 on this gid decides whether inviting is offered; the divider then
            // copies the header's visibility so no orphan line is left.
            inviteHeaderView.setVisibility(ContactAuthorityUtil.hasPermission(contactGid, 32) ? View.VISIBLE : View.GONE);
            if (dividerView != null) {
                dividerView.setVisibility(inviteHeaderView.getVisibility());
            }
        }
        MethodBeat.o(65726);
    }

    private void addCombineHeader(ListView listView) {
        MethodBeat.i(65727);
        // Without gotoInfo no combine header is built, groupHeaderView stays null and
        // onGroupLoaded only refreshes the adapter.
        if (!gotoInfo) {
            MethodBeat.o(65727);
            return;
        }
        View view =  View.inflate(getActivity(), R.layout.abz, null);
        groupNameTv = (TextView) view.findViewById(R.id.name_group);
        groupHeaderView = view.findViewById(R.id.contact_list_header_group);
        // Hidden until the combine groups load, then shown only when at least one exists.
        groupHeaderView.setVisibility(View.GONE);

        ImageView faceView = (ImageView) view.findViewById(R.id.face_combine);
        // 90dp converted to pixels for the avatar width, e.g. 270px at density 3.0.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getActivity().getResources().getDisplayMetrics());
        AvatarDrawable avatar = AvatarDrawable.builder().configure().strokeWidth(DensityUtil.dp2px(YYWCloudOfficeApplication.getInstance(),1.0f))
                .width(width).toShapeStep().rectangle()
                .build(getResources().getString(R.string.aiq)
                        , getResources().getColor(R.color.i0), getResources().getColor(R.color.i0));
        // 80% opacity: 255 * 0.8 truncates to 204.
        avatar.getPaint().setAlpha((int) (255 * 0.8F));
        faceView.setImageDrawable(avatar);
        listView.addHeaderView(view);
        groupHeaderView.setOnClickListener(v->onGroupHeaderClick(v));
        MethodBeat.o(65727);
    }

    private void onGroupHeaderClick(View v) {
        MethodBeat.i(65751);
        showCombineList();
        MethodBeat.o(65751);
    }

    private void onGroupLoaded(CombineGroupResponse response) {
        MethodBeat.i(65728);
        // Assumes getCombines() is never null; an empty list gives 0 and hides the header.
        int count = response.getCombines().size();
        if (groupHeaderView != null) {
            groupNameTv.setText(getString(R.string.aip));
            // The count is appended to the label only for accounts holding permission 32; the
            // header still shows without it.
            if (ContactAuthorityUtil.hasAccountPermission(32)) {
                ContactHelper.getInstance().appendCount(groupNameTv, count);
            }
            groupHeaderView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(65728);
    }

    @Override
    protected void onGroupsLoaded(ContactGroupResult2 data) {
        MethodBeat.i(65729);
        updateInviteVisibility();
        // Invite visibility is refreshed first because permissions may have changed with the new
        // data; the result is kept for getGroup().
        this.group = data;
        super.onGroupsLoaded(data);
        MethodBeat.o(65729);
    }

    protected void showCombineList() {
        MethodBeat.i(65730);
        final ContactShowCombineListFragment fragment = ContactShowCombineListFragment.newInstance(getContactGid());
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Added on top rather than replaced, so back returns to this list.
        ft.add(R.id.fragment_container, fragment, "AbsContactGroupListFragment_ContactCombineListFragment");
        ft.addToBackStack(null);
        ft.commit();
        if (listener != null) {
            listener.onDataChanged();
        }
        MethodBeat.o(65730);
    }

    @Override
    protected AbsGroupMixedAdapter createAdapter() {
        MethodBeat.i(65731);
        final ContactGroupListAdapterV2 adapter = new ContactGroupListAdapterV2(getActivity(), getContactGid(), showContactCount, showMoreOpt);
        adapter.setGroupActionListener(this);
        MethodBeat.o(65731);
        return adapter;
    }

    @Override
    protected void onGroupItemClick(AdapterView<?> parent, View view, int position, int id, CloudGroup item, int cs) {
        MethodBeat.i(65732);
        // Modes 0 and 3 match those allowed by checkChoiceMode; other values ignore the click.
        switch (cs) {
            case 0:
                showGroupMenu(item);
                break;
            case 3:
                showGroupMenu(item);
                break;
            default:
                break;
        }
        MethodBeat.o(65732);
    }

    @Override
    public void onLoadStateChanged(int type, String tag) {
        MethodBeat.i(65733);
        super.onLoadStateChanged(type, tag);
        switch (type) {
            // 990 and 991 both show a loading state that onSectionChanged hides for the same
            // types.
            case 990:
            case 991:
                showLoading(tag);
                break;
        }
        MethodBeat.o(65733);
    }

    @Override
    public void onSectionChanged(int type) {
        MethodBeat.i(65734);
        super.onSectionChanged(type);
        switch (type) {
            case 990:
            case 991:
                hideLoading();
                break;
        }
        MethodBeat.o(65734);
    }

    @Override
    public void onDataEvent(int type, Object data) {
        MethodBeat.i(65735);
        super.onDataEvent(type, data);
        switch (type) {
            case 990:
                final ContactDetail2 detail2 = (ContactDetail2) data;
                // Results are broadcast, so only those carrying this fragment's signature are
                // handled.
                if (IdentityUtils.matchesSignature(this, detail2)) {
                    loadGroups(false);
                    ToastUtils.showWithType(getActivity(), getString(R.string.al5), 1);
                }
                break;
            case 991:
                final ContactDeleteResult deleteResult = (ContactDeleteResult) data;
                if (IdentityUtils.matchesSignature(this, deleteResult)) {
                    // Writes the entered name into the group so the list changes without a reload;
                    // searchKeyword and currentGroup are cleared so the next result cannot reuse
                    // them.
                    if (searchKeyword != null && currentGroup != null) {
                        currentGroup.setCateName(searchKeyword);
                        adapter.notifyDataSetChanged();
                    }
                    currentGroup = null;
                    searchKeyword = null;
                    ToastUtils.showWithType(getActivity(), getString(R.string.ale), 1);
                }
                break;
            case 983:
                final CombineGroupResponse checkSid = (CombineGroupResponse) data;
                if (IdentityUtils.matchesSignature(this, checkSid)) {
                    onGroupLoaded(checkSid);
                }
                break;
        }
        MethodBeat.o(65735);
    }

    @Override
    public void onDataError(int type, Object data) {
        MethodBeat.i(65736);
        super.onDataError(type, data);
        switch (type) {
            case 990:
                final ContactDetail2 detail2 = (ContactDetail2) data;
                if (IdentityUtils.matchesSignature(this, detail2)) {
                    ToastUtils.showMessage(getActivity(), 998, detail2.getErrorMessageOr(getResources().getString(R.string.al3)));
                }
                break;
            case 991:
                final ContactDeleteResult deleteResult = (ContactDeleteResult) data;
                if (IdentityUtils.matchesSignature(this, deleteResult)) {
                    currentGroup = null;
                    searchKeyword = null;
                    ToastUtils.showMessage(getActivity(), 998, deleteResult.getErrorMessageOr(getResources().getString(R.string.akx)));
                }
                break;
        }
        MethodBeat.o(65736);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65737);
        super.onRefresh();
        reloadGroup();
        MethodBeat.o(65737);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65738);
        super.onDetach();
        listener = null;
        MethodBeat.o(65738);
    }

    @Override
    public ListView getListView() {
        MethodBeat.i(65739);
        // While a child group list is open, its list is returned instead of this one so callers
        // act on the visible list.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            final Fragment fragment = getChildFragmentManager().findFragmentByTag("AbsContactGroupListFragment_AbsContactListFragment");
            if (fragment != null) {
                if (fragment instanceof AbsContactListFragment) {
                    final AbsContactListFragment f = (AbsContactListFragment) fragment;
                    ListView listView = f.getListView();
                    MethodBeat.o(65739);
                    return listView;
                } else if (fragment instanceof AbsGroupListFragment) {
                    final AbsGroupListFragment f = (AbsGroupListFragment) fragment;
                    ListView listView = f.getListView();
                    MethodBeat.o(65739);
                    return listView;
                }
            }
        }
        ListView listView = super.getListView();
        MethodBeat.o(65739);
        return listView;
    }

    @Override
    public void loadGroups(boolean isCache) {
        MethodBeat.i(65740);
        // With no network, the refresh spinner stops and the empty state shows instead of calling
        // the presenter.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
            ToastUtils.showNoNetwork(getActivity());
            showEmptyState();
            MethodBeat.o(65740);
            return;
        }
        //加载分组
        if (presenter != null) {
            // The isCache argument is ignored here; the presenter is always called with 1.
            presenter.selectUser(contactGid, 1);
        }
        MethodBeat.o(65740);
    }

    private void showGroupMenu(CloudGroup group) {
        MethodBeat.i(65741);
        if (null == group) {
            MethodBeat.o(65741);
            return;
        }
        getChildFragmentManager().getBackStackEntryCount();
        // For a normal group the parent list is pushed first, so back from the group lands on its
        // parent.
        if (isNormalGroup(group)) {
            // 选中父组
            onGroupSelected(group.getParent()); //Fragment事务
        }
        //加载 GroupContactList
        onGroupSelected(group);
        selectGroupInActivity(group);
        MethodBeat.o(65741);
    }

    @Override
    protected void onGroupSelected(CloudGroup group) {
        MethodBeat.i(65742);
        if (null == group)  {
            MethodBeat.o(65742);
            return;
        }

        final AbsGroupListFragment.Builder
                builder = new AbsGroupListFragment.Builder();
        // setCateId is called twice with the same value; the second call has no extra effect.
        builder.setContactGid(contactGid)
                .setCateId(group.getCateId())
                .setShowCallChat(showCallChat)
                .setCateId(group.getCateId())
                .setShowAddMemberEnter(showMoreOpt)
                .setChoiceMode(getChoiceMode())
                .setShowAllCountBottom(showAllCountBottom)
                .setGotoInfo(gotoInfo);
        builder.setGroupEnterCount(groupEnterCount);
        builder.setShowContactCount(showContactCount);

        final AbsGroupListFragment fragment = builder.create(ContactGroupMixedListFragment.class);
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, fragment, "AbsContactGroupListFragment_AbsContactListFragment");
        // The back stack entry is named after the group's cate name.
        ft.addToBackStack(group.getCateName());
        ft.commit();
        MethodBeat.o(65742);
    }

    @Override
    protected void onGroupsReady(ContactGroupResult2 data) {
        MethodBeat.i(65743);
        // Empty groups are dropped before the base class displays the data.
        CloudContactHelper.removeEmptyGroup(data);
        MethodBeat.o(65743);
    }

    public ContactGroupResult2 getGroup() {
        return group;
    }

    public void onEventMainThread(ReloadEvent event) {
        MethodBeat.i(65744);
        if (event != null) {
            // While paused, the refresh waits 1 second, and onGroupUpdateTimer checks that the
            // fragment is still attached and has a refresh layout.
            if (paused) {
                //延迟1秒
                Observable.timer(1L, TimeUnit.SECONDS)
                        .subscribe(this::onGroupUpdateTimer, ContactGroupNormalListFragment::printError);
            } else {
                onRefresh();
            }
        }
        MethodBeat.o(65744);
    }

    private void onGroupUpdateTimer(Long aLong) {
        MethodBeat.i(65750);
        Logger.debug("GroupUpdateEvent timer");
        if (!isDetached() && mRefreshLayout != null) {
            Logger.debug("GroupUpdateEvent refresh");
            onRefresh();
        }
        MethodBeat.o(65750);
    }

    private static void printError(Throwable throwable) {
        MethodBeat.i(65749);
        throwable.printStackTrace();
        MethodBeat.o(65749);
    }

    public void onEventMainThread(NicknameEvent event) {
        MethodBeat.i(65745);
        if (event != null) {
            loadGroups(false);
        }
        MethodBeat.o(65745);
    }

    public void onEventMainThread(SimpleResponse event) {
        MethodBeat.i(65746);
        // Only a successful response (state true) reloads the groups.
        if (event != null && event.state) {
            loadGroups(false);
        }
        MethodBeat.o(65746);
    }

    public void onEventMainThread(OrgUnitEvent event) {
        MethodBeat.i(65747);
        if (event != null && event.contact != null) {
            reloadGroup();
        }
        MethodBeat.o(65747);
    }

    public void onEventMainThread(OrgUnitUpdateEvent event) {
        MethodBeat.i(65748);
        if (event != null && event.contact != null) {
            reloadGroup();
        }
        MethodBeat.o(65748);
    }

    @Override
    protected void onChoiceChanged(MemberSelectEvent event) {

    }
}
