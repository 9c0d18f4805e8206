package com.melverel.cloudoffice.UI.Me.Adapter;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.Dealer;

import java.util.ArrayList;

/**
 * Rows show a tick only on the selected position; -1 means nothing is selected.
 */
public class DealerListAdapter extends BaseQuickAdapter {

    int selectedPosition;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        MethodBeat.i(76872);
        convertDealer(baseViewHolder, (Dealer) obj);
        MethodBeat.o(76872);
    }

    public DealerListAdapter() {
        super(R.layout.z6, new ArrayList());
        MethodBeat.i(76869);
        this.selectedPosition = -1;
        MethodBeat.o(76869);
    }

    protected void convertDealer(BaseViewHolder baseViewHolder, Dealer dealer) {
        MethodBeat.i(76870);
        baseViewHolder.setText(R.id.tv_company_name, dealer.company);
        baseViewHolder.getView(R.id.iv_checked).setVisibility(baseViewHolder.getLayoutPosition() == this.selectedPosition ? View.VISIBLE : View.GONE);
        MethodBeat.o(76870);
    }

    public void setSelectedPosition(int i) {
        MethodBeat.i(76871);
        this.selectedPosition = i;
        // The whole list is redrawn so the old tick is cleared along with drawing the new one.
        notifyDataSetChanged();
        MethodBeat.o(76871);
    }
}
