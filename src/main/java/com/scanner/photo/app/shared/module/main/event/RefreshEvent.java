package com.scanner.photo.app.shared.module.main.event;

/**
 * 会员信息变化后刷新页面
 */
public class RefreshEvent {
}
