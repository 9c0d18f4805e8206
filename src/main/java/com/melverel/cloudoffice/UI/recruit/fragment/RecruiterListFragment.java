package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingDetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubFormSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitFilterRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SuggestionPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact picker that shows only the people named in the job permission: recruiters, managers and
 * the owner.
 */
public class RecruiterListFragment extends ContactChoiceV3Fragment {
    private JobPermission filter;
    private SuggestionPresenter suggestionPresenter;
    /**
     * The contact list is loaded only after the permission arrives, because the filter in
     * onDataEvent needs it; on error nothing loads.
     */
    private RecruitLocationContract.RecruitLocationView callback = new RecruitLocationContract.RecruitLocationPresenter() {
        @Override
        public void onPermissionLoaded(JobPermission permission) {
            MethodBeat.i(40897);
            if (permission != null && permission.isSuccess()) {
                RecruiterListFragment.this.filter = permission;
                // Auto load is held back until here so the first list is already filtered.
                if (RecruiterListFragment.this.isAutoLoad()) {
                    RecruiterListFragment.this.presenter.selectUser(RecruiterListFragment.this.gid, RecruiterListFragment.this.contactFrom, RecruiterListFragment.this.cateId, true, RecruiterListFragment.this.showStarContact);
                }
            }
            MethodBeat.o(40897);
        }

        @Override
        public void onError(int code, String message) {
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(40417);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40417);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40418);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(40418);
    }

    public void onEventMainThread(ChoiceFinishEvent event) {
    }

    @Override
    public void onDataRefreshed(int flags, Object obj) {
        MethodBeat.i(40419);
        super.onDataRefreshed(flags, obj);
        MethodBeat.o(40419);
    }

    @Override
    public void loadContacts() {
        MethodBeat.i(40420);
        // The presenter is rebuilt on each call, so every load fetches the permission again before
        // any contacts.
        this.suggestionPresenter = new SuggestionPresenter(this.callback, new DelegatingDetailApi(new RecruitFilterRemoteDataSource(getContext()), new StubFormSource(getContext())));
        this.suggestionPresenter.loadSuggestions("", "");
        MethodBeat.o(40420);
    }

    @Override
    public void onDataEvent(int order, Object obj) {
        MethodBeat.i(40421);
        // Only result code 999 is filtered; every other event goes to the superclass unchanged.
        if (order == 999) {
            ContactListResult2 results = (ContactListResult2) obj;
            JobPermission permission = this.filter;
            // With no permission loaded yet, the full list passes through unfiltered.
            if (permission != null) {
                // Keep only the recruiters, the managers and the owner of the job
                List<CloudContact> matches = new ArrayList<>();
                List<CloudContact> dataList = results.getMembers();
                // Order of the three passes sets display order: recruiters first, then managers,
                // then the owner. The contains check in each predicate keeps a person who holds
                // several roles from being listed twice.
                if (hasItems(permission.getRecruiterUids())) {
                    Stream.of(dataList).filter((Predicate<CloudContact>) contact -> isInFirstIds(matches, contact)).forEach(contact -> {
                        matches.add(contact);
                    });
                }
                if (hasItems(permission.getManageUids())) {
                    Stream.of(dataList).filter((Predicate<CloudContact>) contact -> isInSecondIds(matches, contact)).forEach(contact -> {
                        matches.add(contact);
                    });
                }
                if (!TextUtils.isEmpty(permission.getOwnerUid())) {
                    Stream.of(dataList).filter((Predicate<CloudContact>) contact -> matchesSingleId(matches, contact)).forEach(contact -> {
                        matches.add(contact);
                    });
                }
                // The result's own list is replaced in place, so the superclass sees the filtered
                // contacts in the same object.
                dataList.clear();
                dataList.addAll(matches);
            }
        }
        super.onDataEvent(order, obj);
        MethodBeat.o(40421);
    }

    /**
     * Null and empty lists both count as having no ids.
     */
    private boolean hasItems(List<String> setIdCompanies) {
        MethodBeat.i(40422);
        boolean z = setIdCompanies != null && !setIdCompanies.isEmpty();
        MethodBeat.o(40422);
        return z;
    }

    private boolean matchesSingleId(List<CloudContact> matches, CloudContact session) {
        MethodBeat.i(40424);
        // Only called after getOwnerUid was checked as non-empty, so equals has a receiver.
        boolean z = this.filter.getOwnerUid().equals(session.getUserId()) && !matches.contains(session);
        MethodBeat.o(40424);
        return z;
    }

    private boolean isInSecondIds(List<CloudContact> matches, CloudContact session) {
        MethodBeat.i(40426);
        boolean z = this.filter.getManageUids().contains(session.getUserId()) && !matches.contains(session);
        MethodBeat.o(40426);
        return z;
    }

    private boolean isInFirstIds(List<CloudContact> matches, CloudContact session) {
        MethodBeat.i(40428);
        boolean z = this.filter.getRecruiterUids().contains(session.getUserId()) && !matches.contains(session);
        MethodBeat.o(40428);
        return z;
    }
}
