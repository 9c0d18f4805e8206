package com.melverel.cloudoffice.UI.recruit.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitOfferH5Fragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitPreferenceFragment;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Hosts a single RecruitOfferH5Fragment in fragment_container; the confirm menu action only checks
 * for a fast tap and for network.
 */
public class RecruitOfferH5Activity extends RecruitBaseActivity {
    private RecruitOfferH5Fragment offerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38724);
        super.onCreate(savedInstanceState);
        // On a fresh start the fragment is created and added; after recreation the framework has
        // restored it, so it is only looked up again to avoid adding a second copy.
        if (savedInstanceState == null) {
            offerFragment = RecruitOfferH5Fragment.newInstance();
            // The tag is RecruitPreferenceFragment's simple name, and the lookup below must use
            // the same string or offerFragment comes back null.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, offerFragment,
                            RecruitPreferenceFragment.class.getSimpleName())
                    .commit();
        } else {
            offerFragment = (RecruitOfferH5Fragment)getSupportFragmentManager()
                    .findFragmentByTag(RecruitPreferenceFragment.class.getSimpleName());
        }
        MethodBeat.o(38724);
    }

    @Override
    protected int getTitleResId() {
        return R.string.aq2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ff;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(38725);
        getMenuInflater().inflate(R.menu.bh, menu);
        boolean b = super.onCreateOptionsMenu(menu);
        MethodBeat.o(38725);
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(38726);
        if (item.getItemId() == R.id.action_ok) {
            // Ignore repeated taps within 500 ms
            if (!DisplayUtil.isFastClick(500L)) {
                // With no network only a toast is shown; the tap is still passed on to the
                // superclass below.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                }
            }
        }
        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(38726);
        return b;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(38727);
        super.onBackPressed();
        MethodBeat.o(38727);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
