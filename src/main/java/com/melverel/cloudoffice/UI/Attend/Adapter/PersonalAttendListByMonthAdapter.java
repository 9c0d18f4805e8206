package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;

/**
 * Every row view produced by getItemView is null, and the constructor passes null to the base
 * class.
 */
public class PersonalAttendListByMonthAdapter extends BaseListAdapter {
    public class HolderDetail extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_detail)
        TextView tv_time_detail;
        @BindView(R.id.tv_time_statue)
        TextView tv_time_statue;
        @BindView(R.id.ib_action)
        ImageButton ib_action;

        /**
         * Passes a null item view to ViewHolder, whose constructor rejects null, so creating this
         * holder throws.
         */
        protected HolderDetail() {
            super(null);
        }
    }

    protected PersonalAttendListByMonthAdapter() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hu;
    }

    @Override
    public View getItemView(int i, View view, ViewHolder holder) {
        return null;
    }
}
