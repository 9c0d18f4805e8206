package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the fragment's optional views from the inflated layout and clears them again on unbind, so
 * the fragment holds no view references after its view is destroyed.
 */
public class TgroupMemberListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private TgroupMemberListFragment target;

    @UiThread
    public TgroupMemberListFragment_ViewBinding(TgroupMemberListFragment target, View source) {
        super(target, source);
        MethodBeat.i(60058);
        this.target = target;
        // Optional lookups leave a field null when the layout has no such id, so the fragment must
        // null-check these views before use.
        target.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        target.mEmpty = Utils.findOptionalViewAsType(source, R.id.empty, "field 'mEmpty'", CommonEmptyView.class);
        target.calennoteBackground = Utils.findOptionalViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
        MethodBeat.o(60058);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60059);
        TgroupMemberListFragment target = this.target;
        // A second unbind finds the target already cleared and throws instead of nulling fields
        // twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60059);
            throw illegalStateException;
        }
        // The target is cleared first, so any later unbind call hits the guard above.
        this.target = null;
        target.mListView = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;
        target.mEmpty = null;
        target.calennoteBackground = null;
        super.unbind();
        MethodBeat.o(60059);
    }
}
