/*
 * Part of the okhttputils stand-in: one request, run off the main thread by OkHttp; the callback
 * gets exactly one answer on the main thread, onResponse for a 2xx status and onError otherwise.
 */
package com.zhy.http.okhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;

    RequestCall(String url, RequestBody body) {
        this.request = new Request.Builder().url(url).post(body).build();
    }

    public RequestCall connTimeOut(long millis) {
        this.connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        this.readTimeOut = millis;
        return this;
    }

    public void execute(final StringCallback callback) {
        OkHttpClient client = OkHttpUtils.getClient();
        if (connTimeOut > 0 || readTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                final int status = response.code();
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status >= 200 && status < 300) {
                            callback.onResponse(call, body);
                        } else {
                            // In this stub a non-2xx status gives an IOException worded "HTTP "
                            // plus the code, unlike the library's own message.
                            callback.onError(call, new IOException("HTTP " + status));
                        }
                    }
                });
            }
        });
    }
}
