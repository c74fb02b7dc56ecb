package app.common.photo.mvp.core.presenter;

import app.common.photo.mvp.core.contract.RepairResultPreViewView;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 修复结果预览页：解码结果图、存入相册（由页面发起订阅）
 */
public class RepairResultPreViewPresenter extends BasePresenterImpl<RepairResultPreViewView> {
}
