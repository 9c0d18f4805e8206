package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BasePagedActivity;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.SmsHistoryAdapter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.NotifyPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAgPresenter;
import com.melverel.cloudoffice.UI.Me.view2.NotifyView;
import com.melverel.cloudoffice.UI.Me.entity.PaymentRecord;
import com.melverel.cloudoffice.UI.Me.entity.CardDetailFactory;
import com.melverel.cloudoffice.UI.Me.entity.CardDetailFactoryProvider;

import java.util.List;

/**
 * Paged list of SMS payment records for a group, with a date label shown only on the first record
 * of each date.
 */
public class SMSHistoryActivity extends BasePagedActivity<PaymentRecord> implements NotifyView {

    private String groupId;
    private int pageCount;
    private AbstractAgPresenter historyController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75227);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            this.groupId = getIntent().getStringExtra("gid");
        } else {
            groupId = savedInstanceState.getString("gid");
        }
        historyController = new NotifyPresenter(this);

        setEmptyIcon(R.mipmap.gn);
        setEmptyText(R.string.bzt);

        showCurrentData();
        MethodBeat.o(75227);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(75228);
        outState.putString("gid", groupId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(75228);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(75229);
        super.onDestroy();
        historyController.detachView(this);
        MethodBeat.o(75229);
    }

    @Override
    protected int getPageSize() {
        // Page size comes from the last server reply and is 0 before the first result.
        return pageCount;
    }

    @Override
    protected void loadData() {
        MethodBeat.i(75230);
        historyController.onProgress(11203, groupId, getStart(), getLimit());
        MethodBeat.o(75230);
    }

    @Override
    protected BaseListAdapter<PaymentRecord> buildAdapter(List<PaymentRecord> datas) {
        MethodBeat.i(75231);
        SmsHistoryAdapter adapter = new SmsHistoryAdapter(this, datas);
        MethodBeat.o(75231);
        return adapter;
    }

    @Override
    public void onCardDetailLoaded(ResultHolder<CardDetailFactoryProvider> holder, final CardDetailFactoryProvider result) {
        MethodBeat.i(75232);
        // The list view is shown even when the request fails or returns no data.
        if (sendRequest(11203, holder, result)) {
            CardDetailFactory factory = (CardDetailFactory) result.getData();
            if (factory != null) {
                this.pageCount = factory.getTotal();
                onDataLoaded(holder.getException(), holder.getErrorMessage(), hideRepeatedDates(factory.getItems()));
            }
        }
        showListView();
        MethodBeat.o(75232);
    }

    /**
     * Sets each record's note to its date text only when it differs from the previous record's,
     * e.g. dates A, A, B give notes A, "", B; it edits the records in place and returns the same
     * list.
     */
    private List<PaymentRecord> hideRepeatedDates(List<PaymentRecord> list) {
        MethodBeat.i(75233);
        String prev = null;
        for (int i = 0; i < list.size(); i++) {
            PaymentRecord r = list.get(i);
            r.formatPayTime();
            r.setNote(TextUtils.isEmpty(prev) || !prev.equals(r.getPayTimeText()) ? r.getPayTimeText() : "");
            prev = r.getPayTimeText();
        }
        MethodBeat.o(75233);
        return list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.zd;
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(75234);
        Intent intent = new Intent(context, SMSHistoryActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
        MethodBeat.o(75234);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
