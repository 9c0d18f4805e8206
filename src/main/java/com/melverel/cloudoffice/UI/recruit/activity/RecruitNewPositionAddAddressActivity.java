package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewPositionAddAddressFragment;

/**
 * Hosts the fragment for adding a position address, passing along the address already chosen.
 */
public class RecruitNewPositionAddAddressActivity extends RecruitBaseActivity {

    private String selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38329);
        super.onCreate(savedInstanceState);
        selectedAddress = getIntent().getStringExtra("selectAddress");
        // The fragment is created only on first launch; after a restore the FragmentManager brings
        // back the existing one. The lookup result in the else branch is not used.
        if (savedInstanceState == null) {
            RecruitNewPositionAddAddressFragment fragment = RecruitNewPositionAddAddressFragment.newInstance(selectedAddress);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, RecruitNewPositionAddAddressActivity.class.getSimpleName())
                    .commit();
        } else {
            getSupportFragmentManager().findFragmentByTag(RecruitNewPositionAddAddressActivity.class.getSimpleName());
        }
        MethodBeat.o(38329);
    }

    public static void launch(Context context, String selectAddress) {
        MethodBeat.i(38330);
        Intent intent = new Intent(context, RecruitNewPositionAddAddressActivity.class);
        intent.putExtra("selectAddress", selectAddress);
        context.startActivity(intent);
        MethodBeat.o(38330);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.e4;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cdl;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
