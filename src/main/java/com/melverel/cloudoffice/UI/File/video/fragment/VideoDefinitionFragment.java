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
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel of quality rows: normal, high, super, 1080p, 4K and origin. Only the rows the response
 * offers are shown, and the current one is marked selected.
 */
public class VideoDefinitionFragment extends Fragment implements View.OnClickListener {

    private View normalWrapper; //标清线路
    private View highWrapper;// 高清线路
    private View superWrapper;//超清线路
    private View wrapper1080p;//1080P线路
    private View wrapper4k;//4K线路
    private View originWrapper;// 原始线路

    private View rootView;

    private PlayResponse videoPlayInfo;

    private int currentDefinition;
    private View[] definitionViews;
    private List<View> visibleViews;
    private DefinitionListener listener;
    private View closeView;

    /**
     * PlayResponse goes into the arguments as a Serializable, so it must stay serializable.
     */
    public static VideoDefinitionFragment newInstance(PlayResponse videoPlayInfo, int definition) {
        MethodBeat.i(47197);
        VideoDefinitionFragment fragment = new VideoDefinitionFragment();
        Bundle args = new Bundle();
        args.putSerializable("videoPlayOnline", videoPlayInfo);
        args.putInt("current_definition", definition);
        fragment.setArguments(args);
        MethodBeat.o(47197);
        return fragment;
    }

    /**
     * Adds the panel under a fixed tag. A null activity is ignored.
     */
    public void addToActivity(FragmentActivity act, @IdRes int container) {
        MethodBeat.i(47198);
        if (act == null) {
            MethodBeat.o(47198);
            return;
        }
        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction tr=fm.beginTransaction();
        tr.add(container, this, "com.ylmf.androidclient.mediaplayer.fragment.VideoDefinitionFragment");
        tr.commit();
        MethodBeat.o(47198);
    }

    public void removeFromActivity(FragmentActivity act) {
        MethodBeat.i(47199);
        if (act == null) {
            MethodBeat.o(47199);
            return;
        }
        FragmentManager fm = act.getSupportFragmentManager();
        fm.beginTransaction().remove(this).commit();
        MethodBeat.o(47199);
    }


    public VideoDefinitionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(47200);
        super.onAttach(activity);
        try {
            this.listener = (DefinitionListener) activity;
        } catch (ClassCastException e) {
            ClassCastException castException = new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
            MethodBeat.o(47200);
            throw castException;
        }
        MethodBeat.o(47200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(47201);
        super.onCreate(savedInstanceState);
        // Without arguments, videoPlayInfo stays null and currentDefinition stays 0, so
        // bindDefinitions hides the whole panel.
        if (getArguments() != null) {
            videoPlayInfo = (PlayResponse) getArguments().getSerializable("videoPlayOnline");
            currentDefinition = getArguments().getInt("current_definition");
        }
        MethodBeat.o(47201);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47202);

        rootView = inflater.inflate(R.layout.agf, container, false);

        rootView.findViewById(R.id.actual_content_layout);
        normalWrapper = rootView.findViewById(R.id.video_definition_normal_wrapper);
        highWrapper = rootView.findViewById(R.id.video_definition_high_wrapper);
        superWrapper = rootView.findViewById(R.id.video_definition_super_wrapper);
        wrapper1080p = rootView.findViewById(R.id.video_definition_1080p_wrapper);
        wrapper4k = rootView.findViewById(R.id.video_definition_4k_wrapper);
        originWrapper = rootView.findViewById(R.id.video_definition_origin_wrapper);
        closeView = rootView.findViewById(R.id.video_close);

        rootView.findViewById(R.id.content_layout).setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Every row starts hidden. bindDefinitions shows only those matched by a resolution or a
        // play item.
        normalWrapper.setVisibility(View.GONE);
        highWrapper.setVisibility(View.GONE);
        superWrapper.setVisibility(View.GONE);
        wrapper1080p.setVisibility(View.GONE);
        wrapper4k.setVisibility(View.GONE);
        originWrapper.setVisibility(View.GONE);

        // Order matches the codes 1 to 5 and then 100 used by getDefinitionView.
        definitionViews = new View[]{normalWrapper, highWrapper, superWrapper, wrapper1080p, wrapper4k, originWrapper};
        visibleViews = new ArrayList<>();

        View _return = rootView;
        MethodBeat.o(47202);
        return _return;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(47203);
        bindDefinitions();
        MethodBeat.o(47203);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(47204);
        super.onDestroy();
        // Notifies the listener here, because onDetach clears it afterwards.
        if (listener != null) {
            listener.onFragmentDestroy();
        }
        MethodBeat.o(47204);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(47205);
        super.onDetach();
        listener = null;
        MethodBeat.o(47205);
    }

    /**
     * Hides the panel when there is no response, no item list or an empty resolution list.
     */
    private void bindDefinitions() {
        MethodBeat.i(47206);
        if (videoPlayInfo == null) {
            rootView.setVisibility(View.GONE);
            MethodBeat.o(47206);
            return;
        }
        ArrayList<PlayResponse.PlayItem> playItems = videoPlayInfo.getItems();

        if (playItems == null || videoPlayInfo.getResolutions().size() <= 0) {
            rootView.setVisibility(View.GONE);
            MethodBeat.o(47206);
            return;
        }

        // First pass: each known resolution code shows its row, tags it with the Integer code and
        // queues it for a click listener. Unknown codes are skipped.
        for (int definition : videoPlayInfo.getResolutions()) {
            View target = getDefinitionView(definition);
            if (target == null) {
                continue;                
            }
            target.setTag(definition);
            target.setVisibility(View.VISIBLE);
            target.setSelected(false);
            visibleViews.add(target);
        }

        // Second pass: a matching play item replaces the Integer tag, so clicking that row takes
        // the PlayItem branch in onClick. A row shown only by a play item is not in visibleViews
        // and gets no click listener.
        for (PlayResponse.PlayItem item : playItems) {
            if (item == null) {
                continue;
            }
            int index = item.getIndex();
            View target = getDefinitionView(index);
            if (target == null) {
                continue;
            }
            target.setTag(item);
            target.setVisibility(View.VISIBLE);
            target.setSelected(index == currentDefinition);
        }

        for (int i = 0, size = visibleViews.size(); i < size; i++) {
            visibleViews.get(i).setOnClickListener(this);
        }
        MethodBeat.o(47206);
    }

    /**
     * Maps 1 to normal, 2 to high, 3 to super, 4 to 1080p, 5 to 4K and 100 to origin. Any other
     * code returns null.
     */
    private View getDefinitionView(int definition) {
        View view = null;
        switch (definition) {
            case 1:
                view = normalWrapper;
                break;
            case 2:
                view = highWrapper;
                break;
            case 3:
                view = superWrapper;
                break;
            case 4:
                view = wrapper1080p;
                break;
            case 5:
                view = wrapper4k;
                break;
            case 100:
                view = originWrapper;
                break;
            default:
                return null;
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(47207);
        int vId = v.getId();
        if (vId == R.id.content_layout || vId == R.id.video_close) {
            if (listener != null) {
                //点击空白区域，关闭面板
                listener.onPanelDismiss();
            }
            MethodBeat.o(47207);
            return;
        }
        // Runs before the tag checks, so tapping the current row never reaches the listener.
        if (v.isSelected()) {
            //与当前视频画质模式相同,不做响应
            MethodBeat.o(47207);
            return;
        }

        if (listener != null) {
            // The row is marked and the panel closed only when the listener accepts the item by
            // returning true.
            if (v.getTag() instanceof PlayResponse.PlayItem) {
                if (listener.onDefinitionChosen((PlayResponse.PlayItem) v.getTag())) {
                    v.setSelected(true);
                    listener.onPanelDismiss();
                }
            } else if (v.getTag() instanceof Integer) {
                listener.onPanelDismiss();
                int id = (Integer) v.getTag();
                listener.onDefinitionIdChosen(id);
            }
        }
        MethodBeat.o(47207);
    }


    /**
     * The host implements this. onDefinitionChosen returning true means the choice was accepted.
     * The other boolean results are not read here.
     */
    public interface DefinitionListener {
        boolean onPanelDismiss();

        boolean onFragmentDestroy();

        boolean onDefinitionChosen(PlayResponse.PlayItem item);

        void onDefinitionIdChosen(int target_wid);
    }

}
