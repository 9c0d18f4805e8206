package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;

import java.util.List;

/**
 * Read-only list of label names. Items are set only in the constructor, and a null list leaves it
 * empty.
 */
public class ContactEditorLabelAdapter extends SimpleOneViewHolderBaseAdapter {
    public ContactEditorLabelAdapter(Context context, List labels) {
        super(context);
        if (labels != null)
            items.addAll(labels);
    }

    @Override
    public View bindView(int position, View convertView, SimpleOneViewHolderBaseAdapter.ViewHolder vh) {

        TextView labelView = (TextView) vh.findView(R.id.title);
        ContactLabel label = (ContactLabel) getItem(position);
        // Each item must be a ContactLabel, or the cast fails.
        labelView.setText(label.name);
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_editor_label_item;
    }
}
