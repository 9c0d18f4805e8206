package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;

/**
 * Rows of contact fields. Some field types get a tappable icon that reports the field to the
 * listener.
 */
public class ContactPhoneAdapter extends BaseListAdapter<ContactField> {

    /**
     * May stay null. Every notify method checks it, so taps before setActionListener are ignored.
     */
    private ContactActionListener actionListener;
    private Context hostContext;

    public interface ContactActionListener {
        void onPrimaryAction(ContactField field);

        void onSecondaryAction(ContactField field);

        void onTertiaryAction(ContactField field);

        void onQuaternaryAction(ContactField field);
    }

    public ContactPhoneAdapter(Context context) {
        super(context);
        this.hostContext = context;
    }

    public void setActionListener(ContactActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0m;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(51909);
        final ContactField field = items.get(position);

        TextView label = (TextView) holder.findView(R.id.label);
        TextView mobile = (TextView) holder.findView(R.id.mobile);
        ImageView call = (ImageView) holder.findView(R.id.call);
        View divider = holder.findView(R.id.divider);

        // The last row hides its divider so the list does not end with a separator line.
        if (position == items.size() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // This set must match the cases of the switch below. A type shown here but not handled
        // there would show a recycled icon and click listener.
        if (field.type == 1 || field.type == 2 ||
                field.type == 3 || field.type == 5
                || field.type == 6) {
            call.setVisibility(View.VISIBLE);
        } else {
            call.setVisibility(View.GONE);
        }

        switch (field.type) {
            case 1:
                call.setImageResource(R.mipmap.g2);
                call.setOnClickListener(v -> notifyPrimary(field, v));
                break;
            case 2:
                call.setImageResource(R.mipmap.g4);
                call.setOnClickListener(v -> notifySecondary(field, v));
                break;
            case 3:
                call.setImageResource(R.mipmap.g6);
                call.setOnClickListener(v -> notifyTertiary(field, v));
                break;
            case 5:
                call.setImageResource(R.mipmap.g5);
                call.setOnClickListener(v -> notifyQuaternary(field, v));
                break;
            // Type 6 uses the same icon as type 3 and also reaches onTertiaryAction, through its
            // own notify method.
            case 6:
                call.setImageResource(R.mipmap.g6);
                call.setOnClickListener(v -> notifyTertiaryAgain(field, v));
                break;
        }
        label.setText(field.name);
        mobile.setText(field.value);
        MethodBeat.o(51909);
        return convertView;
    }

    private void notifyPrimary(ContactField field, View view) {
        MethodBeat.i(51915);
        if (actionListener != null) {
            actionListener.onPrimaryAction(field);
        }
        MethodBeat.o(51915);
    }

    private void notifySecondary(ContactField field, View view) {
        MethodBeat.i(51914);
        if (actionListener != null) {
            actionListener.onSecondaryAction(field);
        }
        MethodBeat.o(51914);
    }

    private void notifyTertiary(ContactField field, View view) {
        MethodBeat.i(51913);
        if (actionListener != null) {
            actionListener.onTertiaryAction(field);
        }
        MethodBeat.o(51913);
    }

    private void notifyQuaternary(ContactField field, View view) {
        MethodBeat.i(51912);
        if (actionListener != null) {
            actionListener.onQuaternaryAction(field);
        }
        MethodBeat.o(51912);
    }

    private void notifyTertiaryAgain(ContactField field, View view) {
        MethodBeat.i(51911);
        if (actionListener != null) {
            actionListener.onTertiaryAction(field);
        }
        MethodBeat.o(51911);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        MethodBeat.i(51910);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        MethodBeat.o(51910);
        return view;
    }

}
