package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.NameChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.AddressItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.View.DeletableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for a contact field editor. Each group id has input rows (type 1), one add row
 * (type 2) while under the limit, and possibly empty rows (type 3).
 */
public class CustomeWebslitAdapter extends SolidListAdapter<AddressItem> {
    private Context context;
    private int maxItems;
    /**
     * Position whose input should take focus on its next bind; -1 means none. It is cleared once
     * used, so only one bind claims it.
     */
    private int focusPosition = -1;

    private CustomerSpinnerAddAdapter.OnLabelClickListener labelListener;

    public CustomeWebslitAdapter(Context context, List<AddressItem> items, int maxItems) {
        super(context);
        this.context = context;
        this.items.addAll(items);
        this.maxItems = maxItems;

    }

    /**
     * Inserts a new input row just above the add row of group id. Nothing happens if the group has
     * no add row or the label list is null.
     */
    public void addLabels(int id, ArrayList<ContactLabel> addressList) {
        int pos = -1;
        // find the "add" row of this group
        for (int i = 0; i < getCount(); i++) {
            AddressItem item = getItem(i);
            if (id == item.type && item.mode == 2) {
                pos = i;
                break;
            }

        }
        if (pos == -1) return;

        if (addressList == null) return;

        // The insert shifts the add row to pos + 1, and the new row takes its old index.
        items.add(pos, AddressItem.createEnabled(id, addressList));
        focusPosition = pos;
        // The limit counts the rows of this group. Going over it drops the
        // add row that was just pushed to pos + 1.
        int groupSize = 0;
        for (AddressItem groupItem : items) {
            if (groupItem.type == id) groupSize++;
        }
        if (groupSize > maxItems) {
            items.remove(pos + 1);
        }

        notifyDataSetChanged();
    }

    /**
     * Deletes the row at position, then rebuilds the add row of the group if the deletion left the
     * group without one. An out-of-range position changes nothing.
     */
    private void removeItem(int position, AddressItem target) {
        int insertPos = -1;
        int tidSize = 0;
        if (items != null && position < items.size()) {
            items.remove(position);
            // insertPos ends at the last input row of the group only if no add row follows it. Any
            // add row found after that resets it to -1.
            for (int i = 0; i < items.size(); i++) {
                AddressItem item = getItem(i);
                if (target.type == item.type) {
                    tidSize++;
                    if (item.mode != 2) {
                        insertPos = i;
                    } else {
                        insertPos = -1;
                    }
                }
            }
            // group has no "add" row left: put one back after its last input row
            if (insertPos != -1) {
                insertPos = insertPos + 1;
                // tidSize counts the rows still in the group. The add row is restored only while
                // that count is below maxItems.
                if (tidSize < maxItems) {
                    items.add(insertPos, AddressItem.createTyped(target.type, target.items));
                }
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemViewType(int position) {
        AddressItem item = getItem(position);
        return item.mode;
    }

    protected View inflateItemView(int itemType, ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    /**
     * Maps a row type to its layout. Type 3 has no layout here and throws, even though
     * createHolder accepts it.
     */
    @Override
    public int setLoadedCount(int inputType) {
        int layout;
        switch (inputType) {
            case 1:
                layout = R.layout.a0p;
                break;
            case 2:
                layout = R.layout.a0c;
                break;
            default:
                throw new IllegalArgumentException("what's the fuck type!!!!");
        }
        return layout;
    }

    @Override
    public BindableViewHolder createHolder(View view, int itemType) {
        BindableViewHolder holder;
        switch (itemType) {
            case 1:
                holder = new InputViewHolder(view);
                break;
            case 2:
                holder = new AddViewHolder(view);
                break;
            case 3:
                holder = new EmptyViewHolder(view);
                break;
            default:
                throw new IllegalArgumentException("what's the fuck holder!!!!");
        }
        return holder;
    }

    /**
     * Shows a dialog of the item's labels. Picking one copies label, name and type into the field,
     * so the next bind picks a new input type.
     */
    public void showLabelDialog(Context context, AddressItem item, ContactField field, int position) {
        if (item == null || field == null) return;
        NameChoiceAdapter adapter = new NameChoiceAdapter(context, item.items, field.name);
        AlertDialog dialog = new AlertDialog.Builder(context).setAdapter(adapter,
                (dialog1, i) -> {
                    ContactLabel label = adapter.getItem(i);
                    field.label = label.label;
                    field.name = label.name;
                    field.type = label.type;
                    notifyDataSetChanged();
                    if (labelListener != null) {
                        // position is the one captured when the row was bound. It may be stale if
                        // rows were added or removed since then.
                        labelListener.onLabelClick(position, item);
                    }
                }
        ).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest value returned by getItemViewType: 1, 2 and 3.
        return 4;
    }

    private class EmptyViewHolder extends BindableViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
        }
    }

    public class InputViewHolder extends BindableViewHolder {
        @BindView(R.id.label_tv)
        TextView label_tv;

        @BindView(R.id.delete_btn)
        View delBtn;

        @BindView(R.id.input)
        public DeletableEditText input;

        private TextWatcher watcher;

        public InputViewHolder(View itemview) {
            super(itemview);
        }

        @Override
        public void bindData(int position) {
            final AddressItem item = getItem(position);
            final ContactField field = item.entry;
            if (watcher != null) {
                input.removeTextChangedListener(watcher);
                watcher = null;
            }
            // Rows without a field keep the recycled view's text and labels.
            if (field == null) return;

            setInputType(field.type);
            label_tv.setText(field.name);
            label_tv.setOnClickListener(view -> onLabelClick(item, position, view));
            input.setSingleLine(field.type == 1 ? true : false);
            // Each bind replaces the previous watcher, so a recycled view writes only into the
            // field of its current row.
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The watcher stores the trimmed text, not the raw text.
                    field.value = input.getText().toString().trim();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            input.addTextChangedListener(watcher);
            // setText runs after the watcher is attached, so the watcher rewrites field.value with
            // its trimmed copy. The selection then uses the length of that value.
            input.setText(field.value);
            input.setSelection(field.value.length());
            delBtn.setOnClickListener(view -> onDeleteClick(position, item, view));
            if (focusPosition == position) {
                focusPosition = -1;
                input.focusAndMoveCursorToEnd();
            }
        }


        private void onDeleteClick(int position, AddressItem item, View view) {
            CustomeWebslitAdapter.this.removeItem(position, item);
        }

        private void onLabelClick(AddressItem item, int position, View view) {
            CustomeWebslitAdapter.this.showLabelDialog(CustomeWebslitAdapter.this.context, item, item.entry, position);

        }


        private void setInputType(int type) {
            switch (type) {
                case 1:
                    input.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 2:
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 3:
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
                    break;
                case 4:
                    // Type 4 swaps only the key listener, keeping whatever input type the view
                    // already had. Input is limited to ASCII letters and digits.
                    input.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                    break;
                case 5:
                    input.setInputType(InputType.TYPE_CLASS_TEXT);

                    break;
                case 6:
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                default:
                    input.setInputType(InputType.TYPE_CLASS_TEXT);

            }
        }
    }

    class AddViewHolder extends BindableViewHolder {
        @BindView(R.id.add_label_tv)
        TextView add_label_tv;

        AddViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            add_label_tv.setText(CustomeWebslitAdapter.this.context.getString(R.string.ak8));
        }
    }
}
