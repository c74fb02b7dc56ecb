package com.scanner.photo.app.shared.module.main.event;

/**
 * 版本更新状态已变（偏好设置 update_status）
 */
public class UpdateEvent {
}
