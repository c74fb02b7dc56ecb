/*
 * A ViewModel over one process-wide ScanManager. Every instance shares that manager and its state
 * LiveData, so all observers see the same scan events. startScan() sends START_SCAN and then
 * queues a scan task. requestStop() sets a shared stop flag, and clear() resets the collected
 * results.
 */
package cn.albevo.photo.scanner.rai.image;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import app.photo.recovery.core.module.scan.ScanManager;
import app.photo.recovery.core.module.scan.model.ImageInfo;
import app.photo.recovery.core.module.scan.model.ScanEvent;

public class ImageScanViewModel extends AndroidViewModel {
    public ScanManager scanManager;
    public final MutableLiveData<ScanEvent> state;

    /**
     * Ignores modelClass and always builds an ImageScanViewModel, so asking it for any other class
     * fails at the caller's cast.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        public Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ImageScanViewModel(this.application);
        }
    }

    public ImageScanViewModel(Application application) {
        super(application);
        // Lazily create the shared scan manager
        if (ScanManager.instance == null) {
            // The second null check inside the lock stops two view models built at the same moment
            // from each creating a manager.
            synchronized (ScanManager.class) {
                if (ScanManager.instance == null) {
                    ScanManager.instance = new ScanManager(application);
                }
            }
        }
        ScanManager scanManager = ScanManager.instance;
        this.scanManager = scanManager;
        // The state is the manager's own LiveData object, not a copy, so events set by the manager
        // reach this ViewModel's observers directly.
        this.state = scanManager.stateLiveData;
    }

    public void startScan() {
        ScanManager scanManager = this.scanManager;
        MutableLiveData<ScanEvent> stateLiveData = scanManager.stateLiveData;
        ScanEvent scanState = new ScanEvent();
        scanState.state = ScanEvent.Kind.START_SCAN;
        // 在主线程立即分发，页面先清空列表再开始扫描
        stateLiveData.setValue(scanState);
        try {
            // If queuing fails, the exception is only printed, and observers have already received
            // START_SCAN.
            scanManager.taskQueue.put(scanManager.new ScanTask());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestStop() {
        // The flag is static on ScanManager, so this affects the running scan no matter which
        // ViewModel instance asks.
        ScanManager.stopRequested.set(true);
    }

    /**
     * Only the list and the counter are reset; the state LiveData keeps its last event. A null
     * list is skipped.
     */
    public void clear() {
        ScanManager scanManager = this.scanManager;
        List<ImageInfo> imageList = scanManager.imageList;
        if (imageList != null) {
            imageList.clear();
        }
        scanManager.scanCount = 0;
    }
}
