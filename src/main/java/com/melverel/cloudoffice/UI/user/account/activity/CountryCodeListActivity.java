package com.melverel.cloudoffice.UI.user.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.CountryCode;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.fragment.CountryCodeListFragment;
import com.melverel.cloudoffice.UI.user2.event.RefreshEvent;

/**
 * Lists country codes, either to return one to the caller or, in overseas mode, to go straight to
 * login with the chosen code.
 */
public class CountryCodeListActivity extends AccountBaseActivity {
    private boolean overseasMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67908);
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, since a restored activity already has it.
        // The overseas flag is read only here, so after recreation the field is false and a pick
        // is returned as a result instead of opening login.
        if (savedInstanceState == null) {
            overseasMobile = getIntent().getBooleanExtra("overseas_mobile", false);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, CountryCodeListFragment.newInstance(overseasMobile)).commit();
        }
        MethodBeat.o(67908);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(67909);
        // Item id 0 opens the search screen; onOptionsItemSelected keys on that id.
        MenuItem item = menu.add(0, 0, 0, R.string.cqb);
        int resId = R.mipmap.su;
        item.setIcon(resId);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean create = super.onCreateOptionsMenu(menu);
        MethodBeat.o(67909);
        return create;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(67910);
        int itemId = item.getItemId();
        if (itemId == 0) {
            // Request code 123 must match the check in onActivityResult. The base handler still
            // runs afterwards.
            CountryCodeSearchActivity.startForResult(this, 123);
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(67910);
        return selected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(67911);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or a null code leaves this screen open.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            CountryCode code = CountryCode.fromIntent(data);
            if (code != null) {
                // In overseas mode login is opened directly and a refresh is posted; otherwise the
                // code goes back under "account_country_code". Both paths finish this screen.
                if (overseasMobile) {
                    LoginActivity.startWithCountryCode(this, code);
                    RefreshEvent.post();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("account_country_code", code);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }
        MethodBeat.o(67911);
    }

    public static void startOverseas(Context context) {
        MethodBeat.i(67912);
        Intent intent = new Intent(context, CountryCodeListActivity.class);
        intent.putExtra("overseas_mobile", true);
        context.startActivity(intent);
        MethodBeat.o(67912);
    }

    public static void startForResult(Activity activity, int code) {
        MethodBeat.i(67913);
        activity.startActivityForResult(new Intent(activity, CountryCodeListActivity.class), code);
        MethodBeat.o(67913);
    }

    public static void startForFragmentResult(Fragment fragment, int code) {
        MethodBeat.i(67914);
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CountryCodeListActivity.class), code);
        MethodBeat.o(67914);
    }

    @Override
    protected int getTitleResId() {
        return R.string.api;
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
