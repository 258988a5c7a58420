/*
 * First-run guide in which a ViewPager shows a sequence of full-screen images. A start button that
 * opens LoginActivity appears only on the last page. initViews picks the image set by language,
 * records an isLogined flag in the "Global" preferences, then builds one inflated page per image.
 * The activity listens to its own pager and toggles the button in onPageSelected.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.adapter.ShowPicAdapter;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.btn_guide_start_experience)
    Button btnStartExperience;

    private List<View> viewList;

    @BindView(R.id.viewpager_splash)
    ViewPager view_pager;

    private LayoutInflater inflater;

    /**
     * Drawable ids for the pages, five in a Chinese environment and three otherwise. Its size sets
     * both the page count and the last-page index.
     */
    private List<Integer> imgList = new ArrayList<>();

 

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // On KITKAT and later the status and navigation bars are made translucent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        if (Utils.isChineseEnv()) {
            imgList.add(R.drawable.img_start01_zn);
            imgList.add(R.drawable.img_start02_zn);
            imgList.add(R.drawable.img_start03_zn);
            imgList.add(R.drawable.img_start04_zn);
            imgList.add(R.drawable.img_start05_zn);

        } else {
            imgList.add(R.drawable.img_start01);
            imgList.add(R.drawable.img_start02);
            imgList.add(R.drawable.img_start03);
        }


        viewList = new ArrayList<>();
        inflater = LayoutInflater.from(this);

        btnStartExperience = (Button) findViewById(R.id.btn_guide_start_experience);
        // Hidden at start because page 0 is the last page only when there is a single image, which
        // neither image set has.
        btnStartExperience.setVisibility(View.GONE);

        SharedPreferences mSharedPreferences = AppContext.getInstance().getSharedPreferences("Global", 0);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The flag is written on every visit, before the user reaches the start button.
        editor.putBoolean("isLogined", true);
        editor.apply();
        initShowViews(null);

    }



    /**
     * The parameter shadows the field. A non-empty argument sets the page count, while null or
     * empty falls back to this.imgList. initViews passes null, giving 5 or 3 pages.
     */
    private void initShowViews(List<String> imgList) {
        viewList.clear();
        int count;
        if (imgList != null && imgList.size() > 0) {
            count = imgList.size();
        } else {
            count = this.imgList.size();
        }

        for (int i = 0; i < count; i++) {
            View view = inflater.inflate(R.layout.item, null);
            viewList.add(view);
        }

        ShowPicAdapter pagerAdapter = new ShowPicAdapter(this, viewList, imgList, this.imgList, 0);
        view_pager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one inflated while swiping.
        view_pager.setOffscreenPageLimit(1);

        view_pager.addOnPageChangeListener(this);
    }

    @Override
    public void setListeners() {
        super.setListeners();

    }

    @OnClick(R.id.btn_guide_start_experience)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guide_start_experience:
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // Finishing here keeps the back button on the login screen from returning to the
                // guide.
                finish();
                break;
        }
    }


    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, SplashActivity.class));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // With three images, selecting index 2 shows the button and swiping back to 0 or 1 hides
        // it again. With five images, only index 4 shows it.
        if (imgList != null && (imgList.size() - 1 == i)) {
            btnStartExperience.setVisibility(View.VISIBLE);
        } else {
            btnStartExperience.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
