/*
 * Shows a plant's picture and lets the user replace it. A tap calls showImagePicker. A picker
 * result is copied into a fixed cache file, and a preview screen is then started for a result; a
 * confirmed preview triggers upload. upload encodes the cache file as Base64 PNG and sends it with
 * the user and plant ids on an IO thread. On success it shows the new picture, toasts the count
 * the cloud returns, and posts an event with the plant id, the path and the Base64 data. The
 * static tempFile is the state that the picker result, the preview screen and the upload share.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.SendPicsResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityPlantImageBinding;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.utils.ImageUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The picture of a plant. Tapping it picks a new photo, which ClipImageActivity previews; saving
 * there uploads it to the plant (SendPics) and the detail pages show it.
 */
public class PlantImageActivity extends BaseActivity {
    /**
     * REQUEST_PICK is the code a picker result is matched against, and REQUEST_CLIP is the code
     * the preview is started with; onActivityResult tells the two results apart by these codes.
     */
    private static final int REQUEST_PICK = 10005;
    private static final int REQUEST_CLIP = 10008;

    /** The photo being previewed; ClipImageActivity shows it. */
    public static File tempFile;

    private ActivityPlantImageBinding binding;
    /**
     * Plant id from the launch intent, sent with each upload and placed in the event.
     */
    private String plantUid;

    public static void launch(Activity activity, String plantUid, String picUrl) {
        Intent intent = new Intent(activity, PlantImageActivity.class);
        intent.putExtra("plantUid", plantUid);
        intent.putExtra("picUrl", picUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plant_image;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binds to the first child of the content frame, which is the root of the inflated layout.
        binding = ActivityPlantImageBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        plantUid = getIntent().getStringExtra("plantUid");
        // The same cache path is used every time, so each new pick overwrites the previous photo.
        tempFile = new File(getCacheDir(), "plant_picture.png");
        String picUrl = getIntent().getStringExtra("picUrl");
        // With no picture URL, AppContext.filePath is loaded instead; the placeholder shows while
        // loading and when loading fails.
        Glide.with(this)
                .load(TextUtils.isEmpty(picUrl) ? AppContext.filePath : picUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(binding.ivPicture);
        binding.ivPicture.setOnClickListener(v -> showImagePicker(false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a pick with no items, leaves the current picture and the cache file
        // untouched.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked == null || picked.isEmpty()) {
                return;
            }
            LocalMedia media = picked.get(0);
            // Uses the compressed copy when the picker produced one, and the original path
            // otherwise.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            // Copying into tempFile first means the preview and the upload both read one known
            // file; if the source can't be read, a toast shows and no preview opens.
            if (!copy(path, tempFile)) {
                ToastUtils.showShort(R.string.plant_image_unreadable);
                return;
            }
            startActivityForResult(new Intent(this, ClipImageActivity.class), REQUEST_CLIP);
        } else if (requestCode == REQUEST_CLIP && resultCode == RESULT_OK) {
            // Only an OK result from the preview uploads; cancelling the preview leaves the cloud
            // picture unchanged.
            upload();
        }
    }

    /**
     * Returns false on any exception, such as a missing source or a cache file that can't be
     * written; try-with-resources closes both streams in either case.
     */
    private static boolean copy(String from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Sends the previewed photo as Base64 PNG; the answer counts the plant's pictures. */
    private void upload() {
        // Encoding runs on the main thread before the request is made; an empty result is treated
        // as an unreadable image and nothing is sent.
        final String base64 = ImageUtils.getBase64PngString(tempFile.getPath());
        if (TextUtils.isEmpty(base64)) {
            ToastUtils.showShort(R.string.plant_image_unreadable);
            return;
        }
        showProgress();
        // The request runs synchronously through execute inside fromCallable on the IO thread, so
        // a missing body arrives as a null response instead of an error.
        Observable.fromCallable(() -> JsonHttpClient.getInstence().getJsonApiService()
                        .sendPics(AuthManager.getInstance().getUser().getUserUid(), plantUid, base64).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // A null response or a non-zero error code shows the cloud's message when it
                    // has one, and the generic failure text otherwise.
                    if (response == null || response.getResponeErrorCode() != 0) {
                        ToastUtils.showShort(response == null || TextUtils.isEmpty(response.getResponeErrorMsg())
                                ? getString(R.string.plant_image_upload_failed) : response.getResponeErrorMsg());
                        return;
                    }
                    // The value from getResponeData fills the count placeholder in the success
                    // text.
                    ToastUtils.showShort(getString(R.string.plant_image_uploaded, response.getResponeData()));
                    // Shows the local file that was just uploaded instead of fetching the picture
                    // again.
                    Glide.with(this).load(tempFile).into(binding.ivPicture);
                    // Listeners elsewhere receive the plant id, the local path and the Base64
                    // data.
                    EventBus.getDefault().post(new UploadPlantImageEvent(plantUid, tempFile.getPath(), base64));
                }, e -> {
                    // Errors thrown while sending end the progress indicator and show the generic
                    // failure text.
                    hideProgress();
                    ToastUtils.showShort(R.string.plant_image_upload_failed);
                });
    }
}
