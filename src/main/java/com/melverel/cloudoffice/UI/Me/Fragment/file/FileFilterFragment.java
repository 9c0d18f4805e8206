package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectViews;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.File.activity.FileUploadDownActivity;
import com.melverel.cloudoffice.UI.Me.event.FileFilterEvent;

import de.greenrobot.event.EventBus;

/**
 * Filter panel for the file list: each category tap posts a FileFilterEvent carrying the chosen
 * type and a sort type of -1.
 */
public class FileFilterFragment extends BaseFragment {
    /**
     * Array order fixes each type's index: all 0, doc 1, pic 2, music 3, video 4, zip 5, app 6.
     * The case indices in onClick must follow this order.
     */
    @InjectViews({R.id.types_all, R.id.types_doc, R.id.types_pic, R.id.types_music, R.id.types_video, R.id.types_zip, R.id.types_app})
    View[] cateViews;
	private int selectedType;

	@Override
	public int getLayoutId() {
		return R.layout.file_filter_layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A saved state takes priority over the arguments, so the selection survives recreation.
		// Without either, the type defaults to 0, which selects "all".
		if(savedInstanceState != null) {
            selectedType = savedInstanceState.getInt("type");
        } else {
            selectedType = getArguments().getInt("type");
        }
		// The type is used as an array index, so any value outside 0..6 throws here.
		cateViews[selectedType].setSelected(true);
		
	}
	
	@OnClick({R.id.types_all, R.id.types_doc, R.id.types_pic, R.id.types_music, R.id.types_video, R.id.types_zip, R.id.types_app, R.id.file_downloaded, R.id.file_sort})
	public void onClick(View view) {
	    if(getActivity() instanceof FileActivity) {
	    }
        // the file type is the index of the view in cateViews
        switch(view.getId()) {
            case R.id.types_all:
                selectCategory(0);
                break;
            case R.id.types_doc:
                selectCategory(1);
                break;
            case R.id.types_pic:
                selectCategory(2);
                break;
            case R.id.types_video:
                selectCategory(4);
                break;
            case R.id.types_app:
                selectCategory(6);
                break;
            case R.id.types_music:
                selectCategory(3);
                break;
            case R.id.types_zip:
                selectCategory(5);
                break;
            case R.id.file_downloaded:
                FileUploadDownActivity.start(getActivity());
                break;
            case R.id.file_sort:
                if(getActivity() instanceof FileActivity) {
                }
                break;
                
            default:
                break;
        }
	}

	/**
	 * Only the field is updated here; the highlighted view is not changed on a tap.
	 */
	private void selectCategory(int type) {
		selectedType = type;
		// A sort type of -1 goes with a category change.
		postFilterEvent(-1, type);
	}

	private void postFilterEvent(int sort_type, int file_type) {
	    EventBus.getDefault().post(new FileFilterEvent(sort_type, file_type));
	}
}
