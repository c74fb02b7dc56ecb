/*
 * Shows the diamond membership purchase page. onCreateViewAfter binds three RecyclerViews to
 * adapters built on the fragment's own lists: prices in a 3-column grid, privileges in a 4-column
 * grid and notices in a vertical list. It then fills the header from LoginUtils and from values
 * read through DateFormatUtils. init shows a tip dialog and subscribes GoodListObserver to the
 * goods-list request. showGoodList takes a GoodListBean, swaps its lists into the adapters and
 * preselects the first price, so it depends on onCreateViewAfter having created the adapters.
 * Clicks on the pay container and the notice icon go through onViewClicked.
 */
package cn.albevo.photo.scanner.rai.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.main.base.module.contract.DiamondVipComboContract;
import app.core.main.base.module.dialog.NoticeDialog;
import app.core.main.base.module.presenter.DiamondVipComboPresenter;
import app.core.main.base.module.presenter.GoodListObserver;

import cn.albevo.photo.scanner.rai.adapter.ComboDesAdapter;
import cn.albevo.photo.scanner.rai.adapter.ComboHitAdapter;
import cn.albevo.photo.scanner.rai.adapter.ComboVIPAdapter;
import cn.albevo.photo.scanner.rai.base.BaseFragment;
import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
import cn.albevo.photo.scanner.rai.dialog.PayPopup;
import cn.albevo.photo.scanner.rai.ui.auth.LoginActivity;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import com.scanner.photo.app.shared.util.RxSchedulers;

import common.app.storage.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;

import lib.app.photo.scanner.common.utils.ResultTransformer;

import pic.shartine.mobile.R;

public class DiamondVipComboFragment extends BaseFragment<DiamondVipComboPresenter> implements DiamondVipComboContract {

    @BindView(R.id.iv_vip_mark_diamond)
    public ImageView ivVipMarkDiamond;
    @BindView(R.id.iv_vip_mark_gold)
    public ImageView ivVipMarkGold;
    @BindView(R.id.rv_combo)
    public RecyclerView rvCombo;
    @BindView(R.id.rv_hit)
    public RecyclerView rvHit;
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_nilkname)
    public TextView tvNilkname;
    @BindView(R.id.tv_privilege_title)
    public TextView tvPrivilegeTitle;
    @BindView(R.id.tv_special_hit2)
    public TextView tvSpecialHit2;
    @BindView(R.id.tv_submit_price)
    public TextView tvSubmitPrice;
    @BindView(R.id.tv_type_title)
    public TextView tvTypeTitle;

    /**
     * Created in onCreateViewAfter; showGoodList pushes new price data into it with setNewData.
     */
    public ComboVIPAdapter vipAdapter;
    public ComboDesAdapter privilegeAdapter;

    /**
     * Built lazily by showPayPopup on the first call and reused after that.
     */
    public PayPopup payPopup;
    /**
     * Holds the goods id of the first price entry after showGoodList gets a non-empty price list;
     * until then it is null.
     */
    public String selectedGoodsId;

    /**
     * Starts empty so the adapter built in onCreateViewAfter has a list before any response;
     * showGoodList replaces the reference with the response's list.
     */
    public List<GoodListBean.GoodsPriceArrayBean> priceList = new ArrayList<>();

    public List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> describeList = new ArrayList<>();
    public ComboHitAdapter hitAdapter;
    /**
     * Shared by hitAdapter and the notice dialog; showGoodList replaces it with the response's
     * notice array.
     */
    public List<String> noticeList = new ArrayList<>();
    /**
     * Created on the first notice click and kept for later clicks.
     */
    public NoticeDialog noticeDialog;

    @Override
    public void showGoodList(GoodListBean data) {
        // A null response leaves every list, label and adapter as it was.
        if (data == null) {
            return;
        }
        int is_all_lift_svip = (Integer) DateFormatUtils.get("is_all_lift_svip", 0);
        priceList = data.getGoods_price_array();
        // Requires getGoods_describe_array() to be non-null, because its inner list is read
        // directly.
        describeList = data.getGoods_describe_array().getDescribe_array();
        noticeList = data.getGoods_notice_array();
        // Replaces the label only when the goods notice is non-empty, so a null or empty notice
        // keeps the current text.
        if (!TextUtils.isEmpty(data.getGoods_notice())) {
            tvSpecialHit2.setText(data.getGoods_notice());
        }
        // The adapter is refilled only when the list is non-empty. The field above is still
        // reassigned, so the notice dialog always gets the response's list, even an empty one.
        if (!DateFormatUtils.isEmpty(noticeList)){
            hitAdapter.replaceData(noticeList);
        }

        // 设置默认选中
        if (priceList != null && priceList.size() > 0) {
            // Marks index 0 selected and clears the rest, so exactly one entry is flagged. With
            // three entries the flags come out true, false, false, and selectedGoodsId matches the
            // flagged entry.
            for (int i = 0; i < priceList.size(); i++) {
                if (i == 0) {
                    priceList.get(i).setSelec(true);
                } else {
                    priceList.get(i).setSelec(false);
                }
            }
            selectedGoodsId = priceList.get(0).getGoods_id();
            String price = priceList.get(0).getGoods_true_price();
        }
        // Runs whether or not the price check passed, so the adapters always receive the lists
        // from this response.
        vipAdapter.setNewData(priceList);
        privilegeAdapter.setNewData(describeList);
    }

    @Override
    public void init() {
        presenter.view.showIsCancelQMUITipDialog();
        // The goods-list request gets RxSchedulers.mainThread and then ResultTransformer. The
        // observer is subscribed and also registered with the presenter through addSubscribe.
        Observable observable = presenter.api.getGoodsList("3").compose(RxSchedulers.mainThread).compose(ResultTransformer.INSTANCE);
        GoodListObserver observer = new GoodListObserver(presenter, presenter.view);
        observable.subscribe(observer);
        presenter.addSubscribe(observer);
    }

    @Override
    public void initPresenter() {
        // Creates the presenter only when none exists, so repeated calls keep the same instance.
        if (presenter == null) {
            presenter = new DiamondVipComboPresenter();
        }
    }

    @Override
    public void onCreateViewAfter() {
        super.onCreateViewAfter();

        // Each adapter starts on the empty field lists; showGoodList later replaces their data.
        vipAdapter = new ComboVIPAdapter(R.layout.item_vip_combo, priceList);
        rvCombo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvCombo.setAdapter(vipAdapter);

        privilegeAdapter = new ComboDesAdapter(R.layout.item_vip_privilege, describeList);
        rvPrivilege.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPrivilege.setAdapter(privilegeAdapter);

        hitAdapter = new ComboHitAdapter(R.layout.item_vip_hit, noticeList);
        rvHit.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHit.setAdapter(hitAdapter);

        tvTypeTitle.setText("钻石会员套餐");
        tvPrivilegeTitle.setText("钻石会员特权");

        if (LoginUtils.isLogin()) {
            tvNilkname.setText(LoginUtils.getNickname());

            // A VIP gets both marks shown. The stored is_all_lift_svip flag then picks between the
            // permanent text and the expiry date.
            if (LoginUtils.isVip()) {
                ivVipMarkGold.setVisibility(View.VISIBLE);
            }

            if (LoginUtils.isVip()) {
                ivVipMarkDiamond.setVisibility(View.VISIBLE);
                int is_all_lift_svip = (Integer) DateFormatUtils.get("is_all_lift_svip", 0);
                // Only the value 1 selects the permanent text. Any other value, including the
                // default 0 when nothing is stored, shows the expiry date.
                if (is_all_lift_svip == 1) {
                    tvDate.setText("钻石会员有效期至永久");
                } else {
                    tvBtnSubmit.setText("立即续费");
                    // The stored value must be a Long for the cast to succeed. The cast is applied
                    // before the multiplication, so seconds become milliseconds for Date: a stored
                    // 60 gives 60000.
                    long svip_end_time = (Long) DateFormatUtils.get("svip_end_time", 0L) * 1000;
                    Date d1 = new Date(svip_end_time);
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    tvDate.setText(sf.format(d1) + "到期，购买后有效期将顺延");
                }
            } else {
                tvBtnSubmit.setText("立即开通");
                ivVipMarkDiamond.setVisibility(View.GONE);
                tvDate.setText("未获得钻石会员，购买后可享受无限转文字特权");
            }
        } else {
            tvNilkname.setText("游客模式");
            tvDate.setText("登录可体验");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_container_pay, R.id.iv_notice})
    public void onViewClicked(View v) {
        // A click is ignored when overtakeClickInterval returns true.
        if (overtakeClickInterval()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_container_pay:
                // A guest is sent to LoginActivity instead of reaching the pay popup.
                if (!LoginUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                showPayPopup();
                break;
            case R.id.iv_notice:
                // The dialog is reused, but it gets the current noticeList on every click so it
                // shows the latest response.
                if (noticeDialog == null) {
                    noticeDialog = new NoticeDialog(getActivity());
                    noticeDialog.setNoticeList(noticeList);
                } else {
                    noticeDialog.setNoticeList(noticeList);
                }
                noticeDialog.showDialog();
                break;
        }
    }

    @Override
    public int getViewId() {
        // Uses the same layout as GoldVipComboFragment, which is why both bind the same view ids.
        return R.layout.fragment_combo_vip;
    }

    // 支付弹窗
    public final void showPayPopup() {
        // Creates the PayPopup once and keeps it in payPopup for later calls.
        if (payPopup == null) {
            payPopup = new PayPopup(getActivity());
        }
    }
}
