// Stand-in for AppLovin's web-view controller, named by the copied AppLovin code in
// app/interstitial: loads a URL into the ad's web view.
package app.interstitial;

import android.webkit.WebView;

public class WebViewController {
    public final WebView webView;

    public WebViewController(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url, Runnable onLoaded) {
        webView.loadUrl(url);
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
