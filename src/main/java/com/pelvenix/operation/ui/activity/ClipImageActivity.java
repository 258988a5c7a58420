/*
 * Shows one image full-screen in one of two modes. If the "ImgUrl" extra is present, it loads that
 * URL with only a back button. Without the extra, it loads PlantImageActivity.tempFile with a save
 * button that returns RESULT_OK to the caller. Back finishes without setting a result.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;

public class ClipImageActivity extends BaseActivity {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    /**
     * Intent extra key names; only imgUrl is read here.
     */
    String imgUrl = "ImgUrl";
    String Position = "Position";
    String Total = "Total";

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String _imgUrl = intent.getStringExtra(imgUrl);
        if (!TextUtils.isEmpty(_imgUrl)) {
            ivAction1.setVisibility(View.VISIBLE);
            ivAction1.setImageResource(R.drawable.ic_back);
            // 原图加载
            Glide.with(this).load(_imgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.ic_placeholder).into(ivPicture);
        } else {
            ivAction1.setVisibility(View.VISIBLE);
            ivAction1.setImageResource(R.drawable.ic_back);
            ivAction2.setVisibility(View.VISIBLE);
            ivAction2.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.ic_save));
            tvTitle.setText(R.string.save_image);
            // With caching off, a file rewritten at the same path shows its current content
            // instead of a cached copy.
            Glide.with(this).load(PlantImageActivity.tempFile).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.ic_placeholder).into(ivPicture);
        }

    }


    @OnClick({R.id.iv_action_1, R.id.iv_action_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.iv_action_2:
                // The save tap only reports RESULT_OK; the calling screen does the saving.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }
}
