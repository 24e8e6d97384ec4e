/*
 * Shows a web page in a WebView with JavaScript on. The title and URL come from the intent, and a
 * missing extra is read as an empty string. Page events go to H5ActivityWebViewClient, which is
 * given the WebView and this activity.
 */
package com.calritix.educate.mvp.ui.activity

import android.annotation.SuppressLint
import com.calritix.educate.databinding.ActivityH5Binding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.SimplePresenter

/**
 * Desc   : 网页。"params_id" is the url, "params_title" the title (empty: the page's own title,
 * see H5ActivityWebViewClient).
 */
class H5Activity : AppBaseActivity<SimplePresenter, ActivityH5Binding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setTitleAndBold(intent.getStringExtra("params_title") ?: "", true)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = H5ActivityWebViewClient(binding.webView, this)
        binding.webView.loadUrl(intent.getStringExtra("params_id") ?: "")
    }
}
