/*
 * Shows a web page in a fragment. onCreateView inflates sign_up_scroll and sets up its WebView
 * with JavaScript, a zoomed-out wide viewport and pinch zoom without on-screen buttons. It then
 * loads a fixed address and installs a PaymentWebViewClient so that links open inside the same
 * view.
 */
package app.payment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import midator.Crmapp.R;

public class PaymentWebFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it stays null until the view has been created.
     */
    private WebView webView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = inflater.inflate(R.layout.sign_up_scroll, container, false);
        this.webView = (WebView) view.findViewById(R.id.webviewop);
        this.webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = this.webView.getSettings();
        // An initial scale of 30 percent, with overview mode and a wide viewport, starts the page
        // zoomed out, while the minimum font size of 18 keeps text from shrinking below that size.
        this.webView.setInitialScale(30);
        settings.setMinimumFontSize(18);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        this.webView.loadUrl("http://pay.example");
        this.webView.setWebViewClient(new PaymentWebViewClient(this));
        return view;
    }
}
