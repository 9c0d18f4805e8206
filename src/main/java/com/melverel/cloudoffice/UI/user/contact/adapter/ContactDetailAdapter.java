package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail;

import java.util.List;

/**
 * Detail rows whose action buttons depend on ContactDetail.type: 1 shows edit and delete, 2 shows
 * set-default, 6 shows copy, and any other type hides the actions.
 */
public class ContactDetailAdapter extends SimpleOneViewHolderBaseAdapter implements View.OnClickListener {
    private ContactDetailAdapter$OnContactDetailOptListener optListener;

    public ContactDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Null or empty input is ignored, so this can never clear a list that already has items.
     */
    public void setDetails(List details) {
        if (details != null && details.size() > 0) {
            items.clear();
            items.addAll(details);
            notifyDataSetChanged();
        }
    }


    /**
     * When null, all action clicks are ignored.
     */
    public void setOptListener(ContactDetailAdapter$OnContactDetailOptListener optListener) {
        this.optListener = optListener;
    }

    @Override
    public View bindView(int position, View convertView, SimpleOneViewHolderBaseAdapter.ViewHolder vh) {
        TextView nameView = (TextView) vh.findView(R.id.title);
        TextView valueView = (TextView) vh.findView(R.id.value);
        final ContactDetail model = (ContactDetail) getItem(position);
        nameView.setText(model.label);
        valueView.setText(model.value);
        bindActions(vh, model);
        // Type 6 values copy when tapped. Other types clear the listener so a recycled row does
        // not keep an old one.
        if (model.type == 6) {
            valueView.setOnClickListener(view -> onCopyClick(model, view));
        } else
            valueView.setOnClickListener(null);
        return convertView;
    }

    final void onCopyClick(ContactDetail model, View view) {
        if (optListener != null)
            optListener.onCopy(model);
    }


    @Override
    public int getLayoutId() {
        return R.layout.contact_detail_list_item;
    }

    private void bindActions(SimpleOneViewHolderBaseAdapter.ViewHolder vh, final ContactDetail model) {
        LinearLayout v = (LinearLayout) vh.findView(R.id.actions);
        View editItem = vh.findView(R.id.edit);
        View deleteItem = vh.findView(R.id.delete);
        ImageView actionIcon = (ImageView) vh.findView(R.id.action_icon);
        ImageView deleteIcon = (ImageView) vh.findView(R.id.delete_icon);
        // Rows are recycled, so each case sets visibility for every view it uses.
        switch (model.type) {
            case 1:
                v.setVisibility(View.VISIBLE);
                editItem.setVisibility(View.VISIBLE);
                deleteItem.setVisibility(View.VISIBLE);
                actionIcon.setImageResource(R.drawable.ic_contact_detail_edit);
                deleteIcon.setImageResource(R.drawable.ic_contact_detail_delete);
                editItem.setOnClickListener(b -> onEditClick(model, b));
                deleteItem.setOnClickListener(b -> onDeleteClick(model, b));
                break;
            case 2:
                v.setVisibility(View.VISIBLE);
                editItem.setVisibility(View.GONE);
                deleteItem.setVisibility(View.VISIBLE);
                // Type 2 reuses the delete slot with a different icon and action.
                deleteIcon.setImageResource(R.drawable.ic_contact_detail_setdefault);
                deleteItem.setOnClickListener(b -> onSetDefaultClick(model, b));
                break;
            case 6:
                v.setVisibility(View.VISIBLE);
                editItem.setVisibility(View.GONE);
                deleteItem.setVisibility(View.VISIBLE);
                // Type 6 reuses the delete slot as a copy button, which does the same as tapping
                // the value.
                deleteIcon.setImageResource(R.drawable.ic_contact_detail_copy);
                deleteItem.setOnClickListener(b -> onLabelClick(model, b));
                break;
            default:
                // Hiding the container is enough here; child listeners from an earlier bind may
                // remain but cannot be reached.
                v.setVisibility(View.GONE);
        }
    }

    final void onEditClick(ContactDetail detail, View view) {
        if (optListener != null)
            optListener.onEdit(detail);
    }

    final void onDeleteClick(ContactDetail detail, View view) {
        if (optListener != null)
            optListener.onDelete(detail);
    }

    final void onSetDefaultClick(ContactDetail detail, View view) {
        if (optListener != null)
            optListener.onSetDefault(detail);
    }


    private void onLabelClick(ContactDetail detail, View view) {
        if (optListener != null)
            optListener.onCopy(detail);
    }

    @Override
    public void onClick(View view) {
        if (optListener != null) {
            ContactDetail model = (ContactDetail) view.getTag();
            view.getId();
        }
    }

}
