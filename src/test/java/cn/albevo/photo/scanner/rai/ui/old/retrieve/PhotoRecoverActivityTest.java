/*
 * Runs the older photo scan screen from its permission request through recovery, preview and exit.
 * Two images with the same name in different folders and one text file are seeded, and after the
 * granted permission result the scan must list both images. The recover button is then tried
 * against each check in turn: login page, membership prompt, empty selection, then confirm. A
 * pause comes before each retry. The confirm copies both images into the save folder under
 * distinct names. Row clicks, a long press and the back key finish the walk, and the last of these
 * needs the exit dialog's confirm.
 */
package cn.albevo.photo.scanner.rai.ui.old.retrieve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import cn.albevo.photo.scanner.rai.adapter.ImageRecoverAdapter;
import common.app.storage.DateFormatUtils;
import core.base.app.main.common.config.PathConfig;
import pic.shartine.mobile.R;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class PhotoRecoverActivityTest {

    @Test
    public void scansStorageForImagesAndRecoversTheTickedOnesBehindTheChecks() throws Exception {
        // 两个文件夹里的同名图片，内容不同
        File a = RecoverTestFiles.external("DCIM/Camera/IMG_0001.jpg");
        File b = RecoverTestFiles.external("Pictures/IMG_0001.jpg");
        // b is cut to three bytes so its content and length differ from a's 40×30 PNG, which lets
        // the two saved copies be told apart.
        Files.write(b.toPath(), new byte[]{1, 2, 3});
        RecoverTestFiles.external("Download/notes.txt");
        PhotoRecoverActivity activity = Robolectric.buildActivity(PhotoRecoverActivity.class).setup().get();
        // 先申请存储权限，用户允许后开始扫描
        Wait.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        RecoverTestFiles.grantStorage();
        // The result is passed in by hand because Robolectric does not answer a permission request
        // itself. The storage permission is granted first so the scan can read the files.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Wait.until(() -> activity.linearLayout1.getVisibility() == View.VISIBLE);
        // Both same-named images are listed, and notes.txt is not.
        assertEquals(2, activity.imageRecoverAdapter.getItemCount());
        assertEquals("100%", activity.textView1.getText().toString());

        // 收费、未登录：打开登录页
        DateFormatUtils.put("login_url", "http://localhost/login");
        activity.textView2.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The login page is started with the stored login_url as its data.
        assertEquals("http://localhost/login", login.getDataString());
        // 已登录、不是会员、没有免费次数：开通会员提示
        DateFormatUtils.put("token", "t");
        Thread.sleep(600);
        activity.textView2.performClick();
        assertEquals("照片恢复属于会员功能，开通会员后可立即恢复。", RecoverTestFiles.latestDialogText());
        // 有免费次数：先要勾选图片，勾选后到确认框
        DateFormatUtils.putInt("is_free_open", 1);
        DateFormatUtils.putInt("free_count", 1);
        Thread.sleep(600);
        activity.textView2.performClick();
        // With no image ticked, the click stops at a toast.
        assertEquals("请先选择要恢复的图片", RecoverTestFiles.toastText());
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        ImageRecoverAdapter.MyViewHolder holder =
                (ImageRecoverAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        // Ticking the check box marks the row's item as selected.
        holder.checkBox.performClick();
        assertTrue(holder.item.selected);
        ((ImageRecoverAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1)).checkBox.performClick();
        Thread.sleep(600);
        activity.textView2.performClick();
        assertEquals("确认恢复选中照片吗？", RecoverTestFiles.latestDialogText());
        // 确认：两张都存进保存文件夹，各留一份
        activity.myBaseHitDialog1.tvDetermine.performClick();
        Wait.until(() -> "恢复完成,请前往相册查看".equals(RecoverTestFiles.toastText()));
        // The two same-named copies are stored as IMG_0001.jpg and 1_IMG_0001.jpg, but which
        // source gets which name is not fixed. The length of the first copy picks the pairing: if
        // it equals a's length, first is a's copy and second is b's.
        File first = new File(PathConfig.savePath, "IMG_0001.jpg"), second = new File(PathConfig.savePath, "1_IMG_0001.jpg");
        boolean aFirst = first.length() == a.length();
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes((aFirst ? first : second).toPath()));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes((aFirst ? second : first).toPath()));
        // The selection is cleared after the recovery.
        assertFalse(holder.item.selected);

        holder.root.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview extra carries the item as JSON, so only the part of its path from the last
        // slash onward is looked for.
        assertTrue(preview.getStringExtra("imageInfo").contains(holder.item.path.substring(holder.item.path.lastIndexOf('/'))));
        // 长按：只打开一次预览
        shadowOf(activity).clearNextStartedActivities();
        RecoverTestFiles.longPress(((ImageRecoverAdapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1)).root);
        assertEquals(PhotoPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second pull that returns null shows the long press started exactly one preview.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back does not close the screen at once; it shows the exit confirm instead.
        assertFalse(activity.isFinishing());
        assertEquals("确认退出吗？退出后再次进入需要重新扫描哦", RecoverTestFiles.latestDialogText());
        activity.myBaseHitDialog3.tvDetermine.performClick();
        assertTrue(activity.isFinishing());
    }
}
