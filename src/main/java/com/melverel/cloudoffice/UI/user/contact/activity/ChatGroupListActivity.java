package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;

public class ChatGroupListActivity extends ContactBaseActivityV2 {
    ChatGroupListFragment chatGroupFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62701);
        super.onCreate(savedInstanceState);
        // A missing gid passes null through to the fragment arguments.
        String gid = getIntent().getStringExtra("contact_gid");
        // After recreation the fragment that the fragment manager restored is looked up by
        // container id, because it was added without a tag.
        if (savedInstanceState == null) {
            ContactBaseFragmentV2.ArgsBuilder builder = new ContactBaseFragmentV2.ArgsBuilder();
            builder.setContactGid(gid);
            chatGroupFragment = builder.create(ChatGroupListFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, chatGroupFragment).commit();
        } else {
            chatGroupFragment = (ChatGroupListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        MethodBeat.o(62701);
    }

    @Override
    protected int getTitleResId() {
        return R.string.an5;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
