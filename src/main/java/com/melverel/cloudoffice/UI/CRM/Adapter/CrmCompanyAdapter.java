package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerCompanyListActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.Util.ScreenUtils.DensityUtil;

/**
 * Flat list of CRM groups using the department row layout, with no indentation by grade.
 */
public class CrmCompanyAdapter extends BaseListAdapter<CrmGroup> {

    protected com.amulyakhare.textdrawable.util.ColorGenerator defaultOptions;
    protected com.amulyakhare.textdrawable.TextDrawable.IBuilder displayOptions;
    private com.melverel.cloudoffice.View.AvatarDrawable.AvatarDrawableBuilder placeholderBuilder;
    protected int paddingStart;
    private boolean showCount = false;

    public CrmCompanyAdapter(Context context) {
        super(context);
        MethodBeat.i(52120);
        this.defaultOptions = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
        // Defaults to showing counts only on the company list screen. setShowCount can override
        // this later.
        showCount = context instanceof CustomerCompanyListActivity;
        this.displayOptions = com.amulyakhare.textdrawable.TextDrawable
                .builder()
                .beginConfig()
                .withBorder(0)
                .endConfig()
                .round();
        this.placeholderBuilder = com.melverel.cloudoffice.View.AvatarDrawable.builder()
                .configure()
                .strokeWidth(DensityUtil.dpToPx(YYWCloudOfficeApplication.getInstance(), 1f))
                .width((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics()))
                .height((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics()))
                .toShapeStep().oval();
        this.paddingStart = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        MethodBeat.o(52120);
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0n;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(52121);

        CrmGroup group = items.get(position);
        View root = holder.findView(R.id.root);
        TextView name = (TextView) holder.findView(android.R.id.title);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView count = (TextView) holder.findView(R.id.count);
        View bottomDivider = holder.findView(R.id.bottom_divider);
        count.setVisibility(showCount ? View.VISIBLE : View.GONE);
        name.setText(group.getName());
        count.setText(String.valueOf(group.getCount()));
        // Names must be non-empty, or charAt throws.
        String text = "" + group.getName().charAt(0);
        ImageLoadHelper.loadColoredTextAvatar(icon, "", text, group.getColor(), 32, 32, 50, true);
        bottomDivider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        // Fixed left padding resets any grade indent a recycled department-style row might carry.
        root.setPadding(paddingStart, root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        MethodBeat.o(52121);
        return convertView;
    }
}
