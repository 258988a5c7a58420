/*
 * Walks a first-run user through four guide images, one per tap of the know button, and then opens
 * MainActivity. Opening the screen stores isGuide=true in the "Global" preferences right away, so
 * the flag is set even if the user leaves before the last image. Back must be pressed twice within
 * 2 seconds to close the app.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.norverio.connection.widget.toast.ToastUtils;

public class GuideViewActivity extends BaseActivity {

    @BindView(R.id.iv_guide_view_1)
    ImageView ivGuideView1;
    @BindView(R.id.iv_guide_view_2)
    ImageView ivGuideView2;
    @BindView(R.id.iv_guide_view_3)
    ImageView ivGuideView3;
    @BindView(R.id.iv_guide_view_4)
    ImageView ivGuideView4;

    /**
     * Number of the guide image being shown, starting at 1; reaching 5 means all four have been
     * seen.
     */
    private int num = 1;
    private long mExitTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isGuide", true);
        // commit writes synchronously, so the flag is saved before initViews returns.
        editor.commit();
    }

    @OnClick({R.id.iv_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_know:
                // For example, the first three taps show images 2, 3 and 4, and the fourth tap
                // raises num from 4 to 5 and opens MainActivity.
                num++;
                if (5 == num) {
                    startActivity(new Intent(GuideViewActivity.this, MainActivity.class));
                    finish();
                } else {
                    gotoGuideView(num);
                }
                break;
            default:
                break;
        }
    }

    private void gotoGuideView(int num) {
        switch (num) {
            case 1:
                setView(1);
                break;
            case 2:
                setView(2);
                break;
            case 3:
                setView(3);
                break;
            case 4:
                setView(4);
                break;
            default:
                break;
        }
    }

    private void setView(int num) {
        // Exactly one of the four images is visible for num 1 to 4; any other value hides them
        // all.
        ivGuideView1.setVisibility(num == 1 ? View.VISIBLE : View.GONE);
        ivGuideView2.setVisibility(num == 2 ? View.VISIBLE : View.GONE);
        ivGuideView3.setVisibility(num == 3 ? View.VISIBLE : View.GONE);
        ivGuideView4.setVisibility(num == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void exit() {
        // The first press, or a press more than 2000 ms after the last hint, shows a hint and
        // restarts the window. A second press inside the window finishes the activity and ends the
        // process.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort(R.string.exit_app);
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
