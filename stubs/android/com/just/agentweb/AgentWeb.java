/*
 * Stand-in for AgentWeb (com.just.agentweb, not served by any registry): a real WebView put into
 * the given parent, with the builder chain, lifecycle, back handling and main-frame error view the
 * app calls. The progress indicator is not drawn.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    public interface WebCreator {
        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();
    }

    public final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            // Only the WebView itself is resumed and paused here. The library's lifecycle also
            // calls resumeTimers and pauseTimers.
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }
        };
    }

    /** 网页能后退时后退 */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int errorLayout;
        private int reloadId;
        private AgentWeb agentWeb;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * Color and height are ignored and no progress bar is drawn, unlike the library, which
         * shows one of that color and height at the top of the page.
         */
        public AgentBuilder useDefaultIndicator(int color, int height) {
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int errorLayout, int reloadId) {
            this.errorLayout = errorLayout;
            this.reloadId = reloadId;
            return this;
        }

        /** 建好WebView放进父布局；主页面出错时盖上错误页，点重新加载再试 */
        public AgentBuilder createAgentWeb() {
            WebView webView = new WebView(activity);
            parent.addView(webView, params);
            agentWeb = new AgentWeb(webView);
            if (errorLayout != 0) {
                View errorView = LayoutInflater.from(activity).inflate(errorLayout, parent, false);
                errorView.setVisibility(View.GONE);
                parent.addView(errorView);
                errorView.findViewById(reloadId).setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        if (request.isForMainFrame()) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
