package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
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
import com.melverel.cloudoffice.UI.CRM.Model.CompanyPositionItem;
import com.melverel.cloudoffice.UI.user.contact.adapter.NameChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.View.DeletableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个公司职位
 */
public class CustomerAddCompanyInfoAdapter extends SolidListAdapter<CompanyPositionItem> {

    /**
     * Reports a label chosen from the dialog, giving the row, the changed field, and whether it
     * was the company label (true) or the position label (false).
     */
    public interface OnLabelClickListener {
        void onLabelClick(int position, ContactField field, boolean isCompany);
    }

    private OnLabelClickListener labelClickListener;
    /**
     * Index plus one of the row whose company field takes focus on the next bind. -1 means no row.
     */
    private int focusPosition = -1;
    private List<ContactLabel> companyLabels = new ArrayList<>();
    private List<ContactLabel> positionLabels = new ArrayList<>();
    private int maxItemCount;

    public CustomerAddCompanyInfoAdapter(Context context, List<CompanyPositionItem> entries, List<ContactLabel> companyLabels, List<ContactLabel> positionLabels, int maxItemCount) {
        super(context);
        MethodBeat.i(51882);
        // Entries and label lists are copied into this adapter's own lists, so later changes to
        // the caller's lists do not show here. Null arguments leave them empty.
        if (entries != null){
            items.addAll(entries);
        }
        if (companyLabels != null) {
            this.companyLabels.clear();
            this.companyLabels.addAll(companyLabels);
        }
        if (positionLabels != null) {
            this.positionLabels.clear();
            this.positionLabels.addAll(positionLabels);
        }
        this.maxItemCount = maxItemCount;
        MethodBeat.o(51882);
    }

    public void setLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(51883);
        int viewType = getItem(position).viewType;
        MethodBeat.o(51883);
        return viewType;
    }

    // view type 1 is an input row, 2 is the "add" row
    @Override
    public int setLoadedCount(int itemViewType) {
        MethodBeat.i(51884);
        // Maps a row view type to its layout: 1 gives the input row layout, 2 the add row layout.
        // Any other value throws, so every item's viewType must be 1 or 2.
        switch (itemViewType){
            case 1:
                MethodBeat.o(51884);
                return R.layout.a1j;
            case 2:
                MethodBeat.o(51884);
                return R.layout.a0c;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("what's the fuck type!!!!");
                MethodBeat.o(51884);
                throw illegalArgumentException;
        }
    }

    protected View inflateItemView(int position, ViewGroup parent, int layoutRes) {
        MethodBeat.i(51885);
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        MethodBeat.o(51885);
        return view;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(51886);
        BindableViewHolder bindableViewHolder;
        // Must accept the same view types as the layout switch above; a type with a layout but no
        // holder would throw here.
        switch (viewType){
            case 1:
                bindableViewHolder = new InputViewHolder(view);
                break;
            case 2:
                bindableViewHolder = new AddViewHolder(view);
                break;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("what's the fuck holder!!!!");
                MethodBeat.o(51886);
                throw illegalArgumentException;
        }
        MethodBeat.o(51886);
        return bindableViewHolder;
    }

    public class InputViewHolder extends BindableViewHolder{

        @BindView(R.id.text_label_company)
        TextView text_label_company;
        @BindView(R.id.text_label_position)
        TextView text_label_position;
        @BindView(R.id.contact_real_company)
        public DeletableEditText contact_real_company;
        @BindView(R.id.contact_position)
        public DeletableEditText contact_position;
        @BindView(R.id.delete_btn)
        View delBtn;
        private TextWatcher companyWatcher;
        private TextWatcher positionWatcher;

        public InputViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(52109);
            // Reads the backing list directly, so the position must still be in range; removeItem
            // and addEntry change items and then call notifyDataSetChanged before the next bind.
            final CompanyPositionItem item = items.get(position);
            if (item != null){
                text_label_company.setText(item.getCompanyName().name);
                text_label_position.setText(item.getPosition().name);
                contact_real_company.removeTextChangedListener(companyWatcher);
                contact_position.removeTextChangedListener(positionWatcher);
                if (!TextUtils.isEmpty(item.getCompanyName().value)){
                    // Text is cleared when no value exists, so a recycled row shows no old text
                    // for an item with an empty value.
                    contact_real_company.setText(item.getCompanyName().value.trim());
                } else {
                    contact_real_company.setText("");
                }
                if (!TextUtils.isEmpty(item.getPosition().value)){
                    contact_position.setText(item.getPosition().value.trim());
                } else {
                    contact_position.setText("");
                }
                delBtn.setOnClickListener(view -> onDeleteClick(position, view));
                // The previous watchers are removed on every bind, so a recycled EditText only
                // keeps the watcher for the item it is currently bound to.
                contact_real_company.addTextChangedListener(companyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        MethodBeat.i(51798);
                        ContactField companyName = item.getCompanyName();
                        // Stores the trimmed text on every keystroke, so the item always holds the
                        // current input without a separate save step.
                        companyName.value = contact_real_company.getText().toString().trim();
                        item.setCompanyName(companyName);
                        MethodBeat.o(51798);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                contact_position.addTextChangedListener(positionWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        MethodBeat.i(51874);
                        ContactField position = item.getPosition();
                        position.value = contact_position.getText().toString().trim();
                        item.setPosition(position);
                        MethodBeat.o(51874);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                text_label_company.setOnClickListener(view -> onCompanyLabelClick(item, position, view));
                text_label_position.setOnClickListener(view -> onPositionLabelClick(item, position, view));
            }

            // focusPosition counts one past the row index. After addEntry(1) with items [input,
            // add] it becomes 3 - 1 = 2, which focuses row 1, the new input row.
            if(focusPosition == position+1)
                contact_real_company.focusAndMoveCursorToEnd();
            MethodBeat.o(52109);
        }

        private void onPositionLabelClick(CompanyPositionItem item, int position, View view) {
            MethodBeat.i(52110);
            showLabelDialog(context, item.getPosition(), false, position);
            MethodBeat.o(52110);
        }

        private void onCompanyLabelClick(CompanyPositionItem item, int position, View view) {
            MethodBeat.i(52111);
            showLabelDialog(context, item.getCompanyName(), true, position);
            MethodBeat.o(52111);
        }

        private void onDeleteClick(int position, View view) {
            MethodBeat.i(52112);
            removeItem(position);
            MethodBeat.o(52112);
        }
    }

    private void showLabelDialog(Context context, final ContactField field, final boolean isCompany, final int position) {
        MethodBeat.i(51887);
        // The label lists are created non-null and only refilled, so this guard returns early only
        // if they were set to null elsewhere.
        if (companyLabels == null || positionLabels == null){
            MethodBeat.o(51887);
            return;
        }
        // The dialog lists only one of the two label sets, chosen by isCompany, with the field's
        // current name passed to NameChoiceAdapter.
        final NameChoiceAdapter adapter = new NameChoiceAdapter(context, null, field.name);
        if (isCompany)
            adapter.replaceItems(companyLabels);
        else
            adapter.replaceItems(positionLabels);
        AlertDialog dialog = new AlertDialog.Builder(context).setAdapter(adapter, (dialog1, which) -> {
            onLabelSelected(adapter, field, position, isCompany, dialog1, which);
        }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(51887);
    }

    private void onLabelSelected(NameChoiceAdapter adapter, ContactField field, int position, boolean isCompany, DialogInterface dialog1, int which) {
        MethodBeat.i(51890);
        ContactLabel label = adapter.getItem(which);
        // Changes the ContactField in place, so the item that owns it sees the new label with no
        // copy-back. notifyDataSetChanged then redraws the label text.
        field.label = label.label;
        field.name = label.name;
        notifyDataSetChanged();
        if (labelClickListener != null){
            labelClickListener.onLabelClick(position, field, isCompany);
        }
        MethodBeat.o(51890);
    }

    class AddViewHolder extends BindableViewHolder {

        @BindView(R.id.add_label_tv)
        TextView add_label_tv;

        AddViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51846);
            CompanyPositionItem item = getItem(position);
            add_label_tv.setText(context.getString(R.string.ajy));
            MethodBeat.o(51846);
        }

    }



    public void addEntry(int type){
        MethodBeat.i(51888);
        // Type 2 always appends an add row. Type 1 inserts an input row just before the last item,
        // which is taken to be the add row.
        switch (type){
            case 2:
                // append the "add" row
                CompanyPositionItem addItem = CompanyPositionItem.newAddItem();
                items.add(items.size(), addItem);
                focusPosition = 0;
                break;
            case 1:
                // insert an input row before the trailing "add" row
                CompanyPositionItem inputItem = CompanyPositionItem.newInputItem(companyLabels, positionLabels);
                // On an empty list no input row is inserted, but focusPosition is still set.
                if (items.size() > 0) {
                    items.add(items.size() - 1, inputItem);
                }
                focusPosition = items.size()-1;
                break;
        }
        // Caps the list at maxItemCount by dropping the last entry. With a max of 5, the sixth
        // entry added drops the trailing row, which is normally the add row, so it goes away once
        // the limit is reached.
        if (items.size() > maxItemCount){
            items.remove(items.size()-1);
        }
        notifyDataSetChanged();
        MethodBeat.o(51888);
    }

    private void removeItem(int position){
        MethodBeat.i(51889);
        if (items != null && position < items.size()) {
            items.remove(position);
            // After a delete below the cap, an add row is restored if the cap had removed it. The
            // check is needed so the list never ends up with two add rows.
            if (items.size() <= maxItemCount){
                boolean hasAdd = false;
                for (int i = 0; i < items.size(); i++){
                    CompanyPositionItem item = getItem(i);
                    if (2 == item.viewType){
                        hasAdd = true;
                        break;
                    }
                }
                if (!hasAdd)
                    addEntry(2);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(51889);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
