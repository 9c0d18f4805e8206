package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the reply fragment's views and routes at-all clicks through a debouncing listener to
 * onAtAllLayoutClick.
 */
public class TgroupMembersReplyFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private TgroupMembersReplyFragment target;
    private View atAllLayoutView;

    @UiThread
    public TgroupMembersReplyFragment_ViewBinding(final TgroupMembersReplyFragment target, View source) {
        super(target, source);
        MethodBeat.i(60722);
        this.target = target;
        target.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        View view;
        // The at-all layout is required: a missing id fails here at bind time, unlike the optional
        // list views.
        view = Utils.findRequiredView(source, R.id.at_all_layout, "field 'atAllLayout' and method 'onAtAllLayoutClick'");
        target.atAllLayout = view;
       // Kept separately so unbind can detach the click listener after the target's field is
       // cleared.
       this. atAllLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(60848);
                target.onAtAllLayoutClick();
                MethodBeat.o(60848);
            }
        });
        MethodBeat.o(60722);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60723);
        TgroupMembersReplyFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60723);
            throw illegalStateException;
        }
        this.target = null;
        target.mListView = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;
        target.atAllLayout = null;

        // Removing the listener drops its reference to the fragment, so a late click cannot reach
        // a destroyed fragment.
        atAllLayoutView.setOnClickListener(null);
        atAllLayoutView = null;

        super.unbind();
        MethodBeat.o(60723);
    }
}
