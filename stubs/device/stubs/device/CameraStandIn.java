// Device stand-in: the phone's camera app. It answers a picture request (MediaStore.ACTION_IMAGE_CAPTURE)
// with the picture a file names, as the camera would after the user took it.
package stubs.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

public class CameraStandIn {
    /** The picture the next shot returns; the start command names it with -Dscan.image. */
    private File picture;

    public CameraStandIn() {
        String named = System.getProperty("scan.image", "");
        if (!named.isEmpty()) picture = new File(named);
    }

    public void aimAt(File picture) {
        this.picture = picture;
    }

    /** Whether the camera takes this request: a picture request, with a picture to give. */
    public boolean answers(Intent request) {
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction());
    }

    /** The camera's answer: the picture as the "data" bitmap, or cancelled when nothing is in view. */
    public Intent shoot() {
        if (picture == null || !picture.isFile()) return null;
        Bitmap bitmap;
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(picture.toPath());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            return null;
        }
        if (bitmap == null) return null;
        Intent data = new Intent();
        data.putExtra("data", bitmap);
        return data;
    }

    public int resultCode(Intent answer) {
        return answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
    }
}
