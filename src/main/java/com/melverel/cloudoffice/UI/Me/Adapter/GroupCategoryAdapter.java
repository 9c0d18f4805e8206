/*
 * Shows trade categories grouped under section titles, using the sectionNames list and the
 * sectionItems map of SectionAdapter. setTitles resets both, and setGroups then fills the map by
 * index and refreshes the list, so the two calls must come in that order. Each child row hides its
 * checkbox and shows the check image only for a selected category.
 */
package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade categories of an organization, one section per first-level trade; the selected category
 * of a section shows the check image.
 */
public class GroupCategoryAdapter extends SectionAdapter<Category> {

    public GroupCategoryAdapter(Context context) {
        super(context);
    }

    /** The first-level trade names, one per section; setGroups must follow with their children. */
    public void setTitles(List<String> titles) {
        // Items are cleared too, so groups of the old titles never stay under new ones. There is
        // no refresh here; setGroups does it.
        sectionNames.clear();
        sectionItems.clear();
        if (titles != null) {
            sectionNames.addAll(titles);
        }
    }

    /** The categories of each section, in the order of the titles. */
    public void setGroups(List<ArrayList<Category>> groups) {
        // Pairs by index and stops at the shorter list, so 3 titles with 2 groups leave the third
        // title without an entry. Groups are keyed by title, so two equal titles share one entry
        // and the later group wins.
        for (int i = 0; i < groups.size() && i < sectionNames.size(); i++) {
            sectionItems.put(sectionNames.get(i), groups.get(i));
        }
        notifyDataSetChanged();
    }

    public Category getCategory(int section, int position) {
        return getItem(section, position);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a2j;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.a2k;
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View view, ViewGroup parent) {
        CheckBox box = ViewHolderFinder.findViewCached(view, R.id.resume_pos_chk);
        TextView name = ViewHolderFinder.findViewCached(view, R.id.resume_pos_name_tv);
        ImageView checked = ViewHolderFinder.findViewCached(view, R.id.resume_pos_img);
        Category category = getItem(groupPosition, childPosition);
        // Selection shows only by the image, never by the checkbox.
        box.setVisibility(View.GONE);
        checked.setVisibility(category.isSelected() ? View.VISIBLE : View.GONE);
        name.setText(category.getName());
    }

    @Override
    protected void bindGroupView(int groupPosition, View view, ViewGroup parent) {
        ViewHolderFinder.<TextView>findViewCached(view, R.id.group_name).setText(sectionNames.get(groupPosition));
    }
}
