package com.melverel.cloudoffice.UI.clock_in.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;

/**
 * 查看Dialog  WIFI
 */

public class LookDialogAdapter extends SolidListAdapter<WifiItem> {

    public LookDialogAdapter(Context context) {
        super(context);
    }


    /**
     * Every row uses this single layout, whatever viewType is passed in.
     */
    @Override
    public int setLoadedCount(int viewType) {
        return R.layout.ak8;
    }

    /**
     * There is only one row type, which matches getViewTypeCount returning 1.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public BindableViewHolder createHolder(View view, int layoutId) {
        MethodBeat.i(84398);
        DialogViewHolder holder = new DialogViewHolder(view);
        MethodBeat.o(84398);
        return holder;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * One row shows one WifiItem: its name and its MAC address.
     */
    public class DialogViewHolder extends BindableViewHolder {
        @BindView(R.id.tv_look_dialog_item_name)
        TextView tv_look_dialog_item_name;
        @BindView(R.id.tv_look_dialog_item_mac)
        TextView tv_look_dialog_item_mac;

        public DialogViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(84397);
            // position must lie inside the current item list, or get() throws.
            WifiItem item = getItems().get(position);
            tv_look_dialog_item_name.setText(item.getName());
            tv_look_dialog_item_mac.setText(item.getMac());
            MethodBeat.o(84397);
        }
    }
}
