package app.scanner.core.module.common.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 会员套餐页：套餐由各页的 Fragment 自己加载
 */
public class ComboPresenter extends BasePresenterImpl<ActivityContract> {
}
