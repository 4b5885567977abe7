/*
 * Shows the page named by the intent's "url" extra in a WebView and hides the spinner once a page
 * finishes loading. The back control is handled by WebCloseClick.
 */
package telegram.proxy.list;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.proxylist.WebCloseClick;
import app.proxylist.dialog.BaseActivity;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;

public class WebActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.wv);
        ProgressBar progressBar = findViewById(R.id.progressBar4);
        String url = getIntent().getStringExtra("url");
        findViewById(R.id.back).setOnClickListener(new WebCloseClick(this));
        webView.loadUrl(url);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser. Every finished page hides the spinner, and nothing here shows it again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
