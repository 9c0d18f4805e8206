package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.UI.circle.adapter.CityGridAdapter;
import com.melverel.cloudoffice.UI.circle.event.ListEvent;
import com.melverel.cloudoffice.UI.circle.model.CityItem;
import com.melverel.cloudoffice.UI.circle.model.CityList;
import com.melverel.cloudoffice.UI.circle.model.ColoredLabel;
import com.melverel.cloudoffice.UI.circle.presenter.CircleDataSource2;
import com.melverel.cloudoffice.UI.circle.presenter.CircleDataSourceImpl;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.StickyGridHeadersGridView;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Screen for picking cities for a job search filter. The outcome goes back to the caller as a
 * ListEvent tagged with the caller's event tag, not as an activity result.
 */
public class ResumeFindJobCityFilterActivity extends BaseActivity {


  @BindView(R.id.right_list_view) RightCharacterListView mRightCharacterListView;

  @BindView(R.id.cityGrid) StickyGridHeadersGridView cityGrid;
  @BindView(R.id.addTagView) TagGroup addTagView;
  @BindView(R.id.tv_letter_show) TextView tv_letter_show;
  @BindView(R.id.tvFindJobunUse) TextView tvFindJobunUse;
  @BindView(R.id.vFindJobLocationCity) TextView vFindJobLocationCity; // 定位城市
  CityGridAdapter cityAdapter;
  boolean multiChoice = false;
  int maxTagCount = 5;

  int columnCount = 3;
  int letterOffset = 0;

  CircleDataSource2 cityLoader;
  CityItem chosenCity;
  List<CityItem> cityList;
  String eventTag;


  /**
   * The list must be an ArrayList of Parcelable items, because it is cast before being put into
   * the intent. In single-choice mode that same list is cleared and reused when a city is picked.
   */
  public static void start(Context context, String EVENT_TAG, List<CityItem> cityList, boolean multiChoice) {
    Intent intent = new Intent(context, ResumeFindJobCityFilterActivity.class);
    intent.putExtra("MULTI_CHOISE_EXTRA", multiChoice);
    intent.putExtra("event_tag", EVENT_TAG);
    intent.putParcelableArrayListExtra("cach_city_list", (ArrayList<? extends Parcelable>) cityList);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.anw;
  }

  @Override
  protected int getTitleResId() {
    return 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtil.register(this);
    initData();
    initViews();
    bindListeners();
    // Run after initViews, because the loaded cities are handed to cityAdapter, which initViews
    // creates.
    loadCities();
    setTitle(getResources().getString(R.string.a9f));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusUtil.unregister(this);
  }

  private void initData() {
    if (null != getIntent()) {
      multiChoice = getIntent().getBooleanExtra("MULTI_CHOISE_EXTRA", false);
      // Can be null if the extra was not supplied. restoreCachedCities and onCityClick then use it
      // without a check.
      cityList = getIntent().getParcelableArrayListExtra("cach_city_list");
      eventTag = getIntent().getStringExtra("event_tag");
    }
    cityLoader = new CircleDataSourceImpl(this);
  }


  private void initViews() {
    mRightCharacterListView.setColors(15, ThemeDrawableUtils.themePrimaryColor(this));
    cityAdapter = new CityGridAdapter(this);
    cityGrid.setAdapter(cityAdapter);
  }

  private void bindListeners() {
    this.addTagView.setOnTagClickListener(this::onTagRemoved);
    cityAdapter.setOnCityChooseListener(this::onCityClick);
    this.mRightCharacterListView.setOnTouchingLetterChangedListener(new RightCharacterListView.OnLetterChangedListener() {
      @Override
      public void onLetterSelected(int index, String letter) {
        tv_letter_show.setVisibility(View.VISIBLE);
        tv_letter_show.setText(letter);
        // Reset on each letter change so that the offset from an earlier letter does not build up.
        letterOffset = 0;
        if (index != 0) {
          // Matches are counted for every index letter before the touched one, then summed into
          // the grid position to jump to. Index 0 jumps straight to the top.
          rx.Observable.range(0, index)
                  .flatMap(this::findMatches)
                  .subscribe(this::advanceOffset, ResumeFindJobCityFilterActivity::ignoreError, this::scrollToOffset);
        } else if (index == 0) {
          cityGrid.setSelection(index);
        }
      }

      private rx.Observable<Integer> findMatches(Integer position) {
        return rx.Observable.from(cityAdapter.getItems())
                .filter(city -> matchesLetter(position, city))
                .count();
      }

      private Boolean matchesLetter(Integer position, CityItem city) {
        return city.firstChar.equalsIgnoreCase(mRightCharacterListView.characters[position]);
      }

      private void advanceOffset(Integer position) {
        // Each earlier city adds its position plus 3. One more is added when the position falls on
        // a column boundary and two when it does not, which allows for the sticky header rows.
        // Example: with 3 columns, position 3 adds 6 + 1 = 7.
        letterOffset += position + 3;
        letterOffset += ((position % columnCount == 0) ? 1 : 2);
      }

      private void scrollToOffset() {
        // One more is added after all earlier letters are counted, so the grid lands past the last
        // counted entry.
        letterOffset += 1;
        cityGrid.setSelection(letterOffset);
      }

      @Override
      public void onTouchReleased() {
        if (tv_letter_show.getVisibility() == View.VISIBLE) {
          tv_letter_show.setVisibility(View.GONE);
          mRightCharacterListView.reset();
        }
      }
    });
    CalendarUtils.onThrottledClick(tvFindJobunUse, this::onConfirm);
  }

  /**
   * Removing a tag unchecks every city whose name ends with the tag text. A short tag can
   * therefore uncheck more than one city.
   */
  private void onTagRemoved(View view, View tagView, Object o, String tagName, boolean checkable) {
    addTagView.removeView(tagView);
    rx.Observable.from(cityAdapter.getItems())
          .filter(city -> matchesSuffix(tagName, city))
          .map(ResumeFindJobCityFilterActivity::uncheckCity)
          .subscribe(this::refreshAdapter);

    updateTagVisibility();
  }

  private static Boolean matchesSuffix(String tagName, CityItem city) {
    return city.name.endsWith(tagName);
  }

  private static CityItem uncheckCity(CityItem city) {
    city.checkable = false;
    return city;
  }

  private void refreshAdapter(CityItem city) {
    cityAdapter.notifyDataSetChanged();
  }

  /**
   * A tap checks the city. In multi-choice mode a city that is already checked is ignored, and a
   * city is only checked while the tag limit allows a new tag.
   */
  private void onCityClick(CityItem city) {
    this.chosenCity = city;
    if (multiChoice && city.checkable) {
      return;
    }
    if (!multiChoice || this.addTagView.getTagCount() < maxTagCount) {
      city.checkable = true;
    }
    cityAdapter.notifyDataSetChanged();

    // In single-choice mode the one picked city replaces the cached list, is posted at once, and
    // the screen closes.
    if (!multiChoice) {
      ColoredLabel label = new ColoredLabel(city.name);
      addTagView.addTag(label, true, true, false);
      updateTagVisibility();
      cityList.clear();
      cityList.add(chosenCity);
      ListEvent.post(cityList, eventTag);
      finish();
      return;
    }


    // In multi-choice mode at most maxTagCount tags are allowed. Once the limit is reached, a
    // click only shows a toast and adds no tag.
    if (this.addTagView.getTagCount() >= maxTagCount) {

      ToastUtils.show(this, getResources().getString(R.string.c0g, maxTagCount));
    } else {
      ColoredLabel label = new ColoredLabel(city.name);
      this.addTagView.addTag(label, false, true, false);
    }

  }

  /**
   * Confirming posts an empty list, not the tagged cities, and closes the screen.
   */
  private void onConfirm(Void aVoid) {
    ListEvent.post(new ArrayList<>(), eventTag);
    finish();
  }

  /**
   * The side effect fills the adapter first. After that, the first letters of all cities are
   * de-duplicated and collected into one list for the side index. When the list completes, the
   * cached selection is restored.
   */
  private void loadCities() {
    cityLoader.fetchCities().doOnNext((Action1<CityList>) cities -> {
          this.onCityLoaded(cities);
        }).flatMap(ResumeFindJobCityFilterActivity::toCityStream)
        .map(ResumeFindJobCityFilterActivity::firstCharOf)
        .distinct()
        .toList()
        .subscribe(this::setLetters,
           ResumeFindJobCityFilterActivity::logError,
              () -> restoreCachedCities());
  }

  private void onCityLoaded(CityList cities) {
    // On failure the screen closes and no letters or tags are set.
    if(cities.isSuccess()) {
      this.cityAdapter.setItems(cities.getCities());
    } else {
      ToastUtils.showDefaultError(this);
      finish();
    }
  }

  private static rx.Observable<CityItem> toCityStream(CityList cities) {
    return rx.Observable.from(cities.getCities());
  }

  private static String firstCharOf(CityItem city) {
    return city.firstChar;
  }

  private void setLetters(List list) {
    mRightCharacterListView.setCharacter(list);
  }

  private static void logError(Throwable e) {
    Logger.d(" error 1 ");
    e.printStackTrace();
  }

  private void restoreCachedCities() {
    rx.Observable.from(cityList)
        .flatMap(this::addCachedCity)
        .subscribe(ResumeFindJobCityFilterActivity::markCheckable, ResumeFindJobCityFilterActivity::ignoreError,
              () -> finishRestore());
  }

  private rx.Observable<CityItem> addCachedCity(CityItem city) {
    ColoredLabel label = new ColoredLabel(city.name);
    // A tag is added for each cached city, with checkable set to true only in single-choice mode.
    // Grid items are matched to the cached city by name, ignoring case.
    addTagView.addTag(label, !multiChoice, true, false);
    return rx.Observable.from(cityAdapter.getItems())
        .filter(item -> sameName(city, item));
  }

  private static Boolean sameName(CityItem city, CityItem item) {
    return item.name.equalsIgnoreCase(city.name);
  }

  private static void markCheckable(CityItem city) {
    city.checkable = true;
  }

  /**
   * Runs only when the restore stream completes. The side index stays hidden until then.
   */
  private void finishRestore() {
    mRightCharacterListView.setVisibility(View.VISIBLE);
    cityAdapter.notifyDataSetChanged();
    updateTagVisibility();
  }

  private void updateTagVisibility() {
    addTagView.setVisibility(addTagView.getTagCount() > 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Errors are dropped on purpose, so a failed lookup leaves the grid as it is.
   */
  private static void ignoreError(Throwable e) {

  }


  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    MethodBeat.at(this, hasFocus);
  }

  public interface CityChooseListener{
    void getCityChoose(CityItem cityItem);
  }
}
