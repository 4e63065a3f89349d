/*
 * Opens a web view with JavaScript enabled on one of two fixed pages, chosen by the "code" extra
 * the activity was started with.
 */
package it.britevex.customerarea.ui.clientcode

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import it.britevex.customerarea.R

class EasterEggActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val code = intent.getStringExtra("code")
        // Only the exact extra "666" picks the first page; any other value, or a missing extra,
        // loads the second.
        val url = if (code == "666")
            "https://open.spotify.com/artist/2qTXFpmD10FBcZtgit1hMi?si=l_QYg9kSSraUCVF09GtwRQ"
        else
            "https://open.spotify.com/playlist/2QZRwiJyG0jkx1PE7vUJZi?si=RCQub3G9ThCIQdfDuc6lQw"

        findViewById<WebView>(R.id.offerWebView).apply {
            settings.javaScriptEnabled = true
            loadUrl(url)
        }
    }
}
