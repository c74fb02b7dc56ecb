/*
 * Builds an alert dialog whose list shows one notice string per row. setNoticeList replaces the
 * rows, showDialog opens the dialog, and the know button closes it.
 */
package app.core.main.base.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.albevo.photo.scanner.rai.adapter.ComboHitAdapter;

import java.util.ArrayList;
import java.util.List;

import pic.shartine.mobile.R;

/**
 * 会员须知弹窗：逐条列出套餐的注意事项
 */
public class NoticeDialog {

    public Dialog dialog;
    public ComboHitAdapter adapter;

    public NoticeDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_notice, null);
        RecyclerView rvNotice = view.findViewById(R.id.rv_notice);
        adapter = new ComboHitAdapter(R.layout.item_vip_hit, new ArrayList<>());
        rvNotice.setLayoutManager(new LinearLayoutManager(context));
        rvNotice.setAdapter(adapter);
        // The lambda reads dialog only when clicked, and by then the assignment below has run.
        view.findViewById(R.id.tv_know).setOnClickListener(v -> dialog.dismiss());
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void setNoticeList(List<String> noticeList) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        adapter.setNewData(new ArrayList<>(noticeList));
    }

    public void showDialog() {
        dialog.show();
    }
}
