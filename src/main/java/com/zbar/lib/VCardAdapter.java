/*
 * Shows a copy of a ContactField list as rows built in code, each a vertical LinearLayout holding
 * a grey label above a darker value. Long-pressing a value hands its trimmed text to the listener
 * for copying, while a tap routes it by field type to calling, SMS, a map or copying. Every action
 * is skipped while no listener is set.
 */
package com.zbar.lib;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.Me.entity.model.ContactField;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫出的名片的各个字段：每行为名称和值；长按值复制，电话可拨打，地址可在地图上打开。
 */
public class VCardAdapter extends BaseAdapter {

    /** What a row offers for its value. */
    public interface VCardAdapterListener {
        void copyText(String text);

        void callPhone(String phone);

        void sendSms(String phone);

        void openMap(String address);
    }

    /**
     * Type codes compared with ContactField.getType() in onValueClicked: 2 calls, 6 sends an SMS,
     * 3 and 5 open the map, and any other value is copied.
     */
    private static final int TYPE_PHONE = 2;
    private static final int TYPE_ADDRESS = 3;
    private static final int TYPE_MOBILE = 6;
    private static final int TYPE_WORK_ADDRESS = 5;

    private final Context context;
    private final List<ContactField> items = new ArrayList<>();
    private VCardAdapterListener listener;

    public VCardAdapter(Context context) {
        this.context = context;
    }

    public void setListener(VCardAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list don't
     * show until setItems runs again; null just empties it.
     */
    public void setItems(List<ContactField> fields) {
        items.clear();
        if (fields != null) {
            items.addAll(fields);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactField getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView label;
        TextView value;
        // Recycled rows come from this adapter, so child 0 is the label and child 1 the value.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            label = (TextView) row.getChildAt(0);
            value = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12 dp in pixels: at density 3 that is 36 px left and right and 18 px top and bottom.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            label = new TextView(context);
            label.setTextColor(0xFF999999);
            value = new TextView(context);
            value.setTextColor(0xFF333333);
            row.addView(label);
            row.addView(value);
        }
        final ContactField field = getItem(position);
        label.setText(field.getLabel() != null ? field.getLabel() : field.getName());
        value.setText(field.getValue());
        // Listeners are set on every bind because a reused row now shows a different field.
        value.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.copyText(field.getValue() == null ? "" : field.getValue().trim());
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
        value.setOnClickListener(v -> onValueClicked(field));
        return row;
    }

    private void onValueClicked(ContactField field) {
        // A null value does nothing on tap, whereas a long press copies an empty string.
        if (listener == null || field.getValue() == null) {
            return;
        }
        String text = field.getValue().trim();
        switch (field.getType()) {
            case TYPE_PHONE:
                listener.callPhone(text);
                break;
            case TYPE_MOBILE:
                listener.sendSms(text);
                break;
            case TYPE_ADDRESS:
            case TYPE_WORK_ADDRESS:
                listener.openMap(text);
                break;
            default:
                listener.copyText(text);
                break;
        }
    }
}
