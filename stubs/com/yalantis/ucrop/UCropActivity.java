/* Stand-in for the image-crop library (com.yalantis.ucrop), which cannot be had here: crops the source picture round
   its centre to the aspect ratio, scales it down to the maximum size, writes a JPEG to the output and finishes. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra("source"), output = request.getParcelableExtra("output");
        try {
            Bitmap picture;
            try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                    : getContentResolver().openInputStream(source)) {
                picture = BitmapFactory.decodeStream(in);
            }
            int w = picture.getWidth(), h = picture.getHeight();
            float ax = request.getFloatExtra("aspectX", 0), ay = request.getFloatExtra("aspectY", 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) w = Math.max(1, Math.round(h * ax / ay));
                else h = Math.max(1, Math.round(w * ay / ax));
            }
            Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
            float scale = 1;
            int maxW = request.getIntExtra("maxWidth", 0), maxH = request.getIntExtra("maxHeight", 0);
            if (maxW > 0) scale = Math.min(scale, (float) maxW / w);
            if (maxH > 0) scale = Math.min(scale, (float) maxH / h);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Only the output Uri goes back, while uCrop also puts the cropped image's size and
            // aspect ratio in the result.
            setResult(RESULT_OK, new Intent().putExtra("output", output));
        } catch (Exception e) { // unreadable picture or unwritable output
            // Failures come back as a plain cancel here, while uCrop reports them with its own
            // error result code and the exception as an extra.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
