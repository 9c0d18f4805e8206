package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.NameChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.AddressItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.UI.user.contact.event2.ColumnWidthCache;
import com.melverel.cloudoffice.UI.user.contact.view.ContactLabelTextView;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.View.DeletableEditText;

import java.util.List;

/**
 * List adapter for the contact form, mixing three row kinds: input rows (viewType 1), add rows (2)
 * and empty rows (3). Each row carries a contactType, and a type may hold at most maxCount rows.
 */
public class ContactAddAdapter extends SolidListAdapter<AddressItem> {
    protected int maxCount;
    protected int focusPosition;
    ColumnWidthCache listener;
    ViewGroup container;
    private boolean needsFocus;

    protected ContactAddAdapter() {
        super(null);
    }

    /**
     * Removes the row at position. If that leaves the contact type below maxCount and no add row
     * follows its last remaining row, an add row is re-inserted right after that row.
     */
    private void removeItem(int position, AddressItem type) {
        MethodBeat.i(51862);
        items.remove(position);

        // Find the last remaining row of this contact type; an add row after it means nothing to restore
        int lastIndex = -1;
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            AddressItem item = getItem(i);
            if (type.type == item.type) {
                count++;
                // An add row resets lastIndex to -1, so an add row that is the type's last row
                // suppresses re-insertion. Example: input, input, add gives -1 and nothing is
                // added.
                lastIndex = item.mode == 2 ? -1 : i;
            }
        }
        // If every row of the type was removed, lastIndex stays -1 and no add row is restored.
        if (lastIndex != -1 && count < maxCount) {
            // Only the contact type and labels are copied from the removed row, so the new add row
            // offers the same label choices.
            items.add(lastIndex + 1, AddressItem.createTyped(type.type, type.items));
        }

        // Positions shift after removal, so the keyboard is hidden and cached label widths are
        // dropped before rebinding everything.
        KeyboardUtils.hideSoftInput(container);
        listener.clear();
        notifyDataSetChanged();
        MethodBeat.o(51862);
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(51863);
        int i = getItem(position).viewType;
        MethodBeat.o(51863);
        return i;
    }

    @Override
    protected View createView(int viewType, ViewGroup parent, int layoutId) {
        MethodBeat.i(51864);
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        MethodBeat.o(51864);
        return view;
    }

    @Override
    public int setLoadedCount(int viewType) {
        MethodBeat.i(51865);
        int layoutId;
        switch (viewType) {
            case 1:
                layoutId = R.layout.a_r;
                MethodBeat.o(51865);
                return layoutId;
            case 2:
                layoutId = R.layout.a_p;
                MethodBeat.o(51865);
                return layoutId;
            case 3:
                layoutId = R.layout.a_q;
                MethodBeat.o(51865);
                return layoutId;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("what's the fuck type!!!!");
                MethodBeat.o(51865);
                throw illegalArgumentException;
        }
    }

    @Override
    public BindableViewHolder createHolder(View itemView, int loadedCount) {
        MethodBeat.i(51866);
        switch (loadedCount) {
            case 1:
                InputViewHolder inputViewHolder = new InputViewHolder(itemView);
                MethodBeat.o(51866);
                return inputViewHolder;
            case 2:
                AddViewHolder addViewHolder = new AddViewHolder(itemView);
                MethodBeat.o(51866);
                return addViewHolder;
            case 3:
                BindableViewHolder emptyViewHolder = new EmptyViewHolder(itemView);
                MethodBeat.o(51866);
                return emptyViewHolder;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("what's the fuck holder!!!!");
                MethodBeat.o(51866);
                throw illegalArgumentException;
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {
        MethodBeat.i(51867);
        if (currentPage == items.size() - 1) {
            listener.applyWidths(container);
        }
        MethodBeat.o(51867);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Shows a chooser for the row's label. The current field name is passed so the adapter can
     * tell which entry is current.
     */
    private void showLabelDialog(final ContactLabelTextView labelView, final int position, final ContactField field, List<ContactLabel> list) {
        MethodBeat.i(51868);
        final NameChoiceAdapter adapter = new NameChoiceAdapter(context, list, field.name);
        new AlertDialog.Builder(context).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ContactAddAdapter.this.onLabelSelected(adapter, labelView, field, position, dialog, which);
            }
        }).create().show();
        MethodBeat.o(51868);
    }

    /**
     * Choosing the same label as the current text does nothing. Otherwise the old label's width
     * entry is released before the new one is registered, so the shared column width is recomputed
     * from live labels.
     */
    private void onLabelSelected(NameChoiceAdapter adapter, ContactLabelTextView labelView, ContactField field, int position, DialogInterface dialog, int which) {
        MethodBeat.i(51870);
        ContactLabel label = adapter.getItem(which);
        String oldLabel = labelView.getText().toString();
        if (!label.name.equals(oldLabel)) {
            if (field != null) {
                field.label = label.label;
                field.name = label.name;
                field.type = label.type;
            }
            listener.remove(position, oldLabel);
            updateLabel(labelView, position, label.name);
            listener.applyWidth(position);
            MethodBeat.o(51870);
            return;
        }
        MethodBeat.o(51870);
    }

    /**
     * Registers the label view under a key and counts how often this label is used there. Its
     * width is measured only the first time the label appears under that key.
     */
    private void updateLabel(ContactLabelTextView labelView, int position, String label) {
        MethodBeat.i(51869);
        labelView.setText(label);
        listener.registerView(position, labelView);
        if (listener.hasEntry(position, label)) {
            listener.increment(position, label);
        } else {
            listener.setWidth(position, label, labelView.getComputeWidth());
            listener.increment(position, label);
        }
        MethodBeat.o(51869);
    }

    static void access$1500(ContactAddAdapter adapter, int position, AddressItem item) {
        MethodBeat.i(51872);
        adapter.removeItem(position, item);
        MethodBeat.o(51872);
    }

    static void access$1600(ContactAddAdapter adapter, ContactLabelTextView labelView, int position, ContactField field, List list) {
        MethodBeat.i(51873);
        adapter.showLabelDialog(labelView, position, field, list);
        MethodBeat.o(51873);
    }

    static void access$1700(ContactAddAdapter adapter, ContactLabelTextView labelView, int position, String label) {
        MethodBeat.i(51871);
        adapter.updateLabel(labelView, position, label);
        MethodBeat.o(51871);
    }

    public static class EmptyViewHolder extends BindableViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {}
    }

    /**
     * Row holding an editable contact value with a label, delete button and optional divider.
     */
    class InputViewHolder extends BindableViewHolder {
        @BindView(R.id.delete_btn)
        View delBtn;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.input)
        DeletableEditText input;
        @BindView(R.id.label_text)
        ContactLabelTextView labelText;
        public final String tag;
        private TextWatcher watcher;

        public InputViewHolder(View view) {
            super(view);
            MethodBeat.i(52059);
            tag = InputViewHolder.class.getSimpleName();
            MethodBeat.o(52059);
        }

        @Override
        public void bind(final int position) {
            MethodBeat.i(52060);
            final AddressItem item = ContactAddAdapter.this.getItem(position);
            final ContactField field = item.entry;
            if (watcher != null) {
                input.removeTextChangedListener(watcher);
            }
            if (field != null) {
                applyInputType(field.type);
                input.setText(field.value);
                input.setFocusable(true);
                input.requestFocus();
                // The width cache is keyed by field.type, while the label dialog uses
                // item.contactType as its key.
                ContactAddAdapter.access$1700(ContactAddAdapter.this, labelText, field.type, field.name);
                // needsFocus is consumed by the first bound field of type 1, so only one row takes
                // focus and opens the keyboard.
                if (ContactAddAdapter.this.needsFocus && field.type == 1) {
                    ContactAddAdapter.this.needsFocus = false;
                    input.requestInputFocus();
                    KeyboardUtils.showSoftInput(input, 100L);
                }
            }
            divider.setVisibility(item.showDivider ? View.VISIBLE : View.GONE);
            labelText.setOnClickListener(view -> onLabelClick(item, field, view));
            // Type 1 fields are single-line; other types allow multiple lines.
            input.setSingleLine(field.type == 1);
            // Each bind replaces the previous watcher on the EditText. The watcher copies the text
            // into the field captured at that bind.
            watcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    MethodBeat.i(51840);
                    if (field != null) {
                        field.value = input.getText().toString();
                    }
                    MethodBeat.o(51840);
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            };
            input.addTextChangedListener(watcher);
            delBtn.setOnClickListener(view -> onDeleteClick(position, item, view));
            // focusPosition is a one-shot request: it is reset to -1 so rebinding does not steal
            // focus again.
            if (ContactAddAdapter.this.focusPosition == position) {
                ContactAddAdapter.this.focusPosition = -1;
                input.requestInputFocus();
                KeyboardUtils.showSoftInput(input, 100L);
            }
            MethodBeat.o(52060);
        }

        private void onLabelClick(AddressItem item, ContactField field, View view) {
            MethodBeat.i(52063);
            ContactAddAdapter.access$1600(ContactAddAdapter.this, (ContactLabelTextView) view, item.type, field, item.items);
            MethodBeat.o(52063);
        }

        private void onDeleteClick(int position, AddressItem item, View view) {
            MethodBeat.i(52062);
            ContactAddAdapter.access$1500(ContactAddAdapter.this, position, item);
            MethodBeat.o(52062);
        }

        /**
         * Maps a field type to an android.text.InputType value: 2 number, text email, text postal
         * address, text URI, otherwise 1 plain text.
         */
        private void applyInputType(int type) {
            MethodBeat.i(52061);
            int inputType;
            switch (type) {
                case 1:
                    inputType = 2;
                    break;
                case 2:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    break;
                case 5:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                    break;
                case 6:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                    break;
                default:
                    inputType = 1;
                    break;
            }
            input.setInputType(inputType);
            MethodBeat.o(52061);
        }
    }

    /**
     * Row that lets the user add another entry of its contact type. Its caption is chosen by
     * contactType.
     */
    class AddViewHolder extends BindableViewHolder {
        @BindView(R.id.name)
        TextView name;

        public AddViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(int position) {
            MethodBeat.i(52134);
            AddressItem item = ContactAddAdapter.this.getItem(position);
            int textRes;
            switch (item.type) {
                case 1:
                    textRes = R.string.ak2;
                    break;
                case 2:
                    textRes = R.string.ak0;
                    break;
                case 3:
                    textRes = R.string.ajz;
                    break;
                case 4:
                    textRes = R.string.ak5;
                    break;
                case 5:
                    textRes = R.string.ajv;
                    break;
                case 6:
                    textRes = R.string.ak8;
                    break;
                default:
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("item.type=" + item.type
                            + " not correct!");
                    MethodBeat.o(52134);
                    throw illegalArgumentException;
            }
            name.setText(textRes);
            MethodBeat.o(52134);
        }
    }
}
