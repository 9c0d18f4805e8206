package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntryList;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;

/**
 * Contact list in choice mode; the chosen entries are held by the viewer fragment, which exists
 * only in choice mode 2.
 */
public abstract class AbsContactChoiceActivity extends AbsContactListActivity implements ContactChoiceFragment.OnContactChosenListener, ContactChoiceViewerFragment.OnViewerUpdateListener {
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setTitle(R.string.ao9);
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        ContactChoiceFragment.ChoiceFragmentBuilder fragmentBuilder = new ContactChoiceFragment.ChoiceFragmentBuilder();
        // Passes the state parsed from the intent, including the cache taken from InstanceCache,
        // into the list fragment.
        fragmentBuilder.setGid(gid)
                .setContactFrom(fromType)
                .setCateId(cateId)
                .setChoiceMode(choiceMode)
                .setChoiceCache(choiceParams);
        fragmentBuilder.setChoiceSign(choiceSign);
        return fragmentBuilder.newFragment(ContactChoiceFragment.class);
    }

    /**
     * Null whenever the choice viewer is hidden, so callers must handle a missing selection.
     */
    protected ContactSelection getChoiceParams() {
        if(choiceViewerFragment != null) {
            return choiceViewerFragment.getChoiceCache();
        }
        return null;
    }

    @Override
    public void onViewerUpdated(String choiceSign, int choiceResult, ContactEntryList resultList, ContactSelection selection) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }
}
