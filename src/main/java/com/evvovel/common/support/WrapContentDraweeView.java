/*
 * Loads images through Fresco and resizes the view to match each image's proportions. setImageURI
 * installs a controller that carries a shared listener. That listener resets the aspect ratio from
 * the intermediate and the final image info as each arrives.
 */
package com.evvovel.common.support;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A drawee whose height follows the loaded image: once the image (or its preview) is known, the
 * aspect ratio is set to the image's, so a full-width row is as tall as the picture.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    /**
     * One listener per view, reused by every controller this view builds, so each load reports its
     * size back to the same view.
     */
    private final ControllerListener<ImageInfo> sizeListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            updateAspectRatio(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            updateAspectRatio(imageInfo);
        }
    };

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, @Nullable Object callerContext) {
        // setOldController lets Fresco reuse the current controller instead of replacing it on
        // every URI. The listener must be set here, or the ratio never follows the image.
        setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(sizeListener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build());
    }

    private void updateAspectRatio(@Nullable ImageInfo imageInfo) {
        // A null info or zero height leaves the previous ratio in place and avoids a division by
        // zero. For example, an 800×400 image gives 2.0, so a 360dp-wide view becomes 180dp tall.
        if (imageInfo != null && imageInfo.getHeight() > 0) {
            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }
}
