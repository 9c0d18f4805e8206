package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarMainFragment;
import com.melverel.cloudoffice.UI.Message.Adapter.OnModeChangeListener;
import com.melverel.cloudoffice.View.MainNavigationBar;

/**
 * Wraps CalendarMainFragment as a child so it can sit in the main navigation and react to mode
 * changes.
 */
public class CalendarMainFragmentV2 extends BaseFragment implements OnModeChangeListener, MainNavigationBar.NavigationListener {

    private CalendarMainFragment calendarFragment;

    @Override
    public int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60931);
        super.onActivityCreated(savedInstanceState);
        // After recreation the existing child is fetched back from the saved state, so it is not
        // created twice.
        if (savedInstanceState == null) {
            calendarFragment = CalendarMainFragment.newInstance(false);
        } else {
            // The key must match the one used in onSaveInstanceState, the class's simple name.
            calendarFragment = (CalendarMainFragment) getChildFragmentManager().getFragment(savedInstanceState, CalendarMainFragment.class.getSimpleName());
        }
        getChildFragmentManager().beginTransaction().replace(R.id.root_view, calendarFragment)
                .commitAllowingStateLoss();
        MethodBeat.o(60931);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(60932);
        super.onSaveInstanceState(outState);
        if (calendarFragment != null) {
            getChildFragmentManager().putFragment(outState, CalendarMainFragment.class.getSimpleName(), calendarFragment);
        }
        MethodBeat.o(60932);
    }

    public void onMoreClick() {
        MethodBeat.i(60933);
        // The call reaches the child only while this fragment is attached and its activity is
        // running.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && calendarFragment != null) {
            calendarFragment.onMoreClick();
        }
        MethodBeat.o(60933);
    }

    @Override
    public void onModeChanged(int mode) {
        MethodBeat.i(60934);
        // No null check here, unlike onMoreClick, so this must not be called before
        // onActivityCreated.
        calendarFragment.refreshList();
        MethodBeat.o(60934);
    }

    @Override
    public void onNavigationItemSelected(MainNavigationBar.NavigationItem item, int position) {

    }

    @Override
    public void onNavigationItemUnselected(MainNavigationBar.NavigationItem item, int position) {

    }

    @Override
    public void onNavigationItemReselected(MainNavigationBar.NavigationItem item, int position) {
        // Reselecting the tab refreshes the list; this has the same precondition as onModeChanged.
        MethodBeat.i(60935);
        calendarFragment.refreshList();
        MethodBeat.o(60935);
    }
}
