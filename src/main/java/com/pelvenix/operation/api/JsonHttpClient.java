/*
 * Builds the shared OkHttp client and the Retrofit instances that the app's JSON API interfaces
 * are created from. Each request sent with the shared client passes an interceptor that appends
 * language, date, version and platform query parameters, lets SaltEnCodeHelper replace the body,
 * and peeks at the JSON reply for three error codes that open a dialog on the main thread. A later
 * interceptor shows a toast when there is no network and records successful calls as analytics
 * events. One static client, cache and connection pool serve every Retrofit here. The default
 * Retrofit is built lazily from ApiConstants' current base URL and dropped by cleanService, so the
 * next call rebuilds it.
 */
package com.pelvenix.operation.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.message.service.JsonMessageApiService;
import com.pelvenix.operation.model.TokenCheckBean;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.api_json.JsonApiAcPlantService;
import com.pelvenix.operation.api_json.JsonApiMixPlantService;
import com.pelvenix.operation.api_json.JsonApiCloudControlService;
import com.pelvenix.operation.api_json.JsonApiEneryStorageService;
import com.pelvenix.operation.api_json.EditInverterApi;
import com.pelvenix.operation.api_json.GetDeviceInfoApi;
import com.pelvenix.operation.share.api.ShareApiService;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.widget.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class JsonHttpClient extends BaseRetrofit {

    /**
     * Singleton handed out by getInstence, created on first call.
     */
    private static JsonHttpClient jsonHttpClient;

    private volatile Retrofit mRetrofit;

    private static File httpCacheDirectory = new File(AppContext.getInstance().getCacheDir(), "saj_pelvenix");
    private static int cacheSize = 30 * 1024 * 1024; // 30 MiB
    /**
     * Response cache lives in a subfolder of the app cache directory, capped at 30 * 1024 * 1024 =
     * 31457280 bytes.
     */
    private static Cache cache = new Cache(httpCacheDirectory, cacheSize);

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Added first to the builder, so it runs before the other interceptors, and they see the
     * rewritten URL and any replaced body.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            HttpUrl oldUrl = request.url();
            // addQueryParameter appends rather than replaces, so a URL that already has one of
            // these names carries it twice.
            HttpUrl newUrl = oldUrl.newBuilder()
                    .addQueryParameter("language", Utils.getLanguageEnv())
                    .addQueryParameter("lang",Utils.getLanguageEnv())
                    .addQueryParameter("clientDate", Utils.getNowDateShort())
                    .addQueryParameter("appVersion", Utils.getPackageVersionName())
                    .addQueryParameter("appProjectName", "op4b")
                    .addQueryParameter("platform", "Android")
                    .build();

            Request.Builder builder = request.newBuilder()
                    .addHeader("contentType", "text/json")
                    .url(newUrl);

            // When the helper returns a body the request becomes a POST with it; when it returns
            // null the original method and body are kept.
            RequestBody body = SaltEnCodeHelper.addRequestBodySignature(request);
            if (body != null){
                builder.post(body);
            }
            Request newRequest = builder.build();

            Response originalResponse = chain.proceed(newRequest);
            try{
                ResponseBody responseBody = originalResponse.body();
                BufferedSource source = responseBody.source();
                // Loading the whole body into the source's buffer lets this code inspect it
                // without consuming what the caller will read.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Uses the charset declared in Content-Type, falling back to UTF-8 when none
                    // is given.
                    charset = contentType.charset(UTF8);
                }

                // Reading from a clone leaves the buffered bytes in place for the Gson converter
                // further up.
                String bodyString =  buffer.clone().readString(charset);

                Gson gson = new Gson();
                final TokenCheckBean jsonBean = gson.fromJson(bodyString, new TypeToken<TokenCheckBean>(){}.getType());
                // Only these three error_code strings trigger the dialog; any other code, or a
                // body without error_code, passes through untouched.
                if (jsonBean != null
                        && ("10004".equals(jsonBean.getError_code())
                        || "10002".equals(jsonBean.getError_code())
                        || "10007".equals(jsonBean.getError_code()))) {

                    // Interceptors run on a network thread, so the dialog is posted to the main
                    // looper and shown over whichever activity is on top then.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.showTokenExpiredDialog(ActivityUtils.getTopActivity(), jsonBean.getError_msg());
                        }
                    });
                }
            }catch (Exception e){
                // A read or parse failure, such as a body that is not JSON, is only printed; the
                // response is still returned.
                e.printStackTrace();
            }

            return originalResponse;
        }

    };

    /**
     * Static fields initialize top to bottom, so cache and REWRITE_CACHE_CONTROL_INTERCEPTOR must
     * stay declared above this line or getOkClient would read null. Built with isLog true, so it
     * also carries the network-check and analytics interceptor.
     */
    private static OkHttpClient client = getOkClient(true);

    /**
     * Timeouts are 30 s to connect and 60 s to read or write; the pool keeps up to 45 idle
     * connections for 45 seconds each.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR);
            builder.cache(cache);
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
       /* 设置连接池管理器*/
            builder.connectionPool(new ConnectionPool(45, 45, TimeUnit.SECONDS));
            builder.retryOnConnectionFailure(true);
            // BASIC logs only the request and response lines, not headers or bodies.
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));

        return builder;
    }


    /**
     * With isLog false the base client is returned as is; with true one more interceptor is
     * appended after the logging one.
     */
    public static OkHttpClient getOkClient(boolean isLog) {
        OkHttpClient.Builder builder = getUnsafeOkHttpClient();
        if(isLog) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Only warns the user; the request is still sent.
                    if (AppContext.getInstance() != null && !Utils.isNetworkConnected(AppContext.getInstance())) {
                        ToastUtils.showShort(R.string.network_error);
                    }
                    final Request original = chain.request();
                    // header() replaces any Content-Type already set, while method and body pass
                    // through unchanged.
                    final Request request = original.newBuilder()
                            .header("Content-Type", "application/json; charset=utf-8")
                            .method(original.method(), original.body())
                            .build();
                    final Response response = chain.proceed(request);
                    // Only 2xx responses are counted, and the analytics work runs off the network
                    // thread.
                    if (response.isSuccessful()) {
                        AppContext.getInstance().runInBackground(new Runnable() {

                            @Override
                            public void run() {
                                final String[] split = original.url().toString().split("\\?");
                                final String[] pathSegments = split[0].split("/");
                                final String url = pathSegments[pathSegments.length - 1];
                                MobclickAgent.onEvent(AppContext.getInstance(), url);
                                AppLog.d("==>>eventId:" + url);
                            }
                        });

                    }
                    return response;
                }

            });
        }

        return builder.build();
    }

    /**
     * GET logs just the URL; POST logs the URL plus the decoded body, except URLs containing
     * uploadFile, whose content is replaced by a fixed label.
     */
    private static void printUrl(Request request) {
        String method = request.method();
        if (method.equalsIgnoreCase("GET")) {
            Log.i("tag", "-url--" + method + "--" + request.url());
        } else if (method.equalsIgnoreCase("POST")) {
            RequestBody body = request.body();
            if (body != null) {
                String url = "-url--" + method + "--" + request.url();
                Log.i("tag", url + "&" + (url.contains("uploadFile") ? "--上传文件内容--" : getParam(body)));
            }
        }

    }

    /**
     * Writes the body into a fresh buffer and URL-decodes it as UTF-8, so "name=a%20b" reads back
     * as "name=a b"; an IOException yields an empty string.
     */
    public static String getParam(RequestBody body) {
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Double-checked creation: the lock on the class is taken only while the instance is still
     * null.
     */
    public static JsonHttpClient getInstence() {
        if (jsonHttpClient == null) {
            synchronized (JsonHttpClient.class) {
                if (jsonHttpClient == null) {
                    jsonHttpClient = new JsonHttpClient();
                }
            }
        }
        return jsonHttpClient;
    }

    /**
     * Delegates to the base class's obtainRetrofitService with the JSON API interface.
     */
    public JsonApiService getJsonApiService() {
        return obtainRetrofitService(JsonApiService.class);
    }

    /**
     * Held here rather than through obtainRetrofitService because it needs its own Retrofit on
     * ApiConstants.BasePayUrl.
     */
    private JsonApiPayService jsonApiPayService;

    public JsonApiPayService getJsonApiPayService() {
        if (jsonApiPayService == null) {
            synchronized (JsonApiPayService.class) {
                if (jsonApiPayService == null) {
                    // Shares the static client, so pay calls pass through the same interceptors as
                    // the rest.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConstants.BasePayUrl)
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置rxjava支持
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create()) //配置gson解析
                            .build();
                    jsonApiPayService = retrofit.create(JsonApiPayService.class);
                }
            }
        }
        return jsonApiPayService;
    }

    /**
     * Makes the same call as getJsonApiService.
     */
    public JsonApiService getVerifyApiService() {
        return obtainRetrofitService(JsonApiService.class);
    }

    public JsonApiEneryStorageService getJsonStorageApiService() {
        return obtainRetrofitService(JsonApiEneryStorageService.class);
    }

    public JsonApiOperationService getJsonApiOperationService() {
        return obtainRetrofitService(JsonApiOperationService.class);
    }

    public JsonApiCloudControlService getJsonApiCloudControlService() {
        return obtainRetrofitService(JsonApiCloudControlService.class);
    }

    public EditInverterApi getEditInverterApi() {
        return obtainRetrofitService(EditInverterApi.class);
    }

    public GetDeviceInfoApi getDeviceInfoApi() {
        return obtainRetrofitService(GetDeviceInfoApi.class);
    }

    public JsonApiMixPlantService getJsonApiMixPlantService() {
        return obtainRetrofitService(JsonApiMixPlantService.class);
    }

    public JsonApiAcPlantService getJsonApAcPlantService() {
        return obtainRetrofitService(JsonApiAcPlantService.class);
    }

    public JsonApiOPOrderService getJsonApiOPOrderService() {
        return obtainRetrofitService(JsonApiOPOrderService.class);
    }

    public JsonProxyService getJsonProxyService() {
        return obtainRetrofitService(JsonProxyService.class);
    }

    public ShareApiService getShareApiService() {
        return obtainRetrofitService(ShareApiService.class);
    }

    public JsonMessageApiService getMessageApiService() {
        return obtainRetrofitService(JsonMessageApiService.class);
    }

    /**
     * Drops the pay service and the default Retrofit, then calls clearServiceMap; the next getter
     * call rebuilds against whatever base URLs ApiConstants holds at that time.
     */
    public void cleanService() {
        jsonApiPayService = null;
        mRetrofit = null;
        clearServiceMap();
    }

    @Override
    protected Retrofit getDefaultRetrofit() {
        // Reading the volatile field once into a local lets the common path skip the lock.
        Retrofit retrofit = mRetrofit;
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                retrofit = mRetrofit;
                // Rechecked under the lock so two threads racing here build only one Retrofit.
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiConstants.getInstance().getBaseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //配置rxjava支持
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create()) //配置gson解析
                            .build();
                    // Assigned only after build completes, so other threads never see a half-made
                    // instance through the volatile field.
                    mRetrofit = retrofit;
                }
            }
        }

        return retrofit;
    }
}
