package com.melverel.cloudoffice.UI.Note.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.UI.Note.Activity.NotepadActivity;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteListFragment;
import com.melverel.cloudoffice.UI.Note.Model.NoteListTab;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Task.Adapter.OpenFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over one NoteListFragment per note category; pages mirrors categories by index, so both
 * lists must stay the same length and order.
 */
public class NotePagerAdapter extends OpenFragmentStatePagerAdapter<NoteListTab> {

    private FragmentManager fragmentManager;
    private List<NotePadCategory> categories;
    private List<NoteListTab> pages;

    public NotePagerAdapter(FragmentManager fm) {
        super(fm);
        pages = new ArrayList<>();
        fragmentManager = fm;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment built in reloadItems rather than a new one, so the pager shows the
        // instance that setCategory updates.
        return pages.get(position).getFragment();
    }

    @Override
    protected void onItemRestored(OpenFragmentStatePagerAdapter.ItemInfo entry) {
        ((NoteListTab) entry.data).setFragment((NoteListFragment) entry.fragment);
    }

    @Override
    protected NoteListTab getItemData(int position) {
        // Positions past the end give null, which isSameItem then treats as never matching.
        return position < getCount() ? pages.get(position) : null;
    }

    @Override
    protected boolean isSameItem(NoteListTab o1, NoteListTab o2) {
        if (o1 == null || o2 == null) {
            return false;
        }
        // Pages are matched by tab id, so two tabs with equal ids count as the same page even if
        // their fragments differ.
        return o1.getId() == o2.getId();
    }

    @Override
    protected int findPosition(NoteListTab noteListTab) {

        // Yields the index of the first page whose id matches, or -1 when none does.
        return Stream.of(pages)
                .filter((Predicate<NoteListTab>) item -> item.getId() == noteListTab.getId())
                .findFirst()
                .map((Function<NoteListTab, Integer>) item -> pages.indexOf(item))
                .orElse(-1);
    }

    public void reloadItems() {
        // Rebuilds every tab and fragment from scratch; categories must be set before this runs or
        // the stream has nothing valid to read.
        pages.clear();
        Stream.of(categories)
                .forEach(category -> {
                    pages.add(new NoteListTab(category.getCid(), category.getCname(),
                            new NoteListFragment(category)));
                });
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Loops over categories but indexes pages, relying on both having the same size; a
        // category list changed without reloadItems can overrun pages.
        for (int i = 0; i < categories.size(); i++) {
            NoteListTab tab = pages.get(i);
            tab.getFragment().setCategory(categories.get(i));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Always POSITION_NONE so the pager drops and rebinds every page on each data change,
        // picking up the rebuilt fragments.
        return POSITION_NONE;
    }

    protected String getTagPrefix() {
        // Fragment save keys are this prefix plus the page index, e.g. "NotepadActivity0",
        // "NotepadActivity1".
        return NotepadActivity.class.getSimpleName();
    }

    protected int getPageCount() {
        return getCount();
    }


    public void setCategories(List<NotePadCategory> categories) {
        this.categories = categories;
        reloadItems();
    }

    public List<NotePadCategory> getCategories() {
        return categories;
    }

    public NotePadCategory getCategory(int position) {
        // Out-of-range or missing data gives null rather than throwing.
        if (categories == null || categories.isEmpty()
                || position < 0 || position >= categories.size()) return null;
        return categories.get(position);
    }

    public boolean hasLoadedFragments() {
        return Stream.of(pages)
                .map((Function<NoteListTab, NoteListFragment>) NoteListTab::getFragment)
                .filter((Predicate<NoteListFragment>) NotePagerAdapter::isListLoaded)
                .count() > 0;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < categories.size()) {
            return categories.get(position).getCname();
        }
        return null;
    }


    public int findCategoryPosition(int categoryId) {
        // Falls back to the first tab both when there are no categories and when the id is not
        // found, so callers cannot tell a miss from a match at index 0.
        if (categories == null || categories.isEmpty()) return 0;
        for (int i = 0; i < categories.size(); i++) {
            NotePadCategory category = categories.get(i);
            if (category.getCid() == categoryId) {
                return i;
            }
        }
        return 0;
    }


    public void saveFragments(Bundle out) {
        try {
            for (int i = 0; i < getPageCount(); i++) {
                // Extra guard so a page count larger than pages cannot index past the end.
                if (i < pages.size()) {
                    fragmentManager.putFragment(out, getTagPrefix() + i, createFragment(i));
                }
            }
        } catch (Exception e) {

        }
    }

    private static boolean isListLoaded(NoteListFragment f) {
        return f.closeOverlay();
    }

}
