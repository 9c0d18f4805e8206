package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.PermissionGroup;
import com.melverel.cloudoffice.UI.Me.view.PowerManagerItemComponent;

import java.util.List;

/**
 * Function : 权限列表
 */
public class PowerListAdapter extends BaseListAdapter<PermissionGroup> {
    public PowerListAdapter(Context context) {
        super(context);
    }

    private PowerListAdapter.ItemActionListener listener;

    public void setListener(PowerListAdapter.ItemActionListener itemListener) {
        this.listener = itemListener;
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears all rows.
     */
    public void setItems(List<PermissionGroup> addItems) { //数据处理
        MethodBeat.i(76853);
        if (addItems != null) {
            items.clear();
            items.addAll(addItems);
            notifyDataSetChanged();
        }
        MethodBeat.o(76853);
    }

    @Override
    public int getLayoutId() { //加载布局
        return R.layout.amu;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        MethodBeat.i(76854);
        final PermissionGroup item = getItem(position); //数据处理
        PowerManagerItemComponent itemView = holder.findView(R.id.item); //项目组件
        //数据处理
        if (item.contactCount == 0) {
            if (TextUtils.equals(item.power, "statistic")) {
                itemView.setTextTitle(YYWCloudOfficeApplication.getInstance().getString(R.string.cwt) + YYWCloudOfficeApplication.getInstance().getString(R.string.bmc));
            } else {
                itemView.setTextTitle(item.name);
            }
        } else {
            if (TextUtils.equals(item.power, "statistic")) {
                itemView.setTextTitle(YYWCloudOfficeApplication.getInstance().getString(R.string.cwt) + YYWCloudOfficeApplication.getInstance().getString(R.string.bmc) + "(" + item.contactCount + ")");
            } else {
                itemView.setTextTitle(item.name + "(" + item.contactCount + ")");
            }
        }

        itemView.setTextDesc(item.desc);
        itemView.setContacts(item.getContacts());
        // Both callbacks are set again on every bind, so a recycled row always reports the
        // position it now shows.
        itemView.setOnClickPlus(() -> handlePlusClick(position)); //加号点击
        itemView.setOnCallbackClickDetail(() -> handleDetailClick(item, position)); //点击事件
        MethodBeat.o(76854);
        return convertView;
    }

    private void handleDetailClick(PermissionGroup item, int position) { //数据处理
        MethodBeat.i(76855);
        // With more than one contact the tap opens details. With zero or one contact it is handled
        // as a plus click. Nothing happens when no listener is set.
        if (item.getContacts().size() > 1) { //回调点击详情
            if (listener != null) {
                listener.onDetailClick(position);
            }
        } else { //回调点击加号
            if (listener != null) {
                listener.onPlusClick(position);
            }
        }
        MethodBeat.o(76855);
    }

    private void handlePlusClick(int position) { //数据处理
        MethodBeat.i(76856);
        if (listener != null) {
            listener.onPlusClick(position);
        }
        MethodBeat.o(76856);
    }

    public interface ItemActionListener {
        void onPlusClick(int position);

        void onDetailClick(int position);
    }
}
