package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.fragment.ChooseOtherOptionsFragment;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseOtherOptionsActivity extends BaseActivity {

    private ArrayList<ResumeOptions.Option> dataSource;
    ChooseOtherOptionsFragment optionsFragment;
    private int initType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85248);
        super.onCreate(savedInstanceState);
        // The options list and type are read from the launch bundle built by start or
        // startWithList; init_type is -1 if absent.
        if (dataSource == null) {
            Bundle bundle = getIntent().getBundleExtra("data_extra");
            dataSource = (ArrayList<ResumeOptions.Option>) bundle.getSerializable("data_source");
            initType = bundle.getInt("init_type", -1);
        }
        if (savedInstanceState != null) {
            optionsFragment = (ChooseOtherOptionsFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        if (optionsFragment == null) {
            optionsFragment = ChooseOtherOptionsFragment.newInstance(dataSource, initType);
            // Adds the fragment only when none was restored after recreation.
            getSupportFragmentManager().beginTransaction().add(R.id.content, optionsFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(85248);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85249);
        super.onDestroy();

        MethodBeat.o(85249);
    }

    /**
     * 启动界面
     *
     * @param context     上下文
     * @param resumeOptions 选项数据集合
     */
    public static void start(@NonNull Context context, @NonNull ResumeOptions resumeOptions, int initType, String name) {
        MethodBeat.i(85250);
        // Gives up at once, with no screen opened, when the network check fails.
        if (!CalendarUtils.checkNetworkWithDebounce(context)) {
            MethodBeat.o(85250);
            return;
        }

        Intent intent = new Intent(context, ChooseOtherOptionsActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<ResumeOptions.Option> options = new ArrayList<>();
        // Types 1 to 5 pick a list from resumeOptions; any other type leaves an empty list.
        switch (initType) {
            case 1:
                options = (ArrayList<ResumeOptions.Option>) resumeOptions.workPayList;
                break;
            case 2:
                options = (ArrayList<ResumeOptions.Option>) resumeOptions.workType;
                break;
            case 3:
                options = (ArrayList<ResumeOptions.Option>) resumeOptions.educationalList;
                break;
            case 4:
                options = (ArrayList<ResumeOptions.Option>) resumeOptions.workTimeList;
                break;
            case 5:
                options = (ArrayList<ResumeOptions.Option>) resumeOptions.workPlaceList;

                break;
        }
        // The list objects from resumeOptions are marked in place, so the selection also shows in
        // resumeOptions.
        for (ResumeOptions.Option option : options) {
            // With an empty name the existing selection flags are kept as they are.
            if (!TextUtils.isEmpty(name)) {
                // The name is trimmed and lower-cased but option.name is not, so "Beijing "
                // matches only an option named "beijing".
                if (name.trim().toLowerCase().equals(option.name)) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }

            }
        }
        bundle.putSerializable("data_source", options);
        bundle.putInt("init_type", initType);
        intent.putExtra("data_extra", bundle);
        context.startActivity(intent);
        MethodBeat.o(85250);
    }

    public static void startWithList(@NonNull Context context, @NonNull ResumeOptions resumeOptions, int initType, List<ResumeOptions.Option> names) {
        MethodBeat.i(85251);
        if (!CalendarUtils.checkNetworkWithDebounce(context)) {
            MethodBeat.o(85251);
            return;
        }

        Intent intent = new Intent(context, ChooseOtherOptionsActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<ResumeOptions.Option> options = new ArrayList<>();
        // Always uses workPlaceList whatever initType is; initType is only forwarded to the
        // screen.
        options = (ArrayList<ResumeOptions.Option>) resumeOptions.workPlaceList;

        for (ResumeOptions.Option option : options) {
            // Matching relies on Option equality through contains; a null or empty list keeps the
            // existing flags.
            if (names != null && names.size() > 0) {
                if (names.contains(option)) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }

            }
        }
        bundle.putSerializable("data_source", options);
        bundle.putInt("init_type", initType);
        intent.putExtra("data_extra", bundle);
        context.startActivity(intent);
        MethodBeat.o(85251);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cb;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
