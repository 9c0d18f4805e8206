package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Last page of the manager guide. It builds its title, image and summary text from the "power",
 * "title" and "user_name" extras set by start(). The next button only closes the page.
 */
public class ManagerGuideFinishActivity extends BaseActivity {

    @BindView(R.id.iv_manager_guide_image)
    ImageView mManagerGuideFinishImage;
    @BindView(R.id.tv_manager_guide_finish_text)
    TextView mManagerGuideFinishText;
    @BindView(R.id.bt_manager_guide_finish_next)
    RoundedButton mButtonNext;
    @BindView(R.id.mg_manage_guide)
    ManagerGuideView mManagerGuideView;

    protected String power;
    private String title;
    private String userName;


    @Override
    public int getLayoutResId() {
        return R.layout.a6c;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73493);
        super.onCreate(savedInstanceState);
        // Both branches read the launch intent, so a recreated instance shows the same values as
        // the first launch.
        if (savedInstanceState == null) {
            power = getIntent().getStringExtra("power");
            title = getIntent().getStringExtra("title");
            userName = getIntent().getStringExtra("user_name");
        } else {
            power = getIntent().getStringExtra("power");
            title = getIntent().getStringExtra("title");
            userName = getIntent().getStringExtra("user_name");
        }
        initViews();
        updateContent();
        bindListeners();
        MethodBeat.o(73493);
    }

    private void initViews() {
    }

    /**
     * Picks the title and image by power. "statistic" uses fixed strings. "schedules" uses the
     * passed title and the tb image. Any other non-empty value uses the title with t9. A null or
     * empty power uses fixed strings with t9.
     */
    private void updateContent() {
        MethodBeat.i(73494);
        String textTitle;
        boolean isStatistic = false;
        int resId = -1;

        if (!TextUtils.isEmpty(power)) {
            switch (power) {
                case "statistic":
                    textTitle = getString(R.string
                            .bmu, getString(R.string.cwt) + getString(R
                            .string.bmc));
                    resId = R.mipmap.t9;
                    isStatistic = true;
                    break;

                case "schedules":
                    textTitle = getString(R.string.bmu, title);
                    resId = R.mipmap.tb;
                    break;
                default:
                    textTitle = getString(R
                            .string.bmu, title);
                    resId = R.mipmap.t9;
                    break;
            }
        } else {
            textTitle = getString(R.string
                    .bmu, getString(R.string.bmc));
            resId = R.mipmap.t9;
        }
        setTitle(textTitle);

        // Only the schedules case picks tb, so only it shows guide page 4. Every other case shows
        // page 3, and all of them highlight item 3.
        if (isStatistic) {
            showGuideStep(3, 3);
        } else if (resId == R.mipmap.tb) {
            showGuideStep(4, 3);
        } else {
            showGuideStep(3, 3);
        }
        mManagerGuideFinishImage.setImageResource(resId);

        // userName and title are joined with plain string concatenation, so a missing extra shows
        // up as the text "null".
        if (!TextUtils.isEmpty(power)&&TextUtils.equals("statistic",power)) {
            mManagerGuideFinishText.setText(getString(R.string.bm_) + userName + getString(R.string.bma) + getString(R
                    .string.cwt) + getString(R.string.bmc) + getString(R.string.bmb));
        } else {
            mManagerGuideFinishText.setText(getString(R.string.bm_) + userName + getString(R.string.bma) + title + getString(R
                    .string.bmb));
        }
        MethodBeat.o(73494);
    }

    /**
     * The same step is used both to choose the page shown and as the first argument to
     * highlightItem.
     */
    private void showGuideStep(int step, int position) {
        MethodBeat.i(73495);
        mManagerGuideView.setShowPage(step);
        mManagerGuideView.highlightItem(step, position);
        MethodBeat.o(73495);
    }

    private void bindListeners() {
        MethodBeat.i(73496);
        mButtonNext.setOnClickListener(v -> handleToolbarClick(v));
        MethodBeat.o(73496);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(73498);
        finish();
        MethodBeat.o(73498);
    }

    /**
     * power selects the variant. "statistic" and "schedules" have their own content, and any other
     * value, including null, gets the default content.
     */
    public static void start(Context context, String title,String user_name,String power) {
        MethodBeat.i(73497);
        Intent intent = new Intent(context, ManagerGuideFinishActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("user_name",user_name);
        intent.putExtra("power",power);
        context.startActivity(intent);
        MethodBeat.o(73497);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
