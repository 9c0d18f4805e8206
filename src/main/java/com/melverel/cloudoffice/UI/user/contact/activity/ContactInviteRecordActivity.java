package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactInviteRecordListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactInvitedRecordListFragment;

public class ContactInviteRecordActivity extends ContactBaseActivityV2 {

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        MethodBeat.i(62702);
        super.onInitView(savedInstanceState);
        setTitle(getString(R.string.c9u));
        MethodBeat.o(62702);
    }

    @Override
    protected void initFragments(Bundle savedInstanceState) {
        MethodBeat.i(62703);
        super.initFragments(savedInstanceState);
        ContactInvitedRecordListFragment fragment = createFragment(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        MethodBeat.o(62703);
    }

    /**
     * After a restore, the fragment manager brings the fragment back itself, so the existing
     * instance is looked up instead of building a new one. That lookup may return null if nothing
     * was restored.
     */
    private ContactInvitedRecordListFragment createFragment(Bundle savedInstanceState) {
        MethodBeat.i(62704);
        ContactInvitedRecordListFragment fragment;

        if (savedInstanceState == null) {
            AbsContactInviteRecordListFragment.InviteStatusBuilder builder = new AbsContactInviteRecordListFragment.InviteStatusBuilder();
            builder.setContactGid(this.contactGid);
            // Invite status -3 selects which invite records the list shows.
            builder.setInviteStatus(-3);
            fragment = builder.create(ContactInvitedRecordListFragment.class);
        } else {
            fragment = (ContactInvitedRecordListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

        MethodBeat.o(62704);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa2;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
