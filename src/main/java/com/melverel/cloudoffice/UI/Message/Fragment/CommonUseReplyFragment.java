package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ClassifyCommonUseActivity;
import com.melverel.cloudoffice.UI.Message.view.TabViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tabbed pager of reply phrases, with a settings button that opens the classify screen.
 */
public class CommonUseReplyFragment extends Fragment implements View.OnClickListener, TabViewPager.PageListener{
    private ViewPager pager; 
    private TabLayout tabLayout;
    private ImageView settingImage;
    private TabViewPager tabViewPager;
    private List<String> pageTitles;
    private List<String> tabTitles;
    private String tid;
    private String gid;

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(59608);
        super.onAttach(context);
        MethodBeat.o(59608);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59609);
        View view = inflater.inflate(R.layout.anu, container, false);
        MethodBeat.o(59609);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59610);
        super.onActivityCreated(savedInstanceState);
        // On first creation tid and gid come from the arguments, which must then be set; after
        // recreation they come from the saved state.
        if (savedInstanceState == null) {
            tid = getArguments().getString("tid");
            gid = getArguments().getString("gid");
        } else {
            tid = savedInstanceState.getString("tid");
            gid = savedInstanceState.getString("gid");
        }

        //初始化
        bindViews(getView());
        initTabs();
        //viewpager适配tabs
        tabViewPager =  new TabViewPager(pageTitles, tabTitles, getActivity());
        tabViewPager.setPageListener(CommonUseReplyFragment.this);
        pager.setAdapter(tabViewPager);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Titles are set again from tabTitles by index, so tabTitles must have at least as many
        // entries as the adapter makes tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tabTitles.get(i));
        }
        MethodBeat.o(59610);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(59611);
        super.onSaveInstanceState(outState);
        outState.putString("tid", tid);
        outState.putString("gid", gid);
        MethodBeat.o(59611);
    }

    private void bindViews(View view) {
        MethodBeat.i(59612);
        pager = view.findViewById(R.id.common_use_pager);
        tabLayout = view.findViewById(R.id.comon_tab);
        settingImage = view.findViewById(R.id.common_setting_image);
        settingImage.setOnClickListener(this);
        MethodBeat.o(59612);
    }

    private void initTabs(){
        MethodBeat.i(59613);
        pageTitles = new ArrayList<>();
        // i * 3 == 0 holds only for i = 0; i = 1 and 4 take the long title, i = 2 and 3 the short
        // one.
        for (int i = 0; i < 5; i++) {
            if (i * 3 == 0) {
                pageTitles.add(String.format(Locale.CHINA, "第%02d", i));
            } else if (i % 3 == 1) {
                pageTitles.add(String.format(Locale.CHINA, "第%02d" +
                        "饿了了了那里等你了了你打破你的非农 ii " +
                        "奥嫩肤 i 哦都弄他分手 v 好人太难大发 sad 后就按代发哦 i 红烧豆腐那是今年佛啊就佛啊说山东分公司地方告诉对方公司的分公司双方都告诉对方公司的分公司双方都告诉对方公司的风格山东分公司地方告诉对方公司的山东分公司地方告诉对方", i));
            } else {
                pageTitles.add(String.format(Locale.CHINA, "第%02d", i));
            }
        }

        // Eight tab titles against five page titles; the pager adapter decides how many are used.
        tabTitles = new ArrayList<>() ;
        tabTitles.add("最近");
        tabTitles.add("常用语");
        tabTitles.add("Acme");
        tabTitles.add("Acme组织");
        tabTitles.add("恶搞");
        tabTitles.add("流行");
        tabTitles.add("怼人专辑");
        tabTitles.add("遂愿");

        MethodBeat.o(59613);
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(59614);
        switch (view.getId()){
            case R.id.common_setting_image:
                // Opens the classify screen with the add label, no extra data and mode 1.
                ClassifyCommonUseActivity.start(getActivity(), getResources().getString(R.string.add), null, 1);
                break;
        }
        MethodBeat.o(59614);
    }
}
