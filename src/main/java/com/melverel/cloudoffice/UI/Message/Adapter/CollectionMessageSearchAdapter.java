package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageLinkFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageLocalFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CollectionMessageWordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Four fixed search pages, each title at the same index as its fragment.
 */
public class CollectionMessageSearchAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private final Context context;

    public CollectionMessageSearchAdapter(Context context, FragmentManager fm) {
        super(fm);
        MethodBeat.i(57801);
        this.context = context;
        // initPages clears both lists first, so calling it again rebuilds the pages instead of
        // appending.
        initPages();
        MethodBeat.o(57801);
    }

    public void initPages() {
        MethodBeat.i(57802);
        fragments.clear();
        titles.clear();
        fragments.add(new CollectionMessageFragment());
        fragments.add(new CollectionMessageWordFragment());
        fragments.add(new CollectionMessageLinkFragment());
        fragments.add(new CollectionMessageLocalFragment());
        // Titles must be added in fragment order, since getPageTitle reads by index.
        titles.add(context.getResources().getString(R.string.fa));
        titles.add(context.getResources().getString(R.string.d1i));
        titles.add(context.getResources().getString(R.string.bjd));
        titles.add(context.getResources().getString(R.string.aqs));
        MethodBeat.o(57802);
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(57803);
        Fragment fragment = fragments.get(i);
        MethodBeat.o(57803);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(57804);
        int size = fragments.size();
        MethodBeat.o(57804);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(57805);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(57805);
        return charSequence;
    }
}
