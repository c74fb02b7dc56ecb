package scanapp.core.lib.module.common.event.message.auth;

/**
 * 登录成功事件
 */
public class LoginEvent {
}
