/*
 * Hosts the fragment where groups are chosen for a recruit post. start checks the network with a
 * debounce and launches the screen with an id and a parcelable list of group selections. onCreate
 * takes qid, gid and groups from saved state if there is any, otherwise from the intent, and falls
 * back to the current user code when gid is empty. The fragment is created only on a fresh start.
 * Builder collects the same arguments and hands them to start.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitChooseGroupFragment;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitChooseGroupActivity extends BaseActivity {

    String qid;

    String gid;

    /**
     * Selections passed to the fragment; they must be an ArrayList or null, because start and
     * onSaveInstanceState cast them.
     */
    List<GroupSelection> groups;

    public static void start(Context context, String qid, List<GroupSelection> groups) {
        MethodBeat.i(85621);
        // If the debounced network check fails, the method returns without launching anything.
        if (!CalendarUtils.checkNetworkWithDebounce(context)) {
            MethodBeat.o(85621);
            return;
        }
        Intent intent = new Intent(context, RecruitChooseGroupActivity.class);
        intent.putExtra("gid", qid);
        // The cast requires an ArrayList; Builder's default empty list meets this.
        intent.putParcelableArrayListExtra("groups", (ArrayList<GroupSelection>) groups);
        context.startActivity(intent);
        MethodBeat.o(85621);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85622);
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so values written in onSaveInstanceState survive
        // recreation.
        if (null != savedInstanceState) {
            qid = savedInstanceState.getString("qid");
            gid  = savedInstanceState.getString("gid");
            groups = savedInstanceState.getParcelableArrayList("groups");
        } else if (null != getIntent()) {
            qid = getIntent().getStringExtra("qid");
            gid = getIntent().getStringExtra("gid");
            groups = getIntent().getParcelableArrayListExtra("groups");
        }
        // An empty or missing gid falls back to the current user code; for example, an intent
        // without a gid extra ends up with the user's code.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (null == savedInstanceState) {
            RecruitChooseGroupFragment fragment = RecruitChooseGroupFragment.newInstance(qid, gid, groups);
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        MethodBeat.o(85622);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        MethodBeat.i(85623);
        super.onRestoreInstanceState(outState);
        outState.putString("qid", qid);
        outState.putString("gid", gid);
        MethodBeat.o(85623);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are the ones the saved-state branch of onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putString("qid", qid);
        outState.putString("gid", gid);
        outState.putParcelableArrayList("groups", (ArrayList<GroupSelection>) groups);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        MethodBeat.i(85624);
        super.onAttachFragment(fragment);
        MethodBeat.o(85624);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.du;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Collects the launch arguments and forwards them to the static start; groups default to an
     * empty ArrayList, so the cast there holds unless setGroups passes another list type.
     */
    public static class Builder {
        private Context context;
        private String qid;
        private List<GroupSelection> groups;

        public Builder(Context context) {
            MethodBeat.i(85097);
            this.groups = new ArrayList<>();
            this.context = context;
            MethodBeat.o(85097);
        }

        public Builder setQid(String qid) {
            this.qid = qid;
            return this;
        }

        public Builder setGroups(List<GroupSelection> groups) {
            this.groups = groups;
            return this;
        }

        /**
         * The network check runs inside the static start, so this call may return without opening
         * the screen.
         */
        public void start() {
            MethodBeat.i(85098);
            RecruitChooseGroupActivity.start(context, qid, groups);
            MethodBeat.o(85098);
        }
    }
}
