/*
 * Shows a splash ad when the app returns to the foreground, in a layout built entirely in code.
 * That layout is a white full-screen root, an ad container filling it, and a rounded grey 跳过
 * (skip) label pinned top-right. The window is set to draw behind the system bars with white bars,
 * and then SplashAdLoader is given the skip view, the container and a SplashAdListener for this
 * activity. Every key press is reported as handled, so the default back handling does not close
 * the screen while the ad runs.
 */
package cn.daldara.various.adlibrary.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import lib.ad.sdk.splash.SplashAdLoader;
import lib.ad.sdk.splash.listener.SplashAdListener;

  /** 热启动页面 */
  public class HotStartAdActivity extends AppCompatActivity {
    public RelativeLayout adContainer;
    public TextView skipView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

      RelativeLayout rootView = new RelativeLayout(this);
      rootView.setBackgroundColor(0xffffffff);
      rootView.setLayoutParams(params);
      // The ad container fills the root and is added first, so the skip label added later is drawn
      // above it.
      adContainer = new RelativeLayout(this);
      rootView.addView(adContainer, params);
      skipView = new TextView(this);
      skipView.setGravity(Gravity.CENTER);
      skipView.setTextColor(0xffffffff);
      skipView.setRight(20);
      skipView.setTop(20);
      skipView.setPadding(8, 3, 8, 3);
      GradientDrawable drawable = new GradientDrawable();
      drawable.setCornerRadius(45f);
      drawable.setColor(Color.parseColor("#666666"));
      skipView.setBackground(drawable);
      skipView.setTextSize(10);
      skipView.setText("跳过");
      // The 45 dp label width is turned into pixels and rounded: at density 3, 45 × 3 + 0.5 =
      // 135.5, which is cut to 135 px.
      RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(
              (int) (45 * getResources().getDisplayMetrics().density + 0.5f), RelativeLayout.LayoutParams.WRAP_CONTENT);
      rootView.setLayoutParams(skipParams);
      skipParams.setMargins(16,16,16,16);
      skipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      rootView.addView(skipView, skipParams);
      setContentView(rootView, params);
      Window window = getWindow();
      // Translucent bars are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, because
      // setStatusBarColor and setNavigationBarColor only take effect with that flag.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.WHITE);
      window.setNavigationBarColor(Color.WHITE);
      // On API 23 and up this call replaces the earlier flags, keeping fullscreen layout and
      // adding dark status-bar icons for the white bar.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
      SplashAdLoader.getInstance().showSplashAd(this, skipView, adContainer, 1, new SplashAdListener(this));
    }
    @Override
    public void onDestroy() {
      super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      return true;
    }
  }
