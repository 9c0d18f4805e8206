package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * Description: 联系人相关的adapter
 */
public class ContactOptionAdapter<T extends ContactItem> extends BaseListAdapter<T> {
    private ContactActionListener actionListener;

    public ContactOptionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ah4;
    }

    public void setActionListener(ContactActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public View getItemView(int i, View view, ViewHolder holder) {
        MethodBeat.i(43692);
        TextView nameTv = holder.findView(R.id.name);
        TextView valueTv = holder.findView(R.id.value);
        ContactItem item = getItem(i);
        // The value is put in the name view and the label in the value view.
        nameTv.setText(item.getValue());
        valueTv.setText(item.getLabel());
        bindActions(holder, (T) item);
        MethodBeat.o(43692);
        return view;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        MethodBeat.i(43693);
        // Inflated with attachToRoot false so the list view can attach the row itself.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), viewGroup, false);
        MethodBeat.o(43693);
        return view;
    }

    private void bindActions(ViewHolder holder, T item) {
        MethodBeat.i(43694);
        View opt1 = holder.findView(R.id.opt_item1);
        ImageView opt1Image = holder.findView(R.id.opt_image1);
        View root = holder.findView(R.id.root_layout);
        // The long-click listener is set on every row regardless of type.
        root.setOnLongClickListener(v -> onItemLongClick(item, v));
        switch (item.getTypeCode()) {
            case 1:
                opt1.setVisibility(View.VISIBLE);
                opt1Image.setImageResource(R.mipmap.g2);
                opt1.setOnClickListener(v -> onPrimaryActionClick(item, v));
                break;
            case 2:
                opt1.setVisibility(View.VISIBLE);
                opt1Image.setImageResource(R.mipmap.g4);
                opt1.setOnClickListener(v -> onSecondaryActionClick(item, v));
                break;
            case 3:
            // Types 3 and 5 share one icon and the tertiary action.
            case 5:
                opt1.setVisibility(View.VISIBLE);
                opt1Image.setImageResource(R.mipmap.g5);
                opt1.setOnClickListener(v -> onTertiaryActionClick(item, v));
                break;
            case 6:
                opt1.setVisibility(View.VISIBLE);
                opt1Image.setImageResource(R.mipmap.g6);
                opt1.setOnClickListener(v -> onQuaternaryActionClick(item, v));
                break;
            // Unknown types clear the image and hide the button; since rows are recycled, skipping
            // this would leave an earlier row's action visible.
            default:
                opt1Image.setImageResource(0);
                opt1.setVisibility(View.GONE);
                break;
        }
        MethodBeat.o(43694);
    }

    private boolean onItemLongClick(ContactItem item, View v) {
        MethodBeat.i(43699);
        if(actionListener!=null){
           boolean res= actionListener.onItemLongClick(item);
            MethodBeat.o(43699);
            return res;
        }
        MethodBeat.o(43699);
        // With no listener the long click is not consumed.
        return false;
    }

    private void onPrimaryActionClick(ContactItem item, View v) {
        MethodBeat.i(43698);
        if(actionListener!=null){
            actionListener.onPrimaryAction(item);
        }
        MethodBeat.o(43698);
    }

    private void onSecondaryActionClick(ContactItem item, View v) {
        MethodBeat.i(43697);
        if(actionListener!=null){
            actionListener.onSecondaryAction(item);
        }
        MethodBeat.o(43697);
    }

    private void onQuaternaryActionClick(ContactItem item, View v) {
        MethodBeat.i(43696);
        if(actionListener!=null){
            actionListener.onQuaternaryAction(item);
        }
        MethodBeat.o(43696);
    }

    private void onTertiaryActionClick(ContactItem item, View v) {
        MethodBeat.i(43695);
        if(actionListener!=null){
            actionListener.onTertiaryAction(item);
        }
        MethodBeat.o(43695);
    }


    /**
     * The ordering of the methods does not match the action numbering; each button is tied to its
     * callback by name in bindActions.
     */
    public interface ContactActionListener {
        void onPrimaryAction(ContactItem item);

        void onSecondaryAction(ContactItem item);

        void onQuaternaryAction(ContactItem item);

        void onTertiaryAction(ContactItem item);

        boolean onItemLongClick(ContactItem item);
    }
}
