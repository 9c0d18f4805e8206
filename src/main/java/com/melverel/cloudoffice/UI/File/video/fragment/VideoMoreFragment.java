package com.melverel.cloudoffice.UI.File.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.PlaySource;

/**
 * "More" panel. Subtitle, settings and feedback tabs share one child container, and there is a
 * separate download action. The host activity must implement VideoMoreListener.
 */
public class VideoMoreFragment extends Fragment implements View.OnClickListener {

    private VideoMoreListener listener;
    private PlaySource info;

    private VideoMoreSrtFragment srtFragment;
    private VideoMoreSettingFragment settingFragment;
    private VideoMoreFeedbackFragment feedbackFragment;

    private View srtItem, settingItem, feedbackItem, downloadItem;

    public static VideoMoreFragment newInstance(PlaySource info) {
        MethodBeat.i(47079);
        VideoMoreFragment fragment = new VideoMoreFragment();
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        fragment.setArguments(args);
        MethodBeat.o(47079);
        return fragment;
    }

    /**
     * A null activity is ignored. commit only schedules the add, so the fragment is not attached
     * yet when this returns.
     */
    public void attachTo(FragmentActivity activity, @IdRes int containerViewId) {
        MethodBeat.i(47080);
        if (null == activity) {
            MethodBeat.o(47080);
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(containerViewId, this);
        ft.commit();
        MethodBeat.o(47080);
    }

    public void detachFrom(FragmentActivity activity) {
        MethodBeat.i(47081);
        if (null == activity) {
            MethodBeat.o(47081);
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        ft.commit();
        MethodBeat.o(47081);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(47082);
        super.onAttach(activity);
        try {
            // A host that does not implement VideoMoreListener fails attachment with a
            // ClassCastException carrying the activity's description.
            listener = (VideoMoreListener) activity;
        } catch (ClassCastException e) {
            ClassCastException exception = new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
            MethodBeat.o(47082);
            throw exception;
        }
        MethodBeat.o(47082);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47083);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            info = (PlaySource) getArguments().getSerializable("info");
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof VideoMoreSrtFragment) {
                srtFragment = (VideoMoreSrtFragment) child;
            } else if (child instanceof VideoMoreSettingFragment) {
                settingFragment = (VideoMoreSettingFragment) child;
            } else if (child instanceof VideoMoreFeedbackFragment) {
                feedbackFragment = (VideoMoreFeedbackFragment) child;
            }
        }
        MethodBeat.o(47083);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47084);
        View view = inflater.inflate(R.layout.agi, container, false);
        srtItem = view.findViewById(R.id.video_srt_item);
        settingItem = view.findViewById(R.id.video_setting_item);
        feedbackItem = view.findViewById(R.id.video_feedback_item);
        downloadItem = view.findViewById(R.id.video_download_item);

        srtItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        downloadItem.setOnClickListener(this);

        view.setOnClickListener(this);
        view.findViewById(R.id.video_close).setOnClickListener(this);
        MethodBeat.o(47084);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47085);

        // 显示 / 隐藏字幕
        if (!isSrtAvailable()) {
            srtItem.setVisibility(View.GONE);
        }

        // 显示 / 隐藏反馈
        if (isRestricted()) {
            feedbackItem.setVisibility(View.GONE);
        }

        // 显示/隐藏下载
        if (isRestricted()) {
            downloadItem.setVisibility(View.GONE);
        }

        selectDefaultItem();
        MethodBeat.o(47085);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(47086);
        super.onDestroy();
        if (null != listener) {
            // The host is notified here, before onDetach clears the listener.
            listener.onMoreDestroyed();
        }
        MethodBeat.o(47086);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(47087);
        super.onDetach();
        // Cleared so the fragment holds no reference to the host after detach.
        listener = null;
        MethodBeat.o(47087);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(47088);
        if (v.getId() == R.id.root
                || v.getId() == R.id.video_close) {
            if (null != listener) {
                listener.onMoreClosed();
            }
            MethodBeat.o(47088);
            return;
        }

        if (v.getId() == R.id.video_download_item) {
            if (null != listener) {
                listener.onDownloadRequested();
            }
            MethodBeat.o(47088);
            return;
        }

        // A tab that is already selected is not reopened, so repeated taps build no transaction.
        if (v.isSelected()) {
            MethodBeat.o(47088);
            return;
        }

        // One transaction hides every child and clears every tab before showing the chosen one, so
        // at most one child panel is visible.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        hideAllFragments(ft);
        deselectAll();
        switch (v.getId()) {
            case R.id.video_srt_item:
                showSrtFragment(ft);
                break;
            case R.id.video_setting_item:
                showSettingFragment(ft);
                break;
            case R.id.video_feedback_item:
                showFeedbackFragment(ft);
                break;
        }
        // The tapped view is marked even when showSrtFragment returned early after hiding the
        // item.
        v.setSelected(true);
        ft.commit();
        MethodBeat.o(47088);
    }

    private boolean isSrtAvailable() {
        MethodBeat.i(47089);
        // Subtitles are offered only for non-online sources. Null info counts as unavailable.
        boolean result = null != info && !info.isOnline;
        MethodBeat.o(47089);
        return result;
    }

    private boolean isRestricted() {
        // Null info counts as unrestricted, so feedback and download stay visible.
        return null != info && info.isOnline;
    }

    private void hideAllFragments(FragmentTransaction ft) {
        MethodBeat.i(47090);
        if (null != srtFragment) {
            ft.hide(srtFragment);
        }

        if (null != settingFragment) {
            ft.hide(settingFragment);
        }

        if (null != feedbackFragment) {
            ft.hide(feedbackFragment);
        }
        MethodBeat.o(47090);
    }

    private void deselectAll() {
        MethodBeat.i(47091);
        // Hidden items are skipped because they are never left selected.
        if (null != srtItem && srtItem.getVisibility() == View.VISIBLE) {
            srtItem.setSelected(false);
        }

        if (null != settingItem && settingItem.getVisibility() == View.VISIBLE) {
            settingItem.setSelected(false);
        }

        if (null != feedbackItem && feedbackItem.getVisibility() == View.VISIBLE) {
            feedbackItem.setSelected(false);
        }
        MethodBeat.o(47091);
    }

    private void showSrtFragment(FragmentTransaction ft) {
        MethodBeat.i(47092);
        // Rechecked at click time. If unavailable, the item is hidden and nothing is added to the
        // transaction.
        if (!isSrtAvailable()) {
            srtItem.setVisibility(View.GONE);
            MethodBeat.o(47092);
            return;
        }

        // Each child is created on first selection and afterwards only shown or hidden, so its
        // state survives tab switches.
        if (null == srtFragment) {
            srtFragment = VideoMoreSrtFragment.newInstance(info.playlist);
            srtFragment.addToContainer(ft, R.id.fragment_container);
        } else {
            ft.show(srtFragment);
        }
        srtItem.setSelected(true);
        MethodBeat.o(47092);
    }

    private void showSettingFragment(FragmentTransaction ft) {
        MethodBeat.i(47093);
        if (null == settingFragment) {
            settingFragment = VideoMoreSettingFragment.newInstance(info);
            settingFragment.addTo(ft, R.id.fragment_container);
        } else {
            ft.show(settingFragment);
        }
        settingItem.setSelected(true);
        MethodBeat.o(47093);
    }

    private void showFeedbackFragment(FragmentTransaction ft) {
        MethodBeat.i(47094);
        if (null == feedbackFragment) {
            feedbackFragment = VideoMoreFeedbackFragment.newInstance();
            feedbackFragment.attachTo(ft, R.id.fragment_container);
        } else {
            ft.show(feedbackFragment);
        }
        feedbackItem.setSelected(true);
        MethodBeat.o(47094);
    }

    /**
     * Default tab order is settings, then subtitles, then feedback. The settings item is never
     * hidden here, so it is always chosen. performClick goes through onClick, so the usual
     * transaction runs.
     */
    private void selectDefaultItem() {
        MethodBeat.i(47095);
        if (settingItem.getVisibility() == View.VISIBLE) {
            settingItem.performClick();
        } else if (srtItem.getVisibility() == View.VISIBLE) {
            srtItem.performClick();
        } else if (feedbackItem.getVisibility() == View.VISIBLE) {
            feedbackItem.performClick();
        }
        MethodBeat.o(47095);
    }

    public interface VideoMoreListener {

        void onMoreDestroyed();

        void onMoreClosed();

        void onDownloadRequested();
    }
}
