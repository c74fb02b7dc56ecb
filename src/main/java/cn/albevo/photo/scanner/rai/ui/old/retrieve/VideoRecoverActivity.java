/*
 * Scans storage folders for recoverable videos and lists each hit in a three-column grid as it
 * arrives. setData reads the folder list, title and mode from the launching Intent, builds the
 * views, falls back to the external storage root when no folders were passed, and then passes the
 * folders and the video target path to the presenter's startRecover. onFileFound appends hits to
 * the list the adapter wraps, and onFileSearchEnd swaps the progress view for either the grid or
 * the empty view. Tapping a tile runs login and membership checks before a confirm dialog saves
 * the file; long-pressing opens a preview.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.albevo.photo.scanner.rai.adapter.VideoAdapter;
import cn.albevo.photo.scanner.rai.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
import common.app.storage.DateFormatUtils;

import support.tools.file.path.helper.PathHelper;

import pic.shartine.mobile.R;

public class VideoRecoverActivity extends BaseActivity<RecoverPresenter> implements RecoverView {
    /**
     * Folders to scan: replaced by the Intent's list in loadExtras, where a missing key leaves it
     * null, and by a one-item default in setData when empty.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Extra keys shared by the getBundle builders and loadExtras; a launching Bundle must use
     * these so the lookups match.
     */
    public static final String key_for_paths = "key_for_paths";
    public static final String key_title = "key_title";
    public static final String key_type = "key_type";
    public RecyclerView recyclerView;
    public TextView titleView;
    public LinearLayout progressLayout;
    public LinearLayout emptyLayout;

    public VideoAdapter videoAdapter;

    /**
     * Backing list handed to the adapter by setNewData; onFileFound adds to it directly and then
     * notifies the adapter, so it must remain the same instance.
     */
    public List<File> files = new ArrayList<>();
    public String title = null;
    /**
     * Mode read from key_type: 1 switches dialog and toast wording to export, and any other value
     * (0 when the extra is absent) uses recovery wording.
     */
    public int type;

    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paths = (List<String>) extras.getSerializable(key_for_paths);
            title = extras.getString(key_title);
            type = extras.getInt(key_type, 0);
        }
    }

    /**
     * The three overloads differ only in how many extras they set; an omitted title makes initView
     * show the default heading, and an omitted type reads back as 0.
     */
    public static Bundle getBundle(List<String> paths) {
        Bundle bundle = new Bundle();
        // The cast requires the List implementation itself to be Serializable, as ArrayList is;
        // any other list throws ClassCastException here.
        bundle.putSerializable(key_for_paths, (Serializable) paths);
        return bundle;
    }

    public static Bundle getBundle(List<String> paths, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key_for_paths, (Serializable) paths);
        bundle.putString(key_title, title);
        return bundle;
    }

    public static Bundle getBundle(List<String> paths, String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key_for_paths, (Serializable) paths);
        bundle.putString(key_title, title);
        bundle.putInt(key_type, type);
        return bundle;
    }

    @Override
    public void initialization() {
        // Creates the presenter only if none is set yet, so an existing presenter is kept.
        if (presenter == null) presenter = new RecoverPresenter();
    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        // Extras must be loaded before initView, which reads title for the heading.
        loadExtras();
        initView();
        // With no folders supplied, the scan covers the whole external storage root.
        if (DateFormatUtils.isEmpty(paths)) {
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }

        // The scan starts only after initView, so the adapter and files list exist before any
        // result is added.
        presenter.startRecover(paths, PathHelper.getPath(RecoverConstants.VIDEO_TYPE));
    }

    @Override
    public void error() {
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        progressLayout = findViewById(R.id.ll_progress);
        titleView = findViewById(R.id.tv_navigation_bar_center);
        emptyLayout = findViewById(R.id.ll_container_empty);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("视频深度扫描");
        }
        progressLayout.setBackgroundColor(Color.parseColor("#130D2A"));
        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new VideoAdapter();
        videoAdapter.setNewData(files);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the File objects from files, so this cast matches what onFileFound
                // adds.
                File file = (File) adapter.getItem(position);
                // When charging is off every tap goes straight to confirmation. Otherwise a
                // logged-out user is sent to the login URL in a browser (nothing happens if it is
                // empty), a VIP with a remaining count above 0 confirms directly, and anyone else
                // confirms only when hasPermission is true, else sees the membership prompt.
                if (!DateFormatUtils.isChargeEnabled()) {
                    showBaseHitDialog2(file);
                } else {
                    if (!LoginUtils.isLogin()) {
                        String openUrl = DateFormatUtils.getLoginUrl();
                        if (!TextUtils.isEmpty(openUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(openUrl));
                            VideoRecoverActivity.this.startActivity(intent);
                        }
                    } else {
                        if (LoginUtils.isVip() && LoginUtils.getRemainingCount() > 0) {
                            showBaseHitDialog2(file);
                        } else {
                            if (!LoginUtils.hasPermission()) {
                                showBaseHitDialog1();
                            } else {
                                showBaseHitDialog2(file);
                            }

                        }
                    }
                }
            }
        });
        videoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                File file = (File) adapter.getItem(position);
                // Long press opens the preview without the login or membership checks and returns
                // true to mark the long press as handled.
                startActivity(VideoPreviewActivity.class, VideoPreviewActivity.getBundle(file.getAbsolutePath()));
                return true;
            }
        });
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public BaseHitDialog myBaseHitDialog1;

    /**
     * The dialog is built once and reused, so the message and callback are reset on every call to
     * match the current type.
     */
    private void showBaseHitDialog1() {

        String msg;
        if (type == 1) {
            msg = "视频导出属于会员功能，开通会员后可立即恢复。";
        } else {
            msg = "视频恢复属于会员功能，开通会员后可立即恢复。";

        }
        if (myBaseHitDialog1 == null) {
            // The cancel and confirm labels are fixed at creation; later calls only refresh the
            // message.
            myBaseHitDialog1 = new BaseHitDialog(mActivity, msg, "取消", "去开通");
        }
        myBaseHitDialog1.setMessage(msg);
        myBaseHitDialog1.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                myBaseHitDialog1.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog1.dialog.dismiss();
                //跳转web
                String buyUrl = DateFormatUtils.getVipUrl();
                // An empty purchase URL just closes the dialog without opening anything.
                if (!TextUtils.isEmpty(buyUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(buyUrl));
                    VideoRecoverActivity.this.startActivity(intent);
                }
            }
        };
        myBaseHitDialog1.show();

    }

    public BaseHitDialog myBaseHitDialog2;

    /**
     * The callback is rebuilt on each call so determine saves the file tapped now rather than one
     * captured by an earlier tap.
     */
    private void showBaseHitDialog2(File file) {

        String msg;
        if (type == 1) {
            msg = "确定导出该视频吗？";
        } else {
            msg = "确定恢复该视频吗？";

        }
        if (myBaseHitDialog2 == null) {
            myBaseHitDialog2 = new BaseHitDialog(this, msg, null, null);
        }
        myBaseHitDialog2.setMessage(msg);
        myBaseHitDialog2.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void cancel() {
                myBaseHitDialog2.dialog.dismiss();
            }

            @Override
            public void determine() {
                myBaseHitDialog2.dialog.dismiss();
                // save's boolean result decides the outcome: true reports success, false shows
                // nothing.
                onConfirm(RecoverCallable.save(file.getAbsolutePath()));
            }

            public void onConfirm(boolean exist) {
                if (exist) {
                    // Only VIP users spend a count per successful save, matching the
                    // getRemainingCount check in the tap handler.
                    if (LoginUtils.isVip()) {
                        LoginUtils.consumeCount();
                    }

                    if (type == 1) {
                        toast("导出成功,请去相册查看");

                    } else {
                        toast("恢复成功,请去相册查看");
                    }
                }
            }
        };
        myBaseHitDialog2.show();

    }

    /**
     * The work is posted to the UI thread because files is the adapter's list and RecyclerView
     * updates belong there. Paths that no longer exist are dropped. Example: with 4 files listed,
     * a new hit lands at index 4 and notifyItemInserted(4) adds just that tile.
     */
    public void onFileFound(String path) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                File file = new File(path);
                if (file.exists()) {
                    files.add(file);
                    videoAdapter.notifyItemInserted(files.size() - 1);
                }
            }

        });


    }

    @Override
    public void onFileSearchEnd() {
        progressLayout.setVisibility(View.GONE);
        if (DateFormatUtils.isEmpty(files)) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getView() {
        return R.layout.activity_video_recover;
    }

}
