/*
 * Single-pick version of the mixture search: it swaps in a single-choice adapter and handles a
 * click itself. A click on a null or filtered item is ignored. Otherwise callback may claim the
 * click, and failing that a selection with just that item is posted and the page is closed.
 */
package com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter.ContactMixtureSearchAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter.SingleContactMixtureSearchAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

/**
 * 单选的联系人搜索：点一项即以 eventBusFlag 发出只含这一项的选择并关闭
 */
public class SingleContactMixtureSearchFragment extends AbsContactMixtureSearchFragment {

    @Override
    protected ContactMixtureSearchAdapter createAdapter() {
        return new SingleContactMixtureSearchAdapter(getActivity());
    }

    @Override
    protected void onItemClicked(AdapterView<?> adapterView, View view, int section, int position, ContactItem adapterItem) {
        if (adapterItem == null || isFilteredItem(adapterItem)) {
            return;
        }
        // When callback returns true it has handled the item: nothing is posted and the page stays
        // open.
        if (callback != null && callback.intercept(adapterItem)) {
            return;
        }
        ContactSelection selection = new ContactSelection();
        selection.select(adapterItem);
        // The selection carries eventBusFlag as its sign and mode 1, matching the flag it is
        // posted under.
        selection.updateSignAndMode(eventBusFlag, 1);
        ChoiceFinishEvent.post(eventBusFlag, selection);
        // getActivity is null once the fragment is detached; the event has already been posted by
        // then, so only the finish is skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
