package com.melverel.cloudoffice.plugin.gallery.crop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.plugin.gallery.GalleryFileUtils;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image at the intent's data URI and writes it to EXTRA_OUTPUT, or to a new file. The
 * result is reported both as the activity result and through CropEvent, tagged with the "sign"
 * extra.
 */
public class CropImageActivity extends BaseActivity {

    @BindView(R.id.crop_image_view)
    CropImageView mCropImageView;
    private int sampleSize;
    private int rotationDegrees;
    private Uri inputUri;
    private int maxWidth;
    private int maxHeight;
    private Uri outputUri;
    private Bitmap croppedBitmap;
    private Bitmap sourceBitmap;
    private String signature;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(90635);
        super.onCreate(savedInstanceState);
        this.toolbarTitle.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // A null sourceBitmap means the input could not be opened or decoded, so the activity
        // cancels before showing anything.
        readIntentExtras();
        if (sourceBitmap == null) {
            // cannot load the source bitmap
            cancelAndFinish();
            MethodBeat.o(90635);
            return;
        }
        showSourceBitmap();
        MethodBeat.o(90635);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(90636);
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.cp2);
        MenuItemCompat.setShowAsAction(menu.findItem(Menu.FIRST), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(90636);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(90637);
        if (item.getItemId() == Menu.FIRST) {
            cropImage();
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(90637);
        return result;
    }

    @Override
    protected void onPause() {
        MethodBeat.i(90638);
        super.onPause();
        MethodBeat.o(90638);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(90639);
        super.onDestroy();
        CropUtils.recycleBitmap(sourceBitmap);
        CropUtils.recycleBitmap(croppedBitmap);
        MethodBeat.o(90639);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(90640);
        super.onPostCreate(savedInstanceState);
        applyToolbarMargin(findViewById(R.id.ll_root));
        MethodBeat.o(90640);
    }

    private void cropImage() {
        MethodBeat.i(90641);
        RectF cropRect = new RectF(mCropImageView.getCropRect());

        //the cropRect is the position on screen, not the position on the big pic , need to scale.
        RectF screenBitmapRect = mCropImageView.getDisplayRect();

        // The crop rect is in view coordinates. Separate x and y factors map it onto sourceBitmap,
        // which is the downsampled, rotated copy. For example, a 2000 px wide bitmap shown 500 px
        // wide gives a scale of 4, so a crop 50 px in starts at x 200.
        float scale = sourceBitmap.getWidth() / screenBitmapRect.width();
        float scaleH = sourceBitmap.getHeight() / screenBitmapRect.height();
        float dx = cropRect.left - screenBitmapRect.left;
        float dy = cropRect.top - screenBitmapRect.top;
        float srcWidth = cropRect.width();
        float srcHeight = cropRect.height();
        dx *= scale;
        dy *= scaleH;
        srcWidth *= scale;
        srcHeight *= scaleH;
        Rect cropRectOnSource = new Rect();
        cropRectOnSource.left = (int) dx;
        cropRectOnSource.top = (int) dy;
        cropRectOnSource.right = (int) (dx + srcWidth);
        cropRectOnSource.bottom = (int) (dy + srcHeight);

        int outWidth = cropRectOnSource.width();
        int outHeight = cropRectOnSource.height();

        // The output shrinks only when both limits are positive and one is exceeded, and the
        // aspect ratio is kept. For example, a 1200x800 crop with a 600x600 limit becomes 600x400.
        if (maxWidth > 0 && maxHeight > 0 && (outWidth > maxWidth || outHeight > maxHeight)) {
            float cropRatio = (float) outWidth / outHeight;
            float maxRatio = (float) maxWidth / maxHeight;
            if (maxRatio > cropRatio) {
                outHeight = maxHeight;
                outWidth = (int) (outHeight * cropRatio + .5f);
            } else {
                outWidth = maxWidth;
                outHeight = (int) (outWidth / cropRatio + .5f);
            }
        }

        Rect outRect = new Rect(0, 0, outWidth, outHeight);
        String extension = ImageFileUtils.getFileExtension(inputUri.toString());
        // The extension is read from the URI string. PNG inputs are re-decoded by region; all
        // others are drawn into an RGB_565 bitmap, which has no alpha channel.
        if (extension.equalsIgnoreCase("png")) {
            croppedBitmap = decodeRegion(cropRectOnSource, outWidth, outHeight);
        } else {
            croppedBitmap = drawBitmapRegion(sourceBitmap, cropRectOnSource, outRect, outWidth, outHeight);
        }

        if (croppedBitmap == null) {
            cancelAndFinish();
            MethodBeat.o(90641);
            return;
        }
        saveBitmap(croppedBitmap);
        MethodBeat.o(90641);
    }

    private Bitmap drawBitmapRegion(Bitmap srcBitmap, Rect srcRect, Rect canvasRect, int outWidth, int outHeight) {
        MethodBeat.i(90642);
        Bitmap outBitmap = null;
        try {
            // drawBitmap scales srcRect to fill canvasRect, so the resize happens in this one
            // draw.
            outBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(outBitmap);
            canvas.drawBitmap(sourceBitmap, srcRect, canvasRect, null);
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(90642);
            return null;
        }
        MethodBeat.o(90642);
        return outBitmap;
    }

    public byte[] toPngBytes(Bitmap bitmap) {
        MethodBeat.i(90643);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] png_bytes = stream.toByteArray();
        MethodBeat.o(90643);
        return png_bytes;
    }

    private Bitmap decodeRegion(Rect cropRect, int outWidth, int outHeight) {
        MethodBeat.i(90644);
        InputStream is = null;
        Bitmap croppedImage = null;
        try {
            BitmapRegionDecoder decoder;
            // When downsampled, the decoder is built from sourceBitmap re-encoded as PNG. This
            // keeps cropRect in the same coordinates it was computed in. Otherwise the original
            // file stream is read at full size.
            if (sampleSize > 1) {
                byte[] png_bytes = toPngBytes(sourceBitmap);
                decoder = BitmapRegionDecoder.newInstance(png_bytes, 0, png_bytes.length, false);
            } else {
                is = getContentResolver().openInputStream(inputUri);
                decoder = BitmapRegionDecoder.newInstance(is, false);
            }

            final int width = decoder.getWidth();
            final int height = decoder.getHeight();
            final int regionRotation = sampleSize > 1 ? 0 : rotationDegrees;

            // Rotating by -rotationDegrees about the origin gives negative coordinates. The offset
            // by the decoder's width or height moves the rect back inside the image.
            if (regionRotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(- rotationDegrees);

                RectF rect = new RectF();
                matrix.mapRect(rect, new RectF(cropRect));

                rect.offset(rect.left < 0 ? width : 0, rect.top < 0 ? height : 0);

                cropRect =
                        new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            }

            try {
                croppedImage = decoder.decodeRegion(cropRect, new BitmapFactory.Options());
                int regionWidth = regionRotation % 180 != 0 ? cropRect.height() : cropRect.width();
                int regionHeight = regionRotation % 180 != 0 ? cropRect.width() : cropRect.height();
                // The region is turned upright, and scaled down only when it is larger than the
                // target in some dimension. The x and y factors are applied separately.
                if (croppedImage != null && (regionRotation != 0 || regionWidth > outWidth || regionHeight > outHeight)) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(regionRotation);
                    if (regionWidth > outWidth || regionHeight > outHeight) {
                        matrix.postScale((float) outWidth / regionWidth, (float) outHeight / regionHeight);
                    }
                    croppedImage =
                            Bitmap.createBitmap(croppedImage, 0, 0, croppedImage.getWidth(), croppedImage.getHeight(),
                                    matrix, true);
                }
            } catch (IllegalArgumentException e) {
                // Rethrow with some extra information
                throw new IllegalArgumentException("Rectangle " + cropRect + " is outside of the image ("
                        + width + "," + height + "," + rotationDegrees + ")", e);
            }

        } catch (IOException e) {
            // On an I/O failure or out of memory, the activity is cancelled.
            cancelAndFinish();
        } catch (OutOfMemoryError e) {
            cancelAndFinish();
        } finally {
            CropUtils.closeQuietly(is);
            MethodBeat.o(90644);
        }

        return croppedImage;
    }

    private void saveBitmap(Bitmap croppedBitmap) {
        MethodBeat.i(90645);
        if (croppedBitmap != null) {
            new SaveImageTask(croppedBitmap).execute();
        } else {
            finish();
        }
        MethodBeat.o(90645);
    }

    private void readIntentExtras() {
        MethodBeat.i(90646);
        Bitmap sourceBitmap = null;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            outputUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
            // getInt returns 0 for a missing key, and 0 turns off the size cap in cropImage.
            maxWidth = extras.getInt("max_x");
            maxHeight = extras.getInt("max_y");
            signature = extras.getString("sign");
        }
        inputUri = intent.getData();
        // Without EXTRA_OUTPUT, a new image file named from the input URI receives the result.
        if (outputUri == null) {
            outputUri = Uri.fromFile(GalleryFileUtils.createImageFile(this, inputUri.toString()));
        }

        if (inputUri != null) {
            File originalFile = CropUtils.getFileFromUri(getContentResolver(), inputUri);
            rotationDegrees = CropUtils.getExifRotation(originalFile);
            InputStream is = null;
            try {
                // The bounds-only pass consumes its stream, so the input is opened again for the
                // real decode.
                sampleSize = calculateSampleSize(inputUri);
                is = getContentResolver().openInputStream(inputUri);
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inSampleSize = sampleSize;
                Bitmap tmp = BitmapFactory.decodeStream(is, null, option);
                Matrix m = new Matrix();
                // Applies the EXIF rotation so the shown and cropped bitmap is upright.
                // createBitmap can return the same instance, so tmp is recycled only if it
                // differs.
                m.postRotate(rotationDegrees);
                sourceBitmap = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), m, true);
                if (tmp != sourceBitmap) {
                    CropUtils.recycleBitmap(tmp);
                }
                System.out.println("rotate bitmap  w:" + sourceBitmap.getWidth() + "  h:" + sourceBitmap.getHeight() + "  samplesize:" + sampleSize);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CropUtils.closeQuietly(is);
            }
        }
        // The local variable shadows the field, which is assigned once here.
        this.sourceBitmap = sourceBitmap;
        MethodBeat.o(90646);
    }

    private void showSourceBitmap() {
        MethodBeat.i(90647);
        mCropImageView.setImageBitmap(sourceBitmap);
        MethodBeat.o(90647);
    }

    private int calculateSampleSize(Uri uri) throws FileNotFoundException {
        MethodBeat.i(90648);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        InputStream stream = null;
        try {
            stream = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, options);
        } catch (Throwable e) {
            CropUtils.closeQuietly(stream);
            MethodBeat.o(90648);
            throw e;
        }
        CropUtils.closeQuietly(stream);

        int sampleSize = 1;
        final int maxSize = getMaxBitmapSize();
        // Sample sizes are powers of two. For example, 5000x3000 with a 2048 limit gives 2, then 4
        // (1250x750).
        while (options.outHeight / sampleSize > maxSize || options.outWidth / sampleSize > maxSize) {
            sampleSize = sampleSize << 1;
        }
        MethodBeat.o(90648);
        return sampleSize;
    }

    private int getMaxBitmapSize() {
        MethodBeat.i(90649);
        int maxTextureSize = queryMaxTextureSize();
        // The array starts at 0, so 0 means no value was written.
        if (maxTextureSize == 0) {
            MethodBeat.o(90649);
            return 2048; // fallback when no maximum texture size is reported
        }

        // cap the size at 4096
        int result = Math.min(maxTextureSize, 4096);
        MethodBeat.o(90649);
        return result;
    }

    private int queryMaxTextureSize() {
        MethodBeat.i(90650);
        final int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int i = maxTextureSize[0];
        MethodBeat.o(90650);
        return i;
    }

    private void returnResult(Uri uri) {
        MethodBeat.i(90651);
        ImageFileUtils.notifyMediaScanner(this, uri);
        // CropEvent carries the signature so listeners can tell which request finished. A null uri
        // in cancelAndFinish signals a cancel.
        CropEvent.post(uri, signature);
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, uri));
        finish();
        MethodBeat.o(90651);
    }

    private void cancelAndFinish() {
        MethodBeat.i(90652);
        CropEvent.post(null, signature);
        setResult(RESULT_CANCELED);
        finish();
        MethodBeat.o(90652);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aao;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
        Bitmap bitmap;
        ProgressDialog progressDialog;

        public SaveImageTask(Bitmap bitmap) {
            super();
            this.bitmap = bitmap;
        }


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            MethodBeat.i(90628);
            Boolean isSaved = saveToFile();
            MethodBeat.o(90628);
            return isSaved;
        }

        protected Boolean saveToFile() {
            MethodBeat.i(90625);
            OutputStream outstream = null;
            if (outputUri == null) {
                MethodBeat.o(90625);
                return false;
            }
            try {
                outstream = getContentResolver().openOutputStream(outputUri);
                if (outstream != null) {
                    Logger.debug("getFileExtension uri=" + inputUri.toString());
                    String extension = ImageFileUtils.getFileExtension(inputUri.toString());
                    // The format follows the input extension. PNG compression ignores the quality
                    // value.
                    if (extension.equalsIgnoreCase("png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 75, outstream);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outstream);
                    }
                }
            } catch (Exception e) {
                MethodBeat.o(90625);
                return false;
            } finally {
                CropUtils.closeQuietly(outstream);
            }
            MethodBeat.o(90625);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSaved) {
            MethodBeat.i(90627);
            onSaved(isSaved);
            MethodBeat.o(90627);
        }

        protected void onSaved(Boolean isSaved) {
            MethodBeat.i(90626);
            try {
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isSaved) {
                returnResult(outputUri);
            } else {
                cancelAndFinish();
            }
            MethodBeat.o(90626);
        }
    }
}
