package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AbsAttendContactListFragment;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendContactListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact list for an attendance group; gid, title and contacts come from the launch extras on
 * first create and from the saved state after recreation.
 */
public class AttendContactListActivity extends BaseActivity {
    private String gid;
    private AbsAttendContactListFragment fragment;
    private List<String> mContacts;
    private String title;

    public static class Builder {
        private Context context;
        private String gid;
        private List<String> mContacts;
        private String title;

        public Builder(Context context) {
            MethodBeat.i(69441);
            this.mContacts = new ArrayList<>();
            this.context = context;
            MethodBeat.o(69441);
        }

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setTitle2(String title) {
            this.title = title;
            return this;
        }

        /**
         * Appends to the list; a null argument throws.
         */
        public Builder addContacts(List<String> contacts) {
            MethodBeat.i(69442);
            this.mContacts.addAll(contacts);
            MethodBeat.o(69442);
            return this;
        }

        public void start() {
            MethodBeat.i(69443);
            Intent intent = new Intent(this.context, AttendContactListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("gid_key", this.gid);
            // The list is always an ArrayList because the constructor creates one.
            bundle.putStringArrayList("contact_key", (ArrayList) this.mContacts);
            bundle.putString("title", this.title);
            intent.putExtras(bundle);
            this.context.startActivity(intent);
            MethodBeat.o(69443);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69414);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extra = getIntent().getExtras();
            this.gid = extra.getString("gid_key");
            this.title = extra.getString("title");
            this.mContacts = extra.getStringArrayList("contact_key");
            // The fragment is only created when there is no saved state; after recreation the
            // fragment manager restores it.
            this.fragment = new AbsAttendContactListFragment.Builder().addContacts(this.mContacts).setGid(this.gid).build(AttendContactListFragment.class);
            getSupportFragmentManager().beginTransaction().add(R.id.container, this.fragment).commitAllowingStateLoss();
        } else {
            // These keys are written by onSaveInstanceState.
            this.gid = savedInstanceState.getString("gid_key");
            this.title = savedInstanceState.getString("title");
            this.mContacts = savedInstanceState.getStringArrayList("contact_key");
            this.fragment = (AbsAttendContactListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        setTitle(this.title);
        MethodBeat.o(69414);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid_key", this.gid);
        outState.putString("title", this.title);
        outState.putStringArrayList("contact_key", (ArrayList<String>) this.mContacts);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ab;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
