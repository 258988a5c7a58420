/*
 * Inflates a floating view once. showFloat attaches it to the activity's content frame at the
 * bottom-end corner with an 80 dp bottom margin, and dismissFloatView detaches it. The show flag
 * makes repeated calls to either method do nothing. Taps on the view or on its icon both reach the
 * callback that was set last.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;

/**
 * The float window of the home tab: a picture at the lower right of the activity's content,
 * laid over it, that calls back when tapped.
 */
public class FloatingView {

    public interface ClickCallback {
        void onClick();
    }

    private final Activity activity;
    private final View view;
    private final ImageView ivIcon;
    private ClickCallback clickCallback;
    private boolean show;

    public FloatingView(Context context) {
        // The context must be an Activity; any other context fails here with ClassCastException.
        activity = (Activity) context;
        view = LayoutInflater.from(context).inflate(R.layout.red_floating_view, null);
        ivIcon = view.findViewById(R.id.iv_icon);
        View.OnClickListener click = v -> {
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        };
        view.setOnClickListener(click);
        ivIcon.setOnClickListener(click);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Loads the picture at url into a square of size pixels.
     */
    public void setImageUrl(String url, int size) {
        // Uses the icon's params from the inflated layout, which exist because the icon has a
        // parent inside that layout.
        ViewGroup.LayoutParams params = ivIcon.getLayoutParams();
        params.width = size;
        params.height = size;
        ivIcon.setLayoutParams(params);
        // Glide ties this load to the activity's lifecycle.
        Glide.with(activity).load(url).into(ivIcon);
    }

    public boolean isShow() {
        return show;
    }

    public void showFloat() {
        // Adding the same view twice would throw because it already has a parent, so a second call
        // returns early.
        if (show) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM);
        // 80 dp in pixels: with density 3 the margin is 240 px.
        int margin = (int) (activity.getResources().getDisplayMetrics().density * 80);
        params.bottomMargin = margin;
        content.addView(view, params);
        show = true;
    }

    public void dismissFloatView() {
        if (!show) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        show = false;
    }
}
