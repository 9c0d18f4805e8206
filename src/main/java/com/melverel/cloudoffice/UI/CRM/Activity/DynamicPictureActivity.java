package com.melverel.cloudoffice.UI.CRM.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BasePictureBrowserActivity;
import com.melverel.cloudoffice.Base.BasePictureBrowswerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;
import com.melverel.cloudoffice.UI.CRM.event.DynamicPage;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.ClickGuard;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen pager over the pictures of one dynamic, handed over through MemoryCache under the
 * key "TaskPictureBrowserActivity" rather than through the intent. On exit it reports the starting
 * and current pages so the caller can map the return shared-element transition.
 */
public class DynamicPictureActivity extends BasePictureBrowserActivity {
    /**
     * Holds only the pager fragments that are currently instantiated, keyed by position. The
     * adapter adds and removes entries so the exit transition can find the live view for a page.
     */
    private SparseArray<PictureShowFragment> fragmentCache;
    private DynamicPage pictureData;
    private int startingPosition;
    private int parentPosition;

    /**
     * Set only in finishAfterTransition. It makes the shared-element callback remap elements on
     * exit and leave the enter transition untouched.
     */
    private boolean finishing;
    private FragmentDynamicImageBrowswerAdapter pagerAdapter;
    private PictureShowFragment currentFragment;
    int currentPosition;

    public DynamicPictureActivity() {
        MethodBeat.i(51220);
        fragmentCache = new SparseArray<>();
        MethodBeat.o(51220);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51221);
        super.onCreate(savedInstanceState);
        // The enter transition is postponed here, so the shown picture fragment has to start it
        // again. Otherwise the window stays blank until the system timeout.
        ActivityCompat.postponeEnterTransition(this);

        setupSharedElementCallback();

        // Empty or missing data finishes at once. Every later method reads
        // pictureData.getPictures() without a null check, so the non-empty list is a precondition
        // for them.
        pictureData = (DynamicPage) MemoryCache.getInstance().get("TaskPictureBrowserActivity");
        if (pictureData == null || pictureData.getPictures() == null || pictureData.getPictures().isEmpty()) {
            finish();
            MethodBeat.o(51221);
            return;
        }

        startingPosition = pictureData.getPosition();
        // This is the caller's list row, echoed back unchanged in the result. It defaults to 0
        // when the plain launch() path left it unset.
        parentPosition = getIntent().getIntExtra("extra_current_item_parent_position", 0);
        if (savedInstanceState == null) {
            currentPosition = startingPosition;
        } else {
            // After recreation, restore the page the user had swiped to rather than the cached
            // start index.
            currentPosition = savedInstanceState.getInt("extra_current_item_position");
        }
        // The title uses the original position even when currentPosition was restored to a
        // different page.
        updateTitle(pictureData.getPosition());


        pagerAdapter = new FragmentDynamicImageBrowswerAdapter(pictureData.getPictures(), this, getSupportFragmentManager());

        pictureViewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the page without animating, so the shared element lines
        // up with the right page immediately.
        pictureViewPager.setCurrentItem(currentPosition, false);

        pictureViewPager.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(51454);
                super.onPageSelected(position);
                // Kept in sync here because both the result intent and the exit-transition lookup
                // read currentPosition.
                currentPosition = position;
                MethodBeat.o(51454);
            }
        });

        MethodBeat.o(51221);
    }

    private void setupSharedElementCallback() {
        MethodBeat.i(51222);

        // Only the return trip is adjusted. While entering, finishing is false and the default
        // mapping is used.
        ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                MethodBeat.i(51094);
                if (finishing) {
                    View sharedView = null;
                    if (pagerAdapter != null) {
                        // The fragment is re-read at exit time, because the page shown may differ
                        // from the one the activity opened on.
                        currentFragment = pagerAdapter.getFragment(currentPosition);
                    }
                    if (currentFragment != null) {
                        sharedView = currentFragment.getVisibleImageView();
                    }

                    // 有可能 sharedView 为空,或者 sharedView.getParent() == null  !!!
                    if (sharedView != null && sharedView.getParent() != null) {

                        // If the user never swiped, the caller's original name-to-view mapping is
                        // still correct and is left as is.
                        if (startingPosition != currentPosition) {
                            // If startingPosition != currentPosition the user must have swiped to a
                            // different page. We must update the shared element
                            // so that the correct one falls into place.
                            String newTransitionName = ViewCompat.getTransitionName(sharedView);
                            names.clear();
                            names.add(newTransitionName);
                            sharedElements.clear();
                            sharedElements.put(newTransitionName, sharedView);
                        }

                    } else {

                        // If shared element is not visible, no shared element transition
                        // will occur so we must remove it from both
                        // the list of shared elements in the callback
                        names.clear();
                        // Clearing both collections keeps the transition from animating toward a
                        // view that is detached or missing.
                        sharedElements.clear();
                    }
                }
                MethodBeat.o(51094);
            }
        });

        MethodBeat.o(51222);
    }

    @Override
    protected int getItemCount() {
        MethodBeat.i(51223);
        // This mirrors the adapter's item count and returns 0 if the list became null after
        // onCreate.
        int count = pictureData.getPictures() == null ? 0 : pictureData.getPictures().size();
        MethodBeat.o(51223);
        return count;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(51224);
        super.onSaveInstanceState(outState);
        outState.putInt("extra_current_item_position", currentPosition);
        MethodBeat.o(51224);
    }

    @Override
    public void finishAfterTransition() {
        MethodBeat.i(51225);
        // Set before super so that onMapSharedElements, which runs during the exit, already sees
        // the finishing state.
        finishing = true;
        Intent data = new Intent();
        // The caller compares starting and current positions to decide which thumbnail should
        // receive the returning element.
        data.putExtra("extra_starting_item_position", startingPosition);
        data.putExtra("extra_current_item_position", currentPosition);
        data.putExtra("extra_current_item_parent_position", parentPosition);
        setResult(Activity.RESULT_OK, data);
        super.finishAfterTransition();
        MethodBeat.o(51225);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(51226);
        super.onDestroy();
        // The handed-over data is dropped when the activity is destroyed, including on recreation.
        // A recreated instance with no fresh cache entry therefore finishes in onCreate.
        MemoryCache.getInstance().remove("TaskPictureBrowserActivity");
        MethodBeat.o(51226);
    }

    /**
     * Plain launch with no shared element. The caller must put the DynamicPage into MemoryCache
     * first.
     */
    public static void launch(Context context) {
        MethodBeat.i(51227);
        Intent intent = new Intent(context, DynamicPictureActivity.class);
        context.startActivity(intent);
        MethodBeat.o(51227);
    }

    public static void launchWithTransition(Context context, View imageView,
                                            String transitionName, int position, boolean isGif) {
        MethodBeat.i(51228);

        // Rapid double taps are ignored so the browser is not opened twice.
        if (ClickGuard.isFastDoubleClick()) {
            MethodBeat.o(51228);
            return;
        }

        // The shared-element path casts context to Activity. GIFs and transition names that are
        // web URLs fall back to a plain launch with no transition.
        if (!isGif && !DisplayUtil.isWebUrl(transitionName)) {
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("extra_current_item_parent_position", position);
            ActivityTransitions.startActivityWithTransition(((Activity) context), DynamicPictureActivity.class, imageView, transitionName, extraData, false);
        } else {
            launch(context);
        }
        MethodBeat.o(51228);
    }

    @Override
    protected void downloadCurrentPicture() {
        MethodBeat.i(51229);
        // Guard against empty data because getDownloadUrl indexes the list directly.
        if (pictureData == null || pictureData.getPictures() == null || pictureData.getPictures().isEmpty()) {
            MethodBeat.o(51229);
            return;
        }
        downloadAndOpen(DynamicPictureActivity.this, UrlUtils.resolveImageUrl(getDownloadUrl()));
        MethodBeat.o(51229);
    }

    @Override
    protected void shareImage(int width, int height) {
        MethodBeat.i(51230);
        // Without a network the user gets a toast and nothing is shared.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(51230);
            return;
        }

        if (pictureData == null || pictureData.getPictures() == null || pictureData.getPictures().isEmpty()) {
            MethodBeat.o(51230);
            return;
        }

        DynamicImageModel model = pictureData.getPictures().get(pictureViewPager.getCurrentItem());
        String url = model.getUrl1440();

        // No 1440 URL means there is nothing to share for this page.
        if (url == null) {
            MethodBeat.o(51230);
            return;
        }

        boolean isGif = DisplayUtil.isGifUrl(url);
        // An image grade of 1 is passed on as the "original" flag.
        boolean isOri = model.getImageGrade() == 1;
        int[] originalSize = getOriginalSize(url);
        ShareHelper.share(this, R.id.share_pic,
                PictureMessage.createWithSize(url, "", model.getThumbUrl(), isGif, isOri, originalSize[0], originalSize[1]),
                YYWCloudOfficeApplication.getInstance().getCurrentGroupId(), true, true, true);
        MethodBeat.o(51230);
    }

    @Override
    protected String getDownloadUrl() {
        MethodBeat.i(51231);
        // The preferred URL is tried first, then the 1440 URL, then the 800 URL. Each step falls
        // back only when the earlier one is not cached, and the 800 URL is returned even if it is
        // uncached too.
        DynamicImageModel model = pictureData.getPictures().get(pictureViewPager.getCurrentItem());
        String toDownUrl = UrlUtils.getPreferredUrl(model.getUrl800(), model.getUrl1440());
        String url = toDisplayUrl(toDownUrl);
        if (!isCached(url)) {
            url = toDisplayUrl(model.getUrl1440());
            if (!isCached(url)) {
                url = toDisplayUrl(model.getUrl800());
            }
        }
        MethodBeat.o(51231);
        return url;
    }

    @Override
    protected String getSafeImageUrl() {
        MethodBeat.i(51232);
        DynamicImageModel model = pictureData.getPictures().get(pictureViewPager.getCurrentItem());
        String toDownUrl = UrlUtils.getPreferredUrl(model.getUrl800(), model.getUrl1440());
        String url = toDisplayUrl(toDownUrl);
        // Returns an empty string, never null, when the display URL is not a web URL.
        String result = DisplayUtil.isWebUrl(url) ? url : "";
        MethodBeat.o(51232);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(51233);
        super.onConfigurationChanged(newConfig);
        // The popup is dismissed on rotation so it is not left anchored to the old layout.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(51233);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Adapter for the pager, built over the same list as pictureData. Its getItem reads
     * pictureData directly rather than items.
     */
    public class FragmentDynamicImageBrowswerAdapter extends BasePictureBrowswerAdapter<DynamicImageModel> {

        public FragmentDynamicImageBrowswerAdapter(List<DynamicImageModel> items, Context context, FragmentManager fm) {
            super(context, items, fm);
        }

        @Override
        public String getPictureUrl(int pos) {
            MethodBeat.i(50803);
            String url = items.get(pos).getLargeUrl();
            MethodBeat.o(50803);
            return url;
        }

        @Override
        public String getPictureTitle(int pos) {
            MethodBeat.i(50805);
            String url = items.get(pos).getUrl1440();
            MethodBeat.o(50805);
            return url;
        }

        public String getPictureDescription(int position) {
            MethodBeat.i(50806);
            String url = items.get(position).getThumbUrl();
            MethodBeat.o(50806);
            return url;
        }

        @Override
        public Fragment getItem(int position) {
            MethodBeat.i(50804);
            DynamicImageModel model = pictureData.getPictures().get(position);
            // A picture far wider or taller than usual is shown as a long image.
            boolean sizeRatioInvalid = UrlUtils.isSizeRatioInvalid(model.getWidth(), model.getHeight());
            PictureShowFragment fragment = new PictureShowFragment.Builder()
                    .setThumbUrl(getPictureDescription(position))
                    .setBigUrl(getPictureTitle(position))
                    .setSourceUrl(getPictureUrl(position))
                    .setCurrent(position)
                    .setStart(startingPosition)
                    .setLong(sizeRatioInvalid)
                    .setTransitionEnable(true)
                    .build();
            MethodBeat.o(50804);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MethodBeat.i(50807);
            PictureShowFragment fragment = (PictureShowFragment) super.instantiateItem(container, position);
            // Records the fragment that the pager actually uses, which may be a restored one
            // rather than one built in getItem.
            fragmentCache.put(position, fragment);
            MethodBeat.o(50807);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MethodBeat.i(50808);
            // The cache entry is removed before the fragment is torn down, so getFragment never
            // returns a destroyed page.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
            MethodBeat.o(50808);
        }

        public PictureShowFragment getFragment(int position) {
            MethodBeat.i(50809);
            // Returns null for pages outside the pager's kept range.
            PictureShowFragment fragment = fragmentCache.get(position);
            MethodBeat.o(50809);
            return fragment;
        }

    }
}
