/*
 * Base for screen activities. It registers each instance with the ActivityManager singleton and
 * checks the app state on creation. In the normal state it runs the subclass hooks for views, data
 * and listeners, in that order. In any other state it schedules the welcome screen through
 * AlarmManager and finishes without building the UI. Between pause and resume it saves and
 * restores the display density values. It also provides shared helpers: a lazily attached progress
 * overlay, status and navigation bar styling, gallery and camera picking through PictureSelector
 * with fixed request codes, cache clearing, and code scanning whose first result is passed to
 * getScanResult.
 */
package com.pelvenix.operation.base;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.ActivityManager;
import com.pelvenix.operation.third_party.AgreePolicyUtils;
import com.pelvenix.operation.ui.activity.WelComeActivity;
import com.pelvenix.operation.utils.GlideCacheEngine;
import com.pelvenix.operation.utils.GlideEngine;
import com.pelvenix.operation.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.animators.AnimationType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.MNScanManager;

import java.util.ArrayList;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from AppContext in onCreate, not created per activity, so it is null before onCreate
     * runs.
     */
    public Handler mHandler;
    /**
     * Snapshot of the resource display metrics taken in onPause and applied again in the next
     * onResume; null whenever there is nothing to restore.
     */
    private DisplayMetrics displayMetrics;
    public AppCompatActivity mContext;
    /**
     * Created on the first showProgress call and reused after that; it stays null until then.
     */
    private UIHelper uiHelper;


    private PictureSelectorUIStyle mSelectorUIStyle = PictureSelectorUIStyle.ofNewStyle();
    private PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
    /**
     * Passed to both picker helpers as the selection limit, which together with SINGLE selection
     * mode allows one item.
     */
    private int maxSelectNum = 1;

    /**
     * Return 0 or less to skip setContentView; onCreate still binds ButterKnife and runs the hooks
     * in that case.
     */
    public abstract int getLayoutId();

    /**
     * The order matters: the activity is registered with ActivityManager before the state check,
     * so it is tracked even when it finishes at once, and onDestroy removes it again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        AgreePolicyUtils.getInstance().onAppStart(this);
        this.mContext = this;
        this.mHandler = AppContext.getInstance().getHandler();
        // Only the normal state builds the screen. The hooks run after setContentView and
        // ButterKnife.bind, so bound views are ready inside initViews.
        if (ActivityManager.getInstance().getAppState() == ActivityManager.STATE_NORMAL) {
            if (getLayoutId() > 0) {
                setContentView(getLayoutId());
            }
            ButterKnife.bind(this);
            // 初始化view
            initViews(savedInstanceState);
            // 初始化数据
            initViewsData();
            // 设置监听
            setListeners();
        } else {
            //app没有活动状态，重新启动欢迎页
            Intent intent = new Intent(this, WelComeActivity.class);
            // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same id, so repeated
            // restarts keep only the newest one.
            int mPendingIntentId = 8888;
            PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            // An RTC alarm set to the current time fires right away and does not wake the device;
            // finish() then closes this activity so only the welcome screen comes up.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent);
            finish();
        }
        // Runs in both branches, even after finish(): white navigation bar, light status bar text
        // (dark font off) and dark navigation icons.
        setStatusBarParam(R.color.white, false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AgreePolicyUtils.getInstance().onAppResume(this);
        ActivityManager.getInstance().setCurrentActivity(this);
        // Copies only density, densityDpi, scaledDensity and xdpi back from the snapshot, then
        // clears it so the values are applied once per pause and resume pair. On the first resume
        // the snapshot is null and nothing changes.
        if (displayMetrics != null) {
            Resources resources = getResources();
            resources.getDisplayMetrics().density = displayMetrics.density;
            resources.getDisplayMetrics().densityDpi = displayMetrics.densityDpi;
            resources.getDisplayMetrics().scaledDensity = displayMetrics.scaledDensity;
            resources.getDisplayMetrics().xdpi = displayMetrics.xdpi;
            displayMetrics = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AgreePolicyUtils.getInstance().onAppPause(this);
        // setTo copies the current values into a new object, so later changes to the shared
        // resource metrics do not alter the snapshot.
        displayMetrics = new DisplayMetrics();
        displayMetrics.setTo(getResources().getDisplayMetrics());
    }

    @Override
    public void onStop() {
        super.onStop();

        Utils.resetClickTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }


    /**
     * Empty hooks for subclasses to override; onCreate calls them only in the normal app state.
     */
    public void initViews(Bundle savedInstanceState) {
    }

    public void initViewsData() {
    }

    public void setListeners() {
    }


    /**
     * Attaches to mContext, which is set in onCreate, so this must not be called earlier. Repeated
     * calls reuse the same overlay.
     */
    public void showProgress() {
        if (null == uiHelper) {
            uiHelper = UIHelper.attachToActivity(mContext);
        }
        uiHelper.showDarkProgress(false, true);
    }

    /**
     * Does nothing if showProgress was never called.
     */
    public void hideProgress() {
        if (null != uiHelper) {
            uiHelper.hideDarkProgress();
        }
    }


    /**
     * color is a color resource id for the navigation bar; hasChangeColor switches on dark status
     * bar text, and hasChangeNavigation switches on dark navigation icons.
     */
    public void setStatusBarParam(@ColorRes int color, boolean hasChangeColor, boolean hasChangeNavigation) {
        ImmersionBar.with(this).statusBarDarkFont(hasChangeColor)//状态栏字体是否为深色
                .navigationBarColor(color)//底部虚拟按键颜色
                .navigationBarDarkIcon(hasChangeNavigation)//设置按键图标颜色为深色
                .init();
    }

    /**
     * 显示图片选择器
     *
     * @param video
     */
    public void showImagePicker(boolean video) {
        // Results come back through onActivityResult with request code 10005 for images and 10007
        // for videos. A subclass that also uses showCamera must tell gallery images (10005) from
        // camera images (10006); video from either helper arrives as 10007.
        PictureSelector.create(mContext)
                .openGallery(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())// 图片.ofImage()、视频.ofVideo()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(mSelectorUIStyle)// 主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(-1)// 设置语言
                .isPageStrategy(true)// 是否开启分页策略
                .setRecyclerAnimationMode(AnimationType.DEFAULT_ANIMATION)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .setCaptureLoadingColor(ContextCompat.getColor(mContext, R.color.red_F83539))

                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .isDisplayOriginalSize(true)// 是否开启原图功能
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 是否添加放大效果
                .setCameraImageFormat(".jpeg")// 拍照保存图片格式
                .setCameraVideoFormat(".mp4") // 拍摄保存视频格式
                .setCameraAudioFormat(".amr") // 录制音频保存格式
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(false)//同步true或异步false 压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isCropDragSmoothToCenter(true)// 裁剪框或图片拖动时是否跟随中心
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪边框
                .showCropGrid(true)// 是否显示裁剪网格
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(80)// 裁剪输出质量
                .minimumCompressSize(500)// 小于多少kb的图片不压缩
                .forResult(video ? 10007 : 10005);//结果回调onActivityResult code
    }

    /**
     * Same single-item limit and compression as the gallery picker, but it opens the camera
     * directly. An image result returns with request code 10006 and a video with 10007, the same
     * code as a gallery video.
     */
    public void showCamera(boolean video) {
        PictureSelector.create(mContext)
                .openCamera(video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())// 图片.ofImage()、视频.ofVideo()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .isUseCustomCamera(false)// 是否使用自定义相机
                .minSelectNum(1)// 最小选择数量
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .selectionMode(PictureConfig.SINGLE)// 单选
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) //是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .glideOverride(160, 160)// 显示大小 越小质量越低占用内存越小
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .freeStyleCropMode(0)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .isAutoScalePreviewImage(true)// 预览时是否自动缩放图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(500)// 小于多少kb的图片不压缩
                .forResult(video ? 10007 : 10006);//结果回调onActivityResult code
    }

    /**
     * With write permission it deletes the picker cache at once. Without it, permission is
     * requested (request code 1) only once the policy has been accepted, and nothing is deleted in
     * this call; a later call after the grant does the deletion.
     */
    public void clearCache() {
        //清缓存
        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(mContext);

        } else {
            if (AgreePolicyUtils.getInstance().isAgreePolicy()) {
                PermissionChecker.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * Starts the scanner with a callback that goes through handlerResult, so subclasses only
     * receive the scanned text in getScanResult.
     */
    public void scanCode1() {

        MNScanManager.startMyCustomScan(this, (resultCode, data) -> handlerResult(resultCode, data));
    }

    /**
     * A null result Intent is ignored. On success only the first entry of the result list is
     * passed on, and a null or empty list passes nothing. On failure the error text is shown as a
     * toast, and other result codes are ignored.
     */
    private void handlerResult(int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        switch (resultCode) {
            case MNScanManager.RESULT_SUCCESS: // 扫码成功
                ArrayList<String> resultList = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                if (resultList != null && !resultList.isEmpty()) {
                    getScanResult(resultList.get(0));
                }
                break;
            case MNScanManager.RESULT_FAIL: // 扫码失败
                String result = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                ToastUtils.show(result);
                break;
            default:
                break;
        }
    }


    /**
     * Empty hook for subclasses that start a scan through scanCode1; res is the first scanned
     * value.
     */
    public void getScanResult(String res) {

    }
}
