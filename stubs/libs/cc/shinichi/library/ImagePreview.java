// Stand-in for BigImageViewPager's ImagePreview (no registry serves the library): the builder members
// the app calls; start() shows the image list in a plain full-screen dialog of the platform.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters fill one shared instance and return it; start() shows the images in a full-screen
 * dialog, one screen-wide Glide-loaded image each, rather than the library's preview screen.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private View transitionView;
    private boolean showCloseButton;
    private boolean showDownButton;
    private String transitionShareElementName;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setTransitionView(View transitionView) {
        this.transitionView = transitionView;
        return this;
    }

    /**
     * Kept but never read here, like the down-button flag and transition settings; the library
     * shows these buttons.
     */
    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setTransitionShareElementName(String transitionShareElementName) {
        this.transitionShareElementName = transitionShareElementName;
        return this;
    }

    /** Full-screen dialog with one image per page side by side, scrolled to the index; a tap closes it. */
    public void start() {
        if (context == null || imageList.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        for (String url : imageList) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setContentDescription(url);
            image.setOnClickListener(v -> dialog.dismiss());
            Glide.with(context).load(url).into(image);
            row.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        scroll.addView(row);
        dialog.setContentView(scroll);
        int start = Math.max(0, Math.min(index, imageList.size() - 1));
        scroll.post(() -> scroll.scrollTo(start * width, 0));
        dialog.show();
    }
}
