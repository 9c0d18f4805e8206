package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three child modules (more replies, phrases, type setting) under a tab bar; fragments holds
 * them in tab-content order 0, 1, 2 and is only filled by initViews.
 */
public class ReplyBottomMouduleFragment extends AbsReplyFragment implements View.OnClickListener {
    private LinearLayout titleLayout;

    private TextView toolsText;

    private TextView commonUseText;

    private TextView slotText;

    private String gid;
    private String tid;
    private int fromType;
    private MoreReplyFragment moreReplyFragment;
    private PhraseMessageListFragment phraseMessageFragment;
    private TypeSettingFragment typeSettingFragment;
    private List<Fragment> fragments;
    private int currentIndex;
    private int resumeId;
    private int resumeType;

    public ReplyBottomMouduleFragment() {
        MethodBeat.i(59808);
        fragments = new ArrayList<>();
        MethodBeat.o(59808);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59809);
        super.onActivityCreated(savedInstanceState);
        // Arguments are read only on a fresh start; after recreation the saved state written in
        // onSaveInstanceState takes over, using the same keys.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                gid = getArguments().getString("gid");
                tid = getArguments().getString("tid");
                fromType = getArguments().getInt("from_type");
                // Default 0 matters because Builder leaves resume_id and resume_type out of the
                // bundle when they are 0.
                resumeId = getArguments().getInt("resume_id", 0);
                resumeType = getArguments().getInt("resume_type", 0);
            }
        } else {
            gid = savedInstanceState.getString("gid");
            tid = savedInstanceState.getString("tid");
            fromType = savedInstanceState.getInt("from_type");
            resumeId = savedInstanceState.getInt("resume_id", 0);
            resumeType = savedInstanceState.getInt("resume_type", 0);
        }
        // getView() must be non-null here; initViews dereferences it straight away.
        initViews(getView());
        MethodBeat.o(59809);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(59810);
        outState.putString("gid", gid);
        outState.putString("tid", tid);
        outState.putInt("from_type", fromType);
        outState.putInt("resume_id", resumeId);
        outState.putInt("resume_type", resumeType);
        super.onSaveInstanceState(outState);
        MethodBeat.o(59810);
    }

    private void initViews(View view) {
        MethodBeat.i(59811);
        titleLayout = view.findViewById(R.id.bottom_reply_title);
        toolsText = view.findViewById(R.id.reply_tools_txt);
        commonUseText = view.findViewById(R.id.reply_common_use_txt);
        slotText = view.findViewById(R.id.reply_slot_txt);
        toolsText.setOnClickListener(this);
        commonUseText.setOnClickListener(this);
        slotText.setOnClickListener(this);
        // From type 3 passes the resume id and type on to MoreReplyFragment and asks
        // PhraseMessageListFragment for its true variant.
        if (fromType == 3) { // 简历接口比较特殊
            moreReplyFragment = MoreReplyFragment.newInstance(gid, tid, fromType, resumeId, resumeType);
        } else {
            moreReplyFragment = MoreReplyFragment.newInstance(gid, tid, fromType);
        }
        fragments.add(moreReplyFragment);
        if (fromType == 3) {
            phraseMessageFragment = PhraseMessageListFragment.newInstance(true);
        } else {
            phraseMessageFragment = PhraseMessageListFragment.newInstance(false);
        }
        fragments.add(phraseMessageFragment);
        typeSettingFragment = TypeSettingFragment.newInstance();
        fragments.add(typeSettingFragment);
        // Only module 0 is attached up front; the others are added lazily by switchModule under
        // the tag "ReplyBottomMouduleFragment:<index>", which findFragmentByTag relies on.
        getChildFragmentManager().beginTransaction().add(R.id.layout_module, fragments.get(0), ReplyBottomMouduleFragment.class.getSimpleName() + ":" + 0).commit();
        int contentHeight = SettingManager.getInstance().getGlobalSettings().getReplyPanelHeight();
        setReplyHeight(contentHeight);
        // Child modules get the panel height minus the title bar's layout height, e.g. a 300 panel
        // with a 40 title leaves 260.
        moreReplyFragment.setReplyHeight(contentHeight - titleLayout.getLayoutParams().height);
        phraseMessageFragment.setContentHeight(contentHeight - titleLayout.getLayoutParams().height);
        typeSettingFragment.setMoreLayoutHeight(contentHeight - titleLayout.getLayoutParams().height);
        // The saved tab is restored one second later rather than at once; selectTab's
        // getActivity/isAdded check covers the case where the fragment has gone by then.
        new Handler().postDelayed(this::restoreTab, 1000);
        MethodBeat.o(59811);
    }

    private void restoreTab() {
        MethodBeat.i(59816);
        // An out-of-range saved index maps to id 0, which selects no tab text but still switches
        // to module 0 via tabIndexForId's default.
        int selectedModule = SettingManager.getInstance().getChatSettings().getReplyTabIndex();
        selectTab(tabIdForIndex(selectedModule));
        MethodBeat.o(59816);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(59812);
        selectTab(v.getId());
        MethodBeat.o(59812);
    }

    /**
     * index must be 0 to 2 or fragments.get throws. Both the list check and the tag lookup must
     * miss before the module is added, so a child restored by the manager is shown rather than
     * added twice.
     */
    public void switchModule(int index) {
        MethodBeat.i(59813);
        Fragment fragment = getChildFragmentManager().findFragmentByTag(ReplyBottomMouduleFragment.class.getSimpleName() + ":" + index);
        Fragment current = getChildFragmentManager().findFragmentByTag(ReplyBottomMouduleFragment.class.getSimpleName() + ":" + currentIndex);
        if (current == null) {
            current = fragments.get(currentIndex);
        }
        if (!fragments.get(index).isAdded() && fragment == null) {
            // commitAllowingStateLoss lets the switch run from the delayed restore even after
            // state has been saved.
            getChildFragmentManager().beginTransaction().hide(current).add(R.id.layout_module, fragments.get(index), ReplyBottomMouduleFragment.class.getSimpleName() + ":" + index).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().hide(current).show(fragment != null ? fragment : fragments.get(index)).commitAllowingStateLoss();
        }
        // currentIndex tracks the shown module so the next switch hides the right one.
        currentIndex = index;
        MethodBeat.o(59813);
    }

    private void selectTab(int tabId) {
        MethodBeat.i(59814);
        // Skips only when both there is no activity and the fragment is not added; getResources
        // and the theme colour below need an attached fragment.
        if (getActivity() == null && !isAdded()) {
            MethodBeat.o(59814);
            return;
        }
        // All three tabs are reset to unselected grey before the chosen one gets the theme colour,
        // so exactly one stays highlighted.
        toolsText.setSelected(false);
        commonUseText.setSelected(false);
        slotText.setSelected(false);
        toolsText.setTextColor(getResources().getColor(R.color.h9));
        commonUseText.setTextColor(getResources().getColor(R.color.h9));
        slotText.setTextColor(getResources().getColor(R.color.h9));
        int themeColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        switch (tabId) {
            case R.id.reply_tools_txt:
                toolsText.setSelected(true);
                toolsText.setTextColor(themeColor);
                break;

            case R.id.reply_common_use_txt:
                commonUseText.setSelected(true);
                commonUseText.setTextColor(themeColor);
                break;

            case R.id.reply_slot_txt:
                slotText.setSelected(true);
                slotText.setTextColor(themeColor);
                break;
        }
        int index = tabIndexForId(tabId);
        SettingManager.getInstance().getChatSettings().setReplyTabIndex(index);
        // The tab position goes through the chat settings' module mapping, so the tab index and
        // the module index may differ.
        switchModule(SettingManager.getInstance().getChatSettings().getModuleIndex(index));
        MethodBeat.o(59814);
    }


    /** 常用语有增删时由 PhraseMessageListFragment 通知：面板停在常用语页签 */
    public void onPhraseListChanged() {
        if (isAdded() && currentIndex != 1) {
            selectTab(R.id.reply_common_use_txt);
        }
    }

    public boolean containsSpecialItem() {
        MethodBeat.i(59815);
        boolean result = moreReplyFragment.containsSpecialItem();
        MethodBeat.o(59815);
        return result;
    }

    private int tabIdForIndex(int index) {
        switch (index) {
            case 0:
                return R.id.reply_tools_txt;
            case 1:
                return R.id.reply_common_use_txt;
            case 2:
                return R.id.reply_slot_txt;
            default:
                return 0;
        }
    }

    private int tabIndexForId(int tabId) {
        switch (tabId) {
            case R.id.reply_tools_txt:
                return 0;
            case R.id.reply_common_use_txt:
                return 1;
            case R.id.reply_slot_txt:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pr;
    }

    public static class Builder {
        private String tid;
        private String gid;
        private int fromType;
        private int resumeId;
        private int resumeType;

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public Builder setFromType(int fromType) {
            this.fromType = fromType;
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


        public ReplyBottomMouduleFragment build() {
            MethodBeat.i(60695);
            ReplyBottomMouduleFragment replyBottomMoudleFragment = new ReplyBottomMouduleFragment();
            Bundle arguments = new Bundle();
            arguments.putString("tid", tid);
            arguments.putString("gid", gid);
            arguments.putInt("from_type", fromType);
            // Zero values are not put into the bundle; the readers' default of 0 gives the same
            // result.
            if (resumeId != 0) {
                arguments.putInt("resume_id", resumeId);
            }
            if (resumeType != 0) {
                arguments.putInt("resume_type", resumeType);
            }
            replyBottomMoudleFragment.setArguments(arguments);
            MethodBeat.o(60695);
            return replyBottomMoudleFragment;
        }
    }


}
