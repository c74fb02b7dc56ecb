/*
 * Shows one web page, given by link and title extras, inside an AgentWeb view and connects the
 * page to Android. setData reads the extras, wires the back and close buttons, lets AgentWeb load
 * the link, and then configures the underlying WebView: JavaScript and zoom on, cross-origin
 * access from file URLs off, a WebClient that hands non-http links to other apps, a ChromeClient
 * that opens a system picker for page file inputs, and a download listener. onActivityResult
 * returns the picked file to the page. The flag field links WebClient and onDownloadStart.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;

import com.just.agentweb.AgentWeb;

import java.util.Objects;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.recovery.app.presenter.WebViewPresenter;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

public class CommonWebviewActivity extends BaseActivity<WebViewPresenter> implements ActivityContract {



    public ImageView imageView;
    public TextView textView;
    public TextView titleView;
    public FrameLayout frameLayout;


    public static final String key_title = "key_title";
    public static final String key_link = "key_link";
    /**
     * Request code shared by every chooser launch and checked in onActivityResult.
     */
    public static final int FILE_CHOOSER_REQUEST = 0;

    public String title;
    public String link;

    /**
     * Pending page callbacks: the single-Uri one is stored by the openFileChooser variants, the
     * array one by onShowFileChooser.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> fileCallbackArray;
    public AgentWeb agentWeb;
    /**
     * Cleared when WebClient launches a non-http link externally; onDownloadStart reads it and
     * then sets it back to true, so the clear affects only the next download callback.
     */
    public boolean flag = true;

    @Override
    public FragmentActivity getMyActivity() {
        return mActivity;
    }

    public class ChromeClient extends WebChromeClient {
        /**
         * Stores the callback and opens a picker limited to images; the result comes back under
         * FILE_CHOOSER_REQUEST.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            CommonWebviewActivity.this.fileCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            CommonWebviewActivity.this.fileCallbackArray = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST);
            return true;
        }

        /**
         * Raw-typed variant that accepts any file type, unlike the two image-only variants.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            CommonWebviewActivity.this.fileCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_REQUEST);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            CommonWebviewActivity.this.fileCallback = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick is answered too, with null, so that the page can open the chooser again.
        if (requestCode == FILE_CHOOSER_REQUEST && fileCallbackArray != null) {
            // Example: an OK result with an Intent yields a one-element array holding
            // data.getData(); RESULT_CANCELED or a null Intent yields null.
            fileCallbackArray.onReceiveValue(resultCode == RESULT_OK && data != null ? new Uri[]{data.getData()} : null);
            // Cleared so a later result cannot answer the same callback twice.
            fileCallbackArray = null;
        }
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Any URL whose text starts with http, so both http and https, stays in the WebView by
            // returning false.
            if(url.startsWith("http")) {
                return false;
            } else {
                try {
                    // Other schemes, such as tel: or an app deep link, go to whichever app handles
                    // them; if none does, the exception is logged and the URL is still consumed by
                    // returning true.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                    flag = false;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }
    }

    @Override
    public void initialization() {
        if (presenter == null) presenter = new WebViewPresenter();
    }

    @Override
    public void setData() {
        loadExtras();

        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        imageView = findViewById(R.id.iv_navigation_bar_left);
        textView = findViewById(R.id.tv_navigation_bar_left_close);
        titleView = findViewById(R.id.tv_navigation_bar_center);
        frameLayout = findViewById(R.id.fl_container_web_view);

        titleView.setText(title);

        textView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The back arrow steps through web history first, while the close text always
                // finishes.
                goBackOrClose();
            }
        });

        int textColor = getResources().getColor(R.color.translucent);
        // AgentWeb creates the WebView and starts loading link; the settings and clients below are
        // applied to that same WebView afterwards.
        agentWeb= AgentWeb.with(this).setAgentWebParent(frameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(textColor, 0)
                .setMainFrameErrorView(R.layout.layout_webview_error,R.id.error_reload_tv)
                .createAgentWeb().ready().go(link);


        WebView webView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();

        // 底层H5 js支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); //support zoom，
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // File access stays on for the WebView, but pages loaded from file URLs cannot read other
        // file URLs or any other origin.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new WebClient());

        webView.setWebChromeClient(new ChromeClient());

        //        set Listener
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                CommonWebviewActivity.this.onDownloadStart(url,userAgent,contentDisposition,mimetype,contentLength);
            }
        });


    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (flag) {
            Objects.requireNonNull(presenter);
        }
        // Reset here so only the single download following an external launch sees flag as false.
        flag = true;

    }

    @Override
    public void onResume() {
        // The web content pauses and resumes together with the Activity.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb gets each key first, for example back to step through web history; only keys it
        // does not handle reach the default handling.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * After a history step the close text is shown so the user can leave in one tap; with no
     * history left the screen finishes.
     */
    private void goBackOrClose() {
        if(agentWeb.back()){
            textView.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Precondition: the Intent must carry extras, as built by setBundle; with none, bundle is null
     * and these lookups throw.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        title = (String) bundle.get(key_title);
        link = (String) bundle.get(key_link);
    }

    @Override
    public void error() {
    }

    @Override
    public int getView() {
        return R.layout.acty_common_webview;
    }

    /**
     * Builds exactly the extras loadExtras reads, under the same two keys.
     */
    public static Bundle setBundle(String link, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(key_link, link);
        bundle.putString(key_title, title);
        return bundle;
    }

}
