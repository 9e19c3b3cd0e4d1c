/*
 * Receives images loaded by Glide and routes each one to one screen chosen by type. Type 0
 * watermarks the face-off picture, 1 shows a face-pattern image and builds its palette, 2 shows a
 * picture, 3 fills the publish preview and image info, 4 sets an opera avatar and header
 * thumbnail, and any other type saves the image to the gallery. Types 0 to 2 and the default
 * expect a Bitmap, while 3 and 4 expect a Drawable. Only type 3 reacts when the load is cleared.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffViewModel;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;
import com.telnovan.huangmei.ui.image.ImagePublishViewModel;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.utils.MediaFileUtils;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Glide target whose behaviour depends on type. The target object is cast to a different class
 * for each type, so type and target must be passed as a matching pair or the casts throw
 * ClassCastException. T is the resource the request loads (Bitmap or Drawable, see
 * onResourceReady).
 */
public final class ImageLoadTarget<T> extends CustomTarget<T> {
    /**
     * Chooses the branch in both callbacks; only 0 to 4 have their own case.
     */
    public final int type;
    public final Object target;

    private final void setPlaceholder(Drawable placeholder) {
    }

    private final void setErrorPlaceholder(Drawable error) {
    }

    private final void showFallback(Drawable drawable) {
    }

    private final void clearImage(Drawable placeholder) {
    }

    private final void applyDrawable(Drawable drawable) {
    }

    public ImageLoadTarget(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        switch (this.type) {
            case 3:
                ((ImagePublishActivity) this.target).uploadState.setValue(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResourceReady(T obj, Transition<? super T> transition) {
        switch (this.type) {
            case 0:
                Bitmap source = (Bitmap) obj;
                FaceOffActivity faceOffActivity = (FaceOffActivity) this.target;
                // A destroyed activity is skipped so no view or shared bitmap is touched after
                // teardown.
                if (!faceOffActivity.isDestroyed()) {
                    // The watermark is applied to the shared FaceOffViewModel.bitmap, not to the
                    // loaded source, with the screen width in pixels; the result replaces that
                    // shared bitmap before it is shown.
                    FaceOffViewModel.bitmap = ImageUtils.addWatermark(FaceOffViewModel.bitmap, BitmapFactory.decodeResource(faceOffActivity.getResources(), R.drawable.ic_face_watermark), (int) (float) faceOffActivity.getResources().getDisplayMetrics().widthPixels);
                    ImageView ivBig = faceOffActivity.ivBig;
                    // A lateinit view that was never bound throws
                    // UninitializedPropertyAccessException naming the field, so the throw null is
                    // never reached.
                    if (ivBig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivBig");
                        throw null;
                    }
                    ivBig.setImageBitmap(FaceOffViewModel.bitmap);
                    return;
                }
                return;
            case 1:
                Bitmap source2 = (Bitmap) obj;
                FacePatternActivity facePatternActivity = (FacePatternActivity) this.target;
                ImageView ivFpImg = facePatternActivity.ivFpImg;
                if (ivFpImg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivFpImg");
                    throw null;
                }
                ivFpImg.setImageBitmap(source2);
                // At most 28 colors are extracted; generate runs in the background and hands the
                // palette to the listener tagged 16.
                Palette.Builder builder = new Palette.Builder(source2);
                builder.maximumColorCount(28);
                builder.generate(new TaggedPaletteListener(facePatternActivity, 16));
                return;
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                ShowActivity showActivity = (ShowActivity) this.target;
                ImageView ivShow = showActivity.ivShow;
                if (ivShow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivShow");
                    throw null;
                }
                // The show screen's palette step (IndexedListener kind 4) is not in the tree; the
                // show screen loads its picture itself and does not use this type.
                ivShow.setImageBitmap(bitmap);
                return;
            case 3:
                Drawable targetObj = (Drawable) obj;
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) this.target;
                // A Drawable that is not a BitmapDrawable is ignored, leaving preview, info and
                // palette unchanged.
                if (targetObj instanceof BitmapDrawable) {
                    Bitmap bitmap2 = ((BitmapDrawable) targetObj).getBitmap();
                    imagePublishActivity.uploadState.setValue(bitmap2);
                    File file = imagePublishActivity.imageFile;
                    // Image info is published only when a source file is known; it records file,
                    // byte length as int, and the bitmap's width and height.
                    if (file != null) {
                        ImagePublishViewModel viewModel = imagePublishActivity.getViewModel();
                        LocalImageInfo imageInfo = new LocalImageInfo(file, (int) file.length(), bitmap2.getWidth(), bitmap2.getHeight());
                        viewModel.imageState.setValue(imageInfo);
                    }
                    // This palette uses the default color count, unlike the 28 of type 1, and
                    // reports to the listener tagged 20.
                    new Palette.Builder(bitmap2).generate(new TaggedPaletteListener(imagePublishActivity, 20));
                    return;
                }
                return;
            case 4:
                Drawable targetObj2 = (Drawable) obj;
                OperaActivity operaActivity = (OperaActivity) this.target;
                Bitmap bitmap3 = null;
                if (targetObj2 instanceof BitmapDrawable) {
                    bitmap3 = ((BitmapDrawable) targetObj2).getBitmap();
                }
                if (bitmap3 != null) {
                    operaActivity.getAvatarView().setImageBitmap(bitmap3);
                    // extractThumbnail scales and center-crops to exactly 100 by 100 pixels for
                    // the header.
                    operaActivity.setHeaderBitmap(ThumbnailUtils.extractThumbnail(bitmap3, 100, 100));
                    return;
                }
                return;
            default:
                Bitmap source3 = (Bitmap) obj;
                // The file is named from the url of the picture at currentIndex in hmPics, so that
                // index must be valid when the save completes.
                if (MediaFileUtils.saveBitmapToGallery(((PicPager2Activity) this.target).getCtx(), source3, ((HmPic) ((PicPager2Activity) this.target).hmPics.get(((PicPager2Activity) this.target).currentIndex)).url)) {
                    ShowToast.showToast((PicPager2Activity) this.target, (Executor) null, "保存成功");
                    PicPager2Activity picPager2Activity = (PicPager2Activity) this.target;
                    // Only success marks the picture saved and switches label and icon to the
                    // downloaded state; failure shows a toast and changes nothing else.
                    picPager2Activity.isSaved = true;
                    picPager2Activity.downloadLabel.setValue(Integer.valueOf(com.couplower.qin.R.string.downloaded));
                    picPager2Activity.downloadIcon.setValue(Integer.valueOf(R.drawable.ic_downloaded_white));
                    return;
                }
                ShowToast.showToast((PicPager2Activity) this.target, (Executor) null, "保存失败");
                return;
        }
    }
}
