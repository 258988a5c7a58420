/*
 * Wraps a full-screen PopupWindow holding a two-item grid that acts on a capture of the given
 * ScrollView. The first item only posts a ScreenShotEvent on the default EventBus, leaving the
 * saving to whatever subscribes. The second item captures the scroll view here, inserts the image
 * into the media store and opens a share chooser on it. isShowing, showAtLocation and dismiss pass
 * straight through to the popup.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.event.ScreenShotEvent;
import com.norverio.connection.utils.ScreenShotUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet for the home page screenshot: save it to the gallery (the home page takes it on
 * ScreenShotEvent) or hand it to the system share sheet.
 */
public class ShareActionSheetPopView {

    private final Activity activity;
    private final ScrollView scrollView;
    private final PopupWindow popupWindow;

    public ShareActionSheetPopView(Activity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
        View root = LayoutInflater.from(activity).inflate(R.layout.view_action_sheet_share, null);
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The root fills the screen, so a tap anywhere off the grid closes the sheet.
        root.setOnClickListener(v -> dismiss());
        GridView gridShare = root.findViewById(R.id.grid_share);
        String[] items = {activity.getString(R.string.share_save_image), activity.getString(R.string.share_to)};
        gridShare.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        gridShare.setOnItemClickListener((parent, view, position, id) -> {
            // The sheet closes before either action runs.
            dismiss();
            // Position 0 is the save item; any other position shares.
            if (position == 0) {
                EventBus.getDefault().post(new ScreenShotEvent());
            } else {
                shareScreenShot();
            }
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void shareScreenShot() {
        Bitmap bitmap = ScreenShotUtils.getInstance().getScrollViewBitmap(scrollView);
        // The image is inserted under a title made unique by the current time in milliseconds.
        // insertImage returns the new content URI as a string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        if (path == null) {
            ToastUtils.showShort(R.string.share_failed);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The receiving app reads the image through the content URI returned by the media store.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
    }
}
