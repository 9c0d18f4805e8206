package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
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
 * List adapter for editable address rows: type 1 is an input row, type 2 the per-group "add" row,
 * type 3 a placeholder row.
 */
public class CustomeAddressAdapter extends SolidListAdapter<AddressItem> {

    private CustomerSpinnerAddAdapter.OnLabelClickListener labelClickListener;
    private Context context;
    /**
     * Position of a freshly inserted input row that should take focus on its next bind; -1 means
     * none, and bindData resets it after use.
     */
    private int selectedPosition = -1;
    /**
     * Upper bound on total rows; insertGroup and removeInput keep the list at or under it.
     */
    private int maxCount;

    public CustomeAddressAdapter(Context context, List<AddressItem> list, int i) {
        super(context);
        MethodBeat.i(51935);
        this.context = context;
        items.addAll(list);
        this.maxCount = i;
        MethodBeat.o(51935);
    }

    /**
     * Inserts a new input row just before the add row of group i. Does nothing if that group has
     * no add row or if list is null.
     */
    public void insertGroup(int i, ArrayList<ContactLabel> list) {
        MethodBeat.i(51936);
        int i2 = 0;
        while (true) {
            if (i2 >= getCount()) {
                i2 = -1;
                break;
            }
            AddressItem item = getItem(i2);
            if (i == item.type && item.mode == 2) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 != -1) {
            if (list == null) {
                MethodBeat.o(51936);
                return;
            }
            this.items.add(i2, AddressItem.createEnabled(i, list));
            this.selectedPosition = i2;
            // Once the list is over maxCount, the add row (now pushed to i2 + 1) is dropped so no
            // further rows can be added to this group.
            if (this.items.size() > this.maxCount) {
                this.items.remove(i2 + 1);
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(51936);
    }

    /**
     * Deletes row i, then restores the group's add row if it was removed earlier and the group is
     * again under maxCount.
     */
    private void removeInput(int i, AddressItem addressItem) {
        MethodBeat.i(51937);
        if (!(this.items == null || i >= this.items.size())) {
            this.items.remove(i);
            int i2 = 0;
            int i3 = -1;
            int i4 = 0;
            while (true) {
                int i5 = i3;
                if (i4 >= this.items.size()) {
                    break;
                }
                AddressItem item = getItem(i4);
                // Counts the group's rows and tracks the index of its last non-add row. An add row
                // resets the index to -1, so a group that still has its add row gets no second
                // one.
                if (addressItem.type == item.type) {
                    i2++;
                    i5 = item.mode != 2 ? i4 : -1;
                }
                i3 = i5;
                i4++;
            }
            // Example: maxCount 5, group left with 4 rows, the last input at index 3. An add row
            // is inserted at index 4.
            if (!(i3 == -1 || i2 >= this.maxCount)) {
                this.items.add(i3 + 1, AddressItem.createTyped(addressItem.type, addressItem.items));
            }
            notifyDataSetChanged();
        }
        MethodBeat.o(51937);
    }

    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(51938);
        // The view type is the item's mode (1 input, 2 add, 3 placeholder), matching createHolder
        // and getViewTypeCount.
        int type = getItem(i).mode;
        MethodBeat.o(51938);
        return type;
    }

    protected View inflateView(int i, ViewGroup viewGroup, int i2) {
        MethodBeat.i(51939);
        View view = LayoutInflater.from(this.context).inflate(i2, viewGroup, false);
        MethodBeat.o(51939);
        return view;
    }

    @Override
    public int setLoadedCount(int i) {
        MethodBeat.i(51940);
        switch (i) {
            case 1:
                MethodBeat.o(51940);
                return R.layout.a0p;
            case 2:
                MethodBeat.o(51940);
                return R.layout.a0c;
            default:
                IllegalArgumentException e = new IllegalArgumentException("what's the fuck type!!!!");
                MethodBeat.o(51940);
                throw e;
        }
    }

    @Override
    public BindableViewHolder createHolder(View view, int i) {
        MethodBeat.i(51941);
        switch (i) {
            case 1:
                MethodBeat.o(51941);
                return new InputViewHolder(view);
            case 2:
                MethodBeat.o(51941);
                return new AddViewHolder(view);
            case 3:
                MethodBeat.o(51941);
                return new PlaceholderViewHolder(view);
            default:
                IllegalArgumentException e = new IllegalArgumentException("what's the fuck holder!!!!");
                MethodBeat.o(51941);
                throw e;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    private class PlaceholderViewHolder extends BindableViewHolder {
        PlaceholderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int i) {
        }
    }

    public class InputViewHolder extends BindableViewHolder {
        @BindView(R.id.delete_btn)
        View delBtn;
        @BindView(R.id.input)
        public DeletableEditText input;
        @BindView(R.id.label_tv)
        TextView label_tv;
        private TextWatcher textWatcher;

        public InputViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int i) {
            MethodBeat.i(52103);
            final AddressItem item = CustomeAddressAdapter.this.getItem(i);
            final ContactField contactField = item.entry;
            if (this.textWatcher != null) {
                this.input.removeTextChangedListener(this.textWatcher);
                this.textWatcher = null;
            }
            if (contactField != null) {
                configureInputType(contactField.type);
                this.label_tv.setText(contactField.name);
                this.label_tv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        InputViewHolder.this.onLabelClicked(item, i, view);
                    }
                });
                // Only field type 1, which uses input type 3 (phone), is single-line.
                this.input.setSingleLine(contactField.type == 1);
                this.textWatcher = new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                    }

                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        MethodBeat.i(52043);
                        contactField.value = ((AppCompatEditText) InputViewHolder.this.input).getText().toString().trim();
                        MethodBeat.o(52043);
                    }
                };
                this.input.addTextChangedListener(this.textWatcher);
                // setText fires the watcher just added, so the value is written back trimmed.
                // contactField.value must not be null here, or length() throws.
                this.input.setText(contactField.value);
                this.input.setSelection(contactField.value.length());
                this.delBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        InputViewHolder.this.onDeleteClicked(i, item, view);
                    }
                });
                if (CustomeAddressAdapter.this.selectedPosition == i) {
                    CustomeAddressAdapter.this.selectedPosition = -1;
                    this.input.focusAndMoveCursorToEnd();
                }
            }
            MethodBeat.o(52103);
        }

        private void onLabelClicked(AddressItem addressItem, int i, View view) {
            MethodBeat.i(52106);
            CustomeAddressAdapter.this.showEditDialog(CustomeAddressAdapter.this.context, addressItem, addressItem.entry, i);
            MethodBeat.o(52106);
        }

        private void onDeleteClicked(int i, AddressItem addressItem, View view) {
            MethodBeat.i(52105);
            CustomeAddressAdapter.this.removeInput(i, addressItem);
            MethodBeat.o(52105);
        }

        private void configureInputType(int i) {
            MethodBeat.i(52104);
            switch (i) {
                case 1:
                    // Raw InputType values: 3 is phone, 33 is email address text, 161 is web edit
                    // text, and 1 is plain text.
                    this.input.setInputType(3);
                    break;
                case 2:
                    this.input.setInputType(33);
                    break;
                case 3:
                    this.input.setInputType(161);
                    break;
                case 4:
                    // Type 4 keeps the existing input type and limits accepted characters to ASCII
                    // letters and digits.
                    this.input.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                    break;
                case 5:
                    this.input.setInputType(1);
                    break;
                case 6:
                    this.input.setInputType(1);
                    break;
                default:
                    this.input.setInputType(1);
                    break;
            }
            MethodBeat.o(52104);
        }
    }

    class AddViewHolder extends BindableViewHolder {
        @BindView(R.id.add_label_tv)
        TextView add_label_tv;

        AddViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int i) {
            MethodBeat.i(51897);
            this.add_label_tv.setText(CustomeAddressAdapter.this.context.getString(R.string.dk));
            MethodBeat.o(51897);
        }
    }

    /**
     * Shows a cancelable label picker for one field. Does nothing when either the item or the
     * field is null.
     */
    public void showEditDialog(Context context, final AddressItem addressItem, final ContactField contactField, final int i) {
        MethodBeat.i(51942);
        if (addressItem != null && contactField != null) {
            final NameChoiceAdapter nameChoiceAdapter = new NameChoiceAdapter(context, addressItem.items, contactField.name);
            AlertDialog create = new AlertDialog.Builder(context).setAdapter(nameChoiceAdapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    CustomeAddressAdapter.this.onOptionSelected(nameChoiceAdapter, contactField, i, addressItem, dialogInterface, which);
                }
            }).create();
            create.setCancelable(true);
            create.setCanceledOnTouchOutside(true);
            create.show();
        }
        MethodBeat.o(51942);
    }

    /**
     * Copies the chosen label's label, name and type onto the field and rebinds all rows so the
     * input type follows the new type. It then notifies the listener with the row position.
     */
    private void onOptionSelected(NameChoiceAdapter nameChoiceAdapter, ContactField contactField, int i, AddressItem addressItem, DialogInterface dialogInterface, int i2) {
        MethodBeat.i(51943);
        ContactLabel item = nameChoiceAdapter.getItem(i2);
        contactField.label = item.label;
        contactField.name = item.name;
        contactField.type = item.type;
        notifyDataSetChanged();
        if (this.labelClickListener != null) {
            this.labelClickListener.onLabelClick(i, addressItem);
        }
        MethodBeat.o(51943);
    }
}
