package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.util.LocationPermissionHelper;
import com.melverel.cloudoffice.UI.MapCommonUI.Fragment.MapLocationFragment;
import com.melverel.cloudoffice.Util.DebugLog;

/**
 * 地点选择页面
 */
public class CalendarChooseLocationActivity extends CalendarBaseActivity {


    MapLocationFragment fragment;

    /**
     * Fragment is created only once location permission is granted; otherwise it stays null until
     * the permission request result arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(29691);
        super.onCreate(savedInstanceState);
        restoreFragment(savedInstanceState);
        MethodBeat.o(29691);
    }

    private void restoreFragment(Bundle savedInstanceState) {
        MethodBeat.i(29692);
        // Without permission nothing is added, so fragment remains null and the search item falls
        // through to the default handling.
        if (LocationPermissionHelper.checkPermission(CalendarChooseLocationActivity.this)) {
            if (savedInstanceState == null) {

                getIntent().getStringExtra("key_gid");

                // A missing "key_location_position" extra yields -1, which is passed through
                // unchanged.
                fragment = MapLocationFragment.newInstance(getIntent().getParcelableArrayListExtra("key_location_list"), getIntent().getIntExtra("key_location_position", -1));
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .commit();
            } else {
                // After recreation the fragment manager has already re-added the fragment, so only
                // the reference is looked up; adding again would stack a second copy.
                fragment = (MapLocationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            }
        }
        MethodBeat.o(29692);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(29693);
        // The confirm item is hidden here, so it never shows on this screen.
        getMenuInflater().inflate(R.menu.y, menu);
        MenuItem menuItem;
        menuItem = menu.findItem(R.id.calendar_location_ok);
        menuItem.setVisible(false);

        boolean camebackValue = super.onCreateOptionsMenu(menu);
        MethodBeat.o(29693);
        return camebackValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(29694);
        int id = menuItem.getItemId();
        if (id == R.id.calendar_location_ok) {
            MethodBeat.o(29694);
            return true;
        } else if (id == R.id.calendar_location_search) {
            if (fragment != null) {
                boolean back = fragment.onOptionsItemSelected(menuItem);
                MethodBeat.o(29694);
                return back;
            }
        }
        boolean back = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(29694);
        return back;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(29695);
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the permission request retries setup with a null bundle, forcing a fresh
        // fragment.
        if (LocationPermissionHelper.REQUEST_CODE == requestCode) {
            DebugLog.print("地图： 进来啦啦啦");
            restoreFragment(null);
        }
        // The result is still forwarded to the fragment, including the one just created for the
        // permission result.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        MethodBeat.o(29695);
    }

    @Override
    protected int getTitleResId() {
        return R.string.bdr;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
