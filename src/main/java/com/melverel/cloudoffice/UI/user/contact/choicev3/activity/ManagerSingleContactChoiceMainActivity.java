package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.UI.user.contact.choicev3.adapter.ChoiceFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 关于日程等第一级管理员授权的单选
 */
public class ManagerSingleContactChoiceMainActivity extends SingleContactChoiceMainActivity {
    private String owner;
    private ManagerGuideView guideView;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(66542);
        super.parseIntent(intent);

        if (intent != null) {
            owner = intent.getStringExtra("owner");
        }
        // The guide view is built while the intent is parsed, because it depends on owner and is
        // added to the header frame.
        initGuideView();
        MethodBeat.o(66542);
    }

    private void initGuideView() {
        MethodBeat.i(66543);
        int margin = DisplayUtil.dpToPx(this, 10f);
        guideView = new ManagerGuideView(this);
        // The guide fills the width and wraps its height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // A 10 dp margin is added above and below the guide.
        lp.setMargins(0, margin, 0, margin);

        // Item 1 of the chosen guide page is highlighted.
        showGuidePage(getGuidePage(), 1);
        mHeaderFrameLayout.addView(guideView, lp);
        MethodBeat.o(66543);
    }

    private void showGuidePage(int page, int item) {
        MethodBeat.i(66544);
        guideView.setShowPage(page);
        guideView.highlightItem(page, item);
        MethodBeat.o(66544);
    }

    @Override
    protected void setupViewPager() {
        MethodBeat.i(66545);
        // Only the list page is added to the pager. This screen has no second tab.
        listFragment = createListFragment();

        ChoiceFragmentPagerAdapter adapter = new ChoiceFragmentPagerAdapter(this, getSupportFragmentManager());
        adapter.addPage(R.string.bmv, listFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        setTitle(toolBarTitle);
        MethodBeat.o(66545);
    }

    private int getGuidePage() {
        MethodBeat.i(66546);
        // The "schedules" owner shows guide page 4, and any other owner shows page 3.
        switch (owner == null ? "" : owner) {
            // 日程
            case "schedules":
                MethodBeat.o(66546);
                return 4;

            default:
                MethodBeat.o(66546);
                return 3;
        }
    }

    @Override
    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(66547);
        // Only finish events carrying this screen's eventBusFlag are handled.
        if (ChoiceFinishEvent.matchesFlag(eventBusFlag, event)) {
            finishDelayed();
        }
        MethodBeat.o(66547);
    }

    private void finishDelayed() {
        MethodBeat.i(66548);
        // Skipped if the screen is already finishing or the header frame is missing, because the
        // delayed finish is posted on that view.
        if (isFinishing() || mHeaderFrameLayout == null) {
            MethodBeat.o(66548);
            return;
        }

        // Closing waits 500 ms after the choice instead of happening at once.
        mHeaderFrameLayout.postDelayed(this::finish, 500L);
        MethodBeat.o(66548);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static class Builder extends SingleContactChoiceMainActivity.Builder {

        private String owner;

        public Builder(Context context) {
            super(context);
        }

        public Builder setOwner(String owner) {
            this.owner = owner;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(66574);
            super.fillIntent(intent);
            if (intent != null) {
                // The value is written under "owner", the same key parseIntent reads.
                intent.putExtra("owner", owner);
            }
            MethodBeat.o(66574);
        }
    }
}
