/*
 * Stand-in for the okhttputils library's StringCallback (no registry here serves it), written from
 * the app's calls: one of the two methods is called once per request, on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, String response);
}
