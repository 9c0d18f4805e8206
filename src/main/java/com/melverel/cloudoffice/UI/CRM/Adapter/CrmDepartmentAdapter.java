package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerCompanyListActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ScreenUtils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Indented tree of CRM groups. Grade 1 rows are top level and also serve as section-index entries.
 */
public class CrmDepartmentAdapter extends BaseListAdapter<CrmGroup> {


    protected com.amulyakhare.textdrawable.util.ColorGenerator imageOptions;
    protected com.amulyakhare.textdrawable.TextDrawable.IBuilder displayOptions;
    private com.melverel.cloudoffice.View.AvatarDrawable.AvatarDrawableBuilder placeholderBuilder;
    List<String> sectionLetters;
    /**
     * Maps a section index to the adapter position of its grade-1 row. It is only valid after
     * buildSectionIndex runs.
     */
    private Map<Integer, Integer> sectionPositions;
    protected int indentBase;
    protected int indentStep;
    private boolean inCompanyList;
    private int companyRightMargin;
    private int leftMargin;
    private int rightMargin;

    public CrmDepartmentAdapter(Context context) {
        super(context);
        MethodBeat.i(51965);
        this.sectionLetters = new ArrayList<>();
        this.sectionPositions = new HashMap<>();
        this.imageOptions = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL;
        // Count badge and wider right margin apply only when hosted by the company list screen.
        inCompanyList = context instanceof CustomerCompanyListActivity;
        companyRightMargin = (int) context.getResources().getDimension(R.dimen.cy);
        leftMargin = (int) context.getResources().getDimension(R.dimen.hb);
        rightMargin = (int) context.getResources().getDimension(R.dimen.gm);

        displayOptions = com.amulyakhare.textdrawable.TextDrawable.builder()
                .beginConfig()
                .withBorder(0)
                .endConfig()
                .round();

        placeholderBuilder = com.melverel.cloudoffice.View.AvatarDrawable.builder()
                .configure()
                .strokeWidth(DensityUtil.dpToPx(YYWCloudOfficeApplication.getInstance(), 1f))
                .width((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics()))
                .height((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360f, YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics()))
                .toShapeStep().oval();

        indentStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources()
                .getDisplayMetrics());
        indentBase = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources()
                .getDisplayMetrics());
        MethodBeat.o(51965);
    }

    /**
     * Rebuilds both index structures from scratch. Call it after items change. Grade-1 rows with
     * empty names get no section. The returned list is the live field, not a copy.
     */
    public List<String> buildSectionIndex() {
        MethodBeat.i(51966);
        sectionLetters.clear();
        sectionPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            CrmGroup crmGroup = items.get(i);
            if (crmGroup.getGrade() != 1 || TextUtils.isEmpty(crmGroup.getName())) {
                continue;
            }
            String firstLetter = DisplayUtil.getFirstLetter(crmGroup.getName());
            // The key is the section number before adding, so key k matches sectionLetters index
            // k. Letters may repeat.
            sectionPositions.put(sectionLetters.size(), i);
            sectionLetters.add(firstLetter);
        }
        List<String> list = sectionLetters;
        MethodBeat.o(51966);
        return list;
    }

    /**
     * Unboxing throws a NullPointerException if i has no entry, for example before
     * buildSectionIndex runs or when i is out of range.
     */
    public int getPositionForSection(int i) {
        MethodBeat.i(51967);
        int intValue = sectionPositions.get(i);
        MethodBeat.o(51967);
        return intValue;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a0n;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(51968);

        CrmGroup group = items.get(position);
        View root = holder.findView(R.id.root);
        TextView name = (TextView) holder.findView(android.R.id.title);
        ImageView icon = (ImageView) holder.findView(android.R.id.icon);
        TextView count = (TextView) holder.findView(R.id.count);
        count.setVisibility(inCompanyList && group.getCount() > 0 ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
        // Nested rows drop the left margin because the root padding below already indents them.
        nameParams.setMargins(group.getGrade() > 1 ? 0 : leftMargin, 0, inCompanyList ? companyRightMargin : rightMargin, 0);
        name.setLayoutParams(nameParams);
        name.setText(group.getName());
        count.setText(String.valueOf(group.getCount()));

        // Nested rows show a fixed small icon. Top-level rows get a sized coloured text avatar.
        // Both branches reset size, so recycled rows stay correct.
        if (group.getGrade() > 1) {
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) icon
                    .getLayoutParams();
            iconParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            iconParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            icon.setLayoutParams(iconParams);
            icon.setImageDrawable(context.getResources()
                    .getDrawable(R.mipmap.bs));
        } else {
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) icon
                    .getLayoutParams();
            iconParams.height = (int) context.getResources()
                    .getDimension(R.dimen.hf);
            iconParams.width = (int) context.getResources()
                    .getDimension(R.dimen.hf);
            icon.setLayoutParams(iconParams);
            // Empty names get empty avatar text.
            String text = TextUtils.isEmpty(group.getName()) ? "" : "" + group.getName().charAt(0);
            ImageLoadHelper.loadColoredTextAvatar(icon, "", text, group.getColor(), 32, 32, 50, true);
        }
        // Indent = base + (step+base)*(grade-1). With 16dp and 32dp: grade 1 gives 16dp, grade 2
        // gives 64dp, grade 3 gives 112dp. Grade 0 would go negative.
        root.setPadding(indentBase + (indentStep + indentBase) * (group.getGrade() - 1), root.getPaddingTop(),
                root.getPaddingRight(), root.getPaddingBottom());
        MethodBeat.o(51968);
        return convertView;
    }
}
