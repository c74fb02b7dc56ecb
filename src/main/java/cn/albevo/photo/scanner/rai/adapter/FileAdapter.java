/*
 * Shows a list of files, each with an icon chosen by extension, a human-readable size, its
 * last-modified time and its name. A button on each row reads recover or export depending on
 * actionMode. Clicks on that button are registered as child clicks, so they reach the adapter's
 * item-child click listener rather than being handled here.
 */
package cn.albevo.photo.scanner.rai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import common.app.storage.DateFormatUtils;

import java.io.File;

import lib.app.photo.recover.common.util.FileTypeUtils;

import pic.shartine.mobile.R;

public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public FileAdapter() {
        super(R.layout.item_file);
    }

    /** 0: recover, 1: export */
    public int actionMode = 0;


    @Override
    public void convert(@NonNull BaseViewHolder helper, File item) {
        ImageView iv_fileIcon = helper.getView(R.id.iv_fileIcon);
        String name = item.getName();
        // Extensions are tested in order and the first match wins. Audio extensions get the music
        // icon, and a name matching none of the lists gets file_other.
        if (FileTypeUtils.hasExtension(name, "pdf")) {
            iv_fileIcon.setImageResource(R.mipmap.def_cicle);
        } else if (FileTypeUtils.hasExtension(name, "doc") || FileTypeUtils.hasExtension(name, "docx")) {
            iv_fileIcon.setImageResource(R.mipmap.def_cicle);
        } else if (FileTypeUtils.hasExtension(name, "xls") || FileTypeUtils.hasExtension(name, "xlsx")) {
            iv_fileIcon.setImageResource(R.mipmap.def_cicle);
        } else if (FileTypeUtils.hasExtension(name, "ppt") || FileTypeUtils.hasExtension(name, "pptx")) {
            iv_fileIcon.setImageResource(R.mipmap.def_cicle);
        } else if (FileTypeUtils.hasExtension(name, "txt")) {
            iv_fileIcon.setImageResource(R.mipmap.def_cicle);
        } else if (FileTypeUtils.hasExtension(name, "mp3") || FileTypeUtils.hasExtension(name, "wav") || FileTypeUtils.hasExtension(name, "m4a") || FileTypeUtils.hasExtension(name, "aac") || FileTypeUtils.hasExtension(name, "amr") || FileTypeUtils.hasExtension(name, "flac") || FileTypeUtils.hasExtension(name, "opus") || FileTypeUtils.hasExtension(name, "wma") || FileTypeUtils.hasExtension(name, "ogg")) {
            iv_fileIcon.setImageResource(R.mipmap.file_music);
        } else if (FileTypeUtils.hasExtension(name, "mp4") || FileTypeUtils.hasExtension(name, "avi") || FileTypeUtils.hasExtension(name, "3gp") || FileTypeUtils.hasExtension(name, "mpeg") || FileTypeUtils.hasExtension(name, "wmv") || FileTypeUtils.hasExtension(name, "rm") || FileTypeUtils.hasExtension(name, "rmvb") || FileTypeUtils.hasExtension(name, "mov") || FileTypeUtils.hasExtension(name, "mkv") || FileTypeUtils.hasExtension(name, "f4v") || FileTypeUtils.hasExtension(name, "vob") || FileTypeUtils.hasExtension(name, "flv")) {
            iv_fileIcon.setImageResource(R.mipmap.def_cicle);
        } else {
            iv_fileIcon.setImageResource(R.mipmap.file_other);
        }
        TextView tv_file_info1 = helper.getView(R.id.tv_file_info1);
        // File.length() is in bytes. Each branch divides by the unit below its upper bound (1024,
        // 1024², 1024³) and keeps one decimal, so 1536 bytes gives 1.5KB and 5242880 gives 5.0MB.
        long byteSize = item.length();
        String formatFileSize;
        // A negative size aborts the bind with an IllegalArgumentException.
        if (byteSize < 0) {
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        } else if (byteSize < 1024) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            formatFileSize = String.format("%.1fB", (double) byteSize);
        } else if (byteSize < 1048576) {
            formatFileSize = String.format("%.1fKB", (double) byteSize / 1024);
        } else if (byteSize < 1073741824) {
            formatFileSize = String.format("%.1fMB", (double) byteSize / 1048576);
        } else {
            formatFileSize = String.format("%.1fGB", (double) byteSize / 1073741824);
        }

        tv_file_info1.setText(formatFileSize);
        // lastModified() already gives milliseconds since the epoch, so it goes to formatDate
        // unscaled.
        helper.setText(R.id.tv_file_time, DateFormatUtils.formatDate(item.lastModified()));
        helper.setText(R.id.tv_file_name, item.getName());
        // Registers tv_recover for child clicks, which BaseQuickAdapter passes to its item-child
        // click listener with this row's position.
        helper.addOnClickListener(R.id.tv_recover);
        // 0 sets 恢复 (recover) and 1 sets 导出 (export). Any other value leaves the text the view
        // already had.
        if (actionMode == 0) {
            helper.setText(R.id.tv_recover, "恢复");
        } else if (actionMode == 1) {
            helper.setText(R.id.tv_recover, "导出");
        }
    }
}
