package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ShowCombineDetailListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.event.OrgUnitUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOrderView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactSortView;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ContactShowCombineDetailFragment extends ContactBaseFragmentV2 implements ContactOrderView, ContactSortView, RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.empty)
    View mEmptyView;
    @BindView(android.R.id.list)
    PinnedHeaderListView mListView;
    private ShowCombineDetailListAdapter adapter;
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;

    //从外面传递进来的数据
    private CombineGroup combine;
    private List<CloudContact> contacts;

    private String gid;

    public ContactShowCombineDetailFragment() {
        MethodBeat.i(65336);
        contacts = new ArrayList<>();
        MethodBeat.o(65336);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(65337);
        super.onViewCreated(v, savedInstanceState);
        setHasOptionsMenu(true);
        bindListeners();
        MethodBeat.o(65337);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65338);
        super.onActivityCreated(savedInstanceState);
        // The fragment registers for events here and unregisters in onDetach. Arguments are read
        // after this, so an event arriving first would see a null combine.
        EventBus.getDefault().register(this);
        Bundle b = getArguments();
        if (b != null) {
            gid = b.getString("contact_or_group_gid");
            combine = b.getParcelable("COMBINE");
        }

        adapter = new ShowCombineDetailListAdapter(getActivity());
        mListView.setAdapter(adapter);
        // reloadList needs both adapter and combine; missing "COMBINE" arguments leave combine
        // null and crash here.
        reloadList();
        updateCharacterList();
        MethodBeat.o(65338);
    }

    private void bindListeners() {
        MethodBeat.i(65339);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        MethodBeat.o(65339);
    }

    /**
     * Rebuilds the shared contacts list from fresh lookups by user id, sorts it with
     * ContactComparator and writes it back into the combine. The returned list is that same field,
     * so later calls change it.
     */
    public List<CloudContact> resolveContacts(List<CloudContact> cloudContacts) {
        MethodBeat.i(65340);
        //先清空
        contacts.clear();
        for (CloudContact contact : cloudContacts) {
            // findOrFetchContact can return null, and a null goes into the list as-is.
            CloudContact contact1 = CloudContactHelper.getInstance().findOrFetchContact(gid, contact.getUserId());
            contacts.add(contact1);
        }
        Collections.sort(contacts, new ContactComparator());
        combine.setContacts(contacts);
        List<CloudContact> contacts1 = contacts;
        MethodBeat.o(65340);
        return contacts1;
    }

    protected void reloadList() {
        MethodBeat.i(65341);
        List<ContactItem> items = new ArrayList<>();
        // Groups come first and contacts after them, so groups always head the adapter list.
        items.addAll(combine.getGroups());
        items.addAll(resolveContacts(combine.getContacts()));
        adapter.setContacts(items);
        updateEmptyView();
        MethodBeat.o(65341);
    }

    protected void updateCharacterList() {
        MethodBeat.i(65342);
        if (mCharacterListView == null) {
            //如果没有快速导航列表，那么直接返回
            MethodBeat.o(65342);
            return;
        }
        // The letter index is hidden when there is no adapter or when the adapter has no section
        // titles.
        if (adapter == null || adapter.getSectionTitles() == null || adapter.getSectionTitles().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(adapter.getSectionTitles());
        }
        MethodBeat.o(65342);
    }

    @Override
    public void onLetterSelected(int paramInt, String s) {
        MethodBeat.i(65343);
        mLetterTv.setVisibility(View.VISIBLE);
        int index = adapter.indexOfSection(s);
        if (index != -1) {
            // The section index is offset by the header count, because ListView positions include
            // header views.
            int section = index + mListView.getHeaderViewsCount();
            mListView.setSelection(section);
        }
        mLetterTv.setText(s);
        MethodBeat.o(65343);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(65344);
        // The letter text is hidden and the touch state reset only when a letter was actually
        // shown, so a second end call does nothing.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
        MethodBeat.o(65344);
    }

    private void updateEmptyView() {
        MethodBeat.i(65345);
        if (mEmptyView == null) {
            MethodBeat.o(65345);
            return;
        }
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        MethodBeat.o(65345);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(65346);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ad, menu);
        MethodBeat.o(65346);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(65347);
        int id = item.getItemId();

        if (id == R.id.contact_combine_edit) {
            editCombine(combine);
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(65347);
        return onOptionsItemSelected;
    }

    private void editCombine(CombineGroup combine) {
        MethodBeat.i(65348);
        presenter.openCombineContactChoice(gid, combine);
        MethodBeat.o(65348);
    }

    //添加或删除了联系人
    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(65349);
        // Only selections whose sign matches this activity's identity are applied, but saveCombine
        // runs for every selection event, including foreign ones.
        if (selection.sign.equals(IdentityUtils.identityString(getActivity()))) {
            // An entirely empty selection only shows a toast and returns before saving, so a
            // combine can't be emptied this way.
            if (selection.getContacts().size() == 0 && selection.getGroups().size() == 0 && selection.getMemberIds().size() == 0) {
                ToastUtils.show(getActivity(), getActivity().getString(R.string.ait));
                MethodBeat.o(65349);
                return;
            }

            List<CloudContact> cloudContacts = selection.getContacts();
            if (cloudContacts != null) {
                combine.setContacts(cloudContacts);
            }
            List<CloudGroup> cloudGroups = selection.getGroups();
            if (cloudGroups != null) {
                combine.setGroups(cloudGroups);
            }

            List<String> userIds = selection.getMemberIds();
            List<CloudContact> toBeObsContacts = new ArrayList<>();
            // userIds is iterated without a null check, and cloudContacts.contains is reached with
            // no null check either, so both lists must be non-null whenever a contact is found.
            // The current user and anyone already in the selection are skipped.
            for (String userId : userIds) {
                CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(gid, userId);
                if (cloudContact != null && !cloudContacts.contains(cloudContact) && !userId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                    toBeObsContacts.add(cloudContact);
                }
            }
            // The extra contacts are run through the Stream/Collectors chain before being appended to the
            // combine's contact list.
            combine.getContacts().addAll((Collection) Stream.of(toBeObsContacts).distinct().collect(Collectors.toList()));
        }
        saveCombine();
        MethodBeat.o(65349);
    }

    private void clearCombineCache() {
        MethodBeat.i(65350);
        presenter.loadDefaultGroup(gid);
        MethodBeat.o(65350);
    }

    private void saveCombine() {
        MethodBeat.i(65351);
        presenter.saveCombine(gid, combine);
        MethodBeat.o(65351);
    }

    @Override
    public void onSuccess(CombineGroupResponse response) {
        MethodBeat.i(65352);
        if (response == null) {
            MethodBeat.o(65352);
            return;
        }
        for (CombineGroup group : response.getCombines()) {
            // Only the combine with the same id, case-insensitively, replaces the current one; if
            // none matches, the view stays as it was.
            if (group.combineId.equalsIgnoreCase(combine.combineId)) {
                this.combine = group;
                this.reloadList();
                this.updateCharacterList();
                break;
            }
        }
        MethodBeat.o(65352);
    }

    @Override
    public void onFailure(CombineGroupResponse response) {
        MethodBeat.i(65353);
        if (response == null) {
            MethodBeat.o(65353);
            return;
        }
        ToastUtils.showErrorWithCode(getActivity(), gid, response.getErrorCode(), response.getErrorMessage());
        MethodBeat.o(65353);
    }

    @Override
    public void showSuccess(CombineGroupResponse response) {
        MethodBeat.i(65354);
        ToastUtils.showGroupError(getActivity(), gid, null, 0, getResources().getString(R.string.aio));
        // Despite its name, this call reloads the combines through the presenter.
        clearCombineCache();
        OrgUnitUpdateEvent.send(response);
        MethodBeat.o(65354);
    }

    @Override
    public void showFailure(CombineGroupResponse response) {
        MethodBeat.i(65355);
        ToastUtils.showErrorWithCode(getActivity(), gid, response.getErrorCode(), response.getErrorMessage());
        MethodBeat.o(65355);
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(65356);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65356);
        return activity;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65357);
        super.onDetach();
        // Detaching always finishes the host activity; getActivity() may already return null at
        // this point.
        getActivity().finish();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(65357);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65358);
        // Pull-to-refresh is stopped at once and never reloads data.
        mRefreshLayout.stopRefresh();
        MethodBeat.o(65358);
    }

    /**
     * The keys used here must match those read in onActivityCreated.
     */
    public static ContactShowCombineDetailFragment newInstance(final String gid, final CombineGroup combine) {
        MethodBeat.i(65359);
        final ContactShowCombineDetailFragment fragment = new ContactShowCombineDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_or_group_gid", gid);
        bundle.putParcelable("COMBINE", combine);
        fragment.setArguments(bundle);
        MethodBeat.o(65359);
        return fragment;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9o;
    }

}
