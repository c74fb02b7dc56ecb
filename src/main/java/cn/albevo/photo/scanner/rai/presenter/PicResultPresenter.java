package cn.albevo.photo.scanner.rai.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 保存结果页：页面只有跳转，没有请求
 */
public class PicResultPresenter extends BasePresenterImpl<ActivityContract> {
}
