package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.recruit.activity.CityPlaceActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.NameChoiceAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PinyinItem;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Lists cities from the cached list whose search text contains the key. A tap hands the city to
 * CityPlaceActivity and removes this fragment. Scrolling hides the soft keyboard.
 */
public class CitySearchFragment
        extends BaseFragment
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty)
    TextView mEmptyTextView;

    private NameChoiceAdapter adapter;
    private String searchKey;
    List<PinyinItem> cityList;
    private Set<String> excludedCities;

    /**
     * The key is stored under "search_key" and read back in onActivityCreated, so it survives
     * fragment recreation.
     */
    public static CitySearchFragment newInstance(String key) {
        MethodBeat.i(39868);
        CitySearchFragment fragment = new CitySearchFragment();
        Bundle args = new Bundle();
        args.putString("search_key", key);
        fragment.setArguments(args);
        MethodBeat.o(39868);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(39869);
        super.onActivityCreated(savedInstanceState);
        searchKey = getArguments().getString("search_key");
        // A List<PinyinItem> must be in MemoryCache under this key before the fragment starts,
        // because searchCities iterates it.
        cityList = (List<PinyinItem>) MemoryCache.getInstance().get("search_city_list_key");
        adapter = new NameChoiceAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // Runs only after the adapter is set, because searchCities returns early while adapter is
        // null.
        searchCities(searchKey);
        MethodBeat.o(39869);
    }

    /**
     * Stores the set itself, not a copy. A null set means nothing is excluded. The adapter sees a
     * new set only on the next searchCities call.
     */
    public void setExcludedCities(Set<String> cities) {
        this.excludedCities = cities;
    }

    private boolean isExcluded(String cityName) {
        MethodBeat.i(39870);
        boolean excluded = excludedCities != null && excludedCities.contains(cityName);
        MethodBeat.o(39870);
        return excluded;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(39871);
        PinyinItem selectedCity = adapter.getItem(position);
        // A tap on an excluded city does nothing and the fragment stays open.
        if (isExcluded(selectedCity.getName())) {
            MethodBeat.o(39871);
            return;
        }
        // Under any other host activity a tap is ignored. commitAllowingStateLoss lets the removal
        // go through after state is saved, but then the removal can be lost on restore.
        if (getActivity() instanceof CityPlaceActivity) {
            CityPlaceActivity activity = (CityPlaceActivity)getActivity();
            activity.showItems(selectedCity);
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        MethodBeat.o(39871);
    }

    /**
     * Can be called again with a new query. It does nothing before onActivityCreated has created
     * the adapter, or once the fragment is detached.
     */
    public void searchCities(String query) {
        MethodBeat.i(39872);
        if (adapter == null || isDetached()) {
            MethodBeat.o(39872);
            return;
        }
        // The field is set first because the filter reads searchKey, and the empty message also
        // formats it.
        searchKey = query;
        adapter.setKeyword(query);
        adapter.setSelectedNames(excludedCities);
        Logger.debug("searchKey  =--- " + query);
        // Filtering runs on the io scheduler and results come back on the main thread. An item
        // matches when its search text contains the key.
        Observable.from(cityList)
                .filter(new Func1<PinyinItem, Boolean>() {
                    @Override
                    public Boolean call(PinyinItem city) {
                        MethodBeat.i(40125);
                        Boolean result = matchesKey(city);
                        MethodBeat.o(40125);
                        return result;
                    }

                    public Boolean matchesKey(PinyinItem city) {
                        MethodBeat.i(40124);
                        Boolean result = city.getSearchText().contains(searchKey);
                        MethodBeat.o(40124);
                        return result;
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PinyinItem>>() {
                    @Override
                    public void call(List<PinyinItem> results) {
                        MethodBeat.i(39709);
                        showResults(results);
                        MethodBeat.o(39709);
                    }

                    public void showResults(List<PinyinItem> results) {
                        MethodBeat.i(39708);
                        // With no matches, the old rows are cleared and the empty view shows the
                        // key that was searched.
                        if (results.size() > 0) {
                            mEmptyTextView.setVisibility(View.GONE);
                            adapter.setItems(results);
                        } else {
                            adapter.clearItems();
                            mEmptyTextView.setText(getString(R.string.cqk, searchKey));
                            mEmptyTextView.setVisibility(View.VISIBLE);
                        }
                        MethodBeat.o(39708);
                    }
                }, e -> {logError(e);});
        MethodBeat.o(39872);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(39874);
        throwable.printStackTrace();
        MethodBeat.o(39874);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodBeat.i(39873);
        // The keyboard is hidden only when a drag or fling starts, not when scrolling returns to
        // idle.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL ||
                scrollState == SCROLL_STATE_FLING) {
            if (getActivity() instanceof CityPlaceActivity) {
                CityPlaceActivity activity = (CityPlaceActivity)getActivity();
                activity.hideSoftInput();
            }
        }
        MethodBeat.o(39873);
    }

    /**
     * Required by OnScrollListener; nothing needs doing per scroll frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.va;
    }
}
