package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.FeedBackListH5Fragment;
import com.melverel.cloudoffice.UI.Me.Fragment.HelpAndFeedBackFragment;
import com.melverel.cloudoffice.UI.Me.Fragment.HelpVideoH5Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are a help page and a video page, plus a feedback list page only when showFeedbackList is
 * set.
 */
public class CustomServiceAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    List<String> titles;

    Context context;

    boolean showFeedbackList;

    public CustomServiceAdapter(Context context, FragmentManager fragmentManager, boolean showFeedbackList) {
        super(fragmentManager);
        MethodBeat.i(76864);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.context = context;
        this.showFeedbackList = showFeedbackList;
        initPages();
        MethodBeat.o(76864);
    }

    /**
     * Clears both lists first so a repeat call does not duplicate pages. Fragments and titles are
     * added in matching order, because getItem and getPageTitle share an index.
     */
    void initPages() {
        MethodBeat.i(76865);
        this.fragments.clear();
        this.titles.clear();
        this.fragments.add(new HelpAndFeedBackFragment());
        this.fragments.add(new HelpVideoH5Fragment());
        this.titles.add(this.context.getResources().getString(R.string.ag2));
        this.titles.add(this.context.getResources().getString(R.string.ag1));
        if (this.showFeedbackList) {
            this.fragments.add(new FeedBackListH5Fragment());
            this.titles.add(this.context.getResources().getString(R.string.ag3));
        }
        MethodBeat.o(76865);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        MethodBeat.i(76867);
        // Index must be below getCount(); titles and fragments always have the same size.
        CharSequence charSequence = this.titles.get(i);
        MethodBeat.o(76867);
        return charSequence;
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(76866);
        Fragment fragment = this.fragments.get(i);
        MethodBeat.o(76866);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(76868);
        int size = this.fragments.size();
        MethodBeat.o(76868);
        return size;
    }
}
