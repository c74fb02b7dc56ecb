package app.core.main.base.module.model.event.user;

/**
 * 用户详情已更新（已存入偏好设置）
 */
public class UserDetailEvent {
}
