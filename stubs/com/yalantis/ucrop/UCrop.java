/* Stand-in for the image-crop library (com.yalantis.ucrop), which cannot be had here: builds the request that starts
   UCropActivity. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;

    private final Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop crop = new UCrop();
        // The extras use plain keys such as "source" and "output" rather than the library's own
        // package-prefixed extra names.
        crop.intent.putExtra("source", source).putExtra("output", destination);
        return crop;
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra("maxWidth", width).putExtra("maxHeight", height);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra("output");
    }
}
