/*
 * Shows the page whose address arrives in the "URL_WEB_VIEW_KEY" intent extra in an in-app WebView
 * with JavaScript enabled. A missing or blank extra shows a toast and closes the activity instead.
 * The nested client loads every followed link itself, so navigation stays in the same WebView.
 */
package com.master.timewarp.view.webview

import app.ui.action.PreviewClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mycartooncharacter.princess.prince.R

class WebViewActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val urlExtra = intent.getStringExtra("URL_WEB_VIEW_KEY")
        // isBlank treats empty and whitespace-only strings alike, so neither reaches loadUrl.
        if (urlExtra == null || urlExtra.isBlank()) {
            Toast.makeText(this, "Can not load page", Toast.LENGTH_SHORT).show()
            // The else branch is skipped, so no views are looked up for an activity that is
            // closing.
            finish()
        } else {
            val btBackWebView = findViewById<View>(R.id.bt_back_webview)
            btBackWebView.setOnClickListener(PreviewClickListener(this, 3))
            val webView = findViewById<WebView>(R.id.web_view)
            webView.settings.javaScriptEnabled = true

            // Without this client, link taps would be handed to the default handling instead of
            // shouldOverrideUrlLoading below.
            webView.webViewClient = UrlWebViewClient()
            webView.loadUrl(urlExtra)
        }
    }

    class UrlWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && view != null) {
                view.loadUrl(url)
            }
            // Returning true tells WebView the app handled the navigation. The page changes only
            // through the explicit loadUrl, so a null url or view loads nothing.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }
}
