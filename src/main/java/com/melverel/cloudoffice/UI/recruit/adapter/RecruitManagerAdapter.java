package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.List;

/**
 * 招聘经理管理适配器
 */
public class RecruitManagerAdapter extends BaseListAdapter<ManageList.ManageItem> {
    private OnEditClickListener editListener;
    private OnDeleteClickListener deleteListener;

    public void setEditListener(OnEditClickListener listener) {
        this.editListener = listener;
    }

    public void setDeleteListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public RecruitManagerAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the row at position with the edited item; notify redraws the list at once.
     */
    public void updateItem(int position, ManageList.ManageItem item, boolean notify) {
        if (item == null || position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        MethodBeat.i(39377);
        int typeCount = super.getViewTypeCount();
        MethodBeat.o(39377);
        return typeCount;
    }

    @Override
    public int getItemViewType(int i) {
        MethodBeat.i(39378);
        int type = super.getItemViewType(i);
        MethodBeat.o(39378);
        return type;
    }

    /**
     * Binds one manager row. Click listeners are set again on each bind so the captured position
     * always matches the current row.
     */
    @Override
    public View getItemView(int position, View view, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(39379);
        ManageList.ManageItem manageItem = getItem(position);
        ImageView iv_edit = (ImageView) holder.findView(R.id.iv_edit);
        ImageView iv_delete = (ImageView) holder.findView(R.id.iv_delete);
        TextView tv_manage_name = (TextView) holder.findView(R.id.tv_manage_name);
        TextView tv_manage_position = (TextView) holder.findView(R.id.tv_manage_position);
        CircleImageView iv_face = (CircleImageView) holder.findView(R.id.iv_face);
        // The signature is built from the resolved face URL, so a changed URL loads a fresh image
        // instead of a cached one.
        GlideApp.with(context).asBitmap()
                .load(ImageUrlHelper.getInstance().getImageUrl(manageItem.getFaceUrl()))
                .placeholder(R.drawable.a08)
                .transform(new RoundedCornersTransform(context, DisplayUtil.dp2px(context, 10f), 0))
                .signature(new com.bumptech.glide.signature.ObjectKey(UrlUtils.resolveUrl(manageItem.getFaceUrl())))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(iv_face);

        if (tv_manage_name != null) {
            tv_manage_name.setText(manageItem.getName());
        }

        if (tv_manage_position != null) {
            // Manage type 1 shows a fixed label. Any other type shows a label, the position count
            // and the names joined by "/", for example ["A","B"] gives "label(2) : A/B". The
            // positions list must not be null here, because size() is called on it.
            if (manageItem.getManageType() == 1) {
                tv_manage_position.setText(R.string.ccr);
            } else {
                StringBuffer sb = new StringBuffer();
                List<String> role = manageItem.getPositions();
                String rel = context.getString(R.string.ccs) + "(" + role.size() + ") : " + joinNames(role);
                tv_manage_position.setText(rel);
            }
        }
        iv_edit.setOnClickListener(v -> onEditClick(position, manageItem, v));
        iv_delete.setOnClickListener(v -> onDeleteClick(position, manageItem, v));
        MethodBeat.o(39379);
        return view;
    }

    private void onEditClick(int position, ManageList.ManageItem manageItem, View v) {
        MethodBeat.i(39382);
        if (editListener != null) {
            editListener.onClickEdit(position, manageItem);
        }
        MethodBeat.o(39382);
    }

    private void onDeleteClick(int position, ManageList.ManageItem manageItem, View v) {
        MethodBeat.i(39381);
        if (deleteListener != null) {
            deleteListener.onClickDelete(position, manageItem);
        }
        MethodBeat.o(39381);
    }

    /**
     * Joins names with "/" and no trailing separator. A null or empty list gives "".
     */
    private String joinNames(List<String> data) {
        MethodBeat.i(39380);
        if (data == null || data.size() == 0) {
            // The trace exit call is made before the early return so entry and exit stay paired.
            MethodBeat.o(39380);
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                sb.append(data.get(i));
            } else {
                sb.append("/");
                sb.append(data.get(i));
            }
        }
        String rel = sb.toString();
        MethodBeat.o(39380);
        return rel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a28;
    }

    /**
     * 修改和删除按钮的点击事件
     */
    public interface OnEditClickListener {
        void onClickEdit(int position, ManageList.ManageItem manageItem);
    }

    public interface OnDeleteClickListener {
        void onClickDelete(int position, ManageList.ManageItem manageItem);
    }
}
