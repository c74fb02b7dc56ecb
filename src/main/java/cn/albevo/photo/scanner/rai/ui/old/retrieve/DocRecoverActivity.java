/*
 * Lists document files found by a scan and lets the user open and then recover or export each one.
 * setData reads the extras, builds the views, and starts a scan of the given paths (or the
 * external storage root) limited to DOC_TYPES. Each reported path passes through onFileFound onto
 * the UI thread into files, and onFileSearchEnd swaps the progress view for the list or the empty
 * view. Tapping a row sends an ACTION_VIEW intent with a URI and a MIME type chosen by extension.
 * The recover button goes through charge, login, trial and membership checks before a confirm
 * dialog saves the file. A type of 1 selects export wording; other values select recover wording.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.albevo.photo.scanner.rai.adapter.FileAdapter;
import cn.albevo.photo.scanner.rai.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import common.app.storage.DateFormatUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.photo.recovery.core.module.contract.RecoverView;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;
import com.scanner.photo.recovery.app.constant.RecoverConstants;
import app.photo.recovery.core.module.presenter.RecoverCallable;
import app.photo.recovery.core.module.presenter.RecoverPresenter;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import photo.recovery.app.shared.core.util.MimeTypes;
import com.scanner.photo.app.shared.util.ToastUtil;

import support.tools.file.path.helper.PathHelper;

import pic.shartine.mobile.R;

public class DocRecoverActivity extends BaseActivity<RecoverPresenter> implements RecoverView {

    /**
     * These keys are used by both getBundle and getExtras; "key_type" is also written as a literal
     * for RecoverResultActivity.
     */
    public static final String key_for_paths = "key_for_paths";
    public static final String key_title = "key_title";
    public static final String key_type = "key_type";
    public RecyclerView recyclerView;
    public LinearLayout linearLayout2;
    public TextView textView;
    public LinearLayout linearLayout1;
    /**
     * Holds the scan roots; when isEmpty reports them empty, setData swaps in a list holding only
     * the external storage root.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Holds existing files in the order the scan reported them; a file's index is its adapter row,
     * and the adapter gets this list through setNewData.
     */
    public List<File> files = new ArrayList<>();
    public FileAdapter fileAdapter;
    public String title = null;
    /**
     * The membership prompt is created once with the title from its first call; later calls change
     * only its callback.
     */
    public BaseHitDialog myBaseHitDialog1;
    /**
     * 1 selects export and any other value selects recover; it is 0 when the extra is missing.
     */
    public int type;
    /**
     * The confirm dialog is reused, and its content and callback are reset on every call to match
     * the current mode and file.
     */
    public BaseHitDialog MyBaseHitDialog2;

    @Override
    public int getView() {
        return R.layout.activity_doc_recover;
    }

    /**
     * Sets only the scan roots, so the default heading is shown and type is read as 0 (recover).
     */
    public static Bundle getBundle(List<String> paths) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key_for_paths, (Serializable) paths);
        return bundle;
    }

    public static Bundle getBundle(List<String> paths, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key_for_paths, (Serializable) paths);
        bundle.putString(key_title, title);
        return bundle;
    }

    /**
     * @param paths 查找范围
     * @param title 标题
     * @param type  是导出1，还是恢复0
     */
    public static Bundle getBundle(List<String> paths, String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key_for_paths, (Serializable) paths);
        bundle.putString(key_title, title);
        bundle.putInt(key_type, type);
        return bundle;
    }

    @Override
    public void initialization() {
        // Creates a presenter only when none is set, so setData's scanFiles call has one to use.
        if (presenter == null) {
            presenter = new RecoverPresenter();
        }
    }

    /**
     * With no extras, the fields keep their defaults; a bundle lacking key_for_paths makes paths
     * null.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        paths = (List<String>) bundle.getSerializable(key_for_paths);
        title = bundle.getString(key_title);
        type = bundle.getInt(key_type, 0);
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayout2 = (LinearLayout) findViewById(R.id.ll_progress);
        textView = (TextView) findViewById(R.id.tv_navigation_bar_center);
        linearLayout1 = (LinearLayout) findViewById(R.id.ll_container_empty);
        // A null or empty title falls back to the built-in document scan heading.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        } else {
            textView.setText("文档深度扫描");
        }
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(v);
            }
        });

        fileAdapter = new FileAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);
        // Gives the adapter the mode before the file list is attached.
        fileAdapter.actionMode = type;
        fileAdapter.notifyDataSetChanged();
        fileAdapter.setNewData(files);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever jianGeTime() returns true.
                if (jianGeTime()) return;
                Context context = DocRecoverActivity.this;
                File file = (File) adapter.getItem(position);
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the package name plus ".fileprovider"; getUriForFile throws
                    // IllegalArgumentException unless a provider with that authority covers the
                    // file's location.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                // 按扩展名查找 MIME 类型，找不到时用 */*
                String mimeType = "*/*";
                String name = file.getName();
                int dotIndex = name.lastIndexOf(".");
                if (dotIndex >= 0) {
                    String end = name.substring(dotIndex).toLowerCase();
                    if (!TextUtils.isEmpty(end)) {
                        for (int i = 0; i < MimeTypes.MIME_TABLE.length; i++) {
                            if (end.equals(MimeTypes.MIME_TABLE[i][0])) {
                                mimeType = MimeTypes.MIME_TABLE[i][1];
                                break;
                            }
                        }
                    }
                }
                intent.setDataAndType(uri, mimeType);
                // Starting the viewer throws ActivityNotFoundException when no app accepts this
                // URI and type; any exception here becomes a toast.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.show("找不到打开此文件的应用");
                }
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (jianGeTime()) return;
                if (view.getId() == R.id.tv_recover) {
                    File file = (File) adapter.getItem(position);
                    // Checks run in this order: with charging off, the confirm dialog opens at
                    // once. A logged-out user is sent to the login URL (or nothing happens if it
                    // is empty) and the tap ends. Then an active trial with a positive count or
                    // VIP status opens the confirm dialog, and everyone else sees the membership
                    // prompt.
                    if (!DateFormatUtils.isChargeEnabled()) {
                        newDialog(file);
                    } else {
                        if(!LoginUtils.isLogin()){
                            String url=DateFormatUtils.getLoginUrl();
                            if(!TextUtils.isEmpty(url)) {
                                Intent all = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(all);
                            }
                            return;
                        }
                        if (LoginUtils.isFreeTrialOn() && LoginUtils.getFreeTrialCount() > 0) {
                            newDialog(file);
                        } else{
                            if (LoginUtils.isVip()) {
                                newDialog(file);
                            } else {
                                showBaseHitDialog1();
                            }
                        }
                    }
                }
            }
        });
    }

    public void finishActivity(View view) {
        finish();
    }

    private void newDialog(File file) {
        String title;
        if (type == 1) {
            title = "确定导出该文档吗？";
        } else {
            title = "确定恢复该文档吗？";
        }
        if (MyBaseHitDialog2 == null) {
            MyBaseHitDialog2 = new BaseHitDialog(this, title, null, null);
        }
        MyBaseHitDialog2.setContent(title);
        // The callback is replaced each time so determine saves the file from the latest tap.
        MyBaseHitDialog2.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                MyBaseHitDialog2.dialog.dismiss();
                // Dismisses the dialog, then passes the boolean returned by save to onResult.
                onResult(RecoverCallable.save(file.getAbsolutePath()));
            }

            @Override
            public void cancel() {
                MyBaseHitDialog2.dialog.dismiss();
            }

            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // Trial use is recorded only after a successful save and only while trial mode
                    // is on; cancelling or a failed save leaves the count alone.
                    if(LoginUtils.isFreeTrialOn()){
                        LoginUtils.consumeFreeTrial();
                    }
                    Bundle bundle = new Bundle();
                    // The result screen gets the same type value under "key_type".
                    bundle.putInt("key_type", type);
                    startActivity(RecoverResultActivity.class, bundle);
                }
            }
        };
        MyBaseHitDialog2.show();
    }

    private void showBaseHitDialog1() {
        String title;
        if (type == 1) {
            title = "文档导出属于会员功能，开通会员后可立即恢复。";
        } else {
            title = "文档恢复属于会员功能，开通会员后可立即恢复。";
        }
        if (myBaseHitDialog1 == null) {
            // Has cancel and open-membership buttons; determine opens the VIP URL with
            // ACTION_VIEW, or only dismisses the dialog when the URL is empty.
            myBaseHitDialog1 = new BaseHitDialog(mActivity, title, "取消", "去开通");
        }
        myBaseHitDialog1.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                myBaseHitDialog1.dialog.dismiss();
                String url = DateFormatUtils.getVipUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }

            @Override
            public void cancel() {
                myBaseHitDialog1.dialog.dismiss();
            }
        };
        myBaseHitDialog1.show();
    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        // Extras have to be read before initView, which depends on title and type.
        getExtras();
        initView();
        // For example, with no scan roots in the extras, only the external storage root is
        // searched.
        if (DateFormatUtils.isEmpty(paths)) {
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        presenter.scanFiles(paths, PathHelper.toList(RecoverConstants.DOC_TYPES));
    }

    @Override
    public void error() {
    }

    /**
     * Skips paths whose file no longer exists. Example: appending a fifth file makes files.size()
     * 5, so row 4 is reported as inserted.
     */
    public void addRecoveredFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            files.add(file);
            fileAdapter.notifyItemInserted(files.size() - 1);
        }
    }

    public void onFileFound(String path) {
        // runOnUiThread keeps the list and adapter changes on the main thread, whichever thread
        // reported the path.
        runOnUiThread(() -> addRecoveredFile(path));
    }

    @Override
    public void onFileSearchEnd() {
        // The progress view is hidden in both branches, and either the empty view or the list is
        // shown, never both.
        linearLayout2.setVisibility(View.GONE);
        if (DateFormatUtils.isEmpty(files)) {
            linearLayout1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            linearLayout1.setVisibility(View.GONE);
        }
    }
}
