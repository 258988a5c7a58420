/*
 * Asks the camera app for a photo, decodes a QR, Code 128, Code 39 or Data Matrix code from it
 * with ZXing, and returns the text to the caller. takePicture starts the capture, onActivityResult
 * checks the returned bitmap and passes it to decode, and answer packs the text in one of two
 * result formats chosen by the action that started the screen. When there is no picture or no
 * code, the screen stays open with a tip, and the rescan view starts the loop again.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norverio.scan.MNScanManager;
import com.pelvenix.operation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * The code scanner: takes a picture with the phone's camera and reads the QR or bar code in it.
 * Started by MNScanManager (action SCAN) it answers result 0 with the texts under
 * INTENT_KEY_RESULT_SUCCESS; started directly it answers RESULT_OK with the text under "result".
 */
public class CaptureActivity extends AppCompatActivity {
    private static final int TAKE_PICTURE = 1;
    private TextView tvTip;
    private ImageView ivPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.scan_title);
        tvTip = findViewById(R.id.tv_scan_tip);
        ivPicture = findViewById(R.id.iv_picture);
        findViewById(R.id.tv_rescan).setOnClickListener(v -> takePicture());
        // Only a fresh start opens the camera, so recreating the screen, as on a rotation, does
        // not launch a second capture.
        if (savedInstanceState == null) takePicture();
    }

    private void takePicture() {
        tvTip.setText(R.string.scan_tip);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PICTURE) return;
        // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap under the "data"
        // extra; a cancel, a missing intent or a missing extra all end as null.
        Bitmap picture = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (picture == null) {
            tvTip.setText(R.string.scan_no_picture);
            return;
        }
        ivPicture.setImageBitmap(picture);
        String text = decode(picture);
        if (text == null) {
            tvTip.setText(R.string.scan_no_code);
            return;
        }
        answer(text);
    }

    /** The text of the first code found in the picture, or null. */
    static String decode(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        // Holds one ARGB int per pixel, row by row with stride width, which RGBLuminanceSource
        // turns into grey levels; a 160×120 picture gives 19200 ints.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time on a small or blurry picture, and the format list keeps the
        // reader to these four formats.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.DATA_MATRIX));
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            // The text is trimmed of surrounding whitespace; a picture with no code of the listed
            // formats gives null instead of an exception.
            return result.getText().trim();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void answer(String text) {
        Intent data = new Intent();
        // Callers that used MNScanManager's SCAN action get a one-element list under its success
        // key with its result code; any other caller gets the single string under "result" with
        // RESULT_OK.
        if (MNScanManager.ACTION_SCAN.equals(getIntent().getAction())) {
            ArrayList<String> texts = new ArrayList<>();
            texts.add(text);
            data.putStringArrayListExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS, texts);
            setResult(MNScanManager.RESULT_SUCCESS, data);
        } else {
            data.putExtra("result", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
