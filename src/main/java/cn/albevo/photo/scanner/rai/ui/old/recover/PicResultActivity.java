/*
 * Shows a simple result screen with a navigation bar and a back button. initialization creates the
 * presenter if there is none and looks up three views by id. setData colours the status bar and
 * sets the centre title. Clicks arrive through PicResultActivity_ViewBinding: the back button
 * opens MainActivity and the left navigation icon closes the screen. setPicResultView2 copies
 * non-empty text to the clipboard, and in every case closes the screen through LoginUtils.
 */
package cn.albevo.photo.scanner.rai.ui.old.recover;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.ui.main.activity.MainActivity;

import cn.albevo.photo.scanner.rai.presenter.PicResultPresenter;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

public class PicResultActivity extends BaseActivity<PicResultPresenter>
    implements ActivityContract {

  /**
   * Extra key under which PicResultPreviewActivity passes its source value ("from") when it opens
   * this screen.
   */
  public static final String key_from = "key_from";
  public int from = 0;
  public TextView btnBack;
  public ImageView ivNavigationBarLeft;
  public TextView tvNavigationBarCenter;
  public String title;

  @Override
  public int getView() {
    return R.layout.activity_pic_result;
  }

  @Override
  public void initialization() {
    // Only creates a presenter when the base class has not supplied one, so an existing presenter
    // is never replaced.
    if (presenter == null) {
      presenter = new PicResultPresenter();
    }
    initView();
  }

  private void initView() {
    // These fields have no @BindView, so they are filled only here; setData dereferences
    // tvNavigationBarCenter and relies on this lookup having already run.
    btnBack = findViewById(R.id.btn_back);
    ivNavigationBarLeft = findViewById(R.id.lzl_iv_navigation_bar_left);
    tvNavigationBarCenter = findViewById(R.id.lzl_tv_navigation_bar_center);
  }

  @Override
  public void error() {}

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void setData() {
    StatusBarUtil.setStatusBarColor(PicResultActivity.this, this.getWindow(),
        R.color.bg_app, R.color.bg_app);

    tvNavigationBarCenter.setText("提示");
  }

  @OnClick({
      R.id.btn_back,
      R.id.lzl_iv_navigation_bar_left})
  public void onViewClicked(View view) {
    // The ids here must match the ids that PicResultActivity_ViewBinding attaches listeners to;
    // any other id falls through with no action.
    switch ( view.getId() ) {
      case R.id.btn_back:
        startActivity(MainActivity.class);
        break;
      case R.id.lzl_iv_navigation_bar_left:
        finish();
        break;
    }
  }

  public void setPicResultView1(String picPath) {

  }

  public void setPicResultView2(String text) {
    // TextUtils.isEmpty is true for both null and "", so either one closes the screen without
    // touching the clipboard.
    if ( TextUtils.isEmpty(text) ) {
      LoginUtils.finishActivity(mActivity);
      return;
    }
    // Sets the text as the primary clip with an empty label, which replaces whatever the clipboard
    // held before.
    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText("", text);
    cmb.setPrimaryClip(clipData);

    // The success path also ends here, so this method always closes the screen after running.
    LoginUtils.finishActivity(mActivity);
  }

  public void setPicResultView3() {
  }
}
