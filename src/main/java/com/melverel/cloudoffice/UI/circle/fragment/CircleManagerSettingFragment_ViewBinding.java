package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds views and list and button listeners to the fragment and removes them in unbind.
 */
public class CircleManagerSettingFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CircleManagerSettingFragment target;
    private View listView;
    private View addButton;

    @UiThread
    public CircleManagerSettingFragment_ViewBinding(CircleManagerSettingFragment target, View source) {
        super(target, source);
        MethodBeat.i(87430);

        this.target = target;

        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefresh'",
                SwipeRefreshLayout.class);
        View listManagerView;
        // The list view is required; a layout without list_manager fails here with the given
        // description instead of a later null dereference.
        listManagerView = Utils.findRequiredView(source, R.id.list_manager, "field 'mListView', method 'onItemClick', and method 'onLongItemClick'");
        target.mListView = Utils.castView(listManagerView, R.id.list_manager, "field 'mListView'", ListView.class);
        // The raw view is kept so unbind can detach both list listeners.
        this.listView = listManagerView;
        ((AdapterView) listManagerView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodBeat.i(87032);
                target.onItemClick(position);
                MethodBeat.o(87032);
            }

        });
        ((AdapterView) listManagerView).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodBeat.i(86786);
                // The fragment's return value is passed through, so a false leaves the long press
                // unconsumed.
                boolean retVal = target.onLongItemClick(position);
                MethodBeat.o(86786);
                return retVal;
            }

        });
        View addView;
        addView = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddManagerBtn' and method 'onClick'");
        target.mAddManagerBtn = Utils.castView(addView, R.id.btn_add, "field 'mAddManagerBtn'", Button.class);
        addButton = addView;
        // DebouncingOnClickListener ignores rapid repeat clicks on the add button before onClick
        // is reached.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(87029);
                target.onClick(clicked);
                MethodBeat.o(87029);
            }
        });

        MethodBeat.o(87430);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87431);

        CircleManagerSettingFragment target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87431);
            throw exception;
        }
        this.target = null;

        // Fields are nulled before the listeners are removed; afterwards the fragment holds no
        // views and the views hold no callbacks into it.
        target.mPullToRefresh = null;
        target.mListView = null;
        target.mAddManagerBtn = null;

        ((AdapterView) listView).setOnItemClickListener(null);
        ((AdapterView) listView).setOnItemLongClickListener(null);
        listView = null;

        addButton.setOnClickListener(null);
        addButton = null;

        // The superclass unbind runs last, after this class has released its own bindings.
        super.unbind();
        MethodBeat.o(87431);
    }

}
