package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import midator.Crmapp.R;

public class PaymentWebFragment extends a.a.c.b.q {
    private WebView webView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a.a.d.a.r.a(true);
        View view = inflater.inflate(R.layout.sign_up_scroll, container, false);
        this.webView = (WebView) view.findViewById(R.id.webviewop);
        this.webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = this.webView.getSettings();
        // Scale 30 opens the page at 30 percent. With the wide viewport and overview mode, the
        // page fits the width. Pinch zoom works with no on-screen buttons.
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
