package scanner.photo.app.main.core.presenter;

import com.scanner.photo.app.shared.mvp.ActivityContract;
import com.scanner.photo.app.shared.mvp.BasePresenterImpl;

/**
 * 主页面的Presenter
 */
public class MainPresenter extends BasePresenterImpl<ActivityContract> {

    public MainPresenter(ActivityContract view) {
        attachView(view);
    }
}
