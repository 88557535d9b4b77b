/*
 * The binding exists only between onCreateView and onDestroyView. The back callback is registered
 * against the view lifecycle, so it goes away with the view. The page's JavaScript calls
 * MobileClient, which moves to the main thread to set the Mawi result and pop this fragment.
 */
package com.valsatix.android.features.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.databinding.FragmentWebviewBinding
import com.valsatix.android.design.DefaultTopBar
import com.valsatix.android.features.web.debug.configureMawiDebugUi
import dagger.hilt.android.AndroidEntryPoint

/**
 * A web page inside the app: url in the JobWebView (with the attribution cookies), under a top bar
 * with topBarTitle when showTopBar; back goes back through the page's history first. A Mawi page
 * tells how it ended through its MobileClient, and the result goes back to the opener with
 * mawiRequest (MawiUtil). showDebugMenu shows the Mawi debug widget.
 */
@AndroidEntryPoint
class DefaultWebViewFragment : Hilt_DefaultWebViewFragment() {

    private var _binding: FragmentWebviewBinding? = null
    /**
     * The !! throws when the binding is read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.requireViewById<ComposeView>(R.id.webTopBar).apply {
            // A missing showTopBar reads as false, and a missing topBarTitle as an empty title.
            isVisible = args.getBoolean("showTopBar")
            setContent {
                DefaultTopBar(
                    title = StringWrapper.Plain(args.getString("topBarTitle").orEmpty()),
                    onNavigationIconClicked = { findNavController().navigateUp() },
                )
            }
        }
        // Null when the opener passed no request; MobileClient then passes null on to
        // MawiUtil.setResult.
        val request = BundleCompat.getParcelable(args, "mawiRequest", MawiRequest::class.java)
        // Registered before loadUrl, since a WebView exposes an added interface only to pages
        // loaded after the call.
        binding.webview.addJavascriptInterface(MobileClient(request), "MobileClient")
        // A missing url throws IllegalArgumentException here.
        binding.webview.loadUrl(requireNotNull(args.getString("url")) { "no url to open" })
        configureMawiDebugUi(args.getBoolean("showDebugMenu"), binding)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Page history comes first: each back press goes one page back while there is one.
                if (binding.webview.canGoBack()) return binding.webview.goBack()
                // Disabled before dispatching again; otherwise onBackPressed would reach this same
                // callback and loop. The next handler in line then gets the press.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /** What a Mawi page calls (on the page's thread) when its flow ends: the page closes with its result. */
    private inner class MobileClient(private val request: MawiRequest?) {
        @JavascriptInterface
        fun closeWebview() = close(MawiResult.CLOSE)

        @JavascriptInterface
        fun logout() = close(MawiResult.LOGOUT)

        private fun close(result: MawiResult) {
            // activity is null once the fragment is detached; then the result is dropped and
            // nothing is popped.
            activity?.runOnUiThread {
                val navController = findNavController()
                // The result is set before the pop, so it is in place for the opener when it is
                // back on top.
                MawiUtil.setResult(navController, result, request)
                navController.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view, so the fragment, which can outlive its view, does not hold on to it.
        _binding = null
    }
}
