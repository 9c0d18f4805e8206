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
 * Edit list for contact fields. It mixes input rows (type 1) with "add" button rows (type 2), and
 * items are grouped by key. maxCount caps the total number of items.
 */
public class CustomerSpinnerAddAdapter extends SolidListAdapter<AddressItem> {

    private Context adapterContext;
    private OnLabelClickListener listener;
    private int maxCount;//可以添加的数量最大值
    private int selectedPosition = -1;//当前点击添加的position

    public CustomerSpinnerAddAdapter(Context context, List<AddressItem> list, int maxCount) {
        super(context);
        this.adapterContext = context;
        items.addAll(list);
        this.maxCount = maxCount;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inserts a new input row just before the add button whose id matches vid. The row is skipped
     * if there is no such button or labels is null.
     */
    public void addOption(int vid, ArrayList<ContactLabel> labels) {
        int pos = -1;
        for (int i = 0, size = getCount(); i < size; i++) {
            AddressItem item = getItem(i);
            if (vid == item.type && item.mode == 2) {
                pos = i;
                break;
            }
        }

        if (pos == -1) return;

        if (labels == null) return;

        items.add(pos, AddressItem.createEnabled(vid, labels));
        // The new row takes the button's old index, so bindData at this position will focus it
        // once.
        selectedPosition = pos;//记录当前点击添加的位置

        // Once the cap is passed, the element at pos + 1 is dropped. This is the add button that
        // was pushed down by the insert. For example, with maxCount 3 and items [in, in, add],
        // inserting at 2 gives 4 items, and the add at index 3 is removed.
        if (items.size() > maxCount) {
            //超过最大数量时需要移除一个添加的
            items.remove(pos + 1);//删除自己或者自己后面的添加按钮
        }
        notifyDataSetChanged();
    }


    /**
     * After deleting a row, the last item of the same key group is checked. If it is an input row
     * and the group is under maxCount, a new add button is put after it.
     */
    private void removeOption(int position, AddressItem item) {
        if (items == null || position >= items.size()) {
            return;
        }
        items.remove(position);

        /**
         * 同组最后一项不是添加按钮时，在其后补回添加按钮
         */
        int pos = -1;
        //获取当前输入项的条数
        int currentCount = 0;
        // pos ends as the index of the group's last item, or -1 if that item is already an add
        // button.
        for (int i = 0; i < items.size(); i++) {
            AddressItem addressItem = getItem(i);
            if (item.type == addressItem.type) {
                currentCount++;
                if (addressItem.mode != 2) {
                    pos = i;
                } else {
                    pos = -1;
                }
            }
        }

        if (pos != -1) {
            pos++;
            if (currentCount < maxCount) {
                items.add(pos, AddressItem.createTyped(item.type, item.items));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // INPUT , ADD, EMPTY
        return 3;
    }

    /**
     * The item mode (1 input, 2 add, 3 placeholder) is the view type.
     */
    @Override
    public int getItemViewType(int position) {
        AddressItem addressItem = getItem(position);
        return addressItem.mode;
    }

    protected View inflateView(int position, ViewGroup parent, int layoutId) {
        return LayoutInflater.from(adapterContext).inflate(layoutId, parent, false);
    }

    /**
     * Type 3 (empty) has no layout and throws here, even though createHolder can build an
     * EmptyViewHolder.
     */
    @Override
    public int getLayoutIdForType(int type) {
        int layoutId;
        switch (type) {
            case 1:
                layoutId = R.layout.a0p;
                break;
            case 2:
                layoutId = R.layout.a0c;
                break;
            case 3:
            default:
                throw new IllegalArgumentException("what's the fuck type!!!!");
        }
        return layoutId;
    }

    @Override
    public BindableViewHolder createHolder(View view, int type) {
        BindableViewHolder holder;
        switch (type) {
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

    class AddViewHolder extends BindableViewHolder {
        @BindView(R.id.add_label_tv)
        TextView add_label_tv;

        AddViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            String addStr = adapterContext.getString(R.string.ak3);
            add_label_tv.setText(addStr);
        }
    }

    private class EmptyViewHolder extends BindableViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            //do nothing
        }
    }

    public class InputViewHolder extends BindableViewHolder {
        @BindView(R.id.input)
        public DeletableEditText input;
        @BindView(R.id.label_tv)
        TextView label_tv;
        @BindView(R.id.delete_btn)
        View delBtn;
        private TextWatcher textWatcher;

        public InputViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            final AddressItem item = getItem(position);
            final ContactField field = item.entry;
            if (field == null) return;
            setInputType(field.type);
            label_tv.setText(field.name);

            label_tv.setOnClickListener(v -> onLabelClicked(item, position, v));

            // Only phone fields (type 1) are single-line.
            input.setSingleLine(field.type == 1);

            // The watcher from the previous bind is removed, so only the current item's field is
            // written.
            if (textWatcher != null) {
                input.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    field.value = input.getText().toString().trim();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            input.addTextChangedListener(textWatcher);

            // setText fires the watchers above, so the value is trimmed before being stored back.
            // field.value must not be null, or setSelection throws.
            input.setText(field.value);
            input.setSelection(field.value.length());
            delBtn.setOnClickListener(v -> onDeleteClicked(position, item, v));
            if (selectedPosition == position) {
                selectedPosition = -1;
                input.focusAndMoveCursorToEnd();
            }
        }

        private void onLabelClicked(final AddressItem item, final int position, View v) {
            showLabelDialog(adapterContext, item, item.entry, position);
        }

        private void onDeleteClicked(final int position, final AddressItem item, View v) {
            removeOption(position, item);
        }

        private void setInputType(int type) {
            switch (type) {
                case 1: // 电话号码
                    input.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 2: // 邮箱
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 3:
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
                    break;
                case 4:
                    // Only ASCII letters and digits are allowed. The input type is left as it was.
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

    /**
     * Picking a label changes the field's label, name and type in place. The list is then redrawn
     * so the input type and single-line mode follow the new type.
     */
    public void showLabelDialog(Context context, final AddressItem item, final ContactField field, final int position) {
        if (item == null || field == null) return;

        final NameChoiceAdapter labelAdapter = new NameChoiceAdapter(context, item.items, field.name);
        AlertDialog dialog = new AlertDialog.Builder(context).setAdapter(labelAdapter, (dialog1, which) -> {
            ContactLabel label = labelAdapter.getItem(which);
            //label tv的文字修改
            field.label = label.label;
            field.name = label.name;
            field.type = label.type;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onLabelClick(position, item);
            }
        }).create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface OnLabelClickListener {
        void onLabelClick(int pos, AddressItem item);
    }
}
