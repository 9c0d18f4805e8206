package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.BaseBottomMoreFragement;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.View.HorizontalListView;

/**
 * Bottom panel that shows picked images in a horizontal list and hands image-pick requests to a
 * callback.
 */
public class TaskReplyImagePickerFragment extends BaseBottomMoreFragement {
    PhotoAdapter imageAdapter;
    ImagePickerCallback pickerListener;
    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView mListView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83185);
        super.onActivityCreated(savedInstanceState);
        // imageAdapter must be assigned before this point, or the list receives a null adapter.
        mListView.setAdapter(imageAdapter);
        MethodBeat.o(83185);
    }

    @OnClick(R.id.iv_image_picker)
    public void onClick(View v) {
        MethodBeat.i(83186);
        // Taps are ignored while no callback has been set.
        if (v.getId() == R.id.iv_image_picker && pickerListener != null) {
            pickerListener.onImagePickRequested();
        }
        MethodBeat.o(83186);
    }

    public interface ImagePickerCallback {
        void onImagePickRequested();
    }

    @Override
    public int getLayoutResId() { return R.layout.w4; }
}
