package com.melverel.cloudoffice.UI.Message.Adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.AbsReplyFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.ReplyBottomMouduleFragment;

/**
 * 带回复应用面板适配器
 */

public class ReplyPanelAdapter extends BaseFragmentPagerAdapter {
    /**
     * The order here fixes the tab order: index 0 is the emotion page and index 1 is the bottom
     * module page.
     */
    public static final int[] pageTitleRes = {
            R.string.b0e,
            R.string.bqp,
    };

    private String content;
    private String title;
    private int flags;
    private int position;
    private int replyId;

    public ReplyPanelAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * The setters must be called before this, since their values are copied into the fragments
     * here. Each call adds both pages again.
     */
    public void buildPages() {
        MethodBeat.i(57620);
        addFragment(new EmotionReplyFragment.FragmentBuilder().setFromType(replyId).build());
        // content, title, position and flags go into the gid, tid, resume id and resume type
        // arguments, as written.
        addFragment(new ReplyBottomMouduleFragment.Builder()
                .setGid(content)
                .setTid(title)
                .setFromType(replyId)
                .setResumeId(position)
                .setResumeType(flags)
                .build());
        MethodBeat.o(57620);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(57621);
        // The position must be 0 or 1, or the array index throws.
        String title = getStringRes(pageTitleRes[position]);
        MethodBeat.o(57621);
        return title;
    }

    @Override
    protected int getPageCount() {
        return pageTitleRes.length;
    }

    @Override
    protected String getTagPrefix() {
        return "ReplyPanelAdapter:";
    }

    @Override
    public int getCount() {
        return pageTitleRes.length;
    }

    /**
     * This relies on the bottom module fragment being the second page added in buildPages.
     */
    public ReplyBottomMouduleFragment getBottomFragment() {
        MethodBeat.i(57622);
        ReplyBottomMouduleFragment fragment = (ReplyBottomMouduleFragment) getItem(1);
        MethodBeat.o(57622);
        return fragment;
    }

    public void updateFragment(int position, int tabPos) {
        MethodBeat.i(57623);
        // A null fragment is skipped, so tab changes before the pages exist are ignored.
        AbsReplyFragment fragment = (AbsReplyFragment) getItem(position);
        if (fragment != null) {
            fragment.setReplyHeight(tabPos);
        }
        MethodBeat.o(57623);
    }

    /**
     * The result is whatever the bottom fragment's containsSpecialItem returns.
     */
    public boolean isSendable() {
        MethodBeat.i(57624);
        boolean sendable = getBottomFragment().containsSpecialItem();
        MethodBeat.o(57624);
        return sendable;
    }
}
