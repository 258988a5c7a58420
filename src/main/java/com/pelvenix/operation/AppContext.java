/*
 * Keeps the process-wide application state: on creation the instance stores itself in a static
 * field, records screen size and language, and creates a main-looper Handler and a pool of
 * low-priority daemon threads that other code reaches through getInstance(). Startup also
 * initializes toasts, the policy helper, LocalAppContext and the crash handler, and sets the
 * pull-to-refresh header labels from string resources. Touching ApiConstants during startup runs
 * its static initializer, so the backend base URLs are resolved before any other component asks
 * for them. Screen size, location, language and permission flags are public statics read and
 * written across the app.
 */
package com.pelvenix.operation;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.manager.GlobalDataManager;
import com.pelvenix.operation.third_party.AgreePolicyUtils;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.CrashHandler;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AppContext extends Application {
    /**
     * Assigned in onCreate, so getInstance() returns null if it is called before the application
     * object has been created.
     */
    private static AppContext appContext;
    public static String filePath;
    /**
     * Screen height and width in pixels, filled only by getScreen; onConfigurationChanged does not
     * call it, so they keep the values from startup.
     */
    public static int H, W;        //屏幕高宽
    public static double currLatitude = 0;    //正向纬度：正数为北纬，负数为南纬
    //负向经度：正数为东经，负数为西经
    public static double currLongitude = 0;
    /** The app's language as the cloud takes it: "zh" or "en". */
    public static String language = Utils.getLanguageEnv();
    public static boolean hasCameraPromission = false;
    public static boolean hasStoragePromission = false;
    public static boolean hasRecordPromission = false;
    public static AppContext getInstance() {
        return appContext;
    }
    public static boolean isLoginOut; // 是否已经退出登录 默认为false
    public String deviceToken = "";
    private Handler backgroundHandler;
    private ExecutorService backgroundExecutor;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AppLog.isPrint = false;
        getScreen(this);
        // Overwrites the value computed when the class was loaded with one read after the
        // application has been created.
        language = Utils.getLanguageEnv();
        //初始化Handler
        backgroundHandler = new Handler(Looper.getMainLooper());
        //吐司初始化
        ToastUtils.init(this);

        // Calling ApiConstants.getInstance() here loads that class, so its static block picks the
        // environment and sets the base URLs now; it also sets this package's AppLog.isPrint from
        // BuildConfig.DEBUG, overriding the false assigned above.
        initEnvironment();
        //初始化线程池
        backgroundExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            // Numbers threads from 0 in creation order, giving names such as "Background executor
            // service #0".
            private AtomicInteger atomicInteger = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "Background executor service #" + atomicInteger.getAndIncrement());
                thread.setPriority(Thread.MIN_PRIORITY);
                // Daemon threads do not keep the JVM alive, and minimum priority keeps them behind
                // the UI thread.
                thread.setDaemon(true);
                return thread;
            }
        });

        AgreePolicyUtils.getInstance().preInit(this);
        LocalAppContext.getInstance().init(this, true);

        // These are static fields of the refresh library, so every ClassicsHeader created
        // afterwards shows these localized labels.
        ClassicsHeader.REFRESH_HEADER_PULLING = getInstance().getResources().getString(R.string.drop_down_can_refresh);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getInstance().getResources().getString(R.string.refreshing);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getInstance().getResources().getString(R.string.immediate_refresh);
        ClassicsHeader.REFRESH_HEADER_FINISH = getInstance().getResources().getString(R.string.refresh_to_complete);
        ClassicsHeader.REFRESH_HEADER_FAILED = getInstance().getResources().getString(R.string.refresh_the_failure);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "M-d HH:mm";

        CrashHandler.getInstance().init(getApplicationContext(),this);
    }

    private void initEnvironment() {
        Utils.initNetNode();
        ApiConstants.getInstance().toastEnvironment();
    }

    public void setDeviceToken(String token) {
        this.deviceToken = token;
    }


    /**
     * 获得屏幕高宽
     *
     * @param activity 活动
     */
    public void getScreen(Context activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        H = dm.heightPixels;
        W = dm.widthPixels;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        System.exit(0);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext, because MultiDex needs the attached base context,
        // and it runs before onCreate so classes in the secondary dex files are loadable when
        // startup code uses them.
        MultiDex.install(this);
    }

    public Handler getHandler() {
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        return backgroundHandler;
    }

    public void runInBackground(final Runnable runnable) {
        // submit() returns a Future that is discarded here, so an exception thrown by the runnable
        // is stored in that Future and does not reach the thread's uncaught-exception handler.
        this.backgroundExecutor.submit(runnable);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GlobalDataManager.getInstance().init();
    }
}
