package com.melverel.cloudoffice.UI.Message.Adapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;

/**
 * Picture browser over PictureMessage items; the middle-size URL is what is shown.
 */
public class FragmentMessagePictureBrowswerAdapter extends BasePictureBrowswerAdapter<PictureMessage> {
    protected FragmentMessagePictureBrowswerAdapter() {
        super(null, null, null);
    }

    @Override
    public String getPictureUrl(int position) {
        MethodBeat.i(58127);
        String pictureUrl = items.get(position).getMiddlePicUrl();
        MethodBeat.o(58127);
        return pictureUrl;

    }

    @Override
    public String getPictureTitle(int position) {
        MethodBeat.i(58128);
        // The title comes from the source picture URL, not a separate name field.
        String pictureName = items.get(position).getSrcPicUrl();
        MethodBeat.o(58128);
        return pictureName;
    }
}
