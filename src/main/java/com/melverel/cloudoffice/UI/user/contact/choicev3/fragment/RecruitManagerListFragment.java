package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitPermission;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘负责人选择列表
 */
public class RecruitManagerListFragment extends ContactChoiceV3Fragment {

    /**
     * Set by a RecruitPermission event. While it is null, the loaded list is passed through
     * unfiltered.
     */
    private RecruitPermission recruitFilter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(66890);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(66890);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66891);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(66891);
    }

    @Override
    public void onDataRefreshed(int type, Object entity) {
        MethodBeat.i(66892);
        super.onDataRefreshed(type, entity);
        MethodBeat.o(66892);
    }

    @Override
    public void loadContacts() {
        MethodBeat.i(66893);
        // The fourth argument is always true for this list.
        requestContacts(gid, contactFrom, cateId, true, showStarContact);
        MethodBeat.o(66893);
    }

    @Override
    public void onDataEvent(int index, Object obj) {
        MethodBeat.i(66894);
        switch (index) {
            // Only result type 999 is filtered; every other index goes straight to the parent.
            case 999:
                ContactListResult2 result2 = (ContactListResult2) obj;
                // The filter must have arrived before the load result; otherwise the full member
                // list is shown.
                if (null != recruitFilter) {
                    List<CloudContact> matches = new ArrayList<>();
                    List<CloudContact> members = result2.getMembers();
                    //过滤职位招聘人添加过来的
                    if (hasItems(recruitFilter.getJobRecruiters())) {
                        Stream
                                .of(members)
                                .filter((Predicate<CloudContact>) contact -> matchesUidFilter(matches, contact))
                                .forEach(contact -> addUidMatch(matches, contact));
                    }
                    //过滤职位招聘负责人添加过来的
                    if (hasItems(recruitFilter.getJobManagers())) {
                        Stream
                                .of(members)
                                .filter((Predicate<CloudContact>) contact -> matchesGroupFilter(matches, contact))
                                .forEach(contact -> addGroupMatch(matches, contact));
                    }
                    //过滤自己
                    if (!TextUtils.isEmpty(recruitFilter.getOwnerUid())) {
                        Stream
                                .of(members)
                                .filter((Predicate<CloudContact>) contact -> matchesNameFilter(matches, contact))
                                .forEach(contact -> addNameMatch(matches, contact));
                    }
                    // The members list is replaced in place, so the parent receives the filtered
                    // list through the same result object. If no pass matched, the list ends up
                    // empty.
                    members.clear();
                    members.addAll(matches);
                }
                break;
        }
        super.onDataEvent(index, obj);
        MethodBeat.o(66894);
    }

    private boolean hasItems(List<String> list) {
        MethodBeat.i(66895);
        boolean b = list != null && !list.isEmpty();
        MethodBeat.o(66895);
        return b;
    }

    /**
     * Only records the filter; contacts already loaded are not filtered again until the next 999
     * event.
     */
    public void onEventMainThread(RecruitPermission recruitFilter) {
        this.recruitFilter = recruitFilter;
    }

    @Override
    protected List<String> getCharacterList() {
        MethodBeat.i(66896);
        List list = adapter.getSectionNames();
        MethodBeat.o(66896);
        return list;
    }

    private static void addNameMatch(List<CloudContact> out, CloudContact contact) {
        MethodBeat.i(66897);
        out.add(contact);
        MethodBeat.o(66897);
    }

    private boolean matchesNameFilter(List<CloudContact> out, CloudContact contact) {
        MethodBeat.i(66898);
        // Compares the owner uid with getName4 of each contact; the other two filters match on the
        // same getter.
        boolean b = recruitFilter.getOwnerUid().equals(contact.getName4()) && !out.contains(contact);
        MethodBeat.o(66898);
        return b;
    }

    private static void addGroupMatch(List<CloudContact> out, CloudContact contact) {
        MethodBeat.i(66899);
        out.add(contact);
        MethodBeat.o(66899);
    }

    private boolean matchesGroupFilter(List<CloudContact> out, CloudContact contact) {
        MethodBeat.i(66900);
        boolean b = recruitFilter.getJobManagers().contains(contact.getName4()) && !out.contains(contact);
        MethodBeat.o(66900);
        return b;
    }

    private static void addUidMatch(List<CloudContact> out, CloudContact contact) {
        MethodBeat.i(66901);
        out.add(contact);
        MethodBeat.o(66901);
    }

    private boolean matchesUidFilter(List<CloudContact> out, CloudContact contact) {
        MethodBeat.i(66902);
        boolean b = recruitFilter.getJobRecruiters().contains(contact.getName4()) && !out.contains(contact);
        MethodBeat.o(66902);
        return b;
    }
}
