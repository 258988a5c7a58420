/*
 * Builds the shared OkHttp client and the Retrofit-backed JsonApiService used for JSON calls.
 * Every request passes through an interceptor that appends language, date, version, project and
 * platform query parameters. The same interceptor then reads the response body and, when its error
 * code is "10004", posts a dialog to the main thread. The static client is built once at class
 * load with event logging on. getInstence returns a lazily created singleton, and
 * getJsonApiService lazily builds the service against the current user's base URL until
 * cleanService clears it, so the next call rebuilds it.
 */
package com.norverio.localconnection.common.api;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.AuthManager;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.TokenCheckBean;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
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

public class JsonHttpClient {
    /**
     * Static fields are initialized in source order, so the cache directory, the cache and the
     * interceptor all exist before client below is built; moving client above them would hand it
     * nulls. ConnectionSDK's app context must already be set when this class loads.
     */
    private static File httpCacheDirectory = new File(ConnectionSDK.getAppContext().getCacheDir(), "saj_pelvenix");
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes of on-disk response cache.
     */
    private static int cacheSize = 30 * 1024 * 1024;
    private static Cache cache = new Cache(httpCacheDirectory, cacheSize);
    private final static Charset UTF8 = Charset.forName("UTF-8");

    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // The same language value is sent under two parameter names. AuthManager must already
            // hold a user here, since getUser() is dereferenced for every request.
            HttpUrl url = originalRequest.url().newBuilder()
                    .addQueryParameter("language", CommonUtils.getLanguageEnv())
                    .addQueryParameter("lang", CommonUtils.getLanguageEnv())
                    .addQueryParameter("clientDate", CommonUtils.getNowDateShort())
                    .addQueryParameter("appVersion", CommonUtils.getPackageVersionName())
                    .addQueryParameter("appProjectName", AuthManager.getInstance().getUser().getAppProjectName())
                    .addQueryParameter("platform", "Android")
                    .build();
            Request request = originalRequest.newBuilder()
                    .addHeader("contentType", "text/json")
                    .url(url).build();
            // The request is sent before the body is inspected, so the token check never changes
            // the outgoing call.
            Response originalResponse = chain.proceed(request);

            try {
                ResponseBody responseBody = originalResponse.body();
                BufferedSource source = responseBody.source();
                // Loads the whole body into memory and reads only a clone, so the original buffer
                // stays unread and Retrofit can still consume the returned body.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Falls back to UTF-8 when the content type names no charset.
                    charset = contentType.charset(UTF8);
                }
                String resp = buffer.clone().readString(charset);
                // Any failure from here on, such as a non-JSON body or an empty body giving a null
                // bean, is caught below, and the response is returned unchanged.
                TokenCheckBean tokenCheckBean = new Gson().fromJson(resp, new TypeToken<TokenCheckBean>() {
                }.getType());
                // "10004": token expired
                if ("10004".equals(tokenCheckBean.getError_code())) {
                    // OkHttp runs interceptors off the main thread, so the dialog is posted to the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.showTokenExpiredDialog(R.string.local_token_expired, R.string.local_token_expired_msg);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return originalResponse;
        }

    };


    /**
     * Application interceptors run in the order they are added: the parameter rewriter first, then
     * logging, which therefore sees the rewritten URL, then any interceptor getOkClient appends.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR);
        builder.cache(cache);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Keeps up to 45 idle connections, and each is evicted after 45 seconds of idleness.
        ConnectionPool connectionPool = new ConnectionPool(45, 45, TimeUnit.SECONDS);
        builder.connectionPool(connectionPool);
        builder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor interceptor=new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies of every request and response, in debuggable builds only.
        boolean debuggable = (ConnectionSDK.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);
        return builder;
    }

    /**
     * With eventLog true, adds an interceptor that shows a toast when there is no network, though
     * the request still proceeds. It also forces a JSON Content-Type header and, on a 2xx
     * response, logs the last URL path segment in the background.
     */
    public static OkHttpClient getOkClient(boolean eventLog) {
        OkHttpClient.Builder builder = getUnsafeOkHttpClient();
        if (eventLog) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    if (ConnectionSDK.getInstance() != null && !CommonUtils.isNetworkConnected(ConnectionSDK.getAppContext())) {
                        ToastUtils.showShort(R.string.local_network_error);
                    }
                    final Request original = chain.request();
                    Response response = chain.proceed(original.newBuilder()
                            .header("Content-Type", "application/json; charset=utf-8")
                            .method(original.method(), original.body())
                            .build());

                    if (response.isSuccessful()) {
                        ConnectionSDK.getInstance().runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                final String noQuery = original.url().toString();
                                // Example: a path ending "/api/getDeviceList?lang=en" loses its
                                // query, is split on "/", and yields "getDeviceList" as eventId.
                                final String[] urls = noQuery.split("\\?")[0].split("/");
                                final String eventId = urls[urls.length - 1];
                                Log.d("", "==>>eventId:" + eventId);
                            }
                        });
                    }
                    return response;
                }
            });
        }
        OkHttpClient client = builder.build();
        return client;
    }

    /**
     * GET requests log only the URL. POST requests append the URL-decoded body, or a placeholder
     * when the URL contains "uploadFile". A POST with no body, and every other method, logs
     * nothing.
     */
    private static void printUrl(Request request) {
        String method = request.method();
        // 打印出请求数据
        if (method.equalsIgnoreCase("GET")) {
            Log.i("tag", "-url--" + method + "--" + request.url());
        } else if (method.equalsIgnoreCase("POST")) {
            RequestBody body = request.body();
            if (body == null) {
                return;
            }
            String s = "-url--" + method + "--" + request.url();
            s = s + "&" + (s.contains("uploadFile") ? "--上传文件内容--" : getParam(body));
            Log.i("tag", s);
        }
    }

    private static String getParam(RequestBody body) {
        //参数
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
            // Decodes the body as URL-encoded UTF-8 text; returns "" if writing the body throws.
            return URLDecoder.decode(buffer.readUtf8(), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    volatile JsonApiService jsonApiService;
    /**
     * Built once when the class loads, with event logging enabled, and shared by every service
     * built here.
     */
    private static OkHttpClient client = getOkClient(true);
    private Object ServiceApi = new Object();

    /**
     * Double-checked locking on the class; the volatile field keeps other threads from seeing a
     * half-built instance.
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

    private static volatile JsonHttpClient jsonHttpClient;

    /**
     * Reads the volatile field into a local so the common path costs one volatile read. The base
     * URL is fixed when the service is built, so a later change takes effect only after
     * cleanService.
     */
    public JsonApiService getJsonApiService() {
        JsonApiService service = jsonApiService;
        if (service == null) {
            synchronized (ServiceApi) {
                service = jsonApiService;
                if (service == null) {
                    Retrofit retorift = new Retrofit.Builder()
                            .baseUrl(AuthManager.getInstance().getUser().getBaseUrl())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    service = retorift.create(JsonApiService.class);
                    jsonApiService = service;
                }
            }
        }
        return service;
    }

    /**
     * The next getJsonApiService call rebuilds the Retrofit service with the current user's base
     * URL.
     */
    public void cleanService() {
        jsonApiService = null;
    }
}
