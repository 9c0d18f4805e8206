package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption;
import com.melverel.cloudoffice.UI.Message.entity.GroupOption.GroupOptionType;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.setting.CustomSettingView;
import com.melverel.cloudoffice.View.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings list for a group. Switch options use view type 0, and all other options use view type 1
 * as tappable setting rows.
 */
public class TgroupChatItemsOperateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupOption> items = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    private OnCheckedListener checkedListener;
    private OnEditClickListener editListener;
    private int topMargin;

    public TgroupChatItemsOperateAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        topMargin = DimenUtil.dp2px(12);
    }

    /**
     * Keeps the caller's list rather than copying it and does not notify. The caller must refresh
     * after setting items, and later changes to that list show through.
     */
    public void setItems(List<GroupOption> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with a null parent, so the root's layout attributes are dropped. layoutItem
            // still casts its params to LinearLayout.LayoutParams, so the view must already carry
            // params of that type.
            return new SwitchViewHolder(inflater.inflate(R.layout.a2t, null));
        } else {
            return new SettingViewHolder(inflater.inflate(R.layout.a2s, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        GroupOption item = items.get(position);

        if (viewType == 0) {
            SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
            switchViewHolder.switchView.setChecked(item.isChecked());
            switchViewHolder.switchView.setTitle(item.getTitle());
            // The listener is reattached on every bind so that it refers to the item at the
            // current position.
            switchViewHolder.switchView.setOnCheckedChangeListener((b) -> onItemChecked(item, b));
            layoutItem(position, switchViewHolder.switchView, switchViewHolder.divider);
        } else {
            SettingViewHolder settingViewHolder = (SettingViewHolder) holder;

            settingViewHolder.settingView.setTitle(item.getTitle());
            settingViewHolder.settingView.setSubTitle(item.getSubTitle());
            settingViewHolder.settingView.setOnClickListener((view) -> onItemEdit(item, view));
            layoutItem(position, settingViewHolder.container, settingViewHolder.divider);
        }
    }

    /**
     * The item's checked state is updated only when a listener is set. With no listener, the
     * toggle does not persist into the model and is reverted on the next rebind.
     */
    private void onItemChecked(GroupOption item, boolean check) {
        Logger.debug("onBindViewHolder check=" + check);
        if (checkedListener != null) {
            item.setChecked(check);
            checkedListener.onChecked(item, check);
        }
    }

    private void onItemEdit(GroupOption item, View view) {
        if (editListener != null) {
            editListener.onEditClick(item);
        }
    }

    /**
     * Positions divisible by 3 or 4 (0, 3, 4, 6, 8, 9, ...) get the 12dp top gap. Only positions 0
     * and 1 show a divider, and only when they are not the last item.
     */
    void layoutItem(int position, View itemView, View divider) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        GroupOption item = items.get(position);
        if (position % 3 == 0 || position % 4 == 0) {
            layoutParams.topMargin = topMargin;
        } else {
            layoutParams.topMargin = 0;
        }
        divider.setVisibility(View.GONE);
        if ((position == 0) || (position == 1)) {
            if (items.size() - 1 != position) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        } else {
            divider.setVisibility(View.GONE);
        }


        Logger.debug("TgroupChatOperateItem item=" + item.isChecked());
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Must match the types handled in onBindViewHolder. Adding a switch-style option means listing
     * it here, otherwise it is bound as a setting row.
     */
    @Override
    public int getItemViewType(int position) {
        GroupOption item = items.get(position);

        switch (item.getType()) {

            case OPT_DPT:
            case OPT_NEW:
            case OPT_VOICE:
            case OPT_TOP:
            case OPT_SECRET:
                return 0;
            default:
                return 1;

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SwitchViewHolder extends RecyclerView.ViewHolder {

        MsgSwitchSettingView switchView;

        View divider;

        public SwitchViewHolder(View itemView) {
            super(itemView);

            switchView = (MsgSwitchSettingView) itemView.findViewById(R.id.switch_btn);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    class SettingViewHolder extends RecyclerView.ViewHolder {

        public CustomSettingView settingView;

        private ImageView icon;
        public View divider;
        private LinearLayout container;

        public SettingViewHolder(View itemView) {
            super(itemView);

            settingView = (CustomSettingView) itemView.findViewById(R.id.edt_view);
            icon = (ImageView) itemView.findViewById(R.id.image_icon);
            container = (LinearLayout) itemView.findViewById(R.id.li_all);

            divider = itemView.findViewById(R.id.divider);
        }
    }

    public interface OnCheckedListener {
        void onChecked(GroupOption item, boolean check);
    }

    public interface OnEditClickListener {
        void onEditClick(GroupOption item);
    }

    public void setOnCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setOnEditClickListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Updates only the first OPT_TOP option and refreshes the whole list. If no such option
     * exists, nothing happens and no notification is sent.
     */
    public void setTopChecked(boolean checked) {
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_TOP) {
                item.setChecked(checked);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setSecretChecked(boolean checked) {
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_SECRET) {
                item.setChecked(checked);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns false when the list has no OPT_NEW option.
     */
    public boolean isNewChecked() {
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_NEW) {
                return item.isChecked();
            }
        }
        return false;
    }

    public boolean isVoiceChecked() {
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_VOICE) {
                return item.isChecked();
            }
        }
        return false;
    }

    public void setNewChecked(boolean checked) {

        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_NEW) {
                item.setChecked(checked);
                notifyDataSetChanged();
                break;
            }
        }
    }


    public void setVoiceChecked(boolean checked) {
        Logger.debug("updateVoice check=" + checked);
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_VOICE) {
                item.setChecked(checked);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setDptChecked(boolean checked) {
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_DPT) {
                item.setChecked(checked);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the remark as the subtitle of the first OPT_REMARK row.
     */
    public void setRemark(String remark) {
        for (GroupOption item : items) {
            if (item.getType() == GroupOptionType.OPT_REMARK) {
                item.setSubTitle(remark);
                notifyDataSetChanged();
                break;
            }
        }
    }

}
