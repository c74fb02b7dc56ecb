package cn.albevo.photo.scanner.rai.core.bean.tencent;

//腾讯云对接基础bean
public class BaseTxResponse {
}
