/*
 * Lowercase extensions without the dot, grouped by media kind, meant for matching with
 * FileTypeUtils.hasExtension, which adds the dot itself.
 */
package com.scanner.photo.recovery.app.constant;

/**
 * 各类文件恢复时查找的扩展名
 */
public class RecoverConstants {

    public static final String[] VIDEO_TYPE = {"mp4", "avi", "3gp", "mpeg", "wmv", "rm", "rmvb", "mov", "mkv", "f4v", "vob", "flv"};
    public static final String[] AUDIO_TYPES = {"mp3", "wav", "m4a", "aac", "amr", "flac", "opus", "wma", "ogg"};
    public static final String[] DOC_TYPES = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"};
}
