/*
 * Part of the okhttputils stand-in: builds an application/x-www-form-urlencoded POST.
 */
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;

public class PostFormBuilder {

    private String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        // A repeated key is sent twice; the library keeps one.
        form.add(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, form.build());
    }
}
