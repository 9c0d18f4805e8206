package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactShowCombineDetailFragment;

/**
 * Shows one CombineGroup's detail in a fragment; callers should open it through start so both
 * extras are set.
 */
public class ContactShowCombineDetailActivity extends BaseActivity {

    private ContactShowCombineDetailFragment fragment;

    private String contactOrGroupGid;

    private CombineGroup combineGroup;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(62548);
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            this.contactOrGroupGid = intent.getStringExtra("contact_or_group_gid");
            this.combineGroup = (CombineGroup) intent.getParcelableExtra("COMBINE");
        }
        // The null check above guards only the intent, so a missing "COMBINE" extra makes this
        // line throw.
        setTitle(this.combineGroup.combineName);
        if (bundle == null) {
            addDetailFragment(this.contactOrGroupGid, this.combineGroup);
        }
        MethodBeat.o(62548);
    }

    protected void addDetailFragment(String str, CombineGroup combineGroup) {
        MethodBeat.i(62549);
        this.fragment = ContactShowCombineDetailFragment.newInstance(str, combineGroup);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fragment_contact_content, this.fragment);
        // The transaction is kept off the back stack, so a back press closes this activity
        // together with its fragment.
        beginTransaction.commit();
        MethodBeat.o(62549);
    }

    /**
     * Extra keys here must match the ones read in onCreate.
     */
    public static void start(Context context, String str, CombineGroup combineGroup) {
        MethodBeat.i(62550);
        Intent intent = new Intent(context, ContactShowCombineDetailActivity.class);
        intent.putExtra("contact_or_group_gid", str);
        intent.putExtra("COMBINE", combineGroup);
        context.startActivity(intent);
        MethodBeat.o(62550);
    }

    @Override
    protected int getTitleResId() {
        // Zero means no title resource; the title comes from the combine name instead.
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9n;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
