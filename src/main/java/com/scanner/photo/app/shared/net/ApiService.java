/*
 * Retrofit description of the app backend. Each call returns an RxJava Observable that performs
 * the POST when subscribed. Most responses are wrapped in BaseResponse, while the task endpoints
 * return their own response types and send JSON bodies through the Gson converter. FieldMap
 * endpoints take a parameter map built by the caller. The photo repair flow first uploads a file
 * to get the image info, then passes an image URL as image_url to one of the processing calls, or
 * creates a task and polls it until an output URL appears.
 */
package com.scanner.photo.app.shared.net;

import java.io.File;
import java.util.List;
import java.util.Map;

import cn.albevo.photo.scanner.rai.core.bean.AppConfigDto;
import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.auth.UserDetailBean;
import cn.albevo.photo.scanner.rai.core.bean.main.CommonListBean;
import cn.albevo.photo.scanner.rai.core.bean.main.GetAdBean;
import cn.albevo.photo.scanner.rai.core.bean.my.GoodListBean;
import cn.albevo.photo.scanner.rai.core.bean.baidu.BaiDuPicBean;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.other.AddUserAppNumBean;
import cn.albevo.photo.scanner.rai.core.bean.other.GetAdTypeRateBean;
import cn.albevo.photo.scanner.rai.core.bean.other.SoftUpdateBean;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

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

    // ---------- 启动、首页与我的 ----------

    /**
     * 默认参数（isInterfaceReplace：修复是否直接调用处理接口）
     */
    @FormUrlEncoded
    @POST("api/app/getDefaultParameter")
    Observable<BaseResponse<AppConfigDto>> getDefaultParameter(@Field("app_key") String appKey, @Field("app_secret") String appSecret);

    /**
     * 通用配置列表（config_key -> config_value）
     */
    @FormUrlEncoded
    @POST("api/common/getCommonList")
    Observable<BaseResponse<List<CommonListBean>>> getCommonList(@FieldMap Map<String, String> params);

    /**
     * 各类广告的平台比例
     */
    @FormUrlEncoded
    @POST("api/ad/getAdTypeRate")
    Observable<BaseResponse<GetAdTypeRateBean>> getAdTypeRate(@FieldMap Map<String, String> params);

    /**
     * 首页轮播图
     */
    @FormUrlEncoded
    @POST("api/ad/getAdList")
    Observable<BaseResponse<List<GetAdBean>>> getAdList(@FieldMap Map<String, String> params);

    /**
     * 登录用户的详情（昵称、会员到期时间）
     */
    @FormUrlEncoded
    @POST("api/user/getUserDetail")
    Observable<BaseResponse<UserDetailBean>> getUserDetail(@FieldMap Map<String, String> params);

    /**
     * 上报设备信息
     */
    @FormUrlEncoded
    @POST("api/user/postUserInfo")
    Observable<BaseResponse<Object>> postUserInfo(@Field("registration_id") String registrationId, @Field("device_info") String deviceInfo);

    /**
     * 版本更新检查：status 2 有新版本，3 建议更新，4 强制更新
     */
    @FormUrlEncoded
    @POST("api/app/softUpdate")
    Observable<BaseResponse<SoftUpdateBean>> softUpdate(@FieldMap Map<String, String> params);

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

    // ---------- 账号：登录、会员套餐、退出登录 ----------

    /**
     * 第三方账号登录，返回 token
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseResponse<String>> login(@Field("type") String type, @Field("nickname") String nickname, @Field("sex") String sex,
                                           @Field("avator") String avator, @Field("area") String area, @Field("city") String city,
                                           @Field("account_id") String accountId, @Field("account_secret") String accountSecret);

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
    // ---------- 照片修复 ----------

    /**
     * 上传图片，返回图片地址
     */
    @Multipart
    @POST("api/upload/image")
    Observable<BaseResponse<LeiPhotoInfo>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Convenience overload that wraps a local file into the multipart part expected by the
     * annotated uploadImage, so callers only pass a File. The file is not read here; its contents
     * are streamed when the request is sent.
     */
    default Observable<BaseResponse<LeiPhotoInfo>> uploadImage(File file) {
        return uploadImage(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
    }

    /** 模糊照片变清晰，返回处理后的图片（base64） */
    @FormUrlEncoded
    @POST("api/photo/enhance")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoEnhance(@Field("image_url") String imageUrl);

    /** 黑白照片上色 */
    @FormUrlEncoded
    @POST("api/photo/colourize")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoColorize(@Field("image_url") String imageUrl);

    /** 照片去雾 */
    @FormUrlEncoded
    @POST("api/photo/dehaze")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoDehaze(@Field("image_url") String imageUrl);

    /** 过曝照片修复 */
    @FormUrlEncoded
    @POST("api/photo/contrastEnhance")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoContrastEnhance(@Field("image_url") String imageUrl);

    /** 拉伸照片恢复 */
    @FormUrlEncoded
    @POST("api/photo/stretchRestore")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoStretchRestore(@Field("image_url") String imageUrl);

    /** 无损放大 */
    @FormUrlEncoded
    @POST("api/photo/qualityEnhance")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoQualityEnhance(@Field("image_url") String imageUrl);

    /** 创建修复任务（code 为 -1 表示拒绝） */
    @POST("api/task/create")
    Observable<CreateTaskResponseVo> createTask(@Body CreateTaskRequestVo vo);

    /** 查询修复任务，完成后带 output_url */
    @POST("api/task/inquire")
    Observable<InquireTaskResponseVo> inquireTask(@Body InquireTaskRequestVo vo);
}
