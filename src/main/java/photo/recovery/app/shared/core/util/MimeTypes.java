/*
 * Lookup table from document extensions, each with its leading dot, to MIME types; every row holds
 * the extension first and the type second.
 */
package photo.recovery.app.shared.core.util;

/**
 * 文档扩展名对应的 MIME 类型
 */
public class MimeTypes {

    public static final String[][] MIME_TABLE = {
            {".pdf", "application/pdf"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".txt", "text/plain"},
    };
}
