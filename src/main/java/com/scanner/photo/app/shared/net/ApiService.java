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
}
