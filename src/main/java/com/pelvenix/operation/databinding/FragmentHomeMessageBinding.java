/*
 * Binds the fragment_home_message layout: a LinearLayout root with three required descendants,
 * including a RecyclerView and a SwipeRefreshLayout. inflate creates the layout and calls bind,
 * which finds the views by id in a fixed order and throws a NullPointerException naming the first
 * one missing. A binding exists only when all three were found.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentHomeMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llNoNews;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Looked up as a descendant, unlike bindings whose root itself is the refresh layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private; only bind creates instances, and only after three successful lookups.
     */
    private FragmentHomeMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNoNews, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.llNoNews = llNoNews;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached to get the layout root back, then adds it to parent only on request; a
     * null parent with true fails at addView.
     */
    @NonNull
    public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Three lookups in turn: ll_no_news, recyclerView, swipeRefreshLayout. If recyclerView is
     * missing, ll_no_news was found, the second check breaks out, and the message names
     * recyclerView.
     */
    @NonNull
    public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ll_no_news;
            LinearLayout llNoNews = ViewBindings.findChildViewById(rootView, id);
            if (llNoNews == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentHomeMessageBinding((LinearLayout) rootView, llNoNews, recyclerView,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
