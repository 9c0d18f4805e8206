package com.melverel.cloudoffice.UI.Message.view;

import android.app.Activity;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseListAdapter;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Factory for list-style dialogs whose rows are drawn by a custom adapter instead of the platform
 * list items.
 */
public class MessageDialogs {

    /**
     * Adapter that renders each string as one dialog row.
     */
    private static class StringListAdapter extends BaseListAdapter<String> {

        public StringListAdapter(Activity act, String[] items) {
            super(act);
            MethodBeat.i(61211);
            setItemsArray(items);
            MethodBeat.o(61211);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MethodBeat.i(61212);
            // A fresh row is inflated on every call, so the recycled view passed in is never
            // reused.
            view = LayoutInflater.from(activity).inflate(R.layout.ms, null);
            LinearLayout lay = (LinearLayout) view.findViewById(R.id.item_layout);
            // Each row is fixed at 85% of the screen width, e.g. 918 px on a 1080 px wide screen.
            lay.setLayoutParams(new LinearLayout.LayoutParams(
                    (int) (DisplayUtil.getScreenWidth(activity) * 0.85D), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = (TextView) view.findViewById(android.R.id.text1);
            text.setTextColor(activity.getResources().getColor(R.color.c_));
            text.setText(getItems().get(i));
            MethodBeat.o(61212);
            return view;
        }
    }

    /**
     * Collects options and builds an AlertDialog; nothing is read from the builder until buildListDialog
     * runs.
     */
    public static class ListDialogBuilder {
        private CharSequence[] items;
        private String title;
        private int themeResId = R.style.wv;
        private OnClickListener itemClickListener;
        private boolean cancelable = true;
        private Activity act;
        private String negativeText;
        private OnClickListener negativeClickListener;

        /**
         * Uses the default theme; the other constructor takes an explicit theme resource.
         */
        public ListDialogBuilder(@NonNull Activity act) {
            this.act = act;
        }

        public ListDialogBuilder(Activity act, int theme) {
            this.act = act;
            this.themeResId = theme;
        }

        public ListDialogBuilder setItems(CharSequence[] items, OnClickListener itemClickListener) {
            this.items = items;
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * The resource must name a string array; it is resolved right away through the activity.
         */
        public ListDialogBuilder setItemsRes(int itemsRes, OnClickListener itemClickListener) {
            MethodBeat.i(61330);
            this.items = act.getResources().getStringArray(itemsRes);
            this.itemClickListener = itemClickListener;
            MethodBeat.o(61330);
            return this;
        }

        public ListDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ListDialogBuilder setTitleRes(int titleRes) {
            MethodBeat.i(61331);
            this.title = act.getString(titleRes);
            MethodBeat.o(61331);
            return this;
        }

        public ListDialogBuilder setNegativeButton(@StringRes int textId, OnClickListener listener) {
            MethodBeat.i(61332);
            this.negativeText = act.getString(textId);
            this.negativeClickListener = listener;
            MethodBeat.o(61332);
            return this;
        }

        public ListDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds a new dialog on every call and shows it at once.
         */
        public AlertDialog show() {
            MethodBeat.i(61333);
            AlertDialog dialog = buildListDialog();
            dialog.show();
            MethodBeat.o(61333);
            return dialog;
        }

        /**
         * Builds the dialog without showing it, as buildListDialog does.
         */
        public AlertDialog create() {
            return buildListDialog();
        }

        /**
         * Builds the dialog without showing it; each call creates a new adapter and dialog.
         */
        public AlertDialog buildListDialog() {
            MethodBeat.i(61334);

            // Null items give an empty list instead of failing on items.length.
            if (items == null) {
                items = new CharSequence[0];
            }
            String[] strings = new String[items.length];
            for (int i = 0; i < items.length; i++) {
                // Each entry must be non-null, or toString throws here.
                strings[i] = items[i].toString();
            }

            StringListAdapter adapter = new StringListAdapter(act, strings);
            AlertDialog.Builder builder = new AlertDialog.Builder(act, themeResId);
            // An empty or null title leaves the dialog with no title bar text.
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            // The cancel button is added only when text was set through setNegativeButton.
            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, negativeClickListener);
            }
            AlertDialog dialog = builder
                    .setAdapter(adapter, itemClickListener)
                    .create();
            dialog.setCancelable(cancelable);
            // Outside touches dismiss only when the dialog is cancelable.
            dialog.setCanceledOnTouchOutside(cancelable);
            MethodBeat.o(61334);
            return dialog;
        }
    }
}
