/*
 * Keeps navigation inside the PaymentWebFragment's WebView by loading each requested URL itself
 * and returning true, so the link is not handed to another app.
 */
package app.payment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PaymentWebViewClient extends WebViewClient {

    final PaymentWebFragment host;

    PaymentWebViewClient(PaymentWebFragment paymentWebFragment) {
        this.host = paymentWebFragment;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
