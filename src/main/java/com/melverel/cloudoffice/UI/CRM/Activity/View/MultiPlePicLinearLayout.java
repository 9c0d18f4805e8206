package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.List;

/**
 * Shows up to four thumbnails in a layout picked by count; items past the fourth are not shown.
 */
public class MultiPlePicLinearLayout extends LinearLayout {

    private List<DynamicImageModel> items;

    public MultiPlePicLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<DynamicImageModel> picItems) {
        MethodBeat.i(51411);
        removeAllViews();
        this.items = picItems;
        // An empty list adds nothing, leaving the layout blank.
        if (picItems.size() == 1) {
            addSingleImage();

        }
        if (picItems.size() == 2) {
            addTwoImages();
        }
        if (picItems.size() == 3) {
            addThreeImages();
        }
        if (picItems.size() >= 4) {
            addFourImages();
        }
        MethodBeat.o(51411);
    }

    void addSingleImage() {
        MethodBeat.i(51412);
        ImageView mImageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.zp, null);
        System.out.println(" mFieldImages.get(0).getSrc_480()===:" + UrlUtils.resolveImageUrl(items.get(0).getUrl480()));
        loadImage(mImageView, items.get(0).getUrl480());
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        MethodBeat.o(51412);
    }

    void addTwoImages() {
        MethodBeat.i(51413);
        LinearLayout twoImages = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.zn, null);

        // Relies on the inflated layout having exactly this many ImageView children at the first
        // indexes; another child type there fails the cast.
        for (int index = 0; index < 2; index++) {
            ImageView mImageView = (ImageView) twoImages.getChildAt(index);
            loadImage(mImageView, items.get(index).getUrl480());
        }
        addView(twoImages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        MethodBeat.o(51413);
    }

    void addThreeImages() {
        MethodBeat.i(51414);
        final ViewGroup threeImg = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.zq, null);

        for (int index = 0; index < 3; index++) {
            ImageView mImageView = (ImageView) threeImg.getChildAt(index);
            loadImage(mImageView, items.get(index).getUrl480());
        }
        addView(threeImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        MethodBeat.o(51414);
    }

    void addFourImages() {
        MethodBeat.i(51415);
        final ViewGroup threeImg = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.zo, null);

        for (int index = 0; index < 4; index++) {
            ImageView mImageView = (ImageView) threeImg.getChildAt(index);
            loadImage(mImageView, items.get(index).getUrl480());
        }
        addView(threeImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        MethodBeat.o(51415);
    }

    void loadImage(ImageView iv, String Url) {
        MethodBeat.i(51416);
        ImageLoader.displayImage(iv, Url, ImageLoader.ImageRoundType.mRoundRadius_3, R.drawable.a35);
        MethodBeat.o(51416);
    }

}
