package scanner.photo.app.main.core.ui.main.home;

import android.view.View;

/**
 * 首页的按键监听
 */
public class KeyListeners {

    /**
     * 返回键不在首页处理，交给所在的Activity（不在首页时切回首页，在首页时退出）
     */
    public static final View.OnKeyListener BACK = (v, keyCode, event) -> false;
}
