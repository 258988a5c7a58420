/*
 * Pages a fixed list of prebuilt views, so the page count comes from viewList alone. For each
 * position it loads a picture into the view's R.id.image, preferring the URL list and falling back
 * to the drawable list. instantiateItem adds the view itself to the container and returns it, and
 * destroyItem removes that same view. This lets a view be added again when the pager returns to
 * it.
 */
package com.pelvenix.operation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;

import java.util.List;

/**
 * Pager of picture pages. Each page view (layout item) shows one picture: from the URL list when
 * it has entries, otherwise from the drawable list.
 */
public class ShowPicAdapter extends PagerAdapter {
    private final Context context;
    private final List<View> viewList;
    private final List<String> urls;
    private final List<Integer> resIds;
    private final int type;

    public ShowPicAdapter(Context context, List<View> viewList, List<String> urls, List<Integer> resIds, int type) {
        this.context = context;
        this.viewList = viewList;
        this.urls = urls;
        this.resIds = resIds;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Views beyond both picture lists still count as pages but get no new picture.
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        ImageView image = view.findViewById(R.id.image);
        // The choice is made per position. With 3 views, 2 URLs and 3 drawables, pages 0 and 1
        // load URLs and page 2 shows resIds[2].
        if (urls != null && position < urls.size()) {
            Glide.with(context).load(urls.get(position)).into(image);
        } else if (resIds != null && position < resIds.size()) {
            image.setImageResource(resIds.get(position));
        }
        // The view must not still have a parent here, which destroyItem ensures by removing it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
