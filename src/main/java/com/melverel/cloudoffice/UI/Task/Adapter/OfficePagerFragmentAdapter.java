package com.melverel.cloudoffice.UI.Task.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

import java.util.List;

/**
 * Pager whose tabs come from TaskTab models; each tab holds its own fragment.
 */
public class OfficePagerFragmentAdapter extends BaseFragmentPagerAdapter {

    private FragmentManager fragmentManager;

    private List<TaskTab> tabModels;

    @Override
    public void saveFragments(Bundle bundle) {
        MethodBeat.i(81074);
        super.saveFragments(bundle);
        // IllegalStateException from putFragment, raised when a fragment is not in the manager, is
        // swallowed so the remaining save still finishes.
        try {
            int count = tabModels.size();
            for (int i = 0; i < count; i++) {
                // Key is the tab id as a string; restoreFragments must look up with the same key.
                fragmentManager.putFragment(bundle, tabModels.get(i).getTabId() + "", tabModels.get(i).getFragment());
            }
        } catch (IllegalStateException e) {

        }
        MethodBeat.o(81074);
    }

    @Override
    public void restoreFragments(Bundle bundle) {
        MethodBeat.i(81075);
        // tabModels must already hold the same tabs in the same order as when saved, or ids miss.
        super.restoreFragments(bundle);
        int count = tabModels.size();
        for (int i = 0; i < count; i++) {
            // A missing key gives the fragment back unresolved, and it is still added.
            Fragment fragment =  fragmentManager.getFragment(bundle, tabModels.get(i).getTabId() + "");
            tabModels.get(i).setFragment(fragment);
            addFragment(fragment) ;
        }
        MethodBeat.o(81075);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81076);
        // Title includes the tab's count text.
        String title = tabModels.get(position).getTitleWithCount();
        MethodBeat.o(81076);
        return title;
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(81077);
        // Count follows added fragments, not tabModels, so titles index tabModels by fragment
        // position.
        int size = getFragments().size();
        MethodBeat.o(81077);
        return size;
    }

    @Override
    protected String getTagPrefix() {
        return "TaskPagerFragmentAdapter:";
    }

    protected OfficePagerFragmentAdapter() {
        super(null);
    }
}
