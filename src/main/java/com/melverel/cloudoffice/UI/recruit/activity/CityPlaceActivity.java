package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.recruit.adapter.CityTagAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.CityViewerAdapter;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.CitySearchFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PinyinItem;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.CityListLoader;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.RecyclerViewAutoScrollHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.StickyGridHeadersGridView;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 城市选择界面
 */

public class CityPlaceActivity extends RecruitBaseActivity implements AbsListView.OnScrollListener {
    /**
     * Extra and saved-state key for the preselected city codes; the same key is used for the
     * Intent and for onSaveInstanceState, so a restored activity reads back what it last held.
     */
    final static String String_CHOICE_CITY_CODE = "choice_city_code";
    @BindView(R.id.search_view)
    YYWSearchView mYYWSearchView;
    @BindView(R.id.mRightCharacterListView)
    RightCharacterListView mRightCharacterListView;
    @BindView(R.id.cityGrid)
    StickyGridHeadersGridView cityGrid;
    @BindView(android.R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_letter_show)
    TextView tv_letter_show;
    @BindView(R.id.search_fragment)
    FrameLayout mSearchFragmentContainer;
    @BindView(R.id.user_location)
    TextView mUserLocation;
    @BindView(R.id.whole_country)
    TextView whole_country;
    /**
     * Flat grid index for the letter jump. It is rebuilt from 0 on every touch, so it never
     * carries over between touches.
     */
    int gridPosition = 0;
    private CityViewerAdapter selectedAdapter;
    private CityTagAdapter cityAdapter;
    private CitySearchFragment searchFragment;
    private CityListLoader presenter;
    private List<PinyinItem> cityList;
    private LinearLayoutManager layoutManager;
    private String choiceCityCode;
    /**
     * With no setter shown this stays at Integer.MAX_VALUE, so the limit check in showItems never
     * fires here.
     */
    private int maxSelectCount = Integer.MAX_VALUE;

    public static void start(Context context, String choice_city_code) {
        MethodBeat.i(38714);
        Intent intent = new Intent(context, CityPlaceActivity.class);
        intent.putExtra(String_CHOICE_CITY_CODE, choice_city_code);
        context.startActivity(intent);
        MethodBeat.o(38714);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.d_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38699);
        super.onCreate(savedInstanceState);
        mYYWSearchView.clearText();
        mYYWSearchView.clearFocus();
        // A second clearFocus runs 100 ms later, because the one just above can run before the
        // layout settles.
        RxUtils.scheduleDelayed(100L, TimeUnit.MILLISECONDS, l -> clearSearchFocus(l));
        // A saved state takes priority over the Intent, so codes changed by "whole country" (set
        // to "") survive recreation.
        if (savedInstanceState != null) {
            choiceCityCode = savedInstanceState.getString(String_CHOICE_CITY_CODE);
        } else {
            choiceCityCode = getIntent().getStringExtra(String_CHOICE_CITY_CODE);
        }
        initViews();
        loadCities();
        mYYWSearchView.setQueryHint(getString(R.string.cqc));
        MethodBeat.o(38699);
    }

    private void clearSearchFocus(Long aLong) {
        MethodBeat.i(38719);
        mYYWSearchView.clearFocus();
        MethodBeat.o(38719);
    }

    @Override
    public void hideSoftInput() {
        MethodBeat.i(38700);
        mYYWSearchView.clearFocus();
        KeyboardUtils.hideSoftInput(mYYWSearchView);
        MethodBeat.o(38700);
    }

    private void initViews() {
        MethodBeat.i(38701);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        selectedAdapter = new CityViewerAdapter(this);
        selectedAdapter.setOnCityClickListener(new CityViewerAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityViewerAdapter.ViewHolder holder, PinyinItem item) {
                MethodBeat.i(37489);
                // Taps within 1000 ms of the last are dropped, so one tap cannot remove a city and
                // then act on a stale list.
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(37489);
                    return;
                }
                selectedAdapter.removeCity(item);
                // Finds every tag with the removed code and toggles it, keeping the grid in step
                // with the strip. It assumes getCode() is non-null for every grid item.
                Observable.from(cityAdapter.getItems())
                        .filter(new Func1<PinyinItem, Boolean>() {
                            @Override
                            public Boolean call(PinyinItem tpCity) {
                                return sameCode(tpCity);
                            }

                            private Boolean sameCode(PinyinItem tpCity) {
                                MethodBeat.i(37491);
                                Boolean aBoolean = tpCity.getCode().equals(item.getCode());
                                MethodBeat.o(37491);
                                return aBoolean;
                            }
                        })
                        .subscribe(new Action1<PinyinItem>() {
                            @Override
                            public void call(PinyinItem pinyinItem) {
                                toggleTag(pinyinItem);
                            }

                            private void toggleTag(PinyinItem city) {
                                MethodBeat.i(37490);
                                cityAdapter.toggleTag(city.getCode());
                                MethodBeat.o(37490);
                            }
                        });
                refreshListVisibility();
                MethodBeat.o(37489);
            }
        });
        mRecyclerView.setAdapter(selectedAdapter);
        //滑动自动进行
        RecyclerViewAutoScrollHelper helper = new RecyclerViewAutoScrollHelper(mRecyclerView);
        mRecyclerView.setOnTouchListener(helper);
        helper.setEnabled(true);
        whole_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(37108);
                // An empty code string means no city is chosen; loadSelectedCities treats it the
                // same way.
                choiceCityCode = "";
                cityAdapter.setSelectedTags(choiceCityCode);
                selectedAdapter.clearCities();
                // The style follows the view's selected flag as it was before the click. Then
                // refreshListVisibility sets it again from the strip, which is now empty, so the
                // final style is "selected".
                updateWholeCountryStyle(!v.isSelected());
                //刷新选中城市可见性
                refreshListVisibility();
                MethodBeat.o(37108);
            }
        });
        ThemeDrawableUtils.tintWithThemeColor(this, mUserLocation.getCompoundDrawables()[0]);
        presenter = new CityListLoader(this);
        cityAdapter = new CityTagAdapter(this);
        // Tags must be preset before the adapter is attached, so the first draw already shows the
        // preselection.
        cityAdapter.setSelectedTags(choiceCityCode);
        cityGrid.setAdapter(cityAdapter);
        cityGrid.setOnScrollListener(this);
        refreshListVisibility();
        //搜索框
        mYYWSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(37792);
                getPlaceCountText(query);
                MethodBeat.o(37792);
                // Returning false leaves the search view's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(37793);
                getPlaceCountText(newText);
                MethodBeat.o(37793);
                return false;
            }
        });

        cityAdapter.setTagClickListener(item -> onCityChosen(item));
// 右边字母滑动
        mRightCharacterListView.setOnTouchingLetterChangedListener(new RightCharacterListView.OnLetterChangedListener() {
            @Override
            public void onLetterSelected(int position, String character) {
                MethodBeat.i(36980);
                tv_letter_show.setVisibility(View.VISIBLE);
                tv_letter_show.setText(character);
                gridPosition = 0;
                // For letter 0 the grid jumps straight to the top. For any other letter the offset
                // is summed over all earlier letters.
                if (position != 0) {
                    Observable.range(0, position) //根据index 取余 得到对应首字母有几个城市
                            .flatMap(new Func1<Integer, Observable<Integer>>() {
                                @Override
                                public Observable<Integer> call(Integer integer) {
                                    return countLetterItems(integer);
                                }

                                private Observable<Integer> countLetterItems(Integer integer) {
                                    MethodBeat.i(36984);
                                    Observable<Integer> count = Observable.from(cityAdapter.getItems())
                                            .filter(new Func1<PinyinItem, Boolean>() {
                                                @Override
                                                public Boolean call(PinyinItem item) {
                                                    return matchesLetter(item);
                                                }

                                                private Boolean matchesLetter(PinyinItem item) {
                                                    MethodBeat.i(36985);
                                                    // The match compares the whole item name to the
                                                    // letter, so only header-style items whose name is
                                                    // the letter itself are counted.
                                                    Boolean aBoolean = item.getName()
                                                            .equalsIgnoreCase(
                                                                    mRightCharacterListView.characters[integer]);
                                                    MethodBeat.o(36985);
                                                    return aBoolean;
                                                }
                                            })
                                            .count();
                                    MethodBeat.o(36984);
                                    return count;
                                }
                            })
                            .subscribe(new Action1<Integer>() {
                                @Override
                                public void call(Integer count) {
                                    advanceGridPosition(count);
                                }

                                private void advanceGridPosition(Integer count) {
                                    MethodBeat.i(36983);
                                    // Each earlier letter adds its item count plus 4 filler cells,
                                    // then 1 more if the count is a multiple of 4, otherwise 2.
                                    // For example, a count of 5 gives 5+4+2 = 11. This assumes a
                                    // 4-column sticky-header layout.
                                    gridPosition += count + 4;
                                    gridPosition += (count % 4 == 0) ? 1 : 2;
                                    MethodBeat.o(36983);
                                }
                            }, e -> ignoreError(e), () -> {
                                // Runs only after every letter has been counted. The extra +1 then
                                // lands the selection on the target section.
                                advanceToNextLetter();
                            });
                } else if (position == 0) {
                    cityGrid.setSelection(position);
                }
                MethodBeat.o(36980);
            }

            private void advanceToNextLetter() {
                MethodBeat.i(36982);
                gridPosition++;
                cityGrid.setSelection(gridPosition);
                MethodBeat.o(36982);
            }

            @Override
            public void onTouchReleased() {
                MethodBeat.i(36981);
                if (tv_letter_show.getVisibility() == View.VISIBLE) {
                    tv_letter_show.setVisibility(View.GONE);
                    mRightCharacterListView.reset();
                }
                MethodBeat.o(36981);
            }

            private void ignoreError(Throwable e) {
                // ignore
            }
        });
        mRightCharacterListView.invalidate();
        MethodBeat.o(38701);
    }

    private void onCityChosen(PinyinItem item) {
        MethodBeat.i(38718);
        //隐藏键盘
        hideSoftInput();
        showItems(item);
        MethodBeat.o(38718);
    }

    public void showItems(PinyinItem item) {
        MethodBeat.i(38702);
        updateWholeCountryStyle(false);
        mYYWSearchView.clearFocus();
        mYYWSearchView.clearText();
        // The check flag and the grid tag are both flipped before the limit check, so a rejected
        // pick still shows as toggled in the grid.
        item.setCheck(!item.getCheck());
        cityAdapter.toggleTag(item.getCode());
        if (selectedAdapter.getItemCount() >= maxSelectCount) {
            ToastUtils.show(this, getResources().getString(R.string.c0g, maxSelectCount));
            MethodBeat.o(38702);
            return;
        }
        // Scrolls only when toggleCity reports true, so the strip ends on the newly added city.
        if (selectedAdapter.toggleCity(item)) {
            layoutManager.scrollToPositionWithOffset(selectedAdapter.getItemCount() - 1, 0);
        }
        refreshListVisibility();
        MethodBeat.o(38702);
    }

    /**
     * 搜索框
     *
     * @param newText
     */
    private void getPlaceCountText(String newText) {
        MethodBeat.i(38703);
        boolean isEmpty = TextUtils.isEmpty(newText);
        if (isEmpty) {
            if (searchFragment == null) {
                MethodBeat.o(38703);
                return;
            }
            // An empty query removes the result fragment. If it was never created, there is
            // nothing to remove.
            getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
        } else {
            // The full city list is shared with the search fragment through the cache only once.
            // It is cleared in onDestroy, and it is only cached once cityList has loaded.
            if (cityList != null && !MemoryCache.getInstance().keys().contains("search_city_list_key"))
                MemoryCache.getInstance().put("search_city_list_key", cityList);

            // The fragment is looked up again from the manager, so an instance recreated after a
            // config change gets reused.
            searchFragment = (CitySearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
            if (searchFragment == null) {
                searchFragment = CitySearchFragment.newInstance(newText);
                searchFragment.setExcludedCities(cityAdapter.getSelectedTags());
                getSupportFragmentManager().beginTransaction().replace(R.id.search_fragment, searchFragment).commitAllowingStateLoss();
            } else {
                searchFragment.setExcludedCities(cityAdapter.getSelectedTags());
                searchFragment.searchCities(newText);
            }
        }
        MethodBeat.o(38703);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(38704);
        // Back closes the search results first, and only leaves the screen when no result fragment
        // is attached.
        if (searchFragment != null && getSupportFragmentManager().findFragmentById(R.id.search_fragment) != null) {
            getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(38704);
    }

    private void refreshListVisibility() {
        MethodBeat.i(38705);
        mRecyclerView.setVisibility(selectedAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // The "whole country" style is on exactly when no city is selected.
        updateWholeCountryStyle(selectedAdapter.getItemCount() > 0 ? false : true);
        MethodBeat.o(38705);
    }

    /**
     * 获取城市数据
     */
    private void loadCities() {
        MethodBeat.i(38706);
        presenter.loadCityList()
                .doOnNext(new Action1<List<PinyinItem>>() {
                    @Override
                    public void call(List<PinyinItem> tpCities) {
                        MethodBeat.i(37235);
                        updateCityList(tpCities);
                        MethodBeat.o(37235);
                    }

                    // Runs before flatMap, so the grid and preselection are filled before the
                    // letter index is built.
                    public void updateCityList(List<PinyinItem> tpCities) {
                        MethodBeat.i(37234);
                        cityList = tpCities;
                        cityAdapter.replaceItems(cityList);
                        loadSelectedCities(cityList);
                        MethodBeat.o(37234);
                    }

                })
                .flatMap(new Func1<List<PinyinItem>, Observable<PinyinItem>>() {
                    @Override
                    public Observable<PinyinItem> call(List<PinyinItem> tpCities) {
                        MethodBeat.i(37016);
                        Observable<PinyinItem> aBoolean = fromList(tpCities);
                        MethodBeat.o(37016);
                        return aBoolean;
                    }

                    public Observable<PinyinItem> fromList(List<PinyinItem> tpCities) {
                        MethodBeat.i(37015);
                        Observable<PinyinItem> aBoolean = Observable.from(tpCities);
                        MethodBeat.o(37015);
                        return aBoolean;
                    }
                })
                .map(CityPlaceActivity::getCityName)
                .toList()
                .first().subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> strings) {
                MethodBeat.i(37476);
                showLetters(strings);
                MethodBeat.o(37476);
            }

            private void showLetters(List<String> strings) {
                MethodBeat.i(37475);
                mRightCharacterListView.setCharacter(strings);
                mRightCharacterListView.setVisibility(View.VISIBLE);
                MethodBeat.o(37475);
            }
        }, e -> printLoadError(e));
        MethodBeat.o(38706);
    }

    private static String getCityName(PinyinItem tpCity) {
        MethodBeat.i(38717);
        String name = tpCity.getName();
        MethodBeat.o(38717);
        return name;
    }


    private static void printLoadError(Throwable e) {
        MethodBeat.i(38716);
        e.printStackTrace();
        MethodBeat.o(38716);
    }

    private void loadSelectedCities(List<PinyinItem> cities) {
        MethodBeat.i(38707);
        // The codes are matched by substring against the whole stored string, so a code contained
        // inside a longer one also matches.
        if (!TextUtils.isEmpty(choiceCityCode)) {
            Observable.from(cities)
                    .filter(new Func1<PinyinItem, Boolean>() {
                        @Override
                        public Boolean call(PinyinItem item) {
                            MethodBeat.i(38190);
                            Boolean aBoolean = containsCode(item);
                            MethodBeat.o(38190);
                            return aBoolean;
                        }

                        public Boolean containsCode(PinyinItem item) {
                            MethodBeat.i(38189);
                            Boolean aBoolean = choiceCityCode.contains(item.getCode());
                            MethodBeat.o(38189);
                            return aBoolean;
                        }
                    })
                    .toList()
                    .first()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<PinyinItem>>() {
                        @Override
                        public void call(List<PinyinItem> tpCities) {
                            MethodBeat.i(38948);
                            showSelected(tpCities);
                            MethodBeat.o(38948);
                        }

                        public void showSelected(List<PinyinItem> tpCities) {
                            MethodBeat.i(38947);
                            selectedAdapter.setCities(tpCities);
                            refreshListVisibility();
                            MethodBeat.o(38947);
                        }

                    }, e -> printSelectionError(e));
        } else {
            updateWholeCountryStyle(true);
        }
        MethodBeat.o(38707);
    }

    private static void printSelectionError(Throwable e) {
        MethodBeat.i(38715);
        e.printStackTrace();
        MethodBeat.o(38715);
    }

    private void updateWholeCountryStyle(boolean selected) {
        MethodBeat.i(38708);
        if (selected) {
            whole_country.setBackground(ContextCompat.getDrawable(this, R.drawable.n9));
            whole_country.setTextColor(Color.WHITE);
        } else {
            whole_country.setBackground(ContextCompat.getDrawable(this, R.drawable.i3));
            whole_country.setTextColor(getResources().getColorStateList(R.color.rg));
        }
        MethodBeat.o(38708);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(38709);
        super.onSaveInstanceState(outState);
        outState.putString(String_CHOICE_CITY_CODE, TextUtils.join(",", cityAdapter.getSelectedTags()));
        MethodBeat.o(38709);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(38710);
        // Item id 273 is the confirm action handled in onOptionsItemSelected.
        MenuItem menuItem = menu.add(Menu.NONE, 273, Menu.NONE, R.string.c0_);
        MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean createOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(38710);
        return createOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(38711);
        if (item.getItemId() == 273) {
            Set<String> codes = cityAdapter.getSelectedTags();
            StringBuilder builder = new StringBuilder();
            int length = 0;
            // Joins the selected codes with commas and no trailing comma, for example {a,b}
            // becomes "a,b". An empty set posts "".
            for (String code : codes) {
                builder.append(code);
                length++;
                if (codes.size() != length) {
                    builder.append(",");
                }
            }
            SingleStringEvent.post(builder.toString());
            finish();
        }
        boolean optionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(38711);
        return optionsItemSelected;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodBeat.i(38712);
        // The keyboard is hidden when the grid starts scrolling by touch or by fling, not when it
        // goes idle.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            hideSoftInput();
        }
        MethodBeat.o(38712);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38713);
        super.onDestroy();
        // Drops the shared list so the next screen reloads it fresh instead of reusing this one.
        MemoryCache.getInstance().remove("search_city_list_key");
        MethodBeat.o(38713);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
