/*
 * Shows one web page in a WebView under a toolbar with an up button. Callers build the launching
 * Intent with newIntent, which stores the address under the "url" extra. onCreate reads that extra
 * back and loads it with JavaScript enabled.
 */
package com.valsatix.android.international.features.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valsatix.android.databinding.IntlActivityWebBinding
import com.valsatix.android.international.common.IntlBaseActivity

class IntlWebActivity : IntlBaseActivity() {

    private lateinit var binding: IntlActivityWebBinding

    companion object {
        fun newIntent(context: Context, url: String): Intent {
            return Intent(context, IntlWebActivity::class.java).apply {
                putExtra("url", url)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = IntlActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The !! throws if the activity was started without a "url" extra, so launch it through
        // newIntent.
        val url = intent.getStringExtra("url")!!

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }
}
