/*
 * Click handler for the web load error view that closes the activity hosting its wrapped web view,
 * which it reaches through getAty().
 */
package app.webview;

import android.view.View;

import com.lingku.xuanshang.core.ui.webview.WebLoadErrorView;

public final class WebLoadErrorCloseListener implements View.OnClickListener {
    public final WebLoadErrorView errorView;

    public WebLoadErrorCloseListener(WebLoadErrorView webLoadErrorView) {
        this.errorView = webLoadErrorView;
    }

    @Override
    public final void onClick(View view) {
        this.errorView.webView.getAty().close();
    }
}
