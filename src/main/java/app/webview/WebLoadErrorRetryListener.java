/*
 * Click handler that recovers from a web load error by hiding the error view and reloading the
 * wrapped web view.
 */
package app.webview;

import android.view.View;

import com.lingku.xuanshang.core.ui.webview.WebLoadErrorView;
import com.lingku.xuanshang.core.ui.webview.WebViewWrapper;

public final class WebLoadErrorRetryListener implements View.OnClickListener {
    public final WebLoadErrorView errorView;

    public WebLoadErrorRetryListener(WebLoadErrorView webLoadErrorView) {
        this.errorView = webLoadErrorView;
    }

    @Override
    public final void onClick(View view) {
        WebLoadErrorView webLoadErrorView = this.errorView;
        // Hide the error view (GONE) and show the wrapper's views (VISIBLE) before reloading.
        webLoadErrorView.setVisible(8);
        WebViewWrapper webViewWrapper = webLoadErrorView.webView;
        // The reloading flag is set before reload(), so it is already true when the new load
        // starts.
        webViewWrapper.reloading = true;
        webViewWrapper.contentView.setVisibility(View.VISIBLE);
        webViewWrapper.progressView.setVisibility(View.VISIBLE);
        // The reload runs last, after the content and progress views are visible again.
        webViewWrapper.webView.reload();
    }
}
