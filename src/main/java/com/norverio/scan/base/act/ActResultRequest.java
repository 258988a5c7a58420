/*
 * Sends startActivityForResult through a retained fragment with no view, which is found or added
 * under one tag, so results arrive in that fragment and are matched to the caller's callback by
 * request code. The activity passed in must be a FragmentActivity, because the cast fails
 * otherwise. The commit is synchronous, so startForResult can be called right after construction.
 */
package com.norverio.scan.base.act;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback, through a headless
 * fragment added to the calling activity (which must be a FragmentActivity).
 */
public class ActResultRequest {
    private static final String TAG = "ActResultRequest";
    private final ResultFragment fragment;

    public ActResultRequest(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment found = (ResultFragment) fm.findFragmentByTag(TAG);
        if (found == null) {
            found = new ResultFragment();
            found.setRetainInstance(true);
            // commitNow attaches the fragment before the constructor returns, and the
            // AllowingStateLoss variant still runs after the activity's state has been saved.
            fm.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        fragment = found;
    }

    public void startForResult(Intent intent, ActResultCallback callback) {
        fragment.startForResult(intent, callback);
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<ActResultCallback> callbacks = new SparseArray<>();
        /**
         * Codes start at 1 and go up by one per request: the first call uses 1 and the second uses
         * 2. Because the fragment is retained, the codes and their pending callbacks survive a
         * configuration change.
         */
        private int nextCode = 1;

        void startForResult(Intent intent, ActResultCallback callback) {
            int requestCode = nextCode++;
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActResultCallback callback = callbacks.get(requestCode);
            // The entry is dropped once it is read, so a repeated or unknown request code finds
            // null and is ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
