package com.melverel.cloudoffice.UI.user.contact.choicev3.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added in order through addPage; titles and fragments are index-aligned, so
 * every page needs both a title and a fragment.
 */
public class ChoiceFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    ArrayList<Fragment> fragments;
    private Context context;
    public ChoiceFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        MethodBeat.i(66791);
        titles = new ArrayList<>();
        fragments = new ArrayList<>(2);
        this.context = context;
        MethodBeat.o(66791);
    }

    public void addPage(@StringRes int titleRes, Fragment fragment) {
        MethodBeat.i(66792);
        titles.add(context.getString(titleRes));
        fragments.add(fragment);
        MethodBeat.o(66792);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(66793);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(66793);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(66794);
        // The count comes from titles, which addPage keeps the same length as fragments, so
        // getItem never indexes past the fragment list.
        int size = titles.size();
        MethodBeat.o(66794);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(66795);
        CharSequence title = titles.get(position);
        MethodBeat.o(66795);
        return title;
    }

    @Override
    public Parcelable saveState() {
        MethodBeat.i(66796);
        // FragmentStatePagerAdapter stores per-page fragment states under the "states" key of the
        // returned Bundle.
        Bundle state = (Bundle)super.saveState();
        // Drop the saved fragment states so they are not restored
        if (state != null) {
            state.putParcelableArray("states", null);
        }
        MethodBeat.o(66796);
        return state;
    }
}
