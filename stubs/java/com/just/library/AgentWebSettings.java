/*
 * Stand-in for the AgentWeb library's AgentWebSettings (no registry here serves it): gives the live
 * settings of the WebView that AgentWeb shows.
 */
package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettings {

    private final WebView webView;

    AgentWebSettings(WebView webView) {
        this.webView = webView;
    }

    public WebSettings getWebSettings() {
        return webView.getSettings();
    }
}
