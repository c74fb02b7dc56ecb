/*
 * Runs the VIP plan screen: a ViewPager holding one plan fragment per recognised entry of the
 * stored goods_type_ranknum list, with the user's nickname, label texts and a pay area. setData
 * registers on the event bus, reads the back flag and the starting plan type from the intent, and
 * fills the parallel fragments and titles lists. It then installs the adapter, selects the page
 * for the type and fills the user area. Page changes and LoginEvent both rerun the label logic.
 * Tapping the pay area forwards a delayed click to the view with the same id inside the current
 * fragment.
 */
package cn.albevo.photo.scanner.rai.ui.my;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.fragment.DiamondVipComboFragment;
import cn.albevo.photo.scanner.rai.fragment.GoldVipComboFragment;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;

import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.EventBusHolder;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import common.app.storage.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.scanner.core.module.common.presenter.ComboPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;

import scanapp.core.lib.module.common.event.message.auth.LoginEvent;

import pic.shartine.mobile.R;

public class ComboActivity extends BaseActivity<ComboPresenter> implements ActivityContract {

    /**
     * Intent extra naming the plan type to open at. indexOfType matches it against the
     * goods_type_ranknum entries.
     */
    public static final String KEY_TYPE = "key_type";

    /**
     * Read as a boolean extra or as a query parameter of the intent's data URI. When true, a login
     * that leaves the user a VIP closes the screen.
     */
    public static final String KEY_IS_BACK = "is_back";           // 返回

    public String currentType = "3";                //钻石vip,设置默认值
    /**
     * fragments and titles are filled together, so index i of each describes the same page. The
     * adapter reads both by position, and the label code reads fragments by the pager's current
     * item.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public boolean isBack = false;
    public List<String> titles = new ArrayList<>();

    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.iv_navigation_bar_right)
    public ImageView ivNavigationBarRight;
    @BindView(R.id.rl_topBar)
    public RelativeLayout rlTopBar;        //顶部导航栏
    @BindView(R.id.iv_header)
    public QMUIRadiusImageView ivHeader;   //用户头像
    @BindView(R.id.tv_nilkname)
    public TextView tvNilkname;            //用户昵称
    @BindView(R.id.rl_container_userinfo)
    public RelativeLayout rlContainerUserinfo;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.ll_magicIndicator)
    public LinearLayout llMagicIndicator;
    @BindView(R.id.iv_vip_mark_gold)
    public ImageView ivVipMarkGold;        //黄金vip图标
    @BindView(R.id.iv_vip_mark_diamond)
    public ImageView ivVipMarkDiamond;     //钻石vip图标
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;           //立即开通
    @BindView(R.id.tv_date)
    public TextView tvDate;                //过期时间
    @BindView(R.id.ll_container_pay)
    public LinearLayout llContainerPay;    //底部支付区域容器
    @BindView(R.id.tv_submit_price)
    public TextView tvSubmitPrice;

    /**
     * Returns the index of the last entry equal to svipType in the stored comma list, or 0 when
     * nothing matches. For "1,3" and type "3", the split gives ["1","3"] and the result is 1.
     */
    private int indexOfType(String svipType) {
        int position = 0;       //默认
        String[] typeArray = ((String) DateFormatUtils.getString("goods_type_ranknum", "1")).split(",");
        for (int i = 0; i < typeArray.length; i++) {
            if (svipType.equals(typeArray[i])) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Detects the Gold page by comparing the current fragment's simple class name with
     * GoldVipComboFragment's.
     */
    private boolean isGoldSelected() {
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        String simpleName = fragment.getClass().getSimpleName();
        boolean b = simpleName.equals(GoldVipComboFragment.class.getSimpleName());
        return b;
    }

    private void resetPayState() {
    }

    private void resetTabs() {
    }

    /**
     * 设置用户信息区域
     */
    private void refreshUserInfo() {
        tvNilkname.setText(LoginUtils.getNickname());
        refreshVipLabels();
    }


    /**
     * 设置黄金、钻石vip标签状态
     */
    private void refreshVipLabels() {
        // Chooses texts from the current page's fragment class and LoginUtils.isVip. Non-VIPs get
        // the open-now button and a not-held line. A VIP on the Diamond page gets the permanent
        // date line when is_all_lift_svip is 1, and the renew button otherwise. A VIP on the Gold
        // page always gets the renew button, plus the permanent line when is_all_lift_vip is 1.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment instanceof DiamondVipComboFragment) {
            LoginUtils.isVip();
            if (LoginUtils.isVip()) {
                if ((Integer) DateFormatUtils.getInt("is_all_lift_svip", 0) == 1) {
                    tvDate.setText("钻石会员有效期至永久");
                } else {
                    tvBtnSubmit.setText("立即续费");
                }
            } else {
                tvBtnSubmit.setText("立即开通");
                tvDate.setText("未获得钻石会员，购买后可享受无限转文字特权");
            }
        } else if (fragment instanceof GoldVipComboFragment) {
            if (LoginUtils.isVip()) {
                tvBtnSubmit.setText("立即续费");
                if ((Integer) DateFormatUtils.getInt("is_all_lift_vip", 0) == 1) {
                    tvDate.setText("黄金会员有效期至永久");
                }
            } else {
                tvBtnSubmit.setText("立即开通");
                tvDate.setText("未获得黄金会员，购买后可享受黄金特权");
            }
            LoginUtils.isVip();
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_my_vip_combo;
    }

    @Override
    public void initialization() {
        if (presenter == null) {
            presenter = new ComboPresenter();
        }
    }

    /**
     * 解析处理是否是从返回导航跳转
     */
    private void parseIsBack() {
        // Extras are read first. KEY_TYPE falls back to the current value, so currentType stays
        // "3" when the extra is absent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isBack = extras.getBoolean(KEY_IS_BACK, false);
            currentType = extras.getString(KEY_TYPE, currentType);
        }
        Uri uriData = getIntent().getData();
        // A data URI, when present, overrides isBack from the extras. parseBoolean gives true only
        // for "true" in any letter case, so a missing parameter gives false. The exception
        // getQueryParameter throws on a non-hierarchical URI is caught and also gives false.
        if (uriData != null) {
            try {
                isBack = Boolean.parseBoolean(uriData.getQueryParameter(KEY_IS_BACK));
            } catch (Exception e) {
                isBack = false;
            }
        }
    }

    /**
     * 设置可用的fragment和标题
     */
    private void setupFragments() {
        //加载不同类型的套餐列表
        String[] keyArray = {"1", "3"};//默认
        // Pages follow the stored order, and only "1" (Gold) and "3" (Diamond) are recognised.
        // "3,1" gives Diamond then Gold, while "2,5" adds no page.
        String[] typeArray = ((String) DateFormatUtils.getString("goods_type_ranknum", "1")).split(",");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].equals("1")) {
                titles.add("黄金会员");
                fragments.add(new GoldVipComboFragment());
            } else if (typeArray[i].equals("3")) {
                titles.add("钻石会员");
                fragments.add(new DiamondVipComboFragment());
            }
        }
        // When the stored list produced no page, keyArray supplies Gold then Diamond, so the pager
        // still gets both pages.
        if (DateFormatUtils.isEmpty(titles) || DateFormatUtils.isEmpty(fragments)) {
            for (int i = 0; i < keyArray.length; i++) {
                if (keyArray[i].equals("1")) {
                    titles.add("黄金会员");
                    fragments.add(new GoldVipComboFragment());
                } else if (keyArray[i].equals("3")) {
                    titles.add("钻石会员");
                    fragments.add(new DiamondVipComboFragment());
                }
            }
        }
    }

    @OnClick(R.id.iv_navigation_bar_left)
    public void onViewClicked() {
        // Back taps are ignored when jianGeTime() returns true.
        if (jianGeTime()) {
            return;
        }
        handleBack();
    }

    /**
     * 处理返回按钮点击事件
     */
    private void handleBack() {
        // Finishes when any of the LoginUtils status checks is true; otherwise the screen stays
        // open and resetPayState is called.
        if (LoginUtils.isTrial() || LoginUtils.isGuest() || LoginUtils.isMember() || LoginUtils.isVip() || LoginUtils.isVip()) {
            finish();
        } else {
            resetPayState();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void error() {

    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        // This registration is paired with the unregister in onDestroy; while registered, each
        // LoginEvent reaches onLoginEvent.
        EventBusHolder.Holder.INSTANCE.bus.register(this);
        // Order matters: parseIsBack sets currentType before indexOfType reads it, and
        // setupFragments fills the lists before the adapter reads their size.
        parseIsBack();
        setupFragments();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
        // getItem hands back the instances already held in fragments and does not create new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The listener is attached before setCurrentItem, so moving to an index other than the
        // current one fires onPageSelected and refreshes the labels.
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setCurrentItem(indexOfType(currentType));
        if (LoginUtils.isLogin()) {
            refreshUserInfo();
        } else {
            tvNilkname.setText("游客模式");
            tvDate.setText("登录可体验");
            tvBtnSubmit.setText("立即开通");
        }
    }

    @OnClick({R.id.ll_container_pay, R.id.rl_container_userinfo})
    public void onViewClicked(View view) {
        if (jianGeTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_container_userinfo:
                // A tap on the user area opens LoginActivity only for a logged-out user.
                if (!LoginUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_container_pay:
                try {
                    // Forwards the tap to the ll_container_pay view inside the current fragment,
                    // 200 ms later via postDelayed. Any exception, such as from a fragment whose
                    // view does not exist yet, is swallowed and the tap is dropped.
                    Fragment fragment = fragments.get(viewPager.getCurrentItem());
                    View rootView = fragment.getView();
                    View viewById = rootView.findViewById(R.id.ll_container_pay);
                    viewById.postDelayed(new ClickPerformRunnable(viewById), 200);
                } catch (Exception e) {

                }
                break;
        }
    }

    public void setBuyComboView1(int pageType) {
    }

    public void setBuyComboView2(String ths) {
        // Shows the buy dialog whether or not ths is empty.
        if (TextUtils.isEmpty(ths)) {
            LoginUtils.showBuyDialog(mActivity);
        } else {
            LoginUtils.showBuyDialog(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so no further LoginEvent reaches this activity while
        // it is torn down.
        EventBusHolder.Holder.INSTANCE.bus.unregister(this);
        super.onDestroy();
    }

    /**
     * 登录后刷新用户信息
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        refreshAfterLogin();
    }

    /**
     * Refreshes the user area first. Then, if the screen was opened with the back flag and the
     * user is now a VIP, it closes.
     */
    public void refreshAfterLogin() {
        refreshUserInfo();
        //从未开通购买后返回付费页面直接返回上一页
        if (isBack && LoginUtils.isVip()) {
            finish();
        }
    }

    /**
     * Only onPageSelected acts; it reruns the label logic for the newly selected page.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            refreshVipLabels();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Holds one view and calls performClick on it when run, which fires that view's own click
     * listener as if the view were tapped.
     */
    public class ClickPerformRunnable implements Runnable {

        public final View targetView;

        //点击任务Runnable
        public ClickPerformRunnable(View view) {
            this.targetView = view;
        }

        @Override
        public void run() {
            targetView.performClick();
        }
    }


}
