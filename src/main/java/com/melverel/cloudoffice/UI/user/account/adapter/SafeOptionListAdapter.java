package com.melverel.cloudoffice.UI.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * 安全设置列表适配器
 */
public class SafeOptionListAdapter extends BaseRecyclerAdapter<SecurityKeyInfo> {
    /**
     * Optional; when null, switch changes are ignored.
     */
    OptionChangeListener listener;

    public interface OptionChangeListener {
        void onOptionSelected(SecurityKeyInfo info);
    }

    public SafeOptionListAdapter(Context context) {
        super(context);
    }

    /**
     * An empty list shows nothing at all, not the common empty view.
     */
    @Override
    protected void bindEmptyView(CommonEmptyView emptyView) {
        MethodBeat.i(68465);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(68465);

    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MethodBeat.i(68464);
        SafeOptionListHolder holder = new SafeOptionListHolder(LayoutInflater.from(context).inflate(R.layout.a2l, parent, false));
        MethodBeat.o(68464);
        return holder;
    }

    class SafeOptionListHolder extends BaseViewHolder {


        @BindView(R.id.safe_view)
        CustomSwitchSettingView view;

        public SafeOptionListHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void bindData(View view, int position) {
            MethodBeat.i(68454);
            SecurityKeyInfo info = getItem(position);
            // Only the "diary" key is shown; other rows stay bound but are hidden. A null key
            // would throw here.
            boolean isDiary = info.getColumnName().equals("diary");
            if (isDiary) {
                this.view.setVisibility(View.VISIBLE);
            } else {
                this.view.setVisibility(View.GONE);
            }
            // A value of exactly 1 means on; any other value shows as off.
            this.view.setChecked(info.getValue() == 1);
            this.view.setTitle(info.getColumn());
            // The listener is replaced on each bind, so a recycled row reports the info of its
            // current position.
            this.view.setOnCheckedChangeListener(isChecked -> SafeOptionListHolder.this.notifyOptionChanged(info, isChecked));

            MethodBeat.o(68454);
        }

        /**
         * The new checked state is not passed on; the callback receives only the info object.
         */
        private void notifyOptionChanged(SecurityKeyInfo info, boolean isChecked) {
            MethodBeat.i(68455);
            if (listener != null) {
                listener.onOptionSelected(info);
            }
            MethodBeat.o(68455);
        }
    }

    public void setListener(OptionChangeListener listener) {
        this.listener = listener;
    }
}
