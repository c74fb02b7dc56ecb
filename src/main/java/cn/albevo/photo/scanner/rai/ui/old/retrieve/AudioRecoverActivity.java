/*
 * Lists audio files found by a scan and lets the user preview and then recover or export each one.
 * setData reads the intent extras, builds the views, and starts a presenter scan of the given
 * paths (or the external storage root) limited to AUDIO_TYPES. Each reported path goes through
 * onFileFound onto the UI thread and is appended to files. onFileSearchEnd then replaces the
 * progress view with either the list or the empty view. Tapping a row plays the file in a reused
 * audition dialog, and tapping its recover button runs the charge, login, trial and membership
 * checks before a confirm dialog saves the file. A type of 1 switches all prompts to export
 * wording; any other value uses recover wording.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.albevo.photo.scanner.rai.adapter.FileAdapter;
import cn.albevo.photo.scanner.rai.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import common.app.storage.DateFormatUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.photo.recovery.core.module.contract.RecoverView;
import photo.recovery.app.shared.core.dialog.AuditionCompletionListener;
import photo.recovery.app.shared.core.dialog.AuditionPreparedListener;
import photo.recovery.app.shared.core.dialog.AuditionDialog;
import cn.albevo.photo.scanner.rai.widget.BaseHitDialog;
import com.scanner.photo.recovery.app.constant.RecoverConstants;
import app.photo.recovery.core.module.presenter.RecoverCallable;
import app.photo.recovery.core.module.presenter.RecoverPresenter;
import cn.albevo.photo.scanner.rai.util.LoginUtils;
import com.scanner.photo.recovery.app.util.StatusBarUtil;
import com.scanner.photo.app.shared.util.ToastUtil;

import support.tools.file.path.helper.PathHelper;

import pic.shartine.mobile.R;

public class AudioRecoverActivity extends BaseActivity<RecoverPresenter> implements RecoverView {

    /**
     * These extra keys are shared by getBundle and getExtras; the same "key_type" literal is also
     * written directly when RecoverResultActivity is started.
     */
    public static final String key_for_paths = "key_for_paths";
    public static final String key_title = "key_title";
    public static final String key_type = "key_type";
    public RecyclerView mRecyclerView;
    public LinearLayout linearLayout2;
    public TextView textView;
    public LinearLayout linearLayout;
    /**
     * Built on the first preview and reused after that, together with the MediaPlayer it holds.
     */
    public AuditionDialog auditionDialog;
    /**
     * Holds the scan roots from the extras; setData replaces them with a one-element list holding
     * the external storage root when isEmpty reports them empty.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Holds only files that existed when reported, in scan order, so a file's index here is its
     * adapter row; the adapter is given this list through setNewData.
     */
    public List<File> files = new ArrayList<>();
    public FileAdapter fileAdapter;
    public String title = null;
    /**
     * The membership prompt is created once, with the title from its first call; later calls
     * replace only its callback.
     */
    public BaseHitDialog baseHitDialog;
    /**
     * A value of 1 means export; anything else means recover. It reads as 0 when the extra is
     * absent.
     */
    public int type;
    /**
     * The confirm dialog is created once, but its text and callback are reset on every call so
     * they match the current mode and file.
     */
    public BaseHitDialog baseHitDialog2;

    @Override
    public int getView() {
        return R.layout.activity_audio_recover;
    }

    /**
     * Sets only the scan roots, so the screen shows the default heading and type reads as 0, which
     * is recover.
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
        // Creates a presenter only if none exists, so the scanFiles call in setData has one to
        // use.
        if (presenter == null) {
            presenter = new RecoverPresenter();
        }
    }

    /**
     * With no extras, paths, title and type keep their defaults; a bundle without key_for_paths
     * leaves paths null.
     */
    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        paths = (List<String>) bundle.getSerializable(key_for_paths);
        title = bundle.getString(key_title);
        type = bundle.getInt(key_type, 0);
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearLayout2 = (LinearLayout) findViewById(R.id.ll_progress);
        textView = (TextView) findViewById(R.id.tv_navigation_bar_center);
        linearLayout = (LinearLayout) findViewById(R.id.ll_container_empty);
        // A null or empty title falls back to the built-in audio scan heading.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        } else {
            textView.setText("音频深度扫描");
        }
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this::onBackClick);

        fileAdapter = new FileAdapter();
        // Passes the mode to the adapter before the file list is attached.
        fileAdapter.actionMode = type;
        fileAdapter.notifyDataSetChanged();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(fileAdapter);
        fileAdapter.setNewData(files);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is dropped whenever jianGeTime() returns true.
                if (jianGeTime()) return;
                File file = (File) adapter.getItem(position);
                initAuditionDialog(file);
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (jianGeTime()) return;
                if (view.getId() == R.id.tv_recover) {
                    File file = (File) adapter.getItem(position);
                    // Checks run in this order: with charging off, the confirm dialog opens at
                    // once. Otherwise a logged-out user is sent to the login URL (or nothing
                    // happens if it is empty) and the tap ends. After that, an active free trial
                    // with a positive count or VIP status opens the confirm dialog, and anyone
                    // else sees the membership prompt.
                    if (!DateFormatUtils.isChargeEnabled()) {
                        showAudioDialog(file);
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
                            showAudioDialog(file);
                        } else{
                            if (LoginUtils.isVip()) {
                                showAudioDialog(file);
                            } else {
                                showBaseHitDialog();
                            }
                        }
                    }
                }
            }
        });
    }

    public void onBackClick(View view) {
        finish();
    }

    private void showAudioDialog(File file) {
        String title;
        if (type == 1) {
            title = "确定导出该音频吗？";
        } else {
            title = "确定恢复该音频吗？";
        }
        if (baseHitDialog2 == null) {
            baseHitDialog2 = new BaseHitDialog(this, title, null, null);
        }
        baseHitDialog2.setContent(title);
        // The callback is replaced on each call so determine saves the file from the latest tap,
        // not the one the dialog was first built for.
        baseHitDialog2.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                baseHitDialog2.dialog.dismiss();
                // Dismisses the dialog, then passes the boolean returned by save straight to
                // onResult.
                onResult(RecoverCallable.save(file.getAbsolutePath()));
            }

            @Override
            public void cancel() {
                baseHitDialog2.dialog.dismiss();
            }

            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // A trial use is recorded only after save reports success, whenever trial mode
                    // is on; a cancel or a failed save leaves the count unchanged.
                    if(LoginUtils.isFreeTrialOn()){
                        LoginUtils.consumeFreeTrial();
                    }
                    Bundle bundle = new Bundle();
                    // Passes the same type value on to the result screen under "key_type".
                    bundle.putInt("key_type", type);
                    startActivity(RecoverResultActivity.class, bundle);
                }
            }
        };
        baseHitDialog2.show();
    }

    private void showBaseHitDialog() {
        String title;
        if (type == 1) {
            title = "音频导出属于会员功能，开通会员后可立即恢复。";
        } else {
            title = "音频恢复属于会员功能，开通会员后可立即恢复。";
        }
        if (baseHitDialog == null) {
            // The two buttons are cancel and open-membership; determine opens the VIP URL through
            // ACTION_VIEW, or only dismisses the dialog when the URL is empty.
            baseHitDialog = new BaseHitDialog(mActivity, title, "取消", "去开通");
        }
        baseHitDialog.callback = new BaseHitDialog.DialogCallback() {
            @Override
            public void determine() {
                baseHitDialog.dialog.dismiss();
                String url = DateFormatUtils.getVipUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }

            @Override
            public void cancel() {
                baseHitDialog.dialog.dismiss();
            }
        };
        baseHitDialog.show();
    }

    @Override
    public void setData() {
        StatusBarUtil.setTransparent(this);
        // Extras must be read before initView, because initView uses title and type.
        getExtras();
        initView();
        // For example, with no key_for_paths extra, the scan covers just the external storage
        // root.
        if (DateFormatUtils.isEmpty(paths)) {
            paths = new ArrayList<>();
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        presenter.scanFiles(paths, PathHelper.toList(RecoverConstants.AUDIO_TYPES));
    }

    @Override
    public void error() {
    }

    /**
     * Paths whose file no longer exists are skipped. Example: adding a third file makes
     * files.size() 3, so row 2 is reported as inserted.
     */
    public void addRecoveredFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            files.add(file);
            fileAdapter.notifyItemInserted(files.size() - 1);
        }
    }

    public void onFileFound(String item) {
        // runOnUiThread makes the list and adapter changes happen on the main thread, whichever
        // thread reports the path.
        runOnUiThread(() -> addRecoveredFile(item));
    }

    @Override
    public void onFileSearchEnd() {
        // The progress view is hidden in both branches, and exactly one of the empty view and the
        // list is left visible.
        linearLayout2.setVisibility(View.GONE);
        if (DateFormatUtils.isEmpty(files)) {
            linearLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
    }

    public void initAuditionDialog(File file) {
        if (this.auditionDialog == null) {
            this.auditionDialog = new AuditionDialog(this);
        }
        AuditionDialog auditionDialog = this.auditionDialog;
        String name = file.getName();
        String absolutePath = file.getAbsolutePath();
        // The reused dialog still shows the previous file's name, play icon and progress, so all
        // three are reset here.
        auditionDialog.tvName.setText(name);
        auditionDialog.iv_pause.setImageResource(R.mipmap.dialog_pause);
        auditionDialog.seekBar.setProgress(0);
        // 取文件名中最后一个点之后的部分（扩展名）
        String path = new File(absolutePath).getName();
        int lastDot;
        String extension;
        // Example: "song.mp3" gives lastDot 4 and extension "mp3", shown as "MP3". A name with no
        // dot, or one that isSpace rejects, shows an empty format.
        if (!PathHelper.isSpace(path) && (lastDot = path.lastIndexOf('.')) != -1) {
            extension = path.substring(lastDot + 1);
        } else {
            extension = "";
        }
        auditionDialog.tvFormat.setText("格式：" + extension.toUpperCase());
        auditionDialog.tvTime.setText("");
        // The player is created once and kept on the dialog, so later previews reuse it with the
        // music stream type already set.
        if (auditionDialog.mediaPlayer == null) {
            auditionDialog.mediaPlayer = new MediaPlayer();
            auditionDialog.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        auditionDialog.mediaPlayer.setOnCompletionListener(new AuditionCompletionListener(auditionDialog));
        try {
            // reset puts the player back in the idle state that setDataSource requires, so a
            // player left prepared or playing by the previous file can accept the new source.
            auditionDialog.mediaPlayer.reset();
            // MediaPlayer does not need the descriptor to stay open once setDataSource returns, so
            // try-with-resources closes the stream right away.
            try (FileInputStream in = new FileInputStream(new File(absolutePath))) {
                auditionDialog.mediaPlayer.setDataSource(in.getFD());
            }
            auditionDialog.mediaPlayer.prepareAsync();
            auditionDialog.mediaPlayer.setOnPreparedListener(new AuditionPreparedListener(auditionDialog));
            auditionDialog.dialog.show();
        } catch (IOException e) {
            ToastUtil.show("播放文件异常");
        }
    }
}
