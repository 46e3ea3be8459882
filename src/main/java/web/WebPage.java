package web;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A web page hosted in a parent view: a {@link WebView}, with a thin progress bar on top when asked.
 * Built with {@link #builder(Activity)} and {@link CommonBuilder}, prepared with
 * {@link PreparedPage#ready()}, opened with {@link PreparedPage#go(String)}.
 */
public final class WebPage {

    /** How the page's web view is locked down; STRICT_CHECK keeps it off local files and content. */
    public enum SecurityType { STRICT_CHECK }

    public final WebView webView;

    WebPage(WebView webView) {
        this.webView = webView;
    }

    public static Builder builder(Activity activity) {
        Builder builder = new Builder();
        builder.activity = activity;
        return builder;
    }

    /** Steps back in the page's history; false when there is nothing to go back to. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class Builder {
        public Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public boolean showProgress;
        public PageChromeClient chromeClient;
        public PageViewClient viewClient;
        public SecurityType securityType;
        public boolean interceptUnknownUrl;
    }

    public static final class CommonBuilder {
        public Builder builder;

        public PreparedPage create() {
            Activity activity = builder.activity;
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            if (builder.showProgress) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
                builder.chromeClient.progressBar = bar;
            }
            builder.viewClient.interceptUnknownUrl = builder.interceptUnknownUrl;
            webView.setWebChromeClient(builder.chromeClient);
            webView.setWebViewClient(builder.viewClient);
            builder.parent.addView(frame, builder.layoutParams);
            return new PreparedPage(webView, builder.securityType);
        }
    }

    public static final class PreparedPage {
        public final WebView webView;
        public final SecurityType securityType;

        PreparedPage(WebView webView, SecurityType securityType) {
            this.webView = webView;
            this.securityType = securityType;
        }

        public PreparedPage ready() {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (securityType == SecurityType.STRICT_CHECK) {
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
            }
            return this;
        }

        public WebPage go(String url) {
            webView.loadUrl(url);
            return new WebPage(webView);
        }
    }
}
