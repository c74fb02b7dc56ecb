/*
 * Presenter of the recovery pages. Once attached, it creates RxPermissions for the view's
 * activity. scanFiles walks the given paths recursively, reports each file whose name has one of
 * the given extensions, and then signals that the search has ended. countFiles gives the file
 * total that ScanCallable sums.
 */
package app.photo.recovery.core.module.presenter;

import com.scanner.photo.app.shared.mvp.BasePresenterImpl;
import com.scanner.photo.app.shared.util.RxSchedulers;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import app.photo.recovery.core.module.contract.RecoverView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DisposableObserver;
import lib.app.photo.recover.common.util.FileTypeUtils;

/**
 * 恢复页面的Presenter：存储权限，按扩展名查找文件
 */
public class RecoverPresenter extends BasePresenterImpl<RecoverView> {

    public RxPermissions permissions;

    @Override
    public void attachView(RecoverView view) {
        super.attachView(view);
        // attachView must run before permissions is used, because permissions is only created here
        // from the view's activity.
        permissions = new RxPermissions(view.getMyActivity());
    }

    /**
     * 在 paths 下查找扩展名属于 types 的文件：每找到一个交给 onFileFound（后台线程），
     * 找完后在主线程 onFileSearchEnd
     */
    public void scanFiles(List<String> paths, List<String> types) {
        // Converted once, so every recursive find call shares the same extension array.
        String[] extensions = types.toArray(new String[0]);
        Observable<Boolean> observable = Observable.create((ObservableEmitter<Boolean> emitter) -> {
            for (String path : paths) {
                find(new File(path), extensions);
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
        DisposableObserver<Boolean> observer = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean done) {
                if (view != null) {
                    view.onFileSearchEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed walk is reported like a finished one, so the page still receives
                // onFileSearchEnd.
                onNext(false);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.compose(RxSchedulers.mainThread).subscribe(observer);
        addDisposable(observer);
    }

    public void startRecover(List<String> paths, List<String> types) {
        scanFiles(paths, types);
    }

    private void find(File file, String[] extensions) {
        // listFiles returns null for a plain file or an unreadable path; only those are tested
        // against the extensions, while directories recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                find(child, extensions);
            }
        } else if (FileTypeUtils.hasExtension(file.getName(), extensions) && view != null) {
            view.onFileFound(file.getAbsolutePath());
        }
    }

    /**
     * paths 下的文件总数
     */
    public static int countFiles(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // Example: a folder holding a.jpg and a subfolder with b.png and c.txt counts 3, while
            // an empty folder or a missing path counts 0.
            return file.isFile() ? 1 : 0;
        }
        int count = 0;
        for (File child : children) {
            count += countFiles(child);
        }
        return count;
    }
}
