package cn.albevo.photo.scanner.rai.core.bean.idphoto;

/**
 * One photo of an order (IdcOrdeListBean, IdcOrdeDetailBean); no member of it is read.
 */
public class IdcBean {
}
