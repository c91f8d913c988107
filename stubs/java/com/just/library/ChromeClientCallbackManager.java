/*
 * Stand-in for the AgentWeb library's ChromeClientCallbackManager (no registry here serves it):
 * holds the callback that page titles are reported to.
 */
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
