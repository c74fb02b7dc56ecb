/*
 * Dialog that collects feedback text and a contact, and hands both, trimmed, to the hosting
 * FeedBackActivity when submit is tapped. The constructor inflates the layout, wires the two
 * buttons and creates the AlertDialog; showing it is up to the caller.
 */
package com.scanner.photo.recovery.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.albevo.photo.scanner.rai.ui.other.FeedBackActivity;

import pic.shartine.mobile.R;

/**
 * 反馈输入框：内容与联系方式，提交交给反馈页
 */
public class FeedBackDialog {

    public Context context;
    public Dialog dialog;
    public EditText contentEdit;
    public EditText contactEdit;

    public FeedBackDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        contentEdit = view.findViewById(R.id.et_content);
        contactEdit = view.findViewById(R.id.et_contact);
        // The lambda reads the dialog field when clicked, and by then the field is set below.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // The context passed to the constructor has to be a FeedBackActivity, or this cast throws
        // when submit is tapped. Cancel only dismisses; submit leaves the dialog open.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> ((FeedBackActivity) context).submitFeedback(
                contentEdit.getText().toString().trim(), contactEdit.getText().toString().trim()));
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }
}
