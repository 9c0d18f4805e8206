package com.melverel.cloudoffice.UI.Task.Adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.List;

/**
 * Section list of contacts; rows and headers are ContactSection objects.
 */
public class UserSelectorAdapter extends BaseSectionQuickAdapter {
    /**
     * Must be non-null before rows with a subtitle are bound.
     */
    List<String> selectedIds;

    String groupId;

    protected UserSelectorAdapter() {
        // Zero layout ids and null data; subclasses must supply layouts and data.
        super(0, 0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MethodBeat.i(81107);
        bindItem(helper, (ContactSection) item);
        MethodBeat.o(81107);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        MethodBeat.i(81106);
        bindHeader(helper, (ContactSection) item);
        MethodBeat.o(81106);
    }

    protected void bindHeader(BaseViewHolder helper, ContactSection item) {
        MethodBeat.i(81104);
        helper.setText(R.id.tv_header_name, item.header);
        MethodBeat.o(81104);
    }

    protected void bindItem(BaseViewHolder helper, ContactSection item) {
        MethodBeat.i(81105);
        helper.setText(R.id.tv_username, KeywordHighlighter.getInstance().highlight(groupId, item.getDisplayName()));
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            helper.setText(R.id.tv_department, item.getSubtitle());
            helper.setVisible(R.id.tv_department, true);
            // The selected mark is shown only on rows with a subtitle, matched by the avatar value
            // against selectedIds.
            helper.setVisible(R.id.tv_user_is_selected, selectedIds.contains(item.getAvatar()));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_username).getLayoutParams();
            // Without a subtitle the name gets an 8 dp top margin; both branches set it because
            // views are recycled.
            layoutParams.topMargin = 0;
            helper.getView(R.id.tv_username).setLayoutParams(layoutParams);
        } else {
            helper.setVisible(R.id.tv_department, false);
            helper.setVisible(R.id.tv_user_is_selected, false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_username).getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2px(mContext, 8.0F);
            helper.getView(R.id.tv_username).setLayoutParams(layoutParams);
        }
        MethodBeat.o(81105);
    }
}
