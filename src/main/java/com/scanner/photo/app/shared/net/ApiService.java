package com.scanner.photo.app.shared.net;

import java.util.Map;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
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

    // ---------- 账号：登录、用户详情、会员套餐、退出登录 ----------

    /**
     * 第三方账号登录，返回 token
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseResponse<String>> login(@Field("type") String type, @Field("nickname") String nickname, @Field("sex") String sex,
                                           @Field("avator") String avator, @Field("area") String area, @Field("city") String city,
                                           @Field("account_id") String accountId, @Field("account_secret") String accountSecret);

    /**
     * 当前用户（公共参数里的 token）的详情
     */
    @FormUrlEncoded
    @POST("api/user/getUserDetail")
    Observable<BaseResponse<UserDetailBean>> getUserDetail(@FieldMap Map<String, String> params);

    /**
     * 会员套餐：goods_type 1 黄金会员，3 钻石会员
     */
    @FormUrlEncoded
    @POST("api/goods/getGoodsList")
    Observable<BaseResponse<GoodListBean>> getGoodsList(@Field("goods_type") String goodsType);

    /**
     * 退出登录（公共参数里的 token 失效）
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<BaseResponse<Object>> logout(@FieldMap Map<String, String> params);
}
