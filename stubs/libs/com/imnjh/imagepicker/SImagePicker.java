// Stand-in for the imnjh ImagePicker (not served by a registry): the calls the app makes. It asks the
// phone's own gallery for pictures, for the activity's result, in place of the library's picker screen.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class SImagePicker {
    private final Activity activity;
    private int maxCount = 1, currCount;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SImagePicker rowCount(int rowCount) {
        return this;
    }

    public SImagePicker currCount(int currCount) {
        this.currCount = currCount;
        return this;
    }

    /** The fork's repair mode (fewer pictures a repair step): the count limits say it already. */
    public SImagePicker setRepairSate(boolean repairState) {
        return this;
    }

    /** The picker's own camera tile: the phone's gallery offers the camera itself. */
    public SImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public SImagePicker pickMode(int mode) {
        return this;
    }

    /** Opens the gallery for the pictures still allowed; nothing opens once the limit is reached. */
    public void forResult(int requestCode) {
        int left = maxCount - currCount;
        if (left <= 0) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, left > 1);
        activity.startActivityForResult(pick, requestCode);
    }
}
