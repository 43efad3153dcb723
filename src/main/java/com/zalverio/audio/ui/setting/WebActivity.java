/*
 * Shows a web page under a title bar. The launching Intent supplies optional "title" and "url"
 * extras: initData applies the title and loads the URL, and initViews sets up the WebView's
 * clients and settings. createBinding requires both views and throws with the missing view's
 * resource name if either is absent.
 */
package com.zalverio.audio.ui.setting;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TitleBarWebBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.TitleBarLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public class WebActivity extends BaseActivity<TitleBarWebBinding> {
    @Override
    public final void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing or empty title leaves the title bar as it is.
        if (!ViewFinder.isEmpty(title)) {
            this.binding.titleBar.setTitle(title);
        }
        String url = intent.getStringExtra("url");
        // With a missing or empty url, nothing is loaded and the page stays blank.
        if (ViewFinder.isEmpty(url)) {
            return;
        }
        this.binding.webView.loadUrl(url);
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void initViews() {
        this.binding.webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        this.binding.webView.setWebViewClient(new WebViewClient());
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        // Pages may open files, but the next two settings stop file-URL pages from reading other
        // files or content from other origins.
        this.binding.webView.getSettings().setAllowFileAccess(true);
        this.binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.title_bar;
        TitleBarLayout titleBar = ViewFinder.findChildViewById(view, R.id.title_bar);
        // title_bar is checked first, then web_view, and id always names the view whose lookup
        // failed.
        if (titleBar != null) {
            id = R.id.web_view;
            WebView webView = ViewFinder.findChildViewById(view, R.id.web_view);
            if (webView != null) {
                return new TitleBarWebBinding((ConstraintLayout) view, titleBar, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
