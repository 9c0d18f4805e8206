package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ReplyPanelAdapter;
import com.melverel.cloudoffice.View.CustomViewPager;

import java.util.ArrayList;

/**
 * Pages come from ReplyPanelAdapter, which receives gid, tid, from type and resume fields through
 * its setters before pages are built or restored.
 */
public class ReplyPanelFragment extends AbsReplyFragment {
    @BindView(R.id.view_page)
    CustomViewPager mViewPager;

    private String gid;
    private String tid;
    private ReplyPanelAdapter pageAdapter;
    private int resumeId;
    private int resumeType;
    private int fromType;
    private boolean pendingShow;
    private boolean panelShown;
    private boolean opening;
    private int keyboardHeight;
    private View controllerView;

    @Override
    public int getLayoutId() {
        return R.layout.jj;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60300);
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                gid = getArguments().getString("gid");
                tid = getArguments().getString("tid");
                // Unlike ReplyBottomMouduleFragment, missing resume keys read as 0 with the plain
                // getInt default.
                resumeId = getArguments().getInt("resume_id");
                resumeType = getArguments().getInt("resume_type");
                fromType = getArguments().getInt("from_type");
            }
        } else {
            gid = savedInstanceState.getString("gid");
            tid = savedInstanceState.getString("tid");
            fromType = savedInstanceState.getInt("from_type");
            resumeId = savedInstanceState.getInt("resume_id");
            resumeType = savedInstanceState.getInt("resume_type");
        }

        pageAdapter = new ReplyPanelAdapter(getChildFragmentManager());
        pageAdapter.setReplyId(fromType);
        pageAdapter.setContent(gid);
        pageAdapter.setPosition(resumeId);
        pageAdapter.setFlags(resumeType);
        pageAdapter.setTitle(tid);
        // On recreation the adapter restores its pages from saved state instead of building new
        // ones, matching saveFragments in onSaveInstanceState.
        if (savedInstanceState != null) {
            pageAdapter.restoreFragments(savedInstanceState);
        } else {
            pageAdapter.buildPages();
        }
        // Swiping is turned off; pages change only through showPageForType.
        mViewPager.setScanScroll(false);
        mViewPager.setAdapter(pageAdapter);
        setReplyVisibility(panelShown ? View.VISIBLE : View.GONE);
        MethodBeat.o(60300);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(60301);
        if (pageAdapter != null) {
            pageAdapter.saveFragments(outState);
        }
        outState.putString("tid", tid);
        outState.putString("gid", gid);
        outState.putInt("from_type", fromType);
        outState.putInt("resume_id", resumeId);
        outState.putInt("resume_type", resumeType);
        super.onSaveInstanceState(outState);
        MethodBeat.o(60301);
    }

    public void showPageForType(int replyType) {
        MethodBeat.i(60302);
        // Types 5 to 8 open page 0 and 9 to 12 open page 1, with no animation; any other type
        // leaves the current page.
        switch (replyType) {
            case 5:
            case 6:
            case 7:
            case 8:
                mViewPager.setCurrentItem(0, false);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                mViewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
        MethodBeat.o(60302);
    }

    public void changeFromType(int fromType) {
        MethodBeat.i(60303);
        // The passed value is used both as the content height and as the from type for the current
        // page's fragment.
        setReplyHeight(fromType);
        if (pageAdapter != null) {
            pageAdapter.updateFragment(mViewPager.getCurrentItem(), fromType);
        }
        MethodBeat.o(60303);
    }

    /**
     * Reports false until the adapter exists, that is before onActivityCreated.
     */
    public boolean containsSpecialItem() {
        MethodBeat.i(60304);
        if (pageAdapter != null) {
            boolean sendable = pageAdapter.isSendable();
            MethodBeat.o(60304);
            return sendable;
        }
        MethodBeat.o(60304);
        return false;
    }

    public boolean isPendingShow() {
        return pendingShow;
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    public boolean isPanelShown() {
        return panelShown;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    /** The view whose click toggles this panel and the keyboard. */
    public View getControllerView() {
        return controllerView;
    }

    public void setControllerView(View controllerView) {
        this.controllerView = controllerView;
    }

    /** Shows this panel, at the keyboard's height once known, and hides the other panels. */
    public void showPanel(ArrayList<ReplyPanelFragment> panels) {
        for (ReplyPanelFragment panel : panels) {
            if (panel != this) {
                panel.hidePanel();
            }
        }
        if (keyboardHeight > 0) {
            setReplyHeight(keyboardHeight);
        }
        panelShown = true;
        setReplyVisibility(View.VISIBLE);
    }

    public void hidePanel() {
        panelShown = false;
        setReplyVisibility(View.GONE);
    }

    public static class Builder {
        private String tid;
        private String gid;
        private int resumeId;
        private int resumeType;
        private int fromType;

        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setResumeId(int resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        public Builder setResumeType(int resumeType) {
            this.resumeType = resumeType;
            return this;
        }

        public Builder setFromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public ReplyPanelFragment build() {
            MethodBeat.i(60851);
            final Bundle bundle = new Bundle();
            bundle.putString("gid", gid);
            bundle.putString("tid", tid);
            bundle.putInt("resume_id", resumeId);
            bundle.putInt("resume_type", resumeType);
            bundle.putInt("from_type", fromType);
            ReplyPanelFragment replyPanelFragment = new ReplyPanelFragment();
            replyPanelFragment.setArguments(bundle);
            MethodBeat.o(60851);
            return replyPanelFragment;
        }
    }

}
