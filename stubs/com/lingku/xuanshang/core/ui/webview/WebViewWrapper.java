// Stand-in for the task-wall SDK's web view wrapper (com.lingku.xuanshang.core.ui.webview.WebViewWrapper),
// an outside SDK that is not available here. Only the members the app's listeners use.
package com.lingku.xuanshang.core.ui.webview;

import android.view.View;
import android.webkit.WebView;

public class WebViewWrapper {
    public boolean reloading;
    public View contentView;
    public View progressView;
    public WebView webView;
    public Host aty;

    public Host getAty() {
        return aty;
    }

    /** The SDK screen that shows the wrapper. */
    public interface Host {
        void close();
    }
}
