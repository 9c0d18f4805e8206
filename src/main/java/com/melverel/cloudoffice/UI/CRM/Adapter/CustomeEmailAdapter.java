package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.content.DialogInterface;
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
 * Keeps a flat list of input rows (type 1) and add rows (type 2) for contact entries; rows sharing
 * an id belong to one group, capped at maxCount rows in total.
 */
public class CustomeEmailAdapter extends SolidListAdapter<AddressItem> {

    private Context context4;
    /**
     * Position of a freshly inserted input row whose field should take focus on its next bind; -1
     * means none pending.
     */
    private int newItemPosition = -1;
    private int maxCount;
    private CustomerSpinnerAddAdapter.OnLabelClickListener labelListener;

    public CustomeEmailAdapter(Context context, List<AddressItem> list, int count) {
        super(context);
        this.context4 = context;
        this.items.addAll(list);
        this.maxCount = count;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types because createHolder also handles type 3, though setLoadedCount gives a
        // layout only for types 1 and 2.
        return 3;
    }


    /**
     * Inserts a new input row just above the add row for this id; does nothing if that add row or
     * the label list is missing.
     */
    public void insertLabelItems(int id, ArrayList<ContactLabel> arrayList) {

        //找到当前的AddressItem
        int p = -1;
        for (int i = 0; i < getCount(); i++) {
            AddressItem item = getItem(i);
            if (id == item.type && item.mode == 2) {
                p = i;
                break;
            }
        }
        if (p == -1) {
            return;
        }

        if (arrayList == null) {
            return;
        }
        items.add(p, AddressItem.createEnabled(id, arrayList));
        newItemPosition = p;
        // When the list grows past maxCount, the add row (now shifted to p + 1) is dropped so the
        // limit holds.
        if (items.size() > maxCount) {
            items.remove(p + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the row at pos, then restores an add row for the same id if the group now has room
     * for one.
     */
    private void resetItem(int pos, AddressItem removeItem) {
        if (items == null || pos >= items.size()) {
            return;
        }
        items.remove(pos);
        //统计同一id的条目数，并记录最后一个同id条目的位置（若其为添加条目则记为-1）

        int iCount = 0;
        int addAddressId = -1;
        for (int i = 0; i < items.size(); i++) {
            AddressItem item = getItem(i);
            if (removeItem.type == item.type) {
                iCount++;
                // Only the last row of the id counts: if it is an input row its position is kept,
                // if it is already an add row this becomes -1 so no second add row is made.
                if (item.mode != 2) {
                    addAddressId = i;
                } else {
                    addAddressId = -1;
                }
            }
        }
        if (addAddressId != -1) {
            int addIndex = addAddressId + 1;
            // For example, with maxCount 5 and three rows left for the id, an add row goes back in
            // right after the last input row.
            if (iCount < maxCount) {
                items.add(addIndex, AddressItem.createTyped(removeItem.type, removeItem.items));
            }
        }
        notifyDataSetChanged();

    }


    @Override
    public int getItemViewType(int position) {
        int type = getItem(position).mode;
        return type;
    }

    protected View inflateView(int position, ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(context4).inflate(layoutResId, parent, false);
    }

    @Override
    public int setLoadedCount(int itemType) {
        int layoutRes;
        switch (itemType) {
            case 1:   //input
                layoutRes = R.layout.a0p;
                break;
            case 2: //ADD
                layoutRes = R.layout.a0c;
                break;
            default:
                throw new IllegalArgumentException("what's the fuck type!!!!");
        }
        return layoutRes;
    }

    @Override
    public BindableViewHolder createHolder(View view, int position) {
        BindableViewHolder holder;
        // The argument is matched as a view type, the same values getItemViewType returns.
        switch (position) {
            case 1:
                holder = new CustomeEmailAdapter.InputViewHolder(view);
                break;
            case 2:
                holder = new AddViewHolder(view);
                break;
            case 3:
                holder = new CustomeEmailAdapter.BlankViewHolder(view);
                break;
            default:
                throw new IllegalArgumentException("what's the fuck holder!!!!");
        }
        return holder;
    }


    public class InputViewHolder extends BindableViewHolder {

        @BindView(R.id.label_tv)
        TextView label_tv;
        @BindView(R.id.delete_btn)
        View delBtn;
        @BindView(R.id.input)
        public DeletableEditText input;
        private TextWatcher textWatcher;

        public InputViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            final AddressItem item = getItem(position);
            final ContactField field = item.entry;
            // Rows without a field are left unbound, so views recycled from an earlier row keep
            // their old text and listeners.
            if (field == null) {
                return;
            }
            applyInputType(field.type);

            label_tv.setText(field.name);
            label_tv.setOnClickListener((v) -> onLabelClicked(item, position, v));

            input.setSingleLine(field.type == 1);
            // The watcher from the previous bind is removed before a new one is added, so only the
            // entry shown now receives the typed text.
            if (textWatcher != null) {
                input.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stores the trimmed text, so leading and trailing spaces never reach the
                    // model.
                    field.value = input.getText().toString().trim();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            input.addTextChangedListener(textWatcher);
            // setText runs after the watcher is attached, so the watcher fires at once and trims
            // the stored value.
            input.setText(field.value);
            // field.value must be non-null here, or length() throws.
            input.setSelection(field.value.length());
            delBtn.setOnClickListener((v) -> onDeleteClicked(position, item, v));

            // Cleared before focusing so only the first bind after an insert takes focus.
            if (newItemPosition == position) {
                newItemPosition = -1;
                input.focusAndMoveCursorToEnd();
            }
        }

        private void onLabelClicked(AddressItem item, int position, View v) {
            showLabelDialog(context4, item, item.entry, position);
        }

        private void onDeleteClicked(int position, AddressItem item, View v) {
            resetItem(position, item);
        }

        private void applyInputType(int type) {
            switch (type) {
                case 1:
                    input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                    break;
                case 2:
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;

                case 3:
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
                    break;
                case 4:
                    // Restricts entry to ASCII letters and digits; the input type from an earlier
                    // bind stays in place.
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
                    break;
            }
        }
    }

    class AddViewHolder extends BindableViewHolder {
        @BindView(R.id.add_label_tv)
        TextView add_label_tv;

        AddViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {

            add_label_tv.setText(context4.getString(R.string.ak0));

        }

    }

    private class BlankViewHolder extends BindableViewHolder {

        BlankViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {

        }
    }


    public void showLabelDialog(Context mContext, final AddressItem item, final ContactField field, final int position) {
        if (item == null || field == null) {
            return;
        }
        final NameChoiceAdapter choiceAdapter = new NameChoiceAdapter(mContext, item.items, field.name);
        final AlertDialog dlg = new AlertDialog.Builder(mContext).setAdapter(choiceAdapter, (dialog, which) -> {
            onLabelSelected(choiceAdapter, field, position, item, dialog, which);
        }).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }

    /**
     * Copies the chosen label's label, name and type onto the field; the new type changes the
     * keyboard on the next bind.
     */
    private void onLabelSelected(NameChoiceAdapter choiceAdapter, ContactField field, int position, AddressItem item, DialogInterface dialog, int which) {
        ContactLabel label = choiceAdapter.getItem(which);
        field.label = label.label;
        field.name = label.name;
        field.type = label.type;
        notifyDataSetChanged();
        if (labelListener != null) {
            labelListener.onLabelClick(position, item);
        }
    }
}
