/*
 * Hosts a web page in an AgentWeb view and lets the page drive native features through two
 * JavaScript bridges. Subclasses call initBaseView from initViews; it reads the address, title and
 * source flag from the intent, builds the web view and loads the address. Page calls to jump_app
 * store the requested method, which later decides whether picked media is uploaded or returned to
 * the page as a base64 image. An upload goes through a size check, an optional mobile-data
 * confirmation and a Retrofit call, while a Handler loop sends simulated progress to the page's
 * getFywAppUp until the call ends or is cancelled.
 */
package com.pelvenix.operation.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.UpLoadResponse;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.helper.map.NavigationHelper;
import com.pelvenix.operation.model.UpLoadData;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.ImageUtils;
import com.pelvenix.operation.utils.videoprocess.OnVideoProcessorListener;
import com.pelvenix.operation.utils.videoprocess.VideoProcessorUtil;
import com.pelvenix.operation.widget.ActionSheetDialog;
import com.pelvenix.operation.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.SwitchMapPopView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IEventHandler;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class WebViewBaseActivity extends BaseActivity {

    /**
     * Created in initBaseView, and the pause, resume, key and destroy overrides use it without a
     * null check, so initBaseView must run before any of them.
     */
    protected AgentWeb mAgentWeb;
    private ViewGroup viewGroup;
    private TextView tvTitle;
    private String webShowTitle;
    /**
     * Read from the source_type extra; together with isGoBack and url it lets onReceivedTitle
     * close the screen when a back step returns to the starting page.
     */
    private boolean fromMessage = false;
    private String url;
    private boolean isGoBack;
    private SwitchMapPopView swichMapPopView;

    /**
     * The last method code received through jump_app; loadPic checks it for "5" to choose between
     * uploading the media and returning a base64 image.
     */
    private String method;
    /**
     * Holds the upload call in progress so that a cancel from the page, or onDestroy, can abort
     * it.
     */
    private Call<UpLoadResponse> upLoadResponseCall;
    private Handler handler = new Handler();
    /**
     * Simulated upload percentage sent to the page; upLoading resets it to 10 and task raises it.
     */
    private int rate;
    private int fileType;
    /**
     * While true, upLoadFileFinish sends nothing to the page, so a call cancelled by the page or
     * by onDestroy does not report a failure afterwards.
     */
    private boolean isStopUpLoad;

    protected void initBaseView(ViewGroup viewGroup, TextView tvTitle, ImageView ivBack) {
        this.viewGroup = viewGroup;
        this.tvTitle = tvTitle;
        // These keys match the extras written by the subclasses' launch methods; a missing extra
        // gives false or null.
        fromMessage = getIntent().getBooleanExtra("source_type", false);
        url = getIntent().getStringExtra("URL");
        webShowTitle = getIntent().getStringExtra("WEB_SHOW_TITLE");
        AppLog.e("url===========>>" + url);
        // The full-screen subclass passes null here, so it gets no back icon setup.
        if (ivBack != null) {
            ivBack.setImageResource(R.drawable.ic_back);
            ivBack.setOnClickListener(v -> finish());
        }

        // Page scripts reach JsInterface under the name android and JsCloseCurrWeb under
        // appfunction; the event handler makes the back key walk through web history before the
        // screen itself handles it.
        mAgentWeb = AgentWeb.with(this)//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .setAgentWebParent(viewGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary), 0)// 使用默认进度条
                .setWebChromeClient(mWebChromeClient) //设置 WebChromeClient
                .setWebViewClient(mWebViewClient) //设置WebViewClient
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .addJavascriptInterface("android", new JsInterface())
                .addJavascriptInterface("appfunction", new JsCloseCurrWeb())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .setEventHanadler(new IEventHandler() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event) {
                        // Only the back key is handled here; returning false for other keys lets
                        // onKeyDown pass them to super.onKeyDown.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return back();
                        }
                        return false;
                    }

                    @Override
                    public boolean back() {
                        if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            // Marks that the next received title comes from a back step, so
                            // onReceivedTitle can decide whether to close the screen.
                            isGoBack = true;
                            mAgentWeb.getWebCreator().getWebView().goBack();// true表示能够返回
                            return true;
                        }
                        // With no history left, false lets the key reach the activity's own
                        // handling.
                        return false;
                    }
                })
                .createAgentWeb()
                .ready()
                .get();
        // The web cache is cleared before the first load, so the page is not served from an
        // earlier cached copy.
        clearCache();
        mAgentWeb.clearWebCache();
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            AppLog.e("shouldOverrideUrlLoading,view.getUrl():" + view.getUrl());
            // Only logs and keeps the library's default URL handling.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppLog.i("Info, BaseWebActivity onPageStarted");
        }
    };
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // tvTitle is null in the full-screen subclass; a non-empty fixed title from the intent
            // takes priority over the page title.
            if (tvTitle != null) {
                if (!TextUtils.isEmpty(webShowTitle)) {
                    tvTitle.setText(webShowTitle);
                } else {
                    tvTitle.setText(title);
                }
            }
            AppLog.e("onReceivedTitle,view.getUrl():" + view.getUrl());
            // Example: the screen is opened from a message at address A and the user follows a
            // link to B, then presses back. goBack sets isGoBack, the title for A arrives with
            // original URL A, and the screen finishes. Any other title event clears isGoBack, so a
            // later title does not close the screen.
            if (fromMessage && isGoBack && url != null && url.equals(view.getOriginalUrl())) {
                finish();
            } else {
                isGoBack = false;
            }
        }
    };

    /**
     * The map picker is built once and reused, but its callback is replaced on every call so that
     * it navigates to the latest address from the page.
     */
    private void showSelectMap(ShowMapToAppBean showMapToAppBean) {
        if (swichMapPopView == null) {
            swichMapPopView = new SwitchMapPopView(mContext);
            swichMapPopView.setTitle(getString(R.string.navigate_route_to_address));
        }
        swichMapPopView.setNavigationCallback(mapType -> {
            ShowMapToAppBean.AddrInfoBean addrInfoBean = showMapToAppBean.getAddrInfo();
            NavigationHelper.getInstance(mContext).startNavigate(addrInfoBean.getOwnerAddress(), mapType, addrInfoBean.getLatitude(), addrInfoBean.getLongitude());
        });
        // Prevents showing the popup a second time when the page calls again while it is open.
        if (!swichMapPopView.isShowing()) {
            swichMapPopView.showAtLocation(viewGroup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * The bridge calls these methods off the UI thread, so each body is posted to the UI thread
     * before it touches views or dialogs.
     */
    private class JsInterface {
        @JavascriptInterface
        public void show_map_toApp(String message) {
            runOnUiThread(() -> {
                try {
                    AppLog.e("JsInterface,message:" + message);
                    Type lsType = new TypeToken<ShowMapToAppBean>() {
                    }.getType();
                    // Malformed JSON throws inside the try and is only logged; a payload without
                    // address info is ignored.
                    ShowMapToAppBean mapToAppBean = new Gson().fromJson(message, lsType);
                    if (mapToAppBean != null && mapToAppBean.getAddrInfo() != null) {
                        showSelectMap(mapToAppBean);
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            });
        }

        @JavascriptInterface
        public void jump_app(String message) {
            runOnUiThread(() -> {
                try {
                    AppLog.e("message:" + message);
                    Type lsType = new TypeToken<WebDataBean>() {
                    }.getType();
                    WebDataBean webDataBean = new Gson().fromJson(message, lsType);
                    if (webDataBean != null && webDataBean.getMethod() != null) {
                        // Kept for loadPic, which later has to know whether the picked media
                        // belongs to an upload request.
                        method = webDataBean.getMethod();
                        if ("0".equals(method)) {//返回功能，方法名（method）
                            finish();
                        } else if ("1".equals(method)) {//弹框（拍照/相册）
                            initPopupWindowView();
                        } else if ("2".equals(method)) {//扫码，方法名（method）
                            scanCode1();
                        } else if ("3".equals(method)) {//无操作
                        } else if ("4".equals(method)) {//H5跳转（无参数json内容仅为url地址时，跳转WEB内置浏览器） 方法名（method），参数（params）
                            if (webDataBean.getParams() != null && webDataBean.getParams().getUrl() != null) {
                                WebViewActivity.launch(mContext, webDataBean.getParams().getUrl());
                            }
                        } else if ("5".equals(method)) {//上传文件 状态（status） 0=开始上传 1=取消上传 方法名（method），状态（status），上传文件类型（fileType） 0=图片 1=视频 2=文件
                            // Any status other than "0", including a missing one, counts as a
                            // cancel: the flag blocks the final report, the call is cancelled and
                            // the progress loop stops.
                            if ("0".equals(webDataBean.getStatus())) {
                                checkUpLoadPermission(webDataBean);
                            } else {
                                isStopUpLoad = true;
                                if (upLoadResponseCall != null) {
                                    upLoadResponseCall.cancel();
                                }
                                stopTiming();
                            }
                        }
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            });
        }
    }

    public void checkUpLoadPermission(WebDataBean webDataBean) {
        // The picker sheet opens only when every requested permission is granted; a partial grant
        // or a plain denial only shows a toast.
        String[] permissions = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};

        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showUpload(webDataBean.getFileType());
                        } else {
                            ToastUtils.showShort(R.string.permission_white_read);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtils.showShort(R.string.permission_white_read);
                        }
                    }
                });
    }

    /**
     * fileType chooses which entries appear: 0 image, 1 video, 2 file, and 3 to 6 are
     * combinations. For example, 4 adds take photo, image and choose file, and 6 adds all four
     * entries; any other value adds none.
     */
    private void showUpload(int fileType) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        if (fileType == 0 || fileType == 3 || fileType == 4 || fileType == 6) {//图片
            actionSheetDialog.addSheetItem(getResources().getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Gray,
                    v -> Camera(false))
                    .addSheetItem(getResources().getString(R.string.image), ActionSheetDialog.SheetItemColor.Gray,
                            v -> getPic(false));
        }
        if (fileType == 1 || fileType == 3 || fileType == 5 || fileType == 6) {//视频
            actionSheetDialog.addSheetItem(getResources().getString(R.string.choose_video), ActionSheetDialog.SheetItemColor.Gray,
                    v -> showTakeVideoOrFromPic());
        }
        if (fileType == 2 || fileType == 4 || fileType == 5 || fileType == 6) {//文件
            actionSheetDialog.addSheetItem(getResources().getString(R.string.choose_file), ActionSheetDialog.SheetItemColor.Gray,
                    v -> getFile());
        }
        actionSheetDialog.show();
    }

    /**
     * Second step for video, offering either a new recording or a pick from existing media.
     */
    private void showTakeVideoOrFromPic() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.take_video), ActionSheetDialog.SheetItemColor.Gray,
                        v -> Camera(true))
                .addSheetItem(getResources().getString(R.string.choose_video), ActionSheetDialog.SheetItemColor.Gray,
                        v -> getPic(true));
        actionSheetDialog.show();
    }

    /**
     * 拍照/摄像
     */
    public void Camera(boolean video) {
        showCamera(video);
    }

    /**
     * 从照片选取图片
     */
    private void getPic(boolean video) {
        showImagePicker(video);
    }

    /**
     * Opens the system document picker with no type limit; the result comes back under request
     * code 10008 and is uploaded as type 2.
     */
    private void getFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");//无类型限制
        startActivityForResult(intent, 10008);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Photo and image results share one branch and video results use 10007; all of them
            // pass through loadPic. Any exception is logged, so super.onActivityResult still runs.
            if (requestCode == 10005 || requestCode == 10006) {
                if (resultCode == RESULT_OK && data != null) {
                    //图片或相机
                    AppLog.e("==>照片或图片");
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    loadPic(images);
                }
            } else if (requestCode == 10007) {
                if (resultCode == RESULT_OK && data != null) {
                    //视频
                    AppLog.e("==>视频");
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    loadPic(images);
                }
            } else if (requestCode == 10008) {//使用系统文件管理器，图片也可以选择
                if (resultCode == RESULT_OK && data != null) {
                    upLoadFile(2, UriUtils.uri2File(data.getData()));
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, so back steps through web history through the event handler
        // before the activity handles it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Forwards the activity's pause and resume to the web view's lifecycle.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the cancel so that the cancelled call's callback reports nothing
        // to a page that is being destroyed; stopTiming stops task from being posted again.
        isStopUpLoad = true;
        if (upLoadResponseCall != null) {
            upLoadResponseCall.cancel();
        }
        stopTiming();
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Fixed photo and gallery sheet for method "1", independent of any file type; because method
     * is not "5", loadPic returns the chosen image to the page as base64.
     */
    public void initPopupWindowView() {
        new ActionSheetDialog(mContext).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Gray,
                        v -> Camera(false))
                .addSheetItem(getResources().getString(R.string.image), ActionSheetDialog.SheetItemColor.Gray,
                        v -> getPic(false))
                .show();
    }

    @Override
    public void getScanResult(String result) {
        // Passes the scan result to the page's getAppScan function.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getAppScan", result);
    }


    /**
     * Uses only the first item in the list. When method is "5", an item without a compress path is
     * treated as a video, and otherwise its compressed image is uploaded as type 1. Any other
     * method sends the compressed image inline as a base64 PNG data URL to getAppUp.
     */
    private void loadPic(List<LocalMedia> list) {
        if ("5".equals(method)) {
            LocalMedia media = list.get(0);
            if (TextUtils.isEmpty(media.getCompressPath())) {
                //视频
                int videoInitSize = (int) (media.getSize() / 1024 / 1024);

                // The size is in whole megabytes, truncated: a 20.9 MB video gives 20 and is
                // uploaded unchanged, while 21 and above is scaled first and the scaling receives
                // that size.
                if (videoInitSize > 20) {
                    VideoProcessorUtil.executeScaleVideo(mContext, UriUtils.file2Uri(FileUtils.getFileByPath(media.getRealPath())), videoInitSize, new OnVideoProcessorListener() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onSuccessResult(String filePath) {
                            hideProgress();
                            // Posts the upload to the UI thread because upLoadFile may show a
                            // toast or a dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    upLoadFile(3, FileUtils.getFileByPath(filePath));
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            hideProgress();
                        }
                    });
                } else {
                    upLoadFile(3, FileUtils.getFileByPath(media.getRealPath()));
                }
            } else {
                //图片
                upLoadFile(1, FileUtils.getFileByPath(media.getCompressPath()));
            }
        } else {
            String url = "data:image/png;base64," + ImageUtils.getBase64PngString(list.get(0).getCompressPath());
            AppLog.e("图片=>:" + url);
            mAgentWeb.getJsAccessEntrace().quickCallJs("getAppUp", url);
        }
    }

    /**
     * A null file does nothing. Sizes are in truncated megabytes: types 1 and 2 are refused above
     * 10 and type 3 above 50, so a 10.5 MB image gives 10 and passes while an 11 MB one gets a
     * toast. Other types skip the check.
     */
    public void upLoadFile(int fileType, File file) {
        if (file != null) {
            AppLog.e("file.getAbsolutePath():" + file.getAbsolutePath());
            AppLog.e("file.length():" + file.length());
            long fileSize = file.length() / 1024 / 1024;
            if (fileType == 1 || fileType == 2) {//图片、文件
                if ((file.length() / 1024 / 1024) > 10) {
                    ToastUtils.showShort(R.string.common_file_size_out_of_limit);
                    return;
                }
            } else if (fileType == 3) {//视频
                if ((file.length() / 1024 / 1024) > 50) {
                    ToastUtils.showShort(R.string.common_file_size_out_of_limit);
                    return;
                }
            }
            // On mobile data the user must confirm first, and the message shows the truncated
            // size; the cancel button drops the upload.
            boolean mobileData = NetworkUtils.isMobileData();
            if (mobileData) {
                new GoodAlertDialog(mContext).builder().setTitle(R.string.common_confirm_upload).setMsg(getString(R.string.common_not_wifi_environment_may_charge, String.valueOf(fileSize)))
                        .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                upLoading(fileType, file);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            } else {
                upLoading(fileType, file);
            }
        }
    }

    /**
     * Order matters: rate and fileType are set before autoTiming sends the first progress value,
     * and isStopUpLoad is reset so that this call's result reaches the page.
     */
    private void upLoading(int fileType, File file) {
        rate = 10;
        this.fileType = fileType;
        isStopUpLoad = false;
        autoTiming();
        upLoadResponseCall = uploadFileRequest(fileType, file);
        upLoadResponseCall.enqueue(new Callback<UpLoadResponse>() {
            @Override
            public void onResponse(Call<UpLoadResponse> call, Response<UpLoadResponse> response) {
                // The progress loop stops on every outcome. A missing body, an error code other
                // than "0" or any exception is reported as a failure, and the server message is
                // shown when one is present.
                stopTiming();
                try {
                    if (response.body() != null && "0".equals(response.body().getErrCode())) {
                        upLoadFileFinish(true, response.body(), fileType);
                    } else {
                        stopTiming();
                        upLoadFileFinish(false, null, fileType);
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getErrMsg())) {
                            ToastUtils.showShort(response.body().getErrMsg());
                        }
                    }
                } catch (Exception e) {
                    stopTiming();
                    upLoadFileFinish(false, null, fileType);
                }
            }

            @Override
            public void onFailure(Call<UpLoadResponse> call, Throwable t) {
                stopTiming();
                upLoadFileFinish(false, null, fileType);
                AppLog.e("onFailure:" + t.toString());
            }
        });
    }

    /**
     * 上传文件请求
     *
     * @param fileType 文件类型
     * @param file     文件
     * @return object
     */
    public Call<UpLoadResponse> uploadFileRequest(int fileType, File file) {
        // The file is sent as a multipart part named file under its own name, and fileType is
        // passed alongside it to the upload endpoint.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part picture = MultipartBody.Part.createFormData("file", file.getName(), requestBody1);
        return JsonHttpClient.getInstence().getJsonApiService().uploadFile(fileType, picture);
    }

    /**
     * Sends the final state to getFywAppUp as JSON. On success it carries the returned data and
     * URL with progress 100 and last value 1; on failure it carries empty strings with progress 0
     * and last value 2. Nothing is sent once the upload was stopped.
     */
    private void upLoadFileFinish(boolean isSuccess, UpLoadResponse upLoadResponse, int fileType) {
        if (!isStopUpLoad) {
            String dataStr;
            if (isSuccess && upLoadResponse != null) {
                dataStr = GsonUtils.toJson(new UpLoadData(upLoadResponse.getData(), upLoadResponse.getDataUrl(), fileType, 100, 1));
                AppLog.e("upLoadFile,isSuccess:" + dataStr);
            } else {
                dataStr = GsonUtils.toJson(new UpLoadData("", "", fileType, 0, 2));
                AppLog.e("upLoadFile,onFailure:" + dataStr);
            }
            mAgentWeb.getJsAccessEntrace().quickCallJs("getFywAppUp", dataStr);
        }
    }

    /**
     * First runs 1000 ms after autoTiming, then every 500 ms, adding 2 each time up to 98. So 10
     * becomes 12 at 1 s and reaches 98 on step 44, at 22.5 s. After that it keeps rescheduling
     * itself without sending anything until stopTiming removes it.
     */
    private final Runnable task = new Runnable() {
        public void run() {
            if (rate < 98) {
                rate += 2;
                mAgentWeb.getJsAccessEntrace().quickCallJs("getFywAppUp", GsonUtils.toJson(new UpLoadData("", "", fileType, rate, 0)));
            }
            handler.postDelayed(task, 500);
        }

    };

    /**
     * Sends the starting progress at once with the in-progress last value 0, then schedules task.
     */
    public void autoTiming() {
        mAgentWeb.getJsAccessEntrace().quickCallJs("getFywAppUp", GsonUtils.toJson(new UpLoadData("", "", fileType, rate, 0)));
        handler.postDelayed(task, 1000);
    }

    public void stopTiming() {
        // removeCallbacks drops pending posts of task and does nothing when none is queued.
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Exposed to page scripts under the name appfunction; closeWebJs ignores its argument and
     * closes the screen.
     */
    public class JsCloseCurrWeb {
        @JavascriptInterface
        public void closeWebJs(String result) {
            finish();
        }
    }
}
