/*
 * Captures bitmaps of a whole window, one view, a ScrollView, the visible rows of a ListView or
 * every item of a RecyclerView, and saves them to the device image store through MediaStore. Each
 * shoot method pairs one capture method with savePic. savePic announces the new image to the media
 * scanner, resolves its file path with getFilePathFromUri, shows a toast and then notifies the
 * listener before recycling the bitmap. A lazily created singleton holds that single listener, so
 * a listener set on one screen stays in place until it is replaced.
 */
package com.norverio.connection.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * 截屏工具类
 */
public class ScreenShotUtils {

    /**
     * Created on the first getInstance call, with no locking. The shoot methods all save through
     * it, so they share its one listener field.
     */
    private static ScreenShotUtils instance;

    public static ScreenShotUtils getInstance() {
        if (instance == null){
            instance = new ScreenShotUtils();
        }
        return instance;
    }


    /**
     * 获取View转化为的图片
     * @return 截屏图
     */
    public Bitmap takeViewBitmap(View view) {
        // The view must already be laid out: with a width or height of 0 there is no usable
        // drawing cache to copy.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(),
                0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 获取当前屏幕截图（截屏图不包含状态栏）
     * @param activity activity
     * @return 截屏图
     */
    public Bitmap takeScreenShotBitmap(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        // frame.top is the top of the visible display frame and is used as the status bar height.
        // For example, top 63 on a 1080x2340 display crops a 1080x2277 bitmap starting at y 63.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                activity.getWindowManager().getDefaultDisplay().getWidth(),
                activity.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 获取ScrollView可视内容长截屏图
     * @param scrollView ScrollView
     * @return 截屏图
     */
    public Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // A ScrollView takes only one direct child, so the sum is that child's full height, and
        // draw renders content beyond the visible area into the taller bitmap.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 获取ListView可视内容长截屏图
     * @param listView ListView
     * @return 截屏图
     */
    public static Bitmap getListViewBitmap(ListView listView) {
        int h = 0;
        Bitmap bitmap;
        // getChildCount counts only rows currently attached, so the bitmap covers the visible rows
        // only. For example, three visible rows of 120 px give a bitmap 360 px high.
        for (int i = 0; i < listView.getChildCount(); i++) {
            h += listView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(listView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        listView.draw(canvas);
        return bitmap;
    }

    /**
     * 获取RecyclerView全部内容长截屏图
     * @param recyclerView RecyclerView
     * @return 截屏图
     */
    public Bitmap getRecyclerViewBitmap(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter;
        Bitmap bitmap = null;
        if ((adapter = recyclerView.getAdapter()) != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            // LruCache has no sizeOf override here, so each entry counts as 1 and this limit is a
            // number of items. For example, a 256 MB max memory gives 262144 / 8 = 32768 items.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                // A fresh holder is created and bound for every position, so each row is drawn
                // even if it is off screen. The width is fixed to the RecyclerView's width, and
                // the height is left free so that each row takes its natural height.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // The height is added for every item, including items whose drawing cache was
                // null.
                height += holder.itemView.getMeasuredHeight();
            }
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a plain color background is painted. With any other drawable, the gaps stay
            // transparent in the ARGB_8888 bitmap.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            int iHeight = 0;
            for (int i = 0; i < size; i++) {
                Bitmap itemBitmap = bitmapCache.get(String.valueOf(i));
                // items without a drawing cache were never cached
                if (itemBitmap == null) {
                    continue;
                }
                bigCanvas.drawBitmap(itemBitmap, 0f, iHeight, paint);
                iHeight += itemBitmap.getHeight();
                // Each holder is thrown away after this method, so its cached bitmap is recycled
                // once it has been drawn.
                itemBitmap.recycle();
            }
        }
        // Returns null when the RecyclerView has no adapter.
        return bitmap;
    }

    /**
     * 保存图片到本地相册
     * @param context Context
     * @param bitmap  Bitmap
     */
    public void savePic(Context context, Bitmap bitmap) {
        try {
            // The current time in milliseconds makes the title, so two saves in the same
            // millisecond would get the same name.
            String name = "pic_" + System.currentTimeMillis();
            String info = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
            Uri uri = Uri.parse(info);
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The URI returned by insertImage is usually a content URI, which sends the path
            // lookup through the DATA column query.
            String realFilePath = getFilePathFromUri(context, uri);
            ToastUtils.showShort(context.getString(R.string.local_save_image_success, realFilePath));
            if (onScreenShotListener != null) {
                // The listener must finish with the bitmap before returning, because it is
                // recycled right after.
                onScreenShotListener.onComplete(bitmap, realFilePath);
            }
            bitmap.recycle();
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_load_failed);
            e.printStackTrace();
        }
    }

    /**
     * A file URI gives its path directly, and a content URI is queried for the DATA column of its
     * first row. Any other scheme, a null cursor or an empty result returns null.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * 当前Activity截屏
     * @param currActivity 当前Activity
     */
    public void shootLocaleView(Activity currActivity) {
        // The shoot methods call savePic through getInstance, so the singleton's listener is the
        // one notified even when called on another instance.
        ScreenShotUtils.getInstance().savePic(currActivity, ScreenShotUtils.getInstance().takeScreenShotBitmap(currActivity));
    }

    /**
     * 对View截屏
     * @param currActivity 当前Activity
     * @param view         View
     */
    public void shoot(Activity currActivity, View view) {
        ScreenShotUtils.getInstance().savePic(currActivity, ScreenShotUtils.getInstance().takeViewBitmap(view));
    }

    /**
     * 对ScrollView截屏
     * @param currActivity 当前Activity
     * @param scrollView   ScrollView
     */
    public void shootScrollView(Activity currActivity, ScrollView scrollView) {
        ScreenShotUtils.getInstance().savePic(currActivity, getScrollViewBitmap(scrollView));
    }

    /**
     * 对ListView截屏
     * @param currActivity 当前Activity
     * @param listView     ListView
     */
    public void shootListView(Activity currActivity, ListView listView) {
        ScreenShotUtils.getInstance().savePic(currActivity, getListViewBitmap(listView));
    }

    /**
     * With no adapter the capture is null and is still handed to savePic.
     */
    public void shotRecyclerView(Activity currActivity, RecyclerView recyclerView) {
        ScreenShotUtils.getInstance().savePic(currActivity, getRecyclerViewBitmap(recyclerView));
    }

    /**
     * A single slot: each set call replaces the previous listener, and null turns notification
     * off.
     */
    private OnScreenShotListener onScreenShotListener;

    public void setOnScreenShotListener(OnScreenShotListener listener) {
        this.onScreenShotListener = listener;
    }

    public interface OnScreenShotListener {
        /**
         * 截图处理完成
         * @param bitmap 原始截图
         * @param path   截图保存路径
         */
        void onComplete(Bitmap bitmap, String path);
    }
}
