package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import java.util.ArrayList;
import java.util.Iterator;

public class ResumeChooseListFragment extends ContactChoiceV3Fragment {
    private ArrayList<String> recruitManageList;

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(59990);
        super.readArguments(savedInstanceState, arguments);
        // May be null if the builder never set the list; the filter in onDataEvent then fails on
        // the for loop.
        recruitManageList = arguments.getStringArrayList("recruit_manage_list");
        MethodBeat.o(59990);
    }

    @Override
    public void onDataEvent(int what, Object result) {
        MethodBeat.i(59991);
        // For event 999 the member list is pruned in place before super sees it, so only members
        // whose getName4 value is in recruitManageList are shown.
        if (what == 999) {
            // Keep only contacts whose id is in the recruit manage list.
            ContactListResult2 groupResult = (ContactListResult2) result;
            Iterator<CloudContact> iterator = groupResult.getMembers().iterator();
            while (iterator.hasNext()) {
                ContactItem contact = iterator.next();
                boolean contains = false;
                for (String id : recruitManageList) {
                    if (contact.getName4().equals(id)) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the list.
                    iterator.remove();
                }
            }
        }
        super.onDataEvent(what, result);
        MethodBeat.o(59991);
    }

    public static class Builder extends ChoiceV3Builder {
        private ArrayList<String> recruitManageList;

        public Builder setRecruitManageList(ArrayList<String> recruitManageList) {
            this.recruitManageList = recruitManageList;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(59604);
            Bundle builderArguments = super.buildArguments();
            builderArguments.putStringArrayList("recruit_manage_list", recruitManageList);
            MethodBeat.o(59604);
            return builderArguments;
        }
    }
}
