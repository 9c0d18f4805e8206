package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the filter ListView and routes item clicks to onItemClick by position.
 */
public class DynamicNoticeFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DynamicNoticeFilterFragment target;

    private View listFilterView;

    @UiThread
    public DynamicNoticeFilterFragment_ViewBinding(final DynamicNoticeFilterFragment target, View source) {
        super(target, source);
        MethodBeat.i(52287);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.list_filter, "field 'mListView' and method 'onItemClick'");
        target.mListView = Utils.castView(view, R.id.list_filter, "field 'mListView'", ListView.class);
        // The list view is kept so unbind can remove its item-click listener.
        listFilterView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                MethodBeat.i(52589);
                target.onItemClick(position);
                MethodBeat.o(52589);
            }
        });
        MethodBeat.o(52287);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52288);
        DynamicNoticeFilterFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52288);
            throw illegalStateException;
        } else {
            this.target = null;
            target.mListView = null;

            ((AdapterView<?>) listFilterView).setOnItemClickListener(null);
            // The listener is removed before the reference is dropped, so the list stops calling
            // into the fragment.
            listFilterView = null;

            super.unbind();
            MethodBeat.o(52288);
        }
    }
}
