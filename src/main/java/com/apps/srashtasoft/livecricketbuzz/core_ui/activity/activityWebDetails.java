/*
 * Shows a web page in a WebView, titled and addressed by the "Title" and "WebUrl" intent extras. A
 * non-cancelable progress dialog is shown when the activity opens and at every page start. It is
 * hidden when a page finishes or a load error is reported. Links are kept inside the same WebView,
 * and the current address is tracked in latestUrl. The hardware back key and the on-screen back
 * icon both step back through the WebView history and close the activity only when there is no
 * history left. The dialog and the WebView are released when the activity is destroyed.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;

public class activityWebDetails extends AppCompatActivity {

    @BindView(R.id.xTvTitle)
    TextView xTvTitle;
    @BindView(R.id.xWebView)
    WebView xWebView;

    String latestUrl;
    ProgressDialog pd;
    String title;
    String webLink;
    /**
     * This flag is not read or written anywhere below.
     */
    boolean doubleBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_details);
        ButterKnife.bind(this);

        // Sets a shared flag in Constant before any loading starts.
        Constant.DISPLAY_ERROR = true;
        pd = new ProgressDialog(this);
        pd.setMessage("Page Loading..");
        // The user cannot dismiss the dialog, so it stays up until a page finishes loading or an
        // error is reported.
        pd.setCancelable(false);
        pd.show();
        xWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        xWebView.getSettings().setJavaScriptEnabled(true);
        xWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        xWebView.getSettings().setSupportMultipleWindows(false);
        xWebView.getSettings().setSupportZoom(false);
        xWebView.setVerticalScrollBarEnabled(false);
        xWebView.setHorizontalScrollBarEnabled(false);

        title = getIntent().getStringExtra("Title");
        webLink = getIntent().getStringExtra("WebUrl");
        latestUrl = webLink;
        xTvTitle.setText(title);
        // A null or missing "WebUrl" extra is passed straight to loadUrl.
        xWebView.loadUrl(webLink);

        xWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The isShowing check keeps an error followed by onPageFinished from dismissing
                // the same dialog twice.
                if (pd.isShowing())
                    pd.dismiss();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView rather than in an external browser,
                // and returning true marks the URL as handled here.
                xWebView.loadUrl(url);
                latestUrl = url;
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // show() runs on each page start, including redirects and in-page navigations, so
                // the dialog reappears for each of them.
                pd.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pd.isShowing())
                    pd.dismiss();

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled, so the key-up of the same press falls through to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (xWebView.canGoBack()) {
                        xWebView.goBack();
                    } else {
                        finish();
                    }
                    // Returning true consumes the back key, so the default behaviour of finishing
                    // the activity does not also run.
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        pd.dismiss();
        // Passing true also deletes cached files on disk, not just in memory.
        xWebView.clearCache(true);
        xWebView.destroy();
    }

    @OnClick(R.id.xIvBack)
    public void onViewClicked() {
        // Same decision as the hardware back key: step back through the page history first, and
        // finish only when none remains.
        if (xWebView.canGoBack()) {
            xWebView.goBack();
        } else {
            finish();
        }
    }
}
