package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupRecruitContactFragment;

/**
 * Shows a GroupRecruitContactFragment in R.id.content and keeps the title in the form "<group type
 * label>(total)".
 */
public class GroupRecruitContactActivity extends BaseActivity {

    /**
     * Builder for the launch Intent. setActivityClass must be called before start(), because the
     * Intent is built with activityClass and nothing defaults it. Fields that are never set go out
     * as 0 or null.
     */
    public static class LaunchBuilder {
        private Context context;
        private int groupType;
        private String selectGid;
        private Class activityClass;
        private int total;

        public LaunchBuilder(Context context) {
            this.context = context;
        }

        public LaunchBuilder setActivityClass(Class activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public LaunchBuilder setGroupType(int groupType) {
            this.groupType = groupType;
            return this;
        }

        public LaunchBuilder setSelectGid(String gid) {
            this.selectGid = gid;
            return this;
        }

        public LaunchBuilder setTotal(int total) {
            this.total = total;
            return this;
        }

        public void start() {
            MethodBeat.i(56241);
            Intent it = new Intent(context, activityClass);
            Bundle bundle = new Bundle();
            // These keys must match the ones read in onCreate and written in onSaveInstanceState.
            bundle.putInt("group_type", groupType);
            bundle.putString("selectgid", selectGid);
            bundle.putInt("total", total);
            it.putExtras(bundle);
            context.startActivity(it);
            MethodBeat.o(56241);
        }
    }

    protected String selectGid;
    protected int groupType;
    protected int total;
    private GroupRecruitContactFragment contactFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55505);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // On a first launch the extras must be present, because getExtras() is dereferenced
            // here without a null check.
            groupType = getIntent().getExtras().getInt("group_type");
            selectGid = getIntent().getExtras().getString("selectgid");
            total = getIntent().getExtras().getInt("total");
            contactFragment = GroupRecruitContactFragment.newInstance(groupType, selectGid);
            getSupportFragmentManager().beginTransaction().add(R.id.content, contactFragment).commitAllowingStateLoss();
        } else {
            groupType = savedInstanceState.getInt("group_type");
            selectGid = savedInstanceState.getString("selectgid");
            total = savedInstanceState.getInt("total");
            // On recreation the fragment manager restores the fragment. It is looked up by the tag
            // "group_contact" and not added a second time.
            contactFragment = (GroupRecruitContactFragment) getSupportFragmentManager().findFragmentByTag("group_contact");
        }
        updateTitle(total);
        MethodBeat.o(55505);
    }

    /**
     * 获取总人数
     *
     * @return total
     */
    public int getTotal() {
        return total;
    }

    /**
     * Stores total and rebuilds the title. A groupType outside the listed cases gives no label,
     * only the count. The count is appended only when positive, so 12 gives "label(12)" while 0
     * gives "label".
     */
    public void updateTitle(int total) {
        MethodBeat.i(55506);
        this.total = total;
        StringBuilder sb = new StringBuilder();
        switch (groupType) {
            case 1:
                sb.append(getResources().getString(R.string.cc6));
                break;
            case -99:
                sb.append(getResources().getString(R.string.d4b));
                break;
            case 0:
                sb.append(getResources().getString(R.string.ceq));
                break;
            case 2:
                sb.append(getResources().getString(R.string.cci));
                break;
            case 3:
                sb.append(getResources().getString(R.string.cgl));
                break;
            case -1:
                sb.append(getResources().getString(R.string.cer));
                break;
            case -2:
                sb.append(getResources().getString(R.string.cb7));
                break;
            case 4:
                sb.append(getResources().getString(R.string.cc1));
                break;
        }
        if (total > 0) {
            sb.append("(" + total + ")");
        }
        setTitle(sb);
        MethodBeat.o(55506);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55507);
        outState.putInt("group_type", groupType);
        outState.putString("selectgid", selectGid);
        outState.putInt("total", total);
        // Saved under the same key that onCreate uses for its lookup.
        if (contactFragment != null) {
            getSupportFragmentManager().putFragment(outState, "group_contact", contactFragment);
        }
        super.onSaveInstanceState(outState);
        MethodBeat.o(55507);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ch;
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
}
