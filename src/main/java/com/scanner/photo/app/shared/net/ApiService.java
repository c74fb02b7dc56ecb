package com.scanner.photo.app.shared.net;

import java.io.File;
import java.util.Map;

import cn.albevo.photo.scanner.rai.core.bean.BaseResponse;
import cn.albevo.photo.scanner.rai.core.bean.LeiPhotoInfo;
import cn.albevo.photo.scanner.rai.core.bean.baidu.BaiDuPicBean;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.CreateTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskRequestVo;
import cn.albevo.photo.scanner.rai.core.bean.niwo.InquireTaskResponseVo;
import cn.albevo.photo.scanner.rai.core.bean.other.AddUserAppNumBean;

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

    // ---------- 照片修复 ----------

    /**
     * 上传图片，返回图片地址
     */
    @Multipart
    @POST("api/upload/image")
    Observable<BaseResponse<LeiPhotoInfo>> uploadImage(@Part MultipartBody.Part file);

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
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoWaterMark(@Field("image_url") String imageUrl);

    /** 过曝照片修复 */
    @FormUrlEncoded
    @POST("api/photo/contrastEnhance")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoMinefield(@Field("image_url") String imageUrl);

    /** 拉伸照片恢复 */
    @FormUrlEncoded
    @POST("api/photo/stretchRestore")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoReflective(@Field("image_url") String imageUrl);

    /** 无损放大 */
    @FormUrlEncoded
    @POST("api/photo/qualityEnhance")
    Observable<BaseResponse<BaiDuPicBean>> requestPhotoStamp(@Field("image_url") String imageUrl);

    /** 创建修复任务（code 为 -1 表示拒绝） */
    @POST("api/task/create")
    Observable<CreateTaskResponseVo> createTask(@Body CreateTaskRequestVo vo);

    /** 查询修复任务，完成后带 output_url */
    @POST("api/task/inquire")
    Observable<InquireTaskResponseVo> inquireTask(@Body InquireTaskRequestVo vo);
}
