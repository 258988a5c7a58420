// Library stand-in: the QR scanner library's capture screen (io.github.xudaojie:qrcodelib is served by no registry).
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import io.github.xudaojie.qrcodelib.zxing.view.ViewfinderView;

/**
 * The capture screen: a subclass lays it out in initView and hands over its viewfinder; each
 * code decoded goes to handleResult. The camera is a device: here the picture it takes is the
 * image file named by the system property "capture.image", decoded with zxing once the screen is
 * up. With no image, or none holding a code, the screen stays open, as a camera that sees none.
 */
public class CaptureActivity extends AppCompatActivity {

    /** System property naming the image the camera sees. */
    public static final String IMAGE_PROPERTY = "capture.image";

    private ViewfinderView viewfinderView;
    private boolean flashLightOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        new Handler(Looper.getMainLooper()).post(this::capture);
    }

    /** Lays out the screen; the library's own is the bare viewfinder. */
    public void initView() {
        ViewfinderView view = new ViewfinderView(this, null);
        setContentView(view);
        setViewfinderView(view);
    }

    public void setViewfinderView(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    public boolean isFlashLightOpen() {
        return flashLightOpen;
    }

    public void toggleFlashLight() {
        flashLightOpen = !flashLightOpen;
    }

    /** The decoded text; the library's screen returns it in the "result" extra and closes. */
    public void handleResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void capture() {
        if (isFinishing()) {
            return;
        }
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return;
        }
        String text = decode(new File(path));
        if (text != null) {
            if (viewfinderView != null) {
                viewfinderView.drawResultPoint();
            }
            handleResult(text);
        }
    }

    /** The text of the code in the image, or null when it holds none. */
    static String decode(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (IOException | NotFoundException e) {
            return null;
        }
    }
}
