package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.GroupContactFragment;

/**
 * Hosts a single GroupContactFragment and titles the screen by the group type passed in the launch
 * intent.
 */
public class GroupContactActivity extends BaseActivity {
    protected GroupContactFragment contactFragment;
    protected int groupType;

    /**
     * Builder for the launch intent; when setGroupType is not called, the type sent is 0.
     */
    public static class GroupContactLauncher {
        protected Context context;
        protected int groupType;

        public GroupContactLauncher(Context context) {
            this.context = context;
        }

        public GroupContactLauncher setGroupType(int i) {
            this.groupType = i;
            return this;
        }

        public void start() {
            MethodBeat.i(55171);
            Intent intent = new Intent(this.context, GroupContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("group_type", this.groupType);
            intent.putExtras(bundle);
            this.context.startActivity(intent);
            MethodBeat.o(55171);
        }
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
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(55781);
        super.onCreate(bundle);
        if (bundle == null) {
            // On first creation the type is read from the intent; getExtras() is not null-checked,
            // so starting without extras throws.
            this.groupType = getIntent().getExtras().getInt("group_type");
            this.contactFragment = GroupContactFragment.newInstance(this.groupType);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of losing it then.
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.contactFragment).commitAllowingStateLoss();
        } else {
            this.groupType = bundle.getInt("group_type");
            // On recreation the fragment manager has already restored the fragment, so it is
            // looked up by tag instead of being added again.
            this.contactFragment = (GroupContactFragment) getSupportFragmentManager().findFragmentByTag("group_contact");
        }
        // Types outside 0 to 4 leave the title unchanged.
        switch (this.groupType) {
            case 0:
                setTitle(R.string.aom);
                break;
            case 1:
                setTitle(R.string.bnt);
                break;
            case 2:
                setTitle(R.string.an5);
                break;
            case 3:
                setTitle(R.string.an3);
                break;
            case 4:
                setTitle(R.string.bx5);
                break;
        }
        MethodBeat.o(55781);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        MethodBeat.i(55782);
        // Saved so onCreate can rebuild the title and fragment after recreation.
        bundle.putInt("group_type", this.groupType);
        if (this.contactFragment != null) {
            getSupportFragmentManager().putFragment(bundle, "group_contact", this.contactFragment);
        }
        super.onSaveInstanceState(bundle);
        MethodBeat.o(55782);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
