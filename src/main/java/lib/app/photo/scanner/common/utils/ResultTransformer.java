/*
 * Unwraps the server's BaseResponse envelope inside a stream. A success status with non-null data
 * passes on as the bare data, and anything else ends the stream with an ApiException that keeps
 * the status. It holds no state, so the one shared INSTANCE serves every compose call.
 */
package lib.app.photo.scanner.common.utils;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 接口结果拆包：status 为成功时发出 data，否则以 ApiException（带 status 与 msg）结束
 */
public class ResultTransformer implements ObservableTransformer<BaseResponse<Object>, Object> {

    public static final ResultTransformer INSTANCE = new ResultTransformer();

    @Override
    public ObservableSource<Object> apply(Observable<BaseResponse<Object>> upstream) {
        return upstream.flatMap(response -> {
            if (response.getStatus() != BaseResponse.SUCCESS) {
                return Observable.error(new ApiException(response.getStatus(), response.getMsg()));
            }
            // A success with null data is still an error, so onNext never receives null; the
            // status kept is the success code, with the message "no data".
            if (response.getData() == null) {
                return Observable.error(new ApiException(response.getStatus(), "no data"));
            }
            return Observable.just(response.getData());
        });
    }

    /**
     * Unchecked, so it can travel down the stream's error channel; status is exposed apart from
     * the message.
     */
    public static class ApiException extends RuntimeException {
        public final int status;

        public ApiException(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
