package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AppBaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.util.LocationPermissionHelper;
import com.melverel.cloudoffice.UI.MapCommonUI.Fragment.MapListFragment;
import com.melverel.cloudoffice.UI.MapCommonUI.Fragment.MapPoiFragment;
import com.melverel.cloudoffice.Util.DebugLog;

/**
 * 地图base
 */
public class MapCommonBaseActivity extends AppBaseActivity {
    Fragment contentFragment;
    Bundle resetBundle;
    private String title;
    private String sign;
    /**
     * Chooses which fragment showFragment builds: 1 for the POI fragment, 2 to 5 for the list
     * fragment, anything else shows nothing.
     */
    private int moduleSign;//区分地图查看模块
    private boolean pendingLoad = false;

    @BindView(R.id.loading_layout)
    protected View mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62659);
        super.onCreate(savedInstanceState);
        hideLoading();
        boolean restoreFragment = false;
        // Intent extras are read on every creation, since the intent is kept across recreation.
        getIntent().getStringExtra("key_gid");
        if (getIntent().getBundleExtra("is_reset_extra") != null) {
            resetBundle = getIntent().getBundleExtra("is_reset_extra");
        }
        title = getIntent().getStringExtra("title_extra");
        sign = getIntent().getStringExtra("sign_extra");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        moduleSign = getIntent().getIntExtra("module_sign", -1);


        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the fragment itself, so showFragment
            // only looks it up.
            restoreFragment = true;
        }
        // Without permission no fragment exists yet; onActivityResult builds it once permission is
        // granted.
        if (LocationPermissionHelper.checkPermission(this)) {
            // After recreation moduleSign is read again from the intent, so the restored
            // fragment is looked up and search is forwarded to it.
            showFragment(moduleSign, restoreFragment);
        }
        MethodBeat.o(62659);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(62660);
        super.onActivityResult(requestCode, resultCode, data);
        if (LocationPermissionHelper.REQUEST_CODE == requestCode) {
            DebugLog.print("地图： 进来啦啦啦");
            // Permission is checked again because the user may have denied it in the request.
            if (LocationPermissionHelper.checkPermission(this)) {
                // Always builds a new fragment here, since this path runs only when none was
                // created before.
                showFragment(moduleSign, false);
            }
        }
        MethodBeat.o(62660);
    }

    /**
     * Adds a new fragment unless restoring, in which case it only fetches the one already in the
     * container; repeated non-restore calls add duplicates.
     */
    public void showFragment(int moduleSign, boolean restoreFragment) {
        MethodBeat.i(62661);
        switch (moduleSign) {
            case 1:
                if (!restoreFragment) {
                    contentFragment = MapPoiFragment.newInstance(resetBundle, sign);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_container, contentFragment)
                            .commit();
                } else {
                    contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                }
                break;
            case 2:
                if (!restoreFragment) {
                    // Cases 2 to 5 share the list fragment, which receives moduleSign to tell the
                    // modules apart.
                    contentFragment = MapListFragment.newInstance(resetBundle, sign, moduleSign);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_container, contentFragment)
                            .commit();
                } else {
                    contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                }
                break;
            case 3:
                if (!restoreFragment) {
                    contentFragment = MapListFragment.newInstance(resetBundle, sign, moduleSign);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_container, contentFragment)
                            .commit();
                } else {
                    contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                }
                break;
            case 4:
                if (!restoreFragment) {
                    contentFragment = MapListFragment.newInstance(resetBundle, sign, moduleSign);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_container, contentFragment)
                            .commit();
                } else {
                    contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                }
                break;
            case 5:
                if (!restoreFragment) {
                    contentFragment = MapListFragment.newInstance(resetBundle, sign, moduleSign);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.fragment_container, contentFragment)
                            .commit();
                } else {
                    contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                }
                break;
            default:
                break;


        }
        MethodBeat.o(62661);

    }

    @Override
    public void showLoading() {
        MethodBeat.i(62662);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(62662);
    }

    public void hideLoading() {
        MethodBeat.i(62663);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(62663);
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(62664);
        super.onDestroy();
        MethodBeat.o(62664);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(62665);
        getMenuInflater().inflate(R.menu.y, menu);
        MenuItem menuItem;
        menuItem = menu.findItem(R.id.calendar_location_ok);
        // The confirm item is always hidden on map screens; pressing it is swallowed in
        // onOptionsItemSelected.
        menuItem.setVisible(false);

        boolean camebackValue = super.onCreateOptionsMenu(menu);
        MethodBeat.o(62665);
        return camebackValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(62666);
        int id = menuItem.getItemId();
        if (id == R.id.calendar_location_ok) {
            MethodBeat.o(62666);
            return true;
        } else if (id == R.id.calendar_location_search) {
            if (contentFragment != null) {
                boolean back = contentFragment.onOptionsItemSelected(menuItem);
                MethodBeat.o(62666);
                return back;
            }
        }
        boolean back = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(62666);
        return back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a4t;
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
