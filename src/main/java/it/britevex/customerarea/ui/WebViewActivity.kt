/*
 * Shows a web page in a WebView. The address comes from the "url" Intent extra, or a fixed
 * fallback when the extra is absent, and JavaScript is enabled before the page loads.
 */
package it.britevex.customerarea.ui

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import it.britevex.customerarea.R

class WebViewActivity : AppCompatActivity() {

    private var url : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        url = intent.getStringExtra("url") ?: "https://www.customer-portal.example"

        val webView : WebView = findViewById(R.id.offerWebView)

        val webSettings : WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {

            // Returning false lets this WebView load every link followed inside the page itself,
            // rather than passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }


        }

        webView.loadUrl(url)



    }
}
