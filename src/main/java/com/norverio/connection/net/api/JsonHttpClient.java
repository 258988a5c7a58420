package com.norverio.connection.net.api;

import com.norverio.connection.common.base.LocalAuthManager;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module's cloud client: RemoteApi on the base URL the host app hands over through
 * LocalApiConstants. The service is built on first use; cleanService makes the next use rebuild
 * it, after the host has set another URL or user.
 */
public class JsonHttpClient {

    private static volatile JsonHttpClient instance;

    private final OkHttpClient client;
    private RemoteApi remoteApi;
    private String remoteApiUrl;
    private JsonApiService jsonApiService;
    private String jsonApiUrl;

    /**
     * Every request carries the project and platform the cloud answers for, like the app's own
     * calls, and the user's token.
     */
    private static final Interceptor COMMON_PARAMS = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            String project = LocalAuthManager.getInstance().getLocalUser().getAppProjectName();
            HttpUrl.Builder url = original.url().newBuilder()
                    .addQueryParameter("language", Locale.getDefault().getLanguage())
                    .addQueryParameter("platform", "Android");
            if (project != null) {
                url.addQueryParameter("appProjectName", project);
            }
            // the signed-in user the host handed over, for calls whose map does not name it
            String token = LocalAuthManager.getInstance().getLocalUser().getToken();
            if (token != null && original.url().queryParameter("token") == null) {
                url.addQueryParameter("token", token);
            }
            return chain.proceed(original.newBuilder().url(url.build()).build());
        }
    };

    private JsonHttpClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(COMMON_PARAMS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static JsonHttpClient getInstance() {
        if (instance == null) {
            synchronized (JsonHttpClient.class) {
                if (instance == null) {
                    instance = new JsonHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Built on the URL LocalApiConstants holds now; a URL handed over since (another network node
     * after a new login) rebuilds it.
     */
    public synchronized RemoteApi getRemoteApiService() {
        String url = LocalApiConstants.getInstance().getUrl();
        if (remoteApi == null || !url.equals(remoteApiUrl)) {
            remoteApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RemoteApi.class);
            remoteApiUrl = url;
        }
        return remoteApi;
    }

    /** The cloud's older device setting and maintenance API, on the same URL as the remote API. */
    public synchronized JsonApiService getJsonApiService() {
        String url = LocalApiConstants.getInstance().getUrl();
        if (jsonApiService == null || !url.equals(jsonApiUrl)) {
            jsonApiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(JsonApiService.class);
            jsonApiUrl = url;
        }
        return jsonApiService;
    }

    public synchronized void cleanService() {
        remoteApi = null;
        jsonApiService = null;
    }
}
