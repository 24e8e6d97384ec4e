/*
 * Keeps every link navigation inside the supplied WebView and, after a page finishes loading, may
 * show that page's title in bold.
 */
package com.calritix.educate.mvp.ui.activity

import android.webkit.WebView
import android.webkit.WebViewClient

@Suppress("DEPRECATION")
class H5ActivityWebViewClient(private val webView: WebView, private val activity: H5Activity) :
    WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        webView.loadUrl(url ?: "")
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view?.title.isNullOrEmpty()) return
        // Only an explicitly empty params_title is replaced. A missing extra gives null, which
        // leaves the title unchanged.
        if (activity.intent.getStringExtra("params_title")?.isEmpty() == true) {
            activity.setTitleAndBold(view?.title!!, true)
        }
    }
}
