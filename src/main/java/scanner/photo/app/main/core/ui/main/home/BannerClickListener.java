/*
 * Routes banner clicks to the fragment by position only. The clicked GetAdBean is not passed on,
 * so openBanner must map each position to its page.
 */
package scanner.photo.app.main.core.ui.main.home;

import cn.albevo.photo.scanner.rai.core.bean.main.GetAdBean;
import cn.albevo.photo.scanner.rai.ui.main.fragment.HomeFragment;

import com.youth.banner.listener.OnBannerListener;

/**
 * 首页轮播图点击：按位置打开对应页面
 */
public class BannerClickListener implements OnBannerListener<GetAdBean> {

    public final HomeFragment fragment;

    public BannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(GetAdBean data, int position) {
        fragment.openBanner(position);
    }
}
