package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ListenerView;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.presenter.SettingPresenter;
import com.melverel.cloudoffice.UI.user.setting.presenter.UserSettingContract;
import com.melverel.cloudoffice.UI.user.setting.repository.CompositeSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.ContextSettingRepository;
import com.melverel.cloudoffice.UI.user.setting.repository.LocalSettingRepository;
import com.melverel.cloudoffice.Util.locale.FontSize;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.View.fontsizesetview.FontSizeSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局字体大小调节
 */
public class FontSizeSettingFragment extends BaseFragment {

    /**
     * The view, its three preview lines and the rest are bound by the generated
     * FontSizeSettingFragment_ViewBinding.
     */
    @BindView(R.id.font_size_setting)
    public FontSizeSettingView mFontSizeSettingView;

    @BindView(R.id.hintTv1)
    public TextView mTv1;

    @BindView(R.id.hintTv2)
    public TextView mTv2;

    @BindView(R.id.hintTv3)
    public TextView mTv3;

    /**
     * Preview base size in dip, set to 16 in onViewCreated; each preview size is this value times
     * a rate.
     */
    private float baseTextSize;

    /**
     * The order is fixed: indexForScale numbers the entries 1 to 5 in this order, and
     * updateTextSize reads entry index - 1.
     */
    private List<FontSize> fontSizeList = new ArrayList<>();

    private UserSettingContract.UserSettingView presenter;

    /**
     * Runs when settings arrive. The stored size index is turned into a scale and pushed to the
     * slider and the preview.
     */
    private UserSettingContract.UserSettingPresenter listener = new UserSettingContract.PresenterWrapper() {
        @Override
        public void showLoadedSettings(boolean isSuccess, DisplaySettings displaySettings) {
            MethodBeat.i(74332);
            applyFontSize(LocaleManager.getInstance(getActivity()).indexToFontSize(displaySettings.getTextSizeIndex()));
            MethodBeat.o(74332);
        }
    };

    public FontSizeSettingFragment() {
        MethodBeat.i(74213);
        MethodBeat.o(74213);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a5p;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(74214);
        super.onViewCreated(view, savedInstanceState);
        baseTextSize = 16;
        fontSizeList.clear();

        // Keep the add order in step with the 1 to 5 values returned by indexForScale.
        fontSizeList.add(FontSize.SMALL);
        fontSizeList.add(FontSize.STANDARD);
        fontSizeList.add(FontSize.LARGE);
        fontSizeList.add(FontSize.HUGE);
        fontSizeList.add(FontSize.XLARGE);
        MethodBeat.o(74214);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74215);
        super.onActivityCreated(savedInstanceState);
        CompositeSettingRepository repository = new CompositeSettingRepository(
                new ContextSettingRepository(getActivity()), new LocalSettingRepository());
        // The repository is built from the host activity and a local store; the presenter reports
        // back through listener.
        presenter = new SettingPresenter(listener, repository);
        presenter.showEmpty();
        MethodBeat.o(74215);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(74216);
        super.onDestroy();
        // presenter is assigned only in onActivityCreated, so this relies on that having run.
        presenter.destroy();
        MethodBeat.o(74216);
    }

    /**
     * The slider position and the preview both use the same 1-based index. The direct
     * updateTextSize call makes the preview match the stored size without waiting for a slider
     * change.
     */
    private void applyFontSize(float fontSize) {
        MethodBeat.i(74217);
        mFontSizeSettingView.setOnChangeListener(index -> updateTextSize(index));
        mFontSizeSettingView.setCurrentPosition(indexForScale(fontSize));
        mFontSizeSettingView.setmGlobalFontPercentList(com.annimon.stream.Stream.of(fontSizeList).map(size -> com.melverel.cloudoffice.Util.font.FontSize.valueOf(size.name())).toList());
        updateTextSize(indexForScale(fontSize));
        MethodBeat.o(74217);
    }

    /**
     * Exact float match against each scale gives a 1-based index. Any scale that matches none
     * falls back to 2, the STANDARD slot.
     */
    private int indexForScale(float fontSize) {
        MethodBeat.i(74218);
        if (fontSize == FontSize.SMALL.getScale()) {
            MethodBeat.o(74218);
            return 1;
        } else if (fontSize == FontSize.STANDARD.getScale()) {
            MethodBeat.o(74218);
            return 2;
        } else if (fontSize == FontSize.LARGE.getScale()) {
            MethodBeat.o(74218);
            return 3;
        } else if (fontSize == FontSize.HUGE.getScale()) {
            MethodBeat.o(74218);
            return 4;
        } else if (fontSize == FontSize.XLARGE.getScale()) {
            MethodBeat.o(74218);
            return 5;
        } else {
            MethodBeat.o(74218);
            return 2;
        }
    }


    /**
     * index is 1-based. A value outside 1 to 5 throws on fontSizeList.get. The host activity must
     * implement ListenerView, or the cast below throws after the text sizes are already set.
     */
    private void updateTextSize(int index) {
        MethodBeat.i(74219);
        int position = index - 1;
        float rate = 1;
        // the larger sizes use a stronger preview scale than their own value
        switch (String.valueOf(fontSizeList.get(position).getScale())) {
            // The cases compare String.valueOf(float), so a scale matches only if its shortest
            // decimal text is exactly the case label.
            case "1.16":
                rate = 1.25f;
                break;
            case "1.22":
                rate = 1.63f;
                break;
            case "1.3":
                rate = 1.88f;
                break;
            default:
                rate = fontSizeList.get(position).getScale();
                break;
        }
        // Example: a scale of 1.22 maps to rate 1.63, so 16 * 1.63 = 26.08 dip. A scale with no
        // case, such as 1.0, gives 16 dip.
        float fontSize = baseTextSize * rate;
        mTv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mTv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mTv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        ((ListenerView) getActivity()).bindListener(fontSizeList.get(position));
        MethodBeat.o(74219);
    }
}
