package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.XQuickClearLayout;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binder for ChoiceMemberNewFragment: the list, letter index, letter overlay and empty view are
 * optional in the layout and may stay null, while the search field and quick-clear layout must
 * exist.
 */
public class ChoiceMemberNewFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private ChoiceMemberNewFragment fragment;
    @UiThread
    public ChoiceMemberNewFragment_ViewBinding(ChoiceMemberNewFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(59606);
        this.fragment = fragment;
        fragment.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", PinnedHeaderListView.class);
        fragment.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        fragment.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        fragment.mEmpty = Utils.findOptionalViewAsType(source, R.id.empty, "field 'mEmpty'", CommonEmptyView.class);
        fragment.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchEt'", EditText.class);
        fragment.layout_quick_clear = Utils.findRequiredViewAsType(source, R.id.layout_quick_clear, "field 'layout_quick_clear'", XQuickClearLayout.class);
        MethodBeat.o(59606);
    }

    /**
     * Unbinding twice throws because the target reference is cleared on the first call. Each
     * MethodBeat.i is paired with MethodBeat.o, including before the throw.
     */
    @Override
    public void unbind() {
        MethodBeat.i(59607);
        ChoiceMemberNewFragment target = this.fragment;
        if (target == null) {
            MethodBeat.o(59607);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        target.mListView = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;
        target.mEmpty = null;
        target.mSearchEt = null;
        target.layout_quick_clear = null;
        super.unbind();
        MethodBeat.o(59607);
    }
}
