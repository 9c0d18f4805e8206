package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;

import java.util.List;

/**
 * Shows contact fields as name and value, plus up to two action buttons chosen by field type.
 */
public class ContactOptionAdapter extends BaseListAdapter<ContactField> {
    private ContactOptionListener listener;
    private boolean showOptions;
    private boolean hideSecondaryOption = false;

    /**
     * When hideSecondaryOption is true, the second button is hidden for type-1 fields.
     */
    public ContactOptionAdapter(Context context, boolean hideSecondaryOption) {
        super(context);
        this.hideSecondaryOption = hideSecondaryOption;
    }

    /**
     * Same as updateItems with the action buttons shown.
     */
    public void setItems(List<ContactField> contactFields) {
        updateItems(true, contactFields);
    }

    /**
     * A null or empty list is ignored, so the old rows and the old showOptions value both stay.
     */
    public void updateItems(boolean showOptions, List<ContactField> contactFields) {
        if (null == contactFields || contactFields.size() <= 0) {
            return;
        }
        this.showOptions = showOptions;
        items.clear();
        items.addAll(contactFields);
        notifyDataSetChanged();
    }

    public void setListener(ContactOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getItemView(int position, View view, ViewHolder holder) {
        TextView nameView = (TextView) holder.findView(R.id.name);
        TextView valueView = (TextView) holder.findView(R.id.value);

        ContactField item = getItem(position);
        nameView.setText(item.name);
        valueView.setText(item.value);

        bindOptions(holder, item);

        return view;
    }

    private void bindOptions(ViewHolder holder, ContactField contactField) {
        LinearLayout optionsLayout = (LinearLayout) holder.findView(R.id.opt_layout);
        View opt1 = holder.findView(R.id.opt_item1);
        View opt2 = holder.findView(R.id.opt_item2);
        ImageView opt1Icon = (ImageView) holder.findView(R.id.opt_image1);
        ImageView opt2Icon = (ImageView) holder.findView(R.id.opt_image2);

        // Each type chooses the icon and handler of the second button. The first button is hidden
        // in every case, even though type 1 still gives it an icon and a listener.
        switch (contactField.type) {
            case 1:
                optionsLayout.setVisibility(View.VISIBLE);
                opt1.setVisibility(View.GONE);

                opt1Icon.setImageResource(R.mipmap.g7);
                opt2.setVisibility(hideSecondaryOption ? View.GONE : View.VISIBLE);
                opt2Icon.setImageResource(R.mipmap.g2);

                opt1.setOnClickListener(v -> onPrimaryClick(contactField, v));
                opt2.setOnClickListener(v -> onSecondaryClick(contactField, v));

                break;
            case 2:
                optionsLayout.setVisibility(View.VISIBLE);
                opt1.setVisibility(View.GONE);
                opt2.setVisibility(View.VISIBLE);

                opt2Icon.setImageResource(R.mipmap.dl);

                opt2.setOnClickListener(v -> onTertiaryClick(contactField, v));

                break;
            case 3:
            case 5:
                optionsLayout.setVisibility(View.VISIBLE);
                opt1.setVisibility(View.GONE);
                opt2.setVisibility(View.VISIBLE);

                opt2Icon.setImageResource(R.mipmap.dk);

                opt2.setOnClickListener(v -> onQuinaryClick(contactField, v));

                break;
            case 6:
                optionsLayout.setVisibility(View.VISIBLE);
                opt1.setVisibility(View.GONE);
                opt2.setVisibility(View.VISIBLE);

                // Raw resource id, left as it stands.
                opt2Icon.setImageResource(2131624095);

                opt2.setOnClickListener(v -> onQuaternaryClick(contactField, v));

                break;
            // Other types show no actions.
            default:
                optionsLayout.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch so that showOptions false hides the buttons for every type.
        if (!showOptions) {
            optionsLayout.setVisibility(View.GONE);
        }
    }

    private void onQuaternaryClick(ContactField contactField, View view) {
        if (null != listener) {
            listener.onQuaternaryAction(contactField);
        }
    }

    private void onQuinaryClick(ContactField contactField, View view) {
        if (null != listener) {
            listener.onQuinaryAction(contactField);
        }
    }

    private void onTertiaryClick(ContactField contactField, View view) {
        if (null != listener) {
            listener.onTertiaryAction(contactField);
        }
    }

    private void onSecondaryClick(ContactField contactField, View view) {
        if (null != listener) {
            listener.onSecondaryAction(contactField);
        }
    }

    private void onPrimaryClick(ContactField contactField, View view) {
        if (null != listener) {
            listener.onPrimaryAction(contactField);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_j;
    }

    /**
     * Each type posts to one callback: 1 to primary and secondary, 2 to tertiary, 3 and 5 to
     * quinary, 6 to quaternary.
     */
    public interface ContactOptionListener {
        void onPrimaryAction(ContactField contactField);

        void onSecondaryAction(ContactField contactField);

        void onTertiaryAction(ContactField contactField);

        void onQuaternaryAction(ContactField contactField);

        void onQuinaryAction(ContactField contactField);
    }
}
