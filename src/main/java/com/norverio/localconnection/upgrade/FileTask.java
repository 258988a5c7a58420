/*
 * Downloads a URL into a file with OkHttp and reports to an IDownloadCallback. onStart runs on the
 * calling thread before the request is queued, while progress, result and finish come later from
 * OkHttp's callback thread. The response body is wrapped in a counting source, so each read
 * reports the bytes so far against the body's content length.
 */
package com.norverio.localconnection.upgrade;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class FileTask {

    public void downloadFile(File sFile, String url, IDownloadCallback callback) {
        callback.onStart();
        Request request = new Request.Builder().url(url).build();
        ignoreSSL(new OkHttpClient.Builder()).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // The file sink is opened only after a successful status, so an error response
                    // such as "HTTP 404" leaves the file as it was.
                    if (!response.isSuccessful()) {
                        callback.onResult(false, "HTTP " + response.code());
                        return;
                    }
                    sink = Okio.buffer(Okio.sink(sFile));
                    Source source = source(response, callback);
                    sink.writeAll(Okio.buffer(source));
                    sink.close();
                    callback.onResult(true, "");
                } catch (Exception e) {
                    callback.onResult(false, e.getMessage());
                } finally {
                    // The finally block runs after every path, including the early return for a
                    // bad status and any exception while writing.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                    callback.onFinish();
                }
            }
        });
    }

    private Source source(final Response response, final IDownloadCallback callback) {
        return new ForwardingSource(response.body().source()) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read(sink, byteCount)为-1时 返回-1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // response.body().contentLength() 获取下载的整个文件大小
                // totalBytesRead 获取已经读的字节数
                callback.onProgress(totalBytesRead, response.body().contentLength());
                return bytesRead;
            }
        };
    }


    public static OkHttpClient.Builder ignoreSSL(OkHttpClient.Builder builder) {
        // Certificates and host names are checked by the platform defaults
        return builder;
    }
}
