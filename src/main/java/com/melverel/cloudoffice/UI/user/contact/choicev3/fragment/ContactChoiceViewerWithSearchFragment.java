package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * 通讯录搜索对应的Viewer
 *
 */
public class ContactChoiceViewerWithSearchFragment extends ContactBaseFragmentV2 {
    /**
     * Hosts a search box and, optionally, an embedded choice viewer that shows the current
     * selection.
     */
    private String eventBusFlag;
    private boolean showChoiceViewer;
    private ContactSelection choiceCache;

    private ContactChoiceViewerFragment choiceViewer;

    private Runnable searchRunnable;
    /**
     * Default for a missing argument only; the builder writes autoSearch false unless set.
     */
    private boolean autoSearch = true;
    private boolean autoUpdateCache = false;
    private boolean checkContactGid = true;
    private SearchCallback searchCallback;
    @BindView(R.id.search_input)
    EditText mSearchEt;

    private Handler handler = new Handler();
    private boolean filterOtherCompany = true;
    private boolean showPrior = true;

    public ContactChoiceViewerWithSearchFragment() {
        MethodBeat.i(66915);
        MethodBeat.o(66915);
    }

    public interface SearchCallback {
        void onSelectedCountChanged(int result);

        boolean onSearchQuery(String query);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(66916);

        super.onAttach(activity);

        // Searches and count updates go to the activity only if it implements SearchCallback;
        // otherwise doSearch always returns false.
        if (activity instanceof SearchCallback) {
            searchCallback = (SearchCallback) activity;
        }
        MethodBeat.o(66916);
    }

    @Override
    protected void readArguments(Bundle argsBundle) {
        MethodBeat.i(66917);

        super.readArguments(argsBundle);
        if (argsBundle != null) {
            eventBusFlag = argsBundle.getString("contact_event_bus_flag");
            choiceCache = argsBundle.getParcelable("contact_choice_cache");
            filterOtherCompany = argsBundle.getBoolean("is_need_filter_other_company_contact");
            showChoiceViewer = argsBundle.getBoolean("contact_show_choice_viewer");
            autoSearch = argsBundle.getBoolean("contact_auto_search", true);
            autoUpdateCache = argsBundle.getBoolean("contact_auto_update_cache", false);
            checkContactGid = argsBundle.getBoolean("contact_check_contact_gid", true);
            // Reads getArguments() rather than argsBundle, so it relies on both being the same
            // bundle.
            showPrior = getArguments().getBoolean("contact_viewer_show_prior", true);
        }
        MethodBeat.o(66917);
    }

    @Override
    public void setContactGid(String gid) {
        MethodBeat.i(66918);
        super.setContactGid(gid);
        if (choiceViewer != null) {
            choiceViewer.setContactGid(gid);
        }
        MethodBeat.o(66918);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66919);

        super.onViewCreated(view, savedInstanceState);
        mSearchEt.setOnEditorActionListener(this::onEditorAction);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(66938);

                if (autoSearch) {
                    // Typing debounces: each change cancels the pending search and restarts a 600
                    // ms timer.
                    scheduleSearch(s.toString());
                }
                MethodBeat.o(66938);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The cursor stays hidden until the user touches the field; onSearchTouch turns it on.
        mSearchEt.setCursorVisible(false);
        mSearchEt.setOnTouchListener(this::onSearchTouch);
        MethodBeat.o(66919);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        MethodBeat.i(66934);

        // Only the IME search action is handled; other actions fall through to default handling.
        boolean result = actionId == EditorInfo.IME_ACTION_SEARCH && onSearchSubmit(v.getText().toString());
        MethodBeat.o(66934);

        return result;
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        MethodBeat.i(66933);

        mSearchEt.setCursorVisible(true);
        MethodBeat.o(66933);

        // Returns false so the EditText still gets the touch and can take focus.
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66920);
        super.onActivityCreated(savedInstanceState);
        if (showChoiceViewer) {
            initChoiceViewer(savedInstanceState);
        }
        MethodBeat.o(66920);
    }

    private void initChoiceViewer(Bundle savedInstanceState) {
        MethodBeat.i(66921);
        // On a fresh start the viewer is created and added; after recreation the fragment manager
        // has restored it, so it is only looked up to avoid adding a duplicate.
        if (savedInstanceState == null) {
            ContactChoiceViewerFragment.ViewerFragmentBuilder builder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
            builder.setContactGid(contactGid);
            builder.setSignature(eventBusFlag);
            builder.setChoiceCache(choiceCache);
            builder.setShowUi(true);
            builder.setNeedFilterOtherCompany(filterOtherCompany);
            // The ratio is passed through unchanged to the viewer builder.
            builder.setRatio(0.625f);
            builder.setUpdate(autoUpdateCache);
            builder.setCheckContactGid(checkContactGid);
            builder.setShowPrior(showPrior);
            choiceViewer = builder.create(ContactChoiceViewerFragment.class);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_choice_internal_container, choiceViewer)
                    .commit();
        } else {
            // Can be null if the viewer was not restored; getters below handle null.
            choiceViewer = (ContactChoiceViewerFragment) getChildFragmentManager().findFragmentById(R.id.fragment_choice_internal_container);
        }
        MethodBeat.o(66921);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(66922);
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code carries a selection count back.
        if (requestCode == 7890) {
            handleSelectResult(resultCode, data);
        }
        MethodBeat.o(66922);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(66923);
        super.onDetach();
        searchCallback = null;
        MethodBeat.o(66923);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66924);
        super.onDestroy();
        // Cancels a pending debounced search so it does not run after the fragment is destroyed.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
            searchRunnable = null;
        }
        MethodBeat.o(66924);
    }

    protected void handleSelectResult(int resultCode, Intent data) {
        MethodBeat.i(66925);
        if (resultCode != Activity.RESULT_OK || data == null) {
            MethodBeat.o(66925);
            return;
        }
        // -1 is passed on when the result carries no count.
        int count = data.getIntExtra("contact_count", -1);
        if (searchCallback != null) {
            searchCallback.onSelectedCountChanged(count);
        }
        MethodBeat.o(66925);
    }

    protected boolean onSearchSubmit(String query) {
        MethodBeat.i(66926);

        // The keyboard is hidden and focus dropped only when the callback did not handle the
        // query.
        if (!doSearch(query)) {
            KeyboardUtils.hideSoftInput(mSearchEt);
            mSearchEt.clearFocus();
        }
        MethodBeat.o(66926);

        // Always reports the editor action as consumed.
        return true;
    }

    protected void scheduleSearch(String query) {
        MethodBeat.i(66927);

        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        // Captures this keystroke's query; an older pending one was removed above, so only the
        // last text within 600 ms is searched.
        searchRunnable = () -> performSearch(query);
        handler.postDelayed(searchRunnable, 600);
        MethodBeat.o(66927);

    }

    private void performSearch(String query) {
        MethodBeat.i(66932);

        doSearch(query);
        // Cleared after running so onDestroy and the next schedule skip a finished runnable.
        searchRunnable = null;
        MethodBeat.o(66932);

    }

    protected boolean doSearch(String query) {
        MethodBeat.i(66928);

        boolean result = this.searchCallback != null && this.searchCallback.onSearchQuery(query);
        MethodBeat.o(66928);

        return result;
    }

    public ContactSelection getChoiceCache() {
        MethodBeat.i(66929);

        // Null until the embedded viewer exists, for example when showChoiceViewer is false.
        ContactSelection choiceCache = choiceViewer != null ? choiceViewer.getChoiceCache() : null;
        MethodBeat.o(66929);

        return choiceCache;
    }

    public int getSelectedCount() {
        MethodBeat.i(66930);

        // Reports 0 when there is no viewer.
        int result = choiceViewer != null ? choiceViewer.getSelectedCount() : 0;
        MethodBeat.o(66930);

        return result;
    }

    public void clearSearch() {
        MethodBeat.i(66931);

        // The view may already be destroyed, so the field is checked before use.
        if (mSearchEt != null) {
            mSearchEt.getEditableText().clear();
            if (getActivity() != null)
                ((BaseActivity) getActivity()).hideSoftInput();
        }
        MethodBeat.o(66931);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.a__;
    }

    public static class ViewerSearchBuilder extends ArgsBuilder {
        private String eventBusFlag;
        /**
         * Defaults here differ from the fragment's own: the viewer is shown by default, while
         * autoSearch defaults to false.
         */
        private boolean showChoiceViewer = true;
        private ContactSelection choiceCache;
        private boolean autoSearch;
        private boolean autoUpdateCache;
        private boolean checkContactGid = true;
        private boolean filterOtherCompany = true;
        private boolean showPrior = true;

        public ViewerSearchBuilder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public ViewerSearchBuilder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        public ViewerSearchBuilder setShowChoiceViewer(boolean showChoiceViewer) {
            this.showChoiceViewer = showChoiceViewer;
            return this;
        }

        public ViewerSearchBuilder setAutoSearch(boolean autoSearch) {
            this.autoSearch = autoSearch;
            return this;
        }

        public ViewerSearchBuilder setAutoUpdateCache(boolean autoUpdateCache) {
            this.autoUpdateCache = autoUpdateCache;
            return this;
        }

        public ViewerSearchBuilder setCheckContactGid(boolean checkContactGid) {
            this.checkContactGid = checkContactGid;
            return this;
        }

        public ViewerSearchBuilder setFilterOtherCompany(boolean filterOtherCompany) {
            this.filterOtherCompany = filterOtherCompany;
            return this;
        }

        public ViewerSearchBuilder setShowPrior(boolean showPrior) {
            this.showPrior = showPrior;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(66914);

            Bundle args = super.buildArgs();
            // The keys must match readArguments; a null choice cache is stored as null.
            args.putString("contact_event_bus_flag", this.eventBusFlag);
            args.putParcelable("contact_choice_cache", this.choiceCache);
            args.putBoolean("contact_show_choice_viewer", this.showChoiceViewer);
            args.putBoolean("contact_auto_search", this.autoSearch);
            args.putBoolean("is_need_filter_other_company_contact", this.filterOtherCompany);
            args.putBoolean("contact_auto_update_cache", this.autoUpdateCache);
            args.putBoolean("contact_check_contact_gid", this.checkContactGid);
            args.putBoolean("contact_viewer_show_prior", this.showPrior);

            MethodBeat.o(66914);

            return args;
        }
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }
}
