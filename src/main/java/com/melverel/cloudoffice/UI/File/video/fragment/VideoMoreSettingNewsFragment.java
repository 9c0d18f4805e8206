package com.melverel.cloudoffice.UI.File.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidwheelview.dusunboy.github.com.library.util.DensityUtil;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.video.event.PlayModeHelper;
import com.melverel.cloudoffice.UI.File.video.model.BoolHolder;
import com.melverel.cloudoffice.UI.File.video.model.CountHolder;
import com.melverel.cloudoffice.UI.File.video.model.IntHolder;
import com.melverel.cloudoffice.UI.File.video.model.PlaySource;
import com.melverel.cloudoffice.UI.File.video.model.PlayerSettings;
import com.melverel.cloudoffice.UI.File.video.remote.VideoProgressRequest;
import com.melverel.cloudoffice.UI.File.video.remote.VideoRotateRequest;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import de.greenrobot.event.EventBus;

/**
 * Description: 视频播放界面 点击设置弹出的视图
 */
public class VideoMoreSettingNewsFragment extends BaseVideoFragment {
    @BindView(R.id.view_content)
    FrameLayout viewContent;
    @BindView(R.id.video_ratio_normal)
    TextView mVideoRatioNormal;
    @BindView(R.id.video_ratio_4_3)
    TextView mVideoRatio43;
    @BindView(R.id.video_ratio_16_9)
    TextView mVideoRatio169;
    @BindView(R.id.iv_roate)
    ImageView mIvRoate;
    @BindView(R.id.rl_roate)
    RelativeLayout mRlRoate;
    @BindView(R.id.tv_m1)
    TextView mTvM1;
    @BindView(R.id.tv_m3)
    TextView mTvM3;
    @BindView(R.id.switcher_bg)
    CustomSwitchSettingView mSwitcherBg;
    @BindView(R.id.switcher_progress)
    CustomSwitchSettingView mSwitcherProgress;

    /**
     * The root id shares this handler. It sets no count but still reaches the listener, so the
     * host is told about taps outside the options as well.
     */
    @OnClick({R.id.tv_m1, R.id.tv_m3, R.id.video_ratio_normal, R.id.video_ratio_4_3, R.id.video_ratio_16_9, R.id.root})
    void onSettingClick(View v) {
        MethodBeat.i(47151);
        int count = -1;
        switch (v.getId()) {
            case R.id.tv_m1:
                savePlayMode(1);
                break;
            case R.id.tv_m3:
                savePlayMode(3);
                break;
            case R.id.video_ratio_normal:
                count = 0;
                break;
            case R.id.video_ratio_4_3:
                count = 2;
                break;
            case R.id.video_ratio_16_9:
                count = 3;
                break;
        }
        if (count != -1) {
            updateRatioSelection(count);
            EventBus.getDefault().post(new CountHolder(count));
        }
        // Every bound click reaches the host listener, including mode and ratio clicks.
        if (listener != null) {
            listener.onMoreSettingClick(v);
        }
        MethodBeat.o(47151);
    }


    private VideoMoreSettingNewsFragment.MoreSettingListener listener;
    private PlaySource videoInfo;
    private PlayerSettings settings;

    private boolean landscape;

    public static VideoMoreSettingNewsFragment newInstance(PlaySource playation, boolean landscape) {
        MethodBeat.i(47152);
        VideoMoreSettingNewsFragment fragment = new VideoMoreSettingNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arguments_video_more_info", playation);
        // The orientation flag is also saved in the arguments, so it survives re-creation.
        // setLandscape only changes the field until the next onCreate.
        bundle.putBoolean("orientation", landscape);
        fragment.setArguments(bundle);
        MethodBeat.o(47152);
        return fragment;
    }

    public interface MoreSettingListener {

        void onMoreSettingClick(View view);
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agk;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(47150);
        super.onAttach(context);
        if (context instanceof MoreSettingListener) {
            listener = (MoreSettingListener) context;
        }
        MethodBeat.o(47150);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47153);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoInfo = (PlaySource) getArguments().getSerializable("arguments_video_more_info");
            landscape = getArguments().getBoolean("orientation");
            if (videoInfo != null) {
                settings = videoInfo.settings;
            }
        }
        MethodBeat.o(47153);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47154);
        super.onViewCreated(view, savedInstanceState);
        initSettings();
        updateLayout();
        MethodBeat.o(47154);

    }

    public void updateLayout() {
        MethodBeat.i(47155);
        // This can be called from outside after the view is gone. Without the view or a live
        // activity, it returns early.
        if (getActivity() == null || getActivity().isFinishing() || viewContent == null) {
            MethodBeat.o(47155);
            return;
        }
        if (landscape) {
            // In landscape the panel fills the width at 330dp high, with 50dp of left padding. In
            // portrait it is 310dp wide and full height. Both are pinned to the end edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, DensityUtil.dip2px(getActivity(), 330f));
            params.gravity = Gravity.END;
            viewContent.setPadding(DensityUtil.dip2px(getActivity(), 50f), 0, 0, 0);
            viewContent.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 310f), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
            viewContent.setLayoutParams(params);
        }
        MethodBeat.o(47155);
    }

    /**
     * 加载视频播放设置
     */
    private void initSettings() {
        MethodBeat.i(47156);
        // This needs videoInfo and settings to be non-null. It is only reached from onViewCreated.
        mSwitcherBg.setBackgroundResource(R.drawable.tx);
        mSwitcherBg.setTitleColor(R.color.f9);
        mSwitcherProgress.setBackgroundResource(R.drawable.tx);
        mSwitcherProgress.setTitleColor(R.color.f9);
        //旋转角度
        mRlRoate.setTag(videoInfo.currentIndex);
        mIvRoate.setRotation(videoInfo.currentIndex);
        mRlRoate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(47107);
                int degree = 0;
                switch ((Integer) mRlRoate.getTag()) {
                    case 0:
                        degree = 90;
                        break;
                    case 90:
                        degree = 180;
                        break;
                    case 180:
                        degree = 270;
                        break;
                    case 270:
                        degree = 0;
                        break;
                }
                mIvRoate.setRotation(degree);
                // This tags the image, not mRlRoate. rotateVideo updates mRlRoate's tag, which the
                // next click reads.
                mIvRoate.setTag(degree);
                rotateVideo(degree);
                MethodBeat.o(47107);
            }
        });

        // 后台播放
        mSwitcherBg.setChecked(SettingManager.getInstance().getFileSettings().isBackgroundPlay());
        mSwitcherBg.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                MethodBeat.i(47125);
                SettingManager.getInstance().getFileSettings().setBackgroundPlay(isChecked);
                MethodBeat.o(47125);
            }
        });

        mSwitcherProgress.setChecked(settings.isAutoPlay());
        mSwitcherProgress.setOnCheckedChangeListener(new CustomSwitchSettingView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                MethodBeat.i(47070);
                saveProgressBarSetting(isChecked);
                MethodBeat.o(47070);
            }
        });
        updateRatioSelection(settings.getSubtitleTrack());
        updatePlayModeSelection(settings.getRepeatMode());
        MethodBeat.o(47156);
    }

    private void saveProgressBarSetting(boolean settings) {
        MethodBeat.i(47157);
        RequestParams params = new RequestParams();
        params.putInt("video_progress_bar", settings ? 1 : 0);
        VideoProgressRequest videoProgressRequest = new VideoProgressRequest(params, getActivity());
        // The switch is only changed once the server confirms. On success, the local flag is
        // flipped and broadcast. In every case the switch is reset to the stored flag, so a failed
        // request undoes the user's toggle.
        videoProgressRequest.setCallback(playConfig -> {
            if (playConfig.isState()) {
                this.settings.setAutoPlay(!this.settings.isAutoPlay());
                EventBus.getDefault().post(new BoolHolder(this.settings.isAutoPlay()));
                this.settings.setAutoPlay(this.settings.isAutoPlay());
            } else {
                ToastUtils.show(getActivity(), playConfig.getError());
            }
            if (mSwitcherProgress != null) {
                mSwitcherProgress.setChecked(this.settings.isAutoPlay());
            }
        });
        videoProgressRequest.execute(HttpMethod.Post);
        MethodBeat.o(47157);
    }

    private void rotateVideo(int degree) {
        MethodBeat.i(47158);
        // Online sources rotate locally only. Other sources also post the angle to the server,
        // keyed by pick code. The local state and event do not wait for the reply.
        if (videoInfo.isOnline) {
            videoInfo.currentIndex = degree;
            EventBus.getDefault().post(new IntHolder(degree));
            mRlRoate.setTag(videoInfo.currentIndex);
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", AccountUtil.getCurrentUid());
            params.put("pick_code", videoInfo.pickCode);
            params.putInt("rotate", degree);

            VideoRotateRequest videoRotateRequest = new VideoRotateRequest(params, getActivity());
            videoRotateRequest.setCallback(response -> {
            });
            videoRotateRequest.execute(HttpMethod.Post);

            videoInfo.currentIndex = degree;
            EventBus.getDefault().post(new IntHolder(degree));
            mRlRoate.setTag(videoInfo.currentIndex);
        }

        MethodBeat.o(47158);
    }

    private void updateRatioSelection(int type) {
        MethodBeat.i(47159);
        mVideoRatioNormal.setSelected(false);
        mVideoRatio43.setSelected(false);
        mVideoRatio169.setSelected(false);
        switch (type) {
            case 0:
                mVideoRatioNormal.setSelected(true);
                break;
            case 2:
                mVideoRatio43.setSelected(true);
                break;
            case 3:
                mVideoRatio169.setSelected(true);
                break;
        }
        MethodBeat.o(47159);
    }

    private void savePlayMode(int mode) {
        MethodBeat.i(47160);
        RequestParams params = new RequestParams();
        params.putInt("video_play_mode", mode);
        VideoProgressRequest videoProgressRequest = new VideoProgressRequest(params, getActivity());
        videoProgressRequest.setCallback(playConfig -> {
            // The play mode is saved and shown only if the server accepts it. If not, the user
            // sees the server's error message.
            if (playConfig.isState()) {
                if (mode != -1) {
                    updatePlayModeSelection(mode);
                    PlayModeHelper.post(mode);
                }
            } else {
                ToastUtils.show(getActivity(), playConfig.getError());
            }
        });
        videoProgressRequest.execute(HttpMethod.Post);
        MethodBeat.o(47160);

    }

    private void updatePlayModeSelection(int mode) {
        MethodBeat.i(47161);
        if (getActivity() == null) {
            MethodBeat.o(47161);
            return;
        }
        // Any mode other than 3 shows mode 1 as selected.
        switch (mode) {
            case 1:
                mTvM3.setSelected(false);
                mTvM1.setSelected(true);
                break;
            case 3:
                mTvM1.setSelected(false);
                mTvM3.setSelected(true);
                break;
            default:
                mTvM3.setSelected(false);
                mTvM1.setSelected(true);
        }
        MethodBeat.o(47161);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(47162);
        super.onDestroyView();
        // The listener is cleared with the view, not on detach, so clicks after this are not
        // forwarded.
        listener = null;
        MethodBeat.o(47162);
    }
}
