package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2_ViewBinding;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds views and the next-button click for UserYunCardFragment and clears them again on unbind.
 */
public class UserYunCardFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private UserYunCardFragment fragment;

    private View nextButtonView;

    @UiThread
    public UserYunCardFragment_ViewBinding(UserYunCardFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(60495);
        this.fragment = fragment;
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        fragment.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewExtensionFooter.class);
        // The next button is looked up once and kept so unbind can detach its listener.
        View nextButton = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'submit'");
        fragment.nextBtn = Utils.castView(nextButton, R.id.next_btn, "field 'nextBtn'", RoundedButton.class);

        nextButtonView = nextButton;
        // Debouncing drops rapid repeated taps, so one burst opens at most one confirmation
        // dialog.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(59178);
                fragment.submit();
                MethodBeat.o(59178);
            }
        });
        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(60495);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60496);
        UserYunCardFragment fragment = this.fragment;
        // A second unbind throws, since the fragment reference is already gone.
        if (fragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60496);
            throw exception;
        }
        // Fields are nulled before the listener is removed so the view tree no longer holds the
        // fragment.
        this.fragment = null;
        fragment.title = null;
        fragment.listView = null;
        fragment.nextBtn = null;
        fragment.emptyView = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        // The superclass unbinds last, after this class has released its own views.
        super.unbind();
        MethodBeat.o(60496);
    }
}
