package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;

/**
 * Grouped list of contact cards showing name, letter avatar and divider.
 */
public class CrmInfoAdapter extends CheckableSectionAdapter {

    private String extraText;

    public CrmInfoAdapter(Context context, String extraText) {
        super(context, extraText);
        this.extraText = extraText;
    }

    @Override
    protected int getGroupLayoutRes() {
        return R.layout.ak1;
    }

    @Override
    protected void bindItem(final ContactCard item, int grpPosition, int position, View view, ViewGroup parent) {
        MethodBeat.i(52054);
        TextView textView = (TextView) view.findViewById(R.id.tv_info);
        ImageView icon = (ImageView) view.findViewById(android.R.id.icon);
        View divider = view.findViewById(R.id.divider);

        textView.setText(item.getName());
        String text = "" + item.getName().charAt(0);
        // cid must be numeric or Integer.valueOf throws. The name must be non-empty for charAt.
        ImageLoadHelper.loadTextAvatar(icon, null, text, Integer.valueOf(item.getCid()), 36, 36, 5);

        // Hides the divider on the last child of each group.
        if (position == getChildCount(grpPosition) - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(52054);
    }
}
