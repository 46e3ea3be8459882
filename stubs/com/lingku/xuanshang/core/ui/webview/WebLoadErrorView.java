// Stand-in for the task-wall SDK's load-error view (com.lingku.xuanshang.core.ui.webview.WebLoadErrorView),
// an outside SDK that is not available here. Only the members the app's listeners use.
package com.lingku.xuanshang.core.ui.webview;

public class WebLoadErrorView {
    public WebViewWrapper webView;
    public int visibility;

    public void setVisible(int visibility) {
        this.visibility = visibility;
    }
}
