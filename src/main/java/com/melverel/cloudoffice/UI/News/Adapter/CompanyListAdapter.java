package com.melverel.cloudoffice.UI.News.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Company list adapter
 */

public class CompanyListAdapter extends BaseListAdapter<AccountManager2.AccountGroup> {

    /**
     * Selection is keyed by list position, not by group, so it stays tied to the slot if the item
     * list is replaced.
     */
    SparseArray<AccountManager2.AccountGroup> selectedItems = new SparseArray<>();
    boolean singleSelect = true;

    public CompanyListAdapter(Context context) {
        super(context);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CircleImageView icon = (CircleImageView) holder.findView(R.id.ic_company_pic);
        TextView name = (TextView) holder.findView(R.id.tv_company_name);
        TextView company_id = (TextView) holder.findView(R.id.tv_group_id);
        ImageView selectedView = (ImageView) holder.findView(R.id.iv_selected_state);

        AccountManager2.AccountGroup group = getItem(position);
        name.setText(group.getTitle());
        UrlUtils.loadImage(icon, group.getUrl());

        // Only whether an entry exists at this position matters; the stored group is not shown.
        AccountManager2.AccountGroup item = selectedItems.get(position);
        if (item != null) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
        }

        TextView expirationTimeTv = (TextView) holder.findView(R.id.tv_company_expiration_time);

        long gpEndTime = group.getGpEndTime();

        // 有过期时间
        if (gpEndTime != 0) {
            if (DateUtils.isWithinNextThirtyDays(gpEndTime)) {
                if (DateUtils.daysUntil(gpEndTime) >= 1) {
                    // Shown when the end time is within thirty days and at least one whole day
                    // remains, as days left plus the end date.
                    expirationTimeTv.setText(String.format(context.getString(R.string.cxi), DateUtils.daysUntil(gpEndTime), DateFormatUtil.formatDateText(new Date(gpEndTime))));
                } else {
                    // Less than a day left falls back to a count of hours.
                    expirationTimeTv.setText(String.format(context.getString(R.string.cxj), DateUtils.hoursUntil(gpEndTime)));
                }
                expirationTimeTv.setVisibility(View.VISIBLE);
                expirationTimeTv.setTextColor(context.getResources().getColor(R.color.q3));
            } else {
                // A pinned group that is not close to expiry hides the date entirely.
                if (group.isPinned()) {
                    expirationTimeTv.setVisibility(View.GONE);
                    expirationTimeTv.setTextColor(context.getResources().getColor(R.color.fq));
                } else {
                    expirationTimeTv.setText(context.getString(R.string.bbe, DateFormatUtil.formatDateText(new Date(gpEndTime))));
                    expirationTimeTv.setVisibility(View.VISIBLE);
                    expirationTimeTv.setTextColor(context.getResources().getColor(R.color.fq));
                }
            }
        } else {
            expirationTimeTv.setVisibility(View.GONE);
            expirationTimeTv.setTextColor(context.getResources().getColor(R.color.fq));
        }
        // The group's name field is parsed as the displayed number, so a non-numeric or empty name
        // throws here; zero or less hides the label.
        company_id.setText(String.format(context.getString(R.string.bgi), Integer.parseInt(group.getName())));
        company_id.setVisibility(Integer.parseInt(group.getName()) > 0 ? View.VISIBLE : View.GONE);

        return convertView;
    }


    /**
     * In single-select mode the clear runs first, so tapping the already selected row selects it
     * again instead of deselecting it.
     */
    public void toggleSelection(int position) {
        if (singleSelect) {
            selectedItems.clear();
        }
        if (selectedItems.get(position) != null) {
            selectedItems.remove(position);
            notifyDataSetChanged();
        } else {
            selectedItems.put(position, getItem(position));
            notifyDataSetChanged();
        }
    }

    public List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();

        for (int i = 0, size = selectedItems.size(); i < size; i++) {
            int key = selectedItems.keyAt(i);
            names.add(selectedItems.get(key).getName());
        }

        return names;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zb;
    }

    /**
     * Switching mode always drops the current selection, since a multi-selection cannot be carried
     * into single mode.
     */
    public void setSingleSelect(boolean single) {
        singleSelect = single;
        selectedItems.clear();
        notifyDataSetChanged();
    }
}
