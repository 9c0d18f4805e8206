package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbstractDateAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.InviteRecordAdapter2;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;

/**
 * 1.不能点击 2去掉代表选中的灰色背景图
 * 3.添加审核操作
 */

public class ContactReviewInvitingFragment extends ContactInvitingRecordListFragment {
    /**
     * Rows cannot be long-pressed and have no selection highlight; the cancel action on a row asks
     * for confirmation first.
     */
    @Override
    protected AbstractDateAdapter createAdapter() {
        MethodBeat.i(65106);
        InviteRecordAdapter2 adapter2 = new InviteRecordAdapter2(getActivity());
        adapter2.setOnCancelClickListener((name, record) -> showConfirmDialog(name, record));
        MethodBeat.o(65106);
        return adapter2;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }


    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        MethodBeat.i(65105);
        super.onViewCreated(contentView, savedInstanceState);
        // A transparent selector hides the grey highlight on tapped rows.
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        MethodBeat.o(65105);
    }

    private void showConfirmDialog(String url, InviteRecord record) {
        MethodBeat.i(65107);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.ao5, url))
                .setNegativeButton(R.string.akm, null)
                .setPositiveButton(R.string.akn, (dialog1, which) -> handleApproveChoice(record, dialog1, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(65107);
    }

    /**
     * The dialog and which arguments are not used; every confirm cancels the record.
     */
    private void handleApproveChoice(InviteRecord record, DialogInterface dialog, int which) {
        MethodBeat.i(65108);
        cancelRecord(record);
        MethodBeat.o(65108);
    }
}
