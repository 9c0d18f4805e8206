package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectioned list of position categories. Groups are the entries of sectionNames, and each group's
 * children are stored in sectionItems under that group's name.
 */
public class ResumePositionAdapter extends SectionAdapter<Category> {
    private boolean editMode;

    public ResumePositionAdapter(Context context) {
        super(context);
    }

    /**
     * 设置分组名称列表
     */
    public final void setGroupNames(List<String> groupNames) {
        // Replaces the group names, and a null list leaves them empty. No refresh happens here, so
        // call setGroupChildren afterwards to notify the list.
        MethodBeat.i(76875);
        sectionNames.clear();
        if (groupNames != null) {
            sectionNames.addAll(groupNames);
        }
        MethodBeat.o(76875);
    }

    /**
     * 设置分组子项列表
     */
    public final void setGroupChildren(List<ArrayList<Category>> groupChildren) {
        MethodBeat.i(76876);
        // Children are keyed by the name at the same index, so setGroupNames must run first.
        // groupChildren must not be longer than the name list or get(i) throws. Entries under
        // other names are kept.
        for (int i = 0; i < groupChildren.size(); i++) {
            sectionItems.put(sectionNames.get(i), groupChildren.get(i));
        }
        notifyDataSetChanged();
        MethodBeat.o(76876);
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
        MethodBeat.i(76877);
        CheckBox box = ViewHolderFinder.findViewCached(view, R.id.resume_pos_chk);
        TextView posName = ViewHolderFinder.findViewCached(view, R.id.resume_pos_name_tv);
        ImageView editImg = ViewHolderFinder.findViewCached(view, R.id.resume_pos_img);
        Category category = getItem(groupPosition, childPosition);
        // In edit mode the checkbox shows the checked state. Otherwise there is no checkbox, and
        // only checked rows show the edit image.
        if (editMode) {
            box.setVisibility(View.VISIBLE);
            editImg.setVisibility(View.GONE);
            box.setChecked(category.isChecked());
        } else {
            box.setVisibility(View.GONE);
            editImg.setVisibility(category.isChecked() ? View.VISIBLE : View.GONE);
        }
        posName.setText(category.getName());
        MethodBeat.o(76877);
    }

    @Override
    protected void bindGroupView(int groupPosition, View view, ViewGroup parent) {
        MethodBeat.i(76878);
        ViewHolderFinder.<TextView>findViewCached(view, R.id.group_name).setText(sectionNames.get(groupPosition));
        MethodBeat.o(76878);
    }
}
