package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Wires the fragment's fields and click handlers to views in the inflated layout, and clears them
 * again in unbind.
 */
public class PhraseMessageListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private View emptyPhraseView;
    private PhraseMessageListFragment target;
    private View settingView;

    @UiThread
    public PhraseMessageListFragment_ViewBinding(PhraseMessageListFragment phraseMessageListFragment, View view) {
        super(phraseMessageListFragment, view);
        MethodBeat.i(59872);
        this.target = phraseMessageListFragment;
        // Each findRequired call throws if the view is missing from the layout. The quoted text
        // names the field or method in that error.
        phraseMessageListFragment.rvCategory = Utils.findRequiredViewAsType(view, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        phraseMessageListFragment.rvPhrase = Utils.findRequiredViewAsType(view, R.id.rv_phrase, "field 'rvPhrase'", RecyclerView.class);
        phraseMessageListFragment.rootContent = Utils.findRequiredView(view, R.id.root_content, "field 'rootContent'");
        phraseMessageListFragment.mCheckImportText = Utils.findRequiredViewAsType(view, R.id.check_import_text, "field 'mCheckImportText'", TextView.class);
        phraseMessageListFragment.mCheckImport = Utils.findRequiredViewAsType(view, R.id.check_import, "field 'mCheckImport'", TextView.class);
        phraseMessageListFragment.mLlCheckImport = Utils.findRequiredViewAsType(view, R.id.ll_check_import, "field 'mLlCheckImport'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_empty_phrase, "field 'tv_empty_phrase' and method 'emptyPhraseOnclick'");
        phraseMessageListFragment.tv_empty_phrase = Utils.castView(findRequiredView, R.id.tv_empty_phrase, "field 'tv_empty_phrase'", TextView.class);
        this.emptyPhraseView = findRequiredView;
        // The empty-phrase text and the settings icon use debouncing listeners, so rapid repeat
        // taps fire the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(60376);
                phraseMessageListFragment.emptyPhraseOnclick();
                MethodBeat.o(60376);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_setting, "method 'onClick'");
        this.settingView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(60726);
                phraseMessageListFragment.onClick();
                MethodBeat.o(60726);
            }
        });
        MethodBeat.o(59872);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59873);
        PhraseMessageListFragment phraseMessageListFragment = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (phraseMessageListFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59873);
            throw illegalStateException;
        }
        this.target = null;
        phraseMessageListFragment.rvCategory = null;
        phraseMessageListFragment.rvPhrase = null;
        phraseMessageListFragment.rootContent = null;
        phraseMessageListFragment.mCheckImportText = null;
        phraseMessageListFragment.mCheckImport = null;
        phraseMessageListFragment.mLlCheckImport = null;
        phraseMessageListFragment.tv_empty_phrase = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the fragment.
        this.emptyPhraseView.setOnClickListener(null);
        this.emptyPhraseView = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;
        super.unbind();
        MethodBeat.o(59873);
    }
}
