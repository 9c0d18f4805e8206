package com.melverel.cloudoffice.UI.recruit.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.PowerManagerListActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitSettingActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.ArrayList;

/**
 * Guide dialog with one or two pages; the first page is shown only to admins of the session user.
 */
public class RecruitGuideFragment extends BaseDialogFragment {


    @BindView(R.id.viewGroup)
    ViewGroup group;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switch_button)
    RoundedButton switchButton;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.guidePages)
    ViewPager guidePages;

    private ArrayList<View> pageViews;
    private ImageView dot;
    private ImageView[] dots;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40676);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(40676);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(40677);
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        if (AccountUtil.isAdminOf(AccountUtil.getSessionUid())) {
            pageViews.add(inflater.inflate(R.layout.wu, null));
        }
        pageViews.add(inflater.inflate(R.layout.wv, null));
        // Dots are drawn only when there is more than one page, so dots stays null for a single
        // page.
        if (pageViews.size() > 1) {
            dots = new ImageView[pageViews.size()];

            // 循环取得小点图片
            for (int i = 0; i < pageViews.size(); i++) {
                dot = new ImageView(getActivity());

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);
                dot.setLayoutParams(params);
                dots[i] = dot;
                if (i == 0) {
                    // The first dot starts selected, matching page 0 shown first.
                    dots[i].setBackgroundResource(R.mipmap.f6);
                } else {
                    dots[i].setBackgroundResource(R.mipmap.f7);
                }
                group.addView(dots[i]);
            }
        }
        // Sets the first title for admins; for others the only page is the non-admin one.
        if (AccountUtil.isAdminOf(AccountUtil.getSessionUid())) {
            title.setText(getActivity().getResources().getString(R.string.cbz));
        } else {
            title.setText(getActivity().getResources().getString(R.string.cby));
        }

        guidePages.setAdapter(new GuidePagerAdapter());

        guidePages.setOnPageChangeListener(new GuidePageChangeListener());

        // Handles the button before any swipe; onPageSelected replaces it with a page-based
        // handler.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40223);
                dismiss();
                if (AccountUtil.isAdminOf(AccountUtil.getSessionUid())) {
                    PowerManagerListActivity.startWithManagerFlags(getActivity(), AccountUtil.getSessionUid(), true, false);
                } else {
                    RecruitSettingActivity.start(getActivity());
                }
                MethodBeat.o(40223);
            }
        });
        MethodBeat.o(40677);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        MethodBeat.i(40678);
        dismiss();
        MethodBeat.o(40678);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ane;
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int arg0) {


        }

        @Override
        public void onPageScrolled(int arg0, float arg1,
                                   int arg2) {

        }

        @Override
        public void onPageSelected(final int page) {
            MethodBeat.i(40679);
            // Marks the selected dot and resets all the others, so exactly one dot is selected.
            for (int i = 0; i < dots.length; i++) {
                dots[page].setBackgroundResource(R.mipmap.f6);
                if (page != i) {
                    dots[i].setBackgroundResource(R.mipmap.f7);
                }
            }
            // Page 0 is the admin page, which exists only when two pages are shown.
            if (page == 0) {
                title.setText(getActivity().getResources().getString(R.string.cbz));
            } else {
                title.setText(getActivity().getResources().getString(R.string.cby));
            }

            // The listener is rebuilt on each page change so the click follows the current page.
            switchButton.setOnClickListener(view -> onSwitchClicked(page, view));
            MethodBeat.o(40679);

        }


        private void onSwitchClicked(int page, View view) {
            MethodBeat.i(40680);
            // The dialog is dismissed before the next screen starts in both branches.
            if (page == 0) {
                dismiss();
                PowerManagerListActivity.startWithManagerFlags(getActivity(), AccountUtil.getSessionUid(), true, false);
            } else {
                dismiss();
                RecruitSettingActivity.start(getActivity());
            }
            MethodBeat.o(40680);
        }

    }


    class GuidePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            MethodBeat.i(40685);
            int size = pageViews.size();
            MethodBeat.o(40685);
            return size;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are their own keys because instantiateItem returns the view itself.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            MethodBeat.i(40686);
            int itemPosition = super.getItemPosition(object);
            MethodBeat.o(40686);
            return itemPosition;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            MethodBeat.i(40687);
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
            MethodBeat.o(40687);
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            MethodBeat.i(40688);
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            Object objectAtMethod = pageViews.get(arg1);
            MethodBeat.o(40688);
            return objectAtMethod;
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        /**
         * No pager state is saved; pages are rebuilt in onActivityCreated.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }
    }
}
