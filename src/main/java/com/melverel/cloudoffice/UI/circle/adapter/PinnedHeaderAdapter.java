package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;

import java.util.ArrayList;

/**
 * Base for sectioned lists; subclasses fill sectionNames, and header index n shows
 * sectionNames[n].
 */
public abstract class PinnedHeaderAdapter extends PinnedListAdapter {
    protected Context context;

    protected ArrayList<String> sectionNames = new ArrayList<>();

    public PinnedHeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getGroupView(int section, View view, ViewGroup parent) {

        HeaderViewHolder holder;
        // Reuses the holder kept in the view's tag, so recycled header views must come from this
        // layout.
        if (view == null) {
            view = View.inflate(context, R.layout.yx, null);
            holder = new HeaderViewHolder(view);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        // Headers always show in upper case, whatever case the stored section names use.
        holder.titleView.setText(sectionNames.get(section).toUpperCase());
        return view;
    }

    protected class HeaderViewHolder {
        TextView titleView;

        public HeaderViewHolder(View view) {

            MethodBeat.i(86561);
            this.titleView = (TextView) view.findViewById(R.id.tv_circle_contact_header);
            view.setTag(this);
            MethodBeat.o(86561);
        }
    }

}
