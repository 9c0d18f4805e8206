package com.melverel.cloudoffice.UI.News.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.NewsSearchPagerAdapter;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicSearchFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Search screen with a tabbed result pager and a topic search panel; a submitted query reaches the
 * pages only through the EventBus as a SearchKeyword.
 */
public class NewsSearchActivity extends BaseActivity implements NewsTopicSearchFragment.TopicSelectListener {

    NewsSearchPagerAdapter pagerAdapter;
    String gid;

    @BindView(R.id.page_indicator_search_result)
    PagerSlidingTabStrip mIndicator;

    @BindView(R.id.view_pager_result)
    ViewPager mPager;

    @BindView(R.id.search_view)
    YYWSearchView searchView;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.df;
    }

    @Override
    @OnClick(R.id.iv_close)
    public void onBackPressed() {
        // The close icon is bound to this method, so tapping it behaves exactly like the system
        // back key.
        MethodBeat.i(71141);
        super.onBackPressed();
        MethodBeat.o(71141);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(71142);
        super.onCreate(savedInstanceState);
        // The saved state, when present, overrides the intent extra, so gid survives process
        // recreation; it is stored under the same key in onSaveInstanceState.
        gid = getIntent().getStringExtra("key_common_gid");
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("key_common_gid");
        }
        // The adapter is created with gid before the pager is attached, and the indicator must be
        // given the pager only after it has an adapter.
        pagerAdapter = new NewsSearchPagerAdapter(getSupportFragmentManager(), this, gid);
        mPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mPager);
        ivClose.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(ivClose.getDrawable()));
        // On first creation no fragment carries the tag yet, so this adds the topic panel; after
        // recreation the restored one is shown instead.
        showSearchFragment();
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // a destroyed activity alive.
        EventBus.getDefault().register(this);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(71242);
                // Clearing the box, or typing only spaces, brings the topic panel back; non-blank
                // text changes do nothing until submit.
                if (TextUtils.isEmpty(newText.trim())) {
                    showSearchFragment();
                }
                MethodBeat.o(71242);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(71243);
                // The query is posted unmodified and untrimmed. This activity's own
                // onEventMainThread receives it too and writes it back into the box.
                SearchKeyword item = new SearchKeyword(query);
                EventBus.getDefault().post(item);
                MethodBeat.o(71243);
                // Returning true marks the submit as handled by this listener.
                return true;
            }
        });
        MethodBeat.o(71142);
    }

    private void showSearchFragment() {
        MethodBeat.i(71143);
        // The lookup uses the SearchFragmentV2 class name as its tag, which is the same tag used
        // when adding below. Changing either one alone would add a fresh panel on every call.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SearchFragmentV2.class.getName());
        if (fragment != null) {
            if (fragment instanceof SearchFragmentV2) {
                ((SearchFragmentV2) fragment).refresh();
            }
            // commitAllowingStateLoss lets this run from a text-change callback after state has
            // been saved, without throwing.
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            // the topic search fragment is registered under the SearchFragmentV2 tag
            TopicSearchFragment topicSearchFragment = TopicSearchFragment.newInstance(gid, 1, 5);
            getSupportFragmentManager().beginTransaction().add(R.id.content, topicSearchFragment, SearchFragmentV2.class.getName()).commitAllowingStateLoss();
        }
        MethodBeat.o(71143);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(71144);
        super.onSaveInstanceState(outState);
        outState.putString("key_common_gid", gid);
        MethodBeat.o(71144);
    }

    @Override
    public void onTopicSelected(TopicTag topicTag) {
        MethodBeat.i(71145);
        ArrayList<String> tags = new ArrayList<>();
        tags.add(topicTag.getName());
        NewsTopicsSearchActivity.launch(this, gid, tags, null, 0, null);
        MethodBeat.o(71145);
    }

    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(71146);
        // Hides the keyboard before setting the text. If setText fires onQueryTextChange, the text
        // is non-blank, so the topic panel is not re-shown.
        hideInput(searchView.getEditText());
        searchView.setText(event.getQuery());
        MethodBeat.o(71146);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(71147);
        // Clearing focus and hiding input on every resume keeps the keyboard from popping up on
        // return from another screen.
        searchView.clearFocus();
        hideInput(searchView.getEditText());
        super.onResume();
        MethodBeat.o(71147);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(71148);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(71148);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
