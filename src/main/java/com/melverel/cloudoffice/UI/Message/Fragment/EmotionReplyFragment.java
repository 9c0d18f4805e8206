package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.event.EmojiPackListEvent;
import com.melverel.cloudoffice.UI.Message.view.EmotionLayout;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.plugin.emotion.callback.CategoryListCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.CategoryPageCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.EmojiItemPageCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PackCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.TimeCallback;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;
import com.melverel.cloudoffice.plugin.emotion.result.TimeResponse;
import com.melverel.cloudoffice.plugin.emotion.activity.EmotionPacketManagerActivity;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiCustomItemManager;
import com.melverel.cloudoffice.plugin.emotion.event.EmojiListEvent;
import com.melverel.cloudoffice.plugin.emotion.event.EmojiRefreshEvent;
import com.melverel.cloudoffice.plugin.emotion.event.EmojiSelectedEvent;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.cloudoffice.plugin.emotion.presenter.EmotionPresenter;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiCache;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageLoader;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionCacheUtils;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionDataHelper;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionHostStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EmotionReplyFragment extends AbsReplyFragment implements CategoryListCallback, EmojiItemPageCallback, CategoryPageCallback, PackCallback, TimeCallback {

  private EmotionPresenter emotionManager;
  @BindView(R.id.emotion_layout)
  EmotionLayout mEmotionLayout;
  private ArrayList<EmojiPack> indicatorList;

  @Override
  public int getLayoutResource() {
    return R.layout.q4;
  }

  private EmojiPack selectedItem;

  private int fromType;

  private List<EmojiEntry> emojiList;

  int pageIndex = 0;

  boolean actionEnabled = false;

  String panelActionTag = "EmotionPanelAction";

  public static class FragmentBuilder {
    private int fromType;

    public FragmentBuilder setFromType(int fromType) {
      this.fromType = fromType;
      return this;
    }

    public EmotionReplyFragment build() {
      MethodBeat.i(60494);
      EmotionReplyFragment fragment = new EmotionReplyFragment();
      Bundle bundle = new Bundle();
      // The grid size is fixed at 6 columns by 3 rows. Only fromType changes between instances.
      bundle.putInt("column_count", 6);
      bundle.putInt("row_count", 3);
      bundle.putInt("from_type", fromType);
      fragment.setArguments(bundle);
      MethodBeat.o(60494);
      return fragment;
    }
  }

  @Override
  public void onAttach(Context context) {
    MethodBeat.i(60732);
    super.onAttach(context);
    // Listeners are taken from the host activity when it implements them. The setters can override
    // these later.
    if (context instanceof EmotionClickListener) {
      listener = (EmotionClickListener) context;
    }
    if (context instanceof NetItemClickListener) {
      netItemListener = (NetItemClickListener) context;
    }
    MethodBeat.o(60732);
  }

  @Override
  public void onDetach() {
    MethodBeat.i(60733);
    super.onDetach();
    listener = null;
    netItemListener = null;
    if (emotionManager != null) {
      emotionManager.detachView(this);
    }
    MethodBeat.o(60733);

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    MethodBeat.i(60734);
    super.onSaveInstanceState(outState);
    outState.putInt("from_type", fromType);
    MethodBeat.o(60734);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    MethodBeat.i(60735);
    super.onActivityCreated(savedInstanceState);

    EventBus.getDefault().register(this);

    // fromType comes from the builder arguments on first creation and from saved state after
    // recreation.
    if (savedInstanceState == null) {
      if (getArguments() != null) {
        fromType = getArguments().getInt("from_type");
      }
    } else {
      fromType = savedInstanceState.getInt("from_type");
    }

    emotionManager = new EmotionPresenter();
    emotionManager.attachView(this);

    setupListeners();

    mEmotionLayout.setShowNetData(true);
    indicatorList = new ArrayList<EmojiPack>();

    initIndicators();

    // Packs are first loaded from the database cache, then the presenter requests fresh data.
    loadPacks(true, null);
    emotionManager.loadCustomEmotionSets();
    emotionManager.loadEmotionInfoList();

    MethodBeat.o(60735);
  }

  public void setupListeners() {
    MethodBeat.i(60736);
    mEmotionLayout.setOnEmotionClickListener(new EmotionLayout.OnEmotionClickListener() {

      @Override
      public void onEmotionClick(String faceId, int type) {
        MethodBeat.i(58804);
        AnrTraceCopier.log(12, "setOnEmotionClickListener onEmotionClick listener=" + (listener != null));
        if (listener != null) {
          listener.onEmotionClick(faceId);
        }
        MethodBeat.o(58804);
      }
    });
    mEmotionLayout.setOnEmotionNetItemClickListener(m -> onEmotionNetItemClick(m));
    mEmotionLayout.setOnManageIconListener(() -> showManager());

    // 精选表情按每段160个分段加载，翻到首尾时切换到上一段或下一段
    mEmotionLayout.setNextOneOrLastOneListener(new EmotionLayout.OnNextOneOrLastOneListener() {

      @Override
      public void onLastOne() {
        MethodBeat.i(59819);
        if (pageIndex > 0) {
          pageIndex--;
          List<EmojiEntry> tmp;
          // The featured list is shown in segments of 160 entries. With 400 entries, segment 0 is
          // 0..160, segment 1 is 160..320, and segment 2 is cut to 320..400 by the else branch so
          // subList never passes the end.
          if (emojiList.size() > pageIndex * 160 + 160) {
            tmp = emojiList.subList(pageIndex * 160, pageIndex * 160 + 160);
          } else {
            tmp = emojiList.subList(pageIndex * 160, emojiList.size());
          }
          mEmotionLayout.showEmojis(tmp);
          // The delay lets showEmojis lay out the new segment before the pager jumps to its end
          // page. Going back from segment 1 to a full segment 0 gives 160 / 8 = 20.
          mEmotionLayout.postDelayed(() -> updatePosition(tmp), 300);
        }
        MethodBeat.o(59819);
      }

      private void updatePosition(List<EmojiEntry> tmp) {
        MethodBeat.i(59821);
        mEmotionLayout.setViewpagerPostion(tmp.size() / 8);
        MethodBeat.o(59821);
      }

      @Override
      public void onNextOne() {
        MethodBeat.i(59820);
        // Paging forward only happens on the 20th page, which is the last page when a full segment
        // of 160 entries is split into pages of 8.
        if (mEmotionLayout.getCurrentItem() + 1 == 20) {
          pageIndex++;
          List<EmojiEntry> tmp;
          if (emojiList.size() > pageIndex * 160 + 160) {
            tmp = emojiList.subList(pageIndex * 160, pageIndex * 160 + 160);
          } else {
            int end = emojiList.size();
            // If pageIndex has run past the end of the list, the start falls back one segment, so
            // the last segment is shown again instead of an empty or invalid range. With 300
            // entries and pageIndex 2, 320 >= 300 gives start 160 and shows 160..300.
            int start = pageIndex * 160 >= end ? pageIndex * 160 - 160 : pageIndex * 160;
            if (start < 0) {
              start = 0;
            }
            tmp = emojiList.subList(start, end);
          }
          mEmotionLayout.showEmojis(tmp);
        }
        MethodBeat.o(59820);
      }
    });
    MethodBeat.o(60736);
  }

  private void onEmotionNetItemClick(EmojiNetItemMessage netItemMessage) {
    MethodBeat.i(60795);
    Logger.debug("setOnEmotionNetItemClickListener w=" + netItemMessage.getWidth() + " ,h=" + netItemMessage.getHeight());
    AnrTraceCopier.log(12, "setOnEmotionNetItemClickListener set listener");
    if (netItemListener != null && getContext() != null) {
      AnrTraceCopier.log(12, "setOnEmotionNetItemClickListener itemListener!=null code=" + netItemMessage.getCode());
      EmojiImageLoader.preloadImage(getContext(), EmojiImageUrls.buildHdImageUrl(netItemMessage.getName(), netItemMessage.getCode(), netItemMessage.getUtime(), getContext()), netItemMessage.getCode());
      // A code of "/" means a text emotion, so the name in brackets is sent to the text listener.
      // Any other code goes to the net item listener. The HD image is preloaded in both cases.
      if ("/".equals(netItemMessage.getCode())) {
        if (listener != null) {
          AnrTraceCopier.log(12, "setOnEmotionNetItemClickListener listener!=null");
          listener.onEmotionClick("[" + netItemMessage.getName() + "]");
        }
      } else {
        netItemListener.onNetItemClick(netItemMessage);
      }
    }
    MethodBeat.o(60795);
  }

  private int selectedIndex = 0;

  /**
   * The saved host is cleared before the manager opens, so returning to this fragment does not
   * restore a stale pack.
   */
  private void showManager() {
    MethodBeat.i(60794);
    clearSavedIndicator();
    EmotionPacketManagerActivity.start(getContext(), indicatorList);

    if (listener != null) {
      listener.onEmotionManageClick(mEmotionLayout);
    }
    MethodBeat.o(60794);
  }

  private void initIndicators() {
    MethodBeat.i(60737);
    appendCustomIndicator();
    setupIndicatorClick();
    setupRefresh();
    MethodBeat.o(60737);
  }

  private void setupRefresh() {
    MethodBeat.i(60738);
    if (mEmotionLayout != null) {
      mEmotionLayout.setGetDataAgainListener(() -> reloadData());
    }
    MethodBeat.o(60738);
  }

  private void reloadData() {
    MethodBeat.i(60793);
    if (selectedItem != null) {
      loadPackage(selectedItem.getFaceId(), true);
    } else {
      refreshList(new boolean[0]);
    }
    MethodBeat.o(60793);
  }

  public void clearSavedIndicator() {
    MethodBeat.i(60739);
    if (getContext() != null) {
      if (selectedItem == null) {
        EmotionHostStub.clearHost(getContext(), "");
      } else {
        EmotionHostStub.clearHost(getContext(), selectedItem.getFaceId());
      }
    }
    MethodBeat.o(60739);
  }


  @Override
  public void onDestroy() {
    MethodBeat.i(60740);
    clearSavedIndicator();
    EventBus.getDefault().unregister(this);
    unsubscribeAll();
    super.onDestroy();
    MethodBeat.o(60740);
  }

  private void onIndicatorClick(int position) {
    MethodBeat.i(60792);
    selectIndicatorAt(position, false, new boolean[0]);
    MethodBeat.o(60792);
  }

  private void setupIndicatorClick() {
    MethodBeat.i(60741);
    mEmotionLayout.setOnEmotionIndicatorClickListener(m -> onIndicatorClick(m));
    MethodBeat.o(60741);
  }

  private void selectIndicator(int lastIndex) {
    MethodBeat.i(60742);
    // lastIndex 0 removes the featured tab and lastIndex 1 removes the "xiaowu" tab before a new
    // selection is made.
    switch (lastIndex) {
      case 0:
        hideCustomView();
        break;
      case 1:
        hideLocalXiaoWu();
        break;
    }

    // When a saved host id is present, the matching indicator is reselected. indexOfGroup returns
    // 0 if no pack matches.
    String hostId = EmotionHostStub.getEmptyHost(getContext());
    try {
      if (null != indicatorList && !hostId.trim().isEmpty()) {
        int index = indexOfGroup(hostId);
        selectIndicatorAt(index, false, true);
        mEmotionLayout.setIndicatorPostion(index);
      } else {
        selectIndicatorAt(0, false, new boolean[0]);
        mEmotionLayout.setIndicatorPostion(0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    MethodBeat.o(60742);
  }

  /**
   * 根据表情组id，找到相对应的位置
   *
   * @param faceId 表情组id
   * @return 数组的位置
   */
  private int indexOfGroup(String faceId) {
    MethodBeat.i(60743);
    if (indicatorList == null || indicatorList.size() < 1) {
      MethodBeat.o(60743);
      return 0;
    }
    int index = 0;
    for (EmojiPack pack : indicatorList) {
      if (pack.getFaceId() != null && pack.getFaceId().equals(faceId)) {
        MethodBeat.o(60743);
        return index;
      }
      index++;
    }
    MethodBeat.o(60743);
    return 0;

  }

  /**
   * 隐藏本地表情包
   */
  public void hideLocalXiaoWu() {
    MethodBeat.i(60744);
    if (indicatorList != null && getActivity() != null && mEmotionLayout != null) {
      if (!indicatorList.isEmpty()) {
        if (indicatorList.get(0).getIcon().equals("xiaowu")) {
          // The selection is cleared when its pack is removed, so isSelected does not compare
          // against a stale pack.
          if (selectedItem == indicatorList.get(0)) {
            selectedItem = null;
          }
          Logger.debug("showIndicatorView hideLocalXiaoWu");
          indicatorList.remove(0);
          mEmotionLayout.removeIndicator(0);
        }
      }
      // This check runs after a possible removal at index 0, so it inspects the list after that
      // change. A second "xiaowu" entry now at index 1 is removed too.
      if (indicatorList.size() > 1 && indicatorList.get(1).getIcon().equals("xiaowu")) {
        if (selectedItem == indicatorList.get(1)) {
          selectedItem = null;
        }
        Logger.debug("showIndicatorView hideLocalXiaoWu");
        indicatorList.remove(1);
        mEmotionLayout.removeIndicator(1);
      }
    }
    MethodBeat.o(60744);
  }

  /**
   * 隐藏精选标签
   */
  public void hideCustomView() {
    MethodBeat.i(60745);
    if (indicatorList != null && !indicatorList.isEmpty() && getActivity() != null && mEmotionLayout != null) {
      if (indicatorList.get(0).getIcon().equals("faceCustom")) {
        if (selectedItem == indicatorList.get(0)) {
          selectedItem = null;
        }
        Logger.debug("showIndicatorView hideCustomView");
        indicatorList.remove(0);
        mEmotionLayout.removeIndicator(0);
      }
    }
    MethodBeat.o(60745);
  }

  public void onEventMainThread(EmojiRefreshEvent event) {
    MethodBeat.i(60746);
    try {
      if (indicatorList == null) {
        MethodBeat.o(60746);
        return;
      }
      if (getActivity() instanceof CommunicateRecruitActivity) {
        MethodBeat.o(60746);
        return;
      }
      insertCustomIndicator(new boolean[0]);
    } catch (Exception e) {
    }
    MethodBeat.o(60746);
  }

  public void onEventMainThread(EmojiListEvent listEvent) {
    MethodBeat.i(60747);
    try {
      if (indicatorList == null) {
        MethodBeat.o(60747);
        return;
      }
      if (listEvent == null) {
        MethodBeat.o(60747);
        return;
      }
      // Featured updates are applied only while indicator 0 is selected. An empty list removes the
      // featured tab.
      if (selectedIndex == 0) {
        if (listEvent.getEmojis() != null && listEvent.getEmojis().size() != 0) {
          CategoryListResponse response = new CategoryListResponse();
          response.setCategories(listEvent.getEmojis());
          response.setState(true);
          showItems(response);
        } else {
          selectIndicator(0);
        }
      }
    } catch (Exception e) {

    }
    MethodBeat.o(60747);
  }

  public void onEventMainThread(EmojiPackListEvent listEvent) {
    MethodBeat.i(60748);
    if (listEvent == null) {
      MethodBeat.o(60748);
      return;
    }
    if (listEvent.getPacks() == null || listEvent.getPacks().size() < 1) {
      MethodBeat.o(60748);
      return;
    }
    CategoryPageResponse response = new CategoryPageResponse(true, 0, "");
    response.setCategories(listEvent.getPacks());
    loadPacks(false, response);
    MethodBeat.o(60748);
  }

  public void onEventMainThread(EmojiSelectedEvent selectedEvent) {
    MethodBeat.i(60749);
    // An empty faceId at position 0 is a request to show the featured tab.
    if (selectedEvent != null && selectedEvent.getFaceId().trim().isEmpty() && selectedEvent.getPosition() == 0) {
      insertCustomIndicator(new boolean[0]);
    }

    MethodBeat.o(60749);

  }

  private void insertCustomIndicator(boolean... scrollToNext) {
    MethodBeat.i(60750);
    // This assumes indicatorList is not empty. If the featured tab already exists, it is only
    // reselected; otherwise a new tab is inserted at 0 and the featured list is fetched.
    if (indicatorList.get(0).getIcon().equals("faceCustom")) { // 当前的第一个为精选标签
      selectIndicatorAt(0, false, new boolean[0]);
    } else { // 当前第一个不是精选标签
      EmojiPack pack = new EmojiPack();
      pack.setIcon("faceCustom");
      pack.setTitle(getString(R.string.afg));
      indicatorList.add(0, pack);
      mEmotionLayout.setIndicators(indicatorList);
      selectedItem = null;
      refreshList();
    }
    mEmotionLayout.setIndicatorPostion(0);
    // An empty host id is stored so that a later restore lands on the featured tab.
    EmotionHostStub.clearHost(getContext(), "");
    MethodBeat.o(60750);
  }

  private void selectIndicatorAt(int index, boolean fromCache, boolean... fromSelect) {
    MethodBeat.i(60751);
    if (getContext() == null || index < 0 || index >= indicatorList.size()) {
      MethodBeat.o(60751);
      return;
    }
    selectedIndex = index;
    String lastIndex = indicatorList.get(index).getIcon();
    switch (lastIndex) {
      case "faceCustom":
        if (isSelected(index)) {
          MethodBeat.o(60751);
          return;
        }
        loadPackList(true, null);
        selectedItem = null;
        // When fromSelect[0] is true, which is the case when selectIndicator restores a saved
        // host, the featured list is not refreshed, so the cached list is the one that stays on
        // screen.
        if (fromSelect.length >= 1 && fromSelect[0]) {
        } else {
          refreshList(false);
        }
        break;
      case "xiaowu":
        mEmotionLayout.showLocalEmotions();
        selectedItem = null;
        break;
      default:
        if (isSelected(index)) {
          MethodBeat.o(60751);
          return;
        }
        selectedItem = indicatorList.get(index);
        // Packs under "custom/" with a nonzero type are loaded page by page through the category
        // faces request, not through the emoji item cache.
        if (selectedItem.getCode().equals("custom/") && selectedItem.getType() != 0) {
          loadPackDetail(true, null);
          loadEmotionPage(selectedItem.getFaceId(), false);
          break;
        }
        if (!fromCache) {
          loadEmojis(true, null);
        }
        // If the stored version differs from the last server time, or if EmojiCache has no details
        // for this pack, the pack is fetched again from the network.
        if (isVersionChanged() || EmojiCache.getInstance().getDetails(selectedItem.getFaceId()) == null || EmojiCache.getInstance().getDetails(selectedItem.getFaceId()).size() == 0) {
          loadPackageNoCache(indicatorList.get(index).getFaceId());
          break;
        }
        break;
    }
    MethodBeat.o(60751);
  }

  private void loadEmotionPage(String faceId, boolean... isLoadMore) {
    MethodBeat.i(60752);
    // The flags are read the same way as in refreshList, even though this parameter has a
    // different name.
    if (isLoadMore.length > 0 && !isLoadMore[0]) {
      mEmotionLayout.showLoading();
    } else {
      mEmotionLayout.showRefreshing();
    }

    emotionManager.loadFacePage(faceId);
    MethodBeat.o(60752);
  }


  public void refreshList(boolean... next) {
    MethodBeat.i(60753);
    if (isRestrictedType()) {
      MethodBeat.o(60753);
      return;
    }
    // Passing false shows the full loading view. Passing nothing or true shows the pull-to-refresh
    // state.
    if (next.length > 0 && !next[0]) {
      mEmotionLayout.showLoading();
    } else {
      mEmotionLayout.showRefreshing();
    }

    emotionManager.loadCustomEmotionSets();
    MethodBeat.o(60753);
  }

  public void loadPackage(String faceId, boolean fromNet) {
    MethodBeat.i(60754);
    // fromNet shows the refreshing state. The no-cache path shows the load-failed state until the
    // loadPacketDetail result arrives.
    if (fromNet) {
      mEmotionLayout.showRefreshing();
    } else {
      mEmotionLayout.showLoadFailed();
    }

    emotionManager.loadPacketDetail(faceId);
    MethodBeat.o(60754);
  }

  public void loadPackageNoCache(String faceId) {
    MethodBeat.i(60755);
    loadPackage(faceId, false);
    MethodBeat.o(60755);
  }

  private boolean isSelected(int index) {
    MethodBeat.i(60756);
    if (selectedItem != null && indicatorList.get(index) == selectedItem) {
      MethodBeat.o(60756);
      return true;
    }
    MethodBeat.o(60756);
    return false;
  }

  /**
   * 加载表情的回调
   *
   * @param response
   * @param originString
   */
  @Override
  public void onItemsPageLoaded(EmojiItemPageResponse response, String originString) {
    MethodBeat.i(60757);
    if (getContext() == null) {
      MethodBeat.o(60757);
      return;
    }
    if (response.items == null || response.items.size() < 1 || selectedItem == null) {
      loadEmojis(true, null);
    } else {
      loadEmojis(false, response);
    }
    MethodBeat.o(60757);
  }

  public String buildCacheKey() {
    MethodBeat.i(60758);
    try {
      // The key is faceId plus user id, prefixed with "rc" when rc is enabled, so each user and
      // mode has separate timestamps. Any failure, such as no selection, gives an empty string.
      String cacheKey = selectedItem.getFaceId() + YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
      if (SettingManager.getInstance().getConfigureSettings().isRcEnabled()) {
        cacheKey = "rc" + cacheKey; // rc标识下,增加前缀
      }
      MethodBeat.o(60758);
      return cacheKey;
    } catch (Exception e) {
    }
    MethodBeat.o(60758);
    return "";
  }

  private void saveItemPage(EmojiItemPageResponse response) {
    MethodBeat.i(60759);
    EmotionDataHelper.saveEmojiSearchResult(getActivity(), response);
    // The stored timestamp for this pack is set to lastVersion, so isVersionChanged reports false
    // until the server time changes.
    EmotionCacheUtils.writeTimestamp(getContext(), buildCacheKey(), lastVersion);
    MethodBeat.o(60759);

  }


  /**
   * 加载表情出错的回调
   *
   * @param code
   * @param originString
   */
  @Override
  public void onItemsPageLoadError(int code, String originString) {
    MethodBeat.i(60760);
    loadEmojis(true, null);
    MethodBeat.o(60760);
  }

  @Override
  public void onTimeLoadError(int code, String originString) {

  }

  /**
   * 加载表情组
   *
   * @param categoryPageResponse
   * @param originString
   */
  @Override
  public void onCategoryPageLoaded(CategoryPageResponse categoryPageResponse, String originString) {
    MethodBeat.i(60761);
    if (categoryPageResponse.categories == null || categoryPageResponse.categories.size() < 1) {
      loadPacks(true, null);
    } else {
      // Any pack whose details are missing from EmojiCache is fetched one by one before the
      // indicators are rebuilt.
      for (EmojiPack pack : categoryPageResponse.categories) {
        if (!EmojiCache.getInstance().hasDetails(pack.getFaceId())) {
          loadPackageNoCache(pack.getFaceId());
        }
      }

      loadPacks(false, categoryPageResponse);
    }
    MethodBeat.o(60761);
  }

  /**
   * 异步保存表情包
   *
   * @param response 获取到的表情包数据
   */
  private void savePacksAsync(final CategoryPageResponse response) {
    MethodBeat.i(60762);
    rx.Observable.just(response).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(p -> saveEmotionPacks(p), e -> logError(e));
    MethodBeat.o(60762);
  }

  /**
   * 保存表情包数据
   *
   * @param categoryPageResponse 获取到的表情包
   */
  private static void saveEmotionPacks(CategoryPageResponse categoryPageResponse) {
    MethodBeat.i(60791);
    EmotionDataHelper.saveEmojiList(YYWCloudOfficeApplication.getInstance().getApplicationContext(), categoryPageResponse);
    MethodBeat.o(60791);
  }

  /**
   * 打印错误
   *
   * @param e 获取到的错误信息
   */
  private static void logError(Throwable e) {
    MethodBeat.i(60790);
    e.printStackTrace();
    MethodBeat.o(60790);
  }

  /**
   * 加载表情包出错的回调
   *
   * @param code
   * @param originString
   */
  @Override
  public void onCategoryPageLoadError(int code, String originString) {
    MethodBeat.i(60763);
    loadPacks(true, (CategoryPageResponse) null);
    MethodBeat.o(60763);
  }

  /**
   * 加载精选表情的回调
   *
   * @param categoryListResponse
   */
  @Override
  public void showItems(CategoryListResponse categoryListResponse) {
    MethodBeat.i(60764);
    if (getContext() != null) {
      if (categoryListResponse.categories != null) {
        if (categoryListResponse.categories.size() >= 1) {
          loadPackList(false, categoryListResponse);
        } else {
          EmojiCustomItemManager.getInstance().clearItems();
          selectIndicator(0);
        }
      } else {
        selectIndicator(0);
      }
    }
    MethodBeat.o(60764);
  }

  /**
   * 加载精选表情出错的回调
   *
   * @param code
   * @param originString
   */
  @Override
  public void onCategoryListError(int code, String originString) {
    MethodBeat.i(60765);
    loadPackList(true, null);
    MethodBeat.o(60765);
  }

  private long lastVersion = 0;

  public boolean isVersionChanged() {
    MethodBeat.i(60766);
    long version = EmotionCacheUtils.readTimestamp(getContext(), buildCacheKey());
    // A zero value means either no timestamp has been stored or no server time has been received
    // yet. Both cases count as changed, which forces a reload.
    if (version == 0 || lastVersion == 0) {
      MethodBeat.o(60766);
      return true;
    }
    if (version != lastVersion) {
      MethodBeat.o(60766);
      return true;
    }
    MethodBeat.o(60766);
    return false;
  }

  @Override
  public void onTimeLoaded(TimeResponse timeResponse) {
    MethodBeat.i(60767);
    lastVersion = timeResponse.getTime();
    EmotionCacheUtils.writeDefaultTimestamp(getContext(), timeResponse.getTime());
    MethodBeat.o(60767);
  }

  @Override
  public void onPackLoaded(EmojiPackResponse packResponse) {
    MethodBeat.i(60768);
    if (getContext() != null) {
      // Without items or a selection, the cached detail is shown instead of the network result.
      if (packResponse.items == null || packResponse.items.size() < 1 || selectedItem == null) {
        loadPackDetail(true, null);
      } else {
        loadPackDetail(false, packResponse);
      }
    }
    MethodBeat.o(60768);
  }

  @Override
  public void onPackLoadError(int code, String originString) {
    MethodBeat.i(60769);
    loadPackDetail(true, null);
    MethodBeat.o(60769);
  }

  private void appendCustomIndicator() {
    MethodBeat.i(60770);
    if (isRestrictedType()) {
      MethodBeat.o(60770);
      return;
    }
    EmojiPack pack = new EmojiPack();
    pack.setIcon("faceCustom");
    pack.setTitle(getString(R.string.afg));
    if (EmojiCache.getInstance().getRecentList() != null) {
      pack.setFcount(EmojiCache.getInstance().getRecentList().size() + "");
    }
    indicatorList.add(pack);
    MethodBeat.o(60770);
  }

  public Context getViewContext() {
    MethodBeat.i(60771);
    FragmentActivity activity = getActivity();
    MethodBeat.o(60771);
    return activity;
  }

  public void setListener(EmotionClickListener listener) {
    this.listener = listener;
  }

  private EmotionClickListener listener;

  public void setNetItemListener(NetItemClickListener itemListener) {
    this.netItemListener = itemListener;
  }

  private NetItemClickListener netItemListener;

  @Override
  public void setReplyVisibility(int disabledEmoticon) {
    MethodBeat.i(60772);
    super.setReplyVisibility(disabledEmoticon);
    MethodBeat.o(60772);
  }

  public interface EmotionClickListener {
    void onEmotionClick(String faceId);

    void onEmotionManageClick(View v);
  }

  public interface NetItemClickListener {
    void onNetItemClick(EmojiNetItemMessage message);
  }

  private Subscription subscription;

  /**
   * Every subscription is dropped in onDestroy, so io work cannot post results into a layout that
   * has been destroyed. replySubscription is not included here.
   */
  private void unsubscribeAll() {
    MethodBeat.i(60773);
    if (packSubscription != null) {
      packSubscription.unsubscribe();
      packSubscription = null;
    }
    if (emojiSubscription != null) {
      emojiSubscription.unsubscribe();
      emojiSubscription = null;
    }
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }

    if (packDetailSubscription != null) {
      packDetailSubscription.unsubscribe();
      packDetailSubscription = null;
    }
    MethodBeat.o(60773);
  }

  /**
   * 定义几个全局的订阅器和缓存
   */
  Subscriber packSubscription; // 精选表情的订阅器
  Subscriber packDetailSubscription; // 表情包内表情的订阅器
  Subscriber emojiSubscription; // 表情的订阅器

  private final int typeNone = 0, typeLocal = 1;
  private List<CategoryListResponse> cachedPacks = new ArrayList<>();
  private Map<String, EmojiPackResponse> packCache = new HashMap<String, EmojiPackResponse>();
  private Map<String, EmojiItemPageResponse> emojiCache = new HashMap<String, EmojiItemPageResponse>();

  /**
   * 从缓存中加载精选表情 LoadCache 和 showItem
   *
   * @param fromCache            是否从缓存中加载表情
   * @param categoryListResponse 表情列表
   */
  private void loadPackList(final boolean fromCache, final CategoryListResponse categoryListResponse) {
    MethodBeat.i(60774);
    if (getActivity() == null || mEmotionLayout == null) {
      MethodBeat.o(60774);
      return;
    }
    packSubscription = (Subscriber) rx.Observable.just(categoryListResponse).map(c -> loadPackListCache(fromCache, c)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(c -> showPackList(c), e -> logPackError(e));
    MethodBeat.o(60774);
  }

  /**
   * 加载精选表情的缓存数据
   *
   * @param fromCache
   * @param categoryListResponse
   * @return
   */
  private CategoryListResponse loadPackListCache(boolean fromCache, CategoryListResponse categoryListResponse) {
    MethodBeat.i(60789);
    try {
      if (fromCache) {
        // cachedPacks holds at most one response. The database is read only when the list is
        // empty; otherwise the in-memory copy is used.
        if (cachedPacks != null && cachedPacks.size() == 0) {
          categoryListResponse = EmotionDataHelper.loadEmojiCategories(getActivity());
          cachedPacks.clear();
          cachedPacks.add(categoryListResponse);

        } else {
          categoryListResponse = cachedPacks.get(0);
        }
      } else {
        // Only a non-empty network response replaces the in-memory copy and the stored copy, so an
        // empty response never wipes out good cached data.
        if (categoryListResponse != null && categoryListResponse.categories.size() >= 1) {
          if (cachedPacks != null) {
            cachedPacks.clear();
            cachedPacks.add(categoryListResponse);
          }
          EmotionDataHelper.saveEmojiCategories(getContext(), categoryListResponse);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      MethodBeat.o(60789);
      // A null return from the io step ends up in showPackList, which falls back to reselecting
      // and refreshing.
      return null;
    }
    MethodBeat.o(60789);

    return categoryListResponse;
  }

  /**
   * 显示精选表情
   *
   * @param categoryListResponse 表情列表数据
   */
  private void showPackList(CategoryListResponse categoryListResponse) {
    MethodBeat.i(60788);
    if (categoryListResponse != null) {
      if (categoryListResponse.categories.size() >= 1) {

        // Index 0 is expected to be the featured ("faceCustom") tab. Emojis are shown only when no
        // pack is selected, so a late featured result does not replace the pack the user is
        // currently viewing.
        if (indicatorList.get(0).getIcon().equals("faceCustom")) {
          if (selectedItem == null) {
            emojiList = categoryListResponse.categories;
            mEmotionLayout.showEmojis(categoryListResponse.categories);
            indicatorList.get(0).setFcount(categoryListResponse.categories.size() + "");
          }
        } else {
          // If the featured tab was hidden, it is put back at index 0 before its count is set.
          // This keeps the index 0 writes below pointing at that tab.
          insertCustomIndicator(new boolean[]{false});
          mEmotionLayout.showEmojis(categoryListResponse.categories);
          indicatorList.get(0).setFcount(categoryListResponse.categories.size() + "");
        }
      } else {
        selectIndicator(0);
      }
    } else {
      selectIndicator(0);
      refreshList(false);
    }
    MethodBeat.o(60788);
  }

  /**
   * 打印错误
   *
   * @param e 获取到的错误信息
   */
  private static void logPackError(Throwable e) {
    MethodBeat.i(60787);
    e.printStackTrace();
    MethodBeat.o(60787);
  }

  /**
   * 从缓存中加载表情包中的表情，LoadCache 和 showPackDetail
   *
   * @param fromCache      是否从缓存中加载
   * @param packResponse 表情包响应数据
   */
  private void loadPackDetail(final boolean fromCache, final EmojiPackResponse packResponse) {
    MethodBeat.i(60775);
    if (getActivity() == null || mEmotionLayout == null) {
      MethodBeat.o(60775);
      return;
    }
    packDetailSubscription = (Subscriber) rx.Observable.just(packResponse).map(j -> loadPackDetailCache(fromCache, j)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(j -> showPackDetail(j), e -> handlePackError(e));
    MethodBeat.o(60775);
  }

  /**
   * 表情包中表情的缓存数据
   *
   * @param fromCache
   * @param packResponse
   * @return
   */
  private EmojiPackResponse loadPackDetailCache(boolean fromCache, EmojiPackResponse packResponse) {
    MethodBeat.i(60786);
    if (fromCache) {
      // The cache key is the faceId of the first item. This assumes every item in one response
      // belongs to the same pack, and it requires at least one item.
      if (packResponse != null && packCache.get(packResponse.getItems().get(0).getFaceId()) != null) {
        packResponse = packCache.get(packResponse.getItems().get(0).getFaceId());
      } else if (selectedItem != null) {
        // On a cache miss the pack is read from the database by the selected faceId. This needs
        // selectedItem to be non-null, and the loaded response must have at least one item to be
        // cached.
        packResponse = EmotionDataHelper.loadEmojiDetail(getActivity(), selectedItem.getFaceId());
        packCache.put(packResponse.getItems().get(0).getFaceId(), packResponse);
      }
    } else {
      if (packResponse != null && packResponse.items.size() >= 1) {
        packCache.put(packResponse.getItems().get(0).getFaceId(), packResponse);
        EmotionDataHelper.saveEmojiDetail(getActivity(), packResponse);
      }
    }
    MethodBeat.o(60786);
    return packResponse;
  }

  /**
   * 显示表情包
   *
   * @param packResponse
   */
  private void showPackDetail(EmojiPackResponse packResponse) {
    MethodBeat.i(60785);
    // This branch can only be entered when packResponse is null, and then it dereferences
    // packResponse.
    if (packResponse == null && selectedItem != null && selectedItem.getFaceId().equals(packResponse.items.get(0).getFaceId())) {
      mEmotionLayout.showNoNetwork();
    }

    if (packResponse != null && packResponse.items.size() >= 1 && selectedItem != null && selectedItem.getFaceId().equals(packResponse.items.get(0).getFaceId())) {
      List<EmojiEntry> emojis = new ArrayList<>();
      for (EmojiItemDetail detail : packResponse.items) {
        emojis.add(new EmojiEntry(detail));
      }
      mEmotionLayout.showEmojis(emojis);
    }
    MethodBeat.o(60785);
  }

  /**
   * 加载表情包出错
   *
   * @param e 加载表情包出错返回的错误信息
   */
  private void handlePackError(Throwable e) {
    MethodBeat.i(60784);
    if (mEmotionLayout != null && getContext() != null) {
      if (!NetworkUtils.isNetworkAvailable(getContext())) {
        mEmotionLayout.showNoNetwork();
      } else {
        mEmotionLayout.showLoadFailed();
      }
    }
    e.printStackTrace();
    MethodBeat.o(60784);
  }

  /**
   * 从缓存中加载表情，loadCache 和 showItems
   *
   * @param fromCache 是否从缓存中加载
   * @param response  表情响应的数据
   */
  private void loadEmojis(final boolean fromCache, final EmojiItemPageResponse response) {
    MethodBeat.i(60776);
    if (getActivity() == null || mEmotionLayout == null) {
      MethodBeat.o(60776);
      return;
    }
    emojiSubscription = (Subscriber) rx.Observable.just(response).map(e -> loadEmojisCache(fromCache, e)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(e -> showEmojis(fromCache, e), e -> handleEmojiError(e));
    MethodBeat.o(60776);
  }

  /**
   * 加载缓存表情
   *
   * @param fromCache
   * @param response
   * @return
   */
  private EmojiItemPageResponse loadEmojisCache(boolean fromCache, EmojiItemPageResponse response) {
    MethodBeat.i(60783);
    try {
      if (fromCache) {
        // The in-memory entry is used only when the given response has items. Otherwise the cached
        // search result is read from the database by the selected faceId.
        if (response != null && emojiCache.get(response.getItems().get(0).getFaceId()) != null) {
          response = emojiCache.get(response.getItems().get(0).getFaceId());
        } else {
          response = EmotionDataHelper.loadEmojiSearchResult(getActivity(), selectedItem.getFaceId());
          emojiCache.put(response.getItems().get(0).getFaceId(), response);
        }
      } else {
        if (response != null && response.items.size() >= 1) {
          emojiCache.put(response.getItems().get(0).getFaceId(), response);
          saveItemPage(response);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      MethodBeat.o(60783);
      return null;
    }
    MethodBeat.o(60783);
    return response;
  }

  /**
   * 显示表情
   *
   * @param fromCache
   * @param response  该表情中包含的表情
   */
  private void showEmojis(boolean fromCache, EmojiItemPageResponse response) {
    MethodBeat.i(60782);
    // This branch is entered when response is null while a pack is selected.
    if (response == null && selectedItem != null) {
      mEmotionLayout.showNoNetwork();
    }
    if (response != null && response.items.size() >= 1) {
      if (selectedItem != null && selectedItem.getFaceId().equals(response.items.get(0).getFaceId())) {
        mEmotionLayout.showNetEmojis(response.items);
      }
    } else {
      // A cache miss with the network up retries the same indicator with fromCache true. That
      // reload skips loadEmojis, so the retry cannot loop back into this cache branch.
      if (fromCache && NetworkUtils.isNetworkAvailable(getContext()) && selectedIndex != 0 && response == null) {
        selectIndicatorAt(selectedIndex, true);
      }
    }

    MethodBeat.o(60782);
  }

  /**
   * 加载表情出错
   *
   * @param e 加载表情出错返回的错误信息
   */
  private void handleEmojiError(Throwable e) {
    MethodBeat.i(60781);
    if (getContext() != null && mEmotionLayout != null) {
      if (!NetworkUtils.isNetworkAvailable(getContext())) {
        mEmotionLayout.showNoNetwork();
      } else {
        mEmotionLayout.showLoadFailed();
      }
    }
    e.printStackTrace();
    MethodBeat.o(60781);
  }

  /**
   * 过滤配置表情
   *
   * @param categoryPageResponse
   * @return
   */
  private CategoryPageResponse filterRestricted(CategoryPageResponse categoryPageResponse) {
    MethodBeat.i(60777);
    if (categoryPageResponse == null) {
      MethodBeat.o(60777);
      return null;
    }
    if (isRestrictedType()) {
      List<EmojiPack> emojiPacks = new ArrayList<>();
      for (EmojiPack pack : categoryPageResponse.categories) {
        // In restricted mode only packs with code "/" or of type "xiaowu" are kept.
        if ("/".equals(pack.getCode()) || "xiaowu".equals(pack.getIcon())) {
          emojiPacks.add(pack);
        }
      }
      mEmotionLayout.post(() -> mEmotionLayout.applyRestrictedMode());
      categoryPageResponse.categories = emojiPacks;
    }
    MethodBeat.o(60777);
    return categoryPageResponse;
  }

  private boolean isRestrictedType() {
    // fromType 3 and 4 are the restricted types. For these, the featured tab and its loading are
    // skipped.
    return fromType == 3 || fromType == 4;
  }

  /**
   * load表情组，isFromCache == true ==> 从数据库中获取表情，else ==> 插入表情图标
   *
   * @param fromCache
   * @param categoryPageResponse
   */
  Subscriber replySubscription = null;

  private void loadPacks(final boolean fromCache, CategoryPageResponse categoryPageResponse) {

    MethodBeat.i(60778);
    if (YYWCloudOfficeApplication.getInstance().getApplicationContext() == null) {
      MethodBeat.o(60778);
      return;
    }

    if (replySubscription != null) {
      replySubscription.unsubscribe();
      replySubscription = null;
    }
    // Any earlier pack load is unsubscribed first, so a slower cache read cannot overwrite the
    // indicators set by a newer network result. Cache loading, filtering and saving run on the io
    // scheduler, and showPacks runs on the main thread because it touches the layout.
    replySubscription = (Subscriber) rx.Observable.just(categoryPageResponse).map(p -> loadPacksCache(fromCache, p)).map(p -> filterRestricted(p)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(p -> showPacks(p), (Action1<Throwable>) Throwable::printStackTrace);
    MethodBeat.o(60778);
  }

  private CategoryPageResponse loadPacksCache(boolean fromCache, CategoryPageResponse categoryPageResponse) {
    MethodBeat.i(60780);
    try {
      if (fromCache) {
        categoryPageResponse = EmotionDataHelper.loadEmojiList(YYWCloudOfficeApplication.getInstance().getApplicationContext());
      } else {
        savePacksAsync(categoryPageResponse);
      }
    } catch (Exception e) {
      e.printStackTrace();
      MethodBeat.o(60780);
      return null;
    }
    MethodBeat.o(60780);
    return categoryPageResponse;
  }

  private void showPacks(CategoryPageResponse p) {
    MethodBeat.i(60779);
    // When there are no packs, the indicators already present are kept and only the featured list
    // is refreshed.
    if (p == null || p.categories == null || p.categories.size() < 1) {
      if (indicatorList != null && indicatorList.size() >= 1) {
        mEmotionLayout.setIndicators(indicatorList);
        refreshList();
      }
    } else {
      Logger.debug("showIndicatorView size=" + indicatorList.size());
      if (indicatorList != null && indicatorList.size() >= 1) {
        Logger.debug("showIndicatorView clear");
        // The list is rebuilt as the featured tab followed by the received packs, so indicator
        // positions match the pack order from the server.
        indicatorList.clear();
        appendCustomIndicator();
      }

      indicatorList.addAll(p.categories);
      Logger.debug("showIndicatorView size=" + indicatorList.size());
      mEmotionLayout.setIndicators(indicatorList);
      // Indicator 0 is selected with fromCache true, so no network emoji load starts. refreshList
      // then fetches the featured list from the server.
      selectIndicatorAt(0, true);
      refreshList();
    }
    MethodBeat.o(60779);
  }
}
