/*
 * Runs after a usage report succeeds. It subtracts num from two locally stored counters for the
 * source: the running count and the monthly count.
 */
package cn.albevo.photo.scanner.rai.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.ResponseObserver;

import common.app.storage.DateFormatUtils;

/**
 * 使用记录上报成功后，本地扣除这一类的免费次数与本月次数
 */
public class LoadObserver extends ResponseObserver<Object> {

    public final PicResultPreviewPresenter presenter;
    /** 来源：0 扫描，1 修复，2 上色 */
    public final int from;
    public final int num;

    public LoadObserver(PicResultPreviewPresenter presenter, ActivityContract view, int from, int num) {
        super(view);
        this.presenter = presenter;
        this.from = from;
        this.num = num;
    }

    @Override
    public void onNext(Object data) {
        // Values 0, 1 and 2 map to a type name. Any other value returns early and leaves both
        // counters untouched.
        String type = from == 0 ? "pic_scan" : from == 1 ? "pic_repair" : from == 2 ? "pic_add_color" : null;
        if (type == null) {
            return;
        }
        // For from 0 the keys are type_pic_scan and type_month_pic_scan.
        for (String key : new String[]{"type_" + type, "type_month_" + type}) {
            // Clamped at zero: a stored 2 with num 3 becomes 0, not -1.
            DateFormatUtils.put(key, Math.max(0, (int) DateFormatUtils.get(key, 0) - num));
        }
    }
}
