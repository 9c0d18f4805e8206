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
 * List adapter for a group's social contact rows. Each AddressItem's viewType selects its row: 1
 * is an input row, 2 is the "add" row at the end of a group, and 3 is an empty placeholder.
 */
public class CustomeSocialAdapter extends SolidListAdapter<AddressItem> {

    private CustomerSpinnerAddAdapter.OnLabelClickListener labelClickListener;
    /**
     * This is the adapter position whose input takes focus on its next bind. The value -1 means
     * none, and it resets to -1 once it has been used.
     */
    private int focusPosition = -1;
    /**
     * This is an upper bound on the total item count across the whole list, not a per-group limit.
     */
    private int maxCount;
    private Context context;

    public CustomeSocialAdapter(Context context, List<AddressItem> items, int maxCount) {
        super(context);
        this.context = context;
        this.items.addAll(items);
        this.maxCount = maxCount;
    }

    /**
     * Inserts a new input row just before the group's add row. Nothing happens if the group has no
     * add row or if labels is null.
     */
    public void addSocialItems(int uid, ArrayList<ContactLabel> labels) {
        int addPosition = -1;

        for (int i = 0; i < getCount(); i++) {
            AddressItem addressItem = getItem(i);
            if (uid == addressItem.type && addressItem.mode == 2) {
                addPosition = i;
                break;
            }
        }
        if (addPosition == -1) return;
        if (labels == null) return;
        // The new input takes the add row's index, so the add row shifts to addPosition + 1.
        this.items.add(addPosition, AddressItem.createEnabled(uid, labels));
        focusPosition = addPosition;
        // Past the limit, the add row that just shifted is dropped. For example, with maxCount 5
        // and 4 items, inserting makes 5 items and the add row stays; the next insert makes 6
        // items and the add row is removed.
        if (this.items.size() > maxCount) {
            this.items.remove(addPosition + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the row at position and restores the group's add row if needed. An out-of-range
     * position is ignored.
     */
    private void removeSocialItem(int position, AddressItem addressItem) {

        if (this.items != null && position < this.items.size()) {
            this.items.remove(position);

            // 同组最后一项不是添加项且未达上限时，在其后补回添加项
            int lastIndex = -1;
            int count = 0;
            for (int i = 0; i < this.items.size(); i++) {
                AddressItem item = this.getItem(i);
                if (addressItem.type == item.type) {
                    count++;
                    // lastIndex ends at -1 when the group's final row is already an add row, which
                    // prevents adding a second one.
                    if (item.mode != 2) {
                        lastIndex = i;
                    } else {
                        lastIndex = -1;
                    }
                }
            }

            // The count here is the group's own size, compared against maxCount.
            if (lastIndex != -1 && count < maxCount) {
                this.items.add(lastIndex + 1, AddressItem.createTyped(addressItem.type, addressItem.items));
            }


            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).mode;
    }

    protected View inflateItemView(int position, ViewGroup parent, int viewType) {
        // viewType here is the layout resource id returned by setLoadedCount, not the 1..3 holder
        // type.
        return LayoutInflater.from(context).inflate(viewType, parent, false);
    }

    @Override
    public int setLoadedCount(int holderType) {
        switch (holderType) {
            case 1:
                return R.layout.a0p;
            case 2:
                return R.layout.a0c;
            default:
                throw new IllegalArgumentException("what's the fuck type!!!!");
        }
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        switch (viewType) {
            case 1:
                return new InputViewHolder(view);
            case 2:
                return new AddViewHolder(view);
            case 3:
                return new PlaceholderViewHolder(view);
            default:
                throw new IllegalArgumentException("what's the fuck holder!!!!");
        }
    }

    /**
     * 显示标签选择Dialog
     */
    public void showLabelDialog(Context context, final AddressItem addressItem, final ContactField field, final int index) {
        if (addressItem == null) return;
        if (field == null) return;
        final NameChoiceAdapter adapter = new NameChoiceAdapter(context, addressItem.items, field.name);
        AlertDialog dialog = new AlertDialog.Builder(context).setAdapter(adapter,
                (dialog1, which) -> {
                    ContactLabel label = adapter.getItem(which);
                    //更改对应item
                    field.label = label.label;
                    field.name = label.name;
                    field.type = label.type;

                    notifyDataSetChanged();

                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(index, addressItem);
                    }
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @Override
    public int getViewTypeCount() {
        // This must exceed the largest viewType value (3), because view types are indexed from 0.
        return 4;
    }

    public class InputViewHolder extends BindableViewHolder {

        @BindView(R.id.label_tv)
        TextView label_tv;

        @BindView(R.id.delete_btn)
        View delBtn;
        @BindView(R.id.input)
        public DeletableEditText input;

        private TextWatcher watcher;

        public InputViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            final AddressItem item = getItem(position);
            final ContactField field = item.entry;
            if (field == null) {
                return;
            }
            // The input type is applied before setSingleLine and setText so the keyboard and
            // filtering are in place for the first value.
            applyInputType(field.type);

            label_tv.setText(field.name);//初始标签文字
            label_tv.setOnClickListener((view) -> onLabelClicked(item, position, view));

            input.setSingleLine(field.type == 1);
            // The previous watcher is removed on every bind, and the new one writes into the field
            // it captured, so only the current item receives the setText below.
            if (watcher != null) {
                input.removeTextChangedListener(watcher);
            }
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The value is stored trimmed, so leading and trailing spaces never reach
                    // field.value.
                    field.value = input.getText().toString().trim();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            input.addTextChangedListener(watcher);
            input.setText(field.value);//初始
            // This assumes field.value is not null, because length() is called on it.
            input.setSelection(field.value.length());

            delBtn.setOnClickListener((view) -> onDeleteClicked(position, item, view));


            // Focus is taken only once, right after addSocialItems, and the position is cleared so
            // later rebinds do not steal focus.
            if (focusPosition == position) {
                focusPosition = -1;
                input.focusAndMoveCursorToEnd();
            }
        }

        private void onLabelClicked(AddressItem item, int position, View view) {
            showLabelDialog(context, item, item.entry, position);
        }

        private void onDeleteClicked(int position, AddressItem addressItem, View view) {
            removeSocialItem(position, addressItem);
        }

        private void applyInputType(int type) {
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
                    // Type 4 limits input to ASCII letters and digits through a key listener and
                    // leaves the input type unchanged.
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

        AddViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            add_label_tv.setText(context.getString(R.string.ak6));
        }
    }

    private class PlaceholderViewHolder extends BindableViewHolder {

        PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {

        }
    }
}
