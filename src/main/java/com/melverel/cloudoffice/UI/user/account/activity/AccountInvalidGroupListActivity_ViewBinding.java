package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * description : 处于无效企业列表 Activity_ViewBingding
 */

public class AccountInvalidGroupListActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    /**
     * Keeps its own target and list view so unbind can clear them before the base class clears
     * mLoading.
     */
    private AccountInvalidGroupListActivity target;
    private View listView;

    @UiThread
    public AccountInvalidGroupListActivity_ViewBinding(AccountInvalidGroupListActivity target, View source) {
        super(target, source);
        MethodBeat.i(67511);
        this.target = target;

        View view;
        // The list is required; the click listener routes item positions to onListItemClick.
        view = Utils.findRequiredView(source, android.R.id.list, "field 'mListView' and method 'onListItemClick'");
        target.mListView = Utils.castView(view, android.R.id.list, "field 'mListView'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodBeat.i(67501);
                target.onListItemClick(position);
                MethodBeat.o(67501);
            }
        });

        MethodBeat.o(67511);
    }

    @Override
    public void unbind() {
        MethodBeat.i(67512);
        AccountInvalidGroupListActivity target = this.target;
        // A second unbind throws before the base unbind runs.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67512);
            throw localIllegalStateException;
        }
        this.target = null;

        target.mListView = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        // Called last so the base class can clear the loading view and its own target.
        super.unbind();

        MethodBeat.o(67512);
    }
}
