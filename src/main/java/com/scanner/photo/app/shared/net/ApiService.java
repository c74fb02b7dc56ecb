package com.scanner.photo.app.shared.net;

import java.util.Map;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.other.AddUserAppNumBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 应用后台的接口
 */
public interface ApiService {

    /**
     * 增加用户使用次数（好评奖励），返回最新的会员到期时间
     */
    @FormUrlEncoded
    @POST("api/user/addUserAppNum")
    Observable<BaseResponse<AddUserAppNumBean>> getAddUserAppNum(@FieldMap Map<String, String> params, @Field("type") String type);

    // ---------- 照片扫描：使用记录、赠送会员 ----------

    /**
     * 上报一次功能使用：type 112 扫描，113 修复，114 上色，115、116 其他处理
     */
    @FormUrlEncoded
    @POST("api/use/update")
    Observable<BaseResponse<Object>> update(@Field("type") String type, @Field("num") int num);

    /**
     * 领取赠送的会员
     */
    @POST("api/user/sendVip")
    Observable<BaseResponse<Object>> sendVip();
}
