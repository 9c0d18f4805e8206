package com.melverel.cloudoffice.UI.user.contact.choicev2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupListAdapter2;

/**
 * Tree list without selection; it reuses the selectable group layout and hides the check view.
 */
public class PlainTreeAdapter extends GroupListAdapter2 {

    public PlainTreeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.a95;
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        super.bindChildView(groupPosition, childPosition, convertView, parent);
        View checkView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.check);
        View dividerView = SectionAdapter.ViewHolderFinder.findViewCached(convertView, R.id.divider);
        // Hidden on every bind because this layout also contains the check view.
        checkView.setVisibility(View.GONE);
        // The divider is hidden under the last child of a section.
        dividerView.setVisibility(isLastInSection(groupPosition, childPosition) ? View.GONE : View.VISIBLE);
    }
}
