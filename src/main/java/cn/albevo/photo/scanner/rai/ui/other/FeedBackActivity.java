/*
 * Feedback screen: setData binds the back button, add button and list, sets the empty-state hint,
 * and initRecycler attaches an adapter with no data. Tapping add opens a reused FeedBackDialog
 * cleared of earlier text and sized to a share of the screen width; submitFeedback rejects empty
 * content with a toast, otherwise dismisses the dialog and calls showIsCancelQMUITipDialog on the
 * presenter's view. refreshFeedbackList closes the screen for logged-out users and otherwise
 * resets paging to the first page.
 */
package cn.albevo.photo.scanner.rai.ui.other;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.albevo.photo.scanner.rai.adapter.FeedBackListAdapter;
import cn.albevo.photo.scanner.rai.base.BaseActivity;
import cn.albevo.photo.scanner.rai.core.bean.my.UserFeedbackListBean;
import cn.albevo.photo.scanner.rai.listener.DebouncedClickListener;
import cn.albevo.photo.scanner.rai.util.LoginUtils;

import java.util.List;
import java.util.Objects;

import com.scanner.photo.recovery.app.view.FeedBackView;
import com.scanner.photo.recovery.app.dialog.FeedBackDialog;
import com.scanner.photo.recovery.app.presenter.FeedBackPresenter;
import com.scanner.photo.recovery.app.util.StatusBarUtil;

import pic.shartine.mobile.R;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    public ImageView backButton;
    public RecyclerView recyclerView;

    public LinearLayout addContainer;
    public LinearLayout emptyContainer;
    public TextView hintView;


    public FeedBackListAdapter adapter;

    public class AddClickListener extends DebouncedClickListener {

        @Override
        public void onMultiClick(View v) {
            showFeedbackDialog();
        }
    }

    public class BackClickListener extends DebouncedClickListener {

        @Override
        public void onMultiClick(View v) {
            finish();
        }
    }

    public FeedBackDialog feedbackDialog;

    /**
     * The dialog is built once with mActivity and reused; both text fields are cleared on every
     * call so earlier input does not reappear.
     */
    private void showFeedbackDialog() {
        if (feedbackDialog == null) {
            feedbackDialog = new FeedBackDialog(mActivity);
        }

        feedbackDialog.contentEdit.setText("");
        feedbackDialog.contactEdit.setText("");
        FeedBackDialog current = feedbackDialog;
        // The dialog is shown before its width is changed, and the edited attributes are then
        // written back to its window.
        current.dialog.show();
        // Dialog takes 80% of the screen width
        int widthPixels = current.context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attributes = current.dialog.getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives 864 pixels; the int cast drops any fraction.
        attributes.width = (int) (widthPixels * 0.8);
        current.dialog.setCanceledOnTouchOutside(true);
        current.dialog.getWindow().setAttributes(attributes);
    }

    public void showFeedbackList(List<UserFeedbackListBean> userFeedbackListBeans) {

    }

    public void refreshFeedbackList() {
        // A logged-out user leaves the screen; otherwise paging restarts at page 1 with more pages
        // assumed.
        if (!LoginUtils.isLogin()) {
            finish();
        } else {
            pageIndex = 1;
            hasMore = true;
            Objects.requireNonNull(presenter);
        }
    }

    /**
     * Paging state: the next page to request and whether more pages may exist; refreshFeedbackList
     * resets both.
     */
    public int pageIndex = 1;
    public boolean hasMore = true;

    private void initRecycler() {
        adapter = new FeedBackListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Item changes will not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        if (LoginUtils.isLogin()) {
            Objects.requireNonNull(presenter);
        }

    }

    @Override
    public void initialization() {
        if (presenter == null) presenter = new FeedBackPresenter();
    }

    @Override
    public void setData() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        backButton = findViewById(R.id.iv_navigation_bar_left);
        addContainer = findViewById(R.id.ll_container_add);
        recyclerView = findViewById(R.id.recycler_view);
        emptyContainer = findViewById(R.id.ll_container_empty);
        hintView = findViewById(R.id.tv_hit);
        hintView.setText("暂无反馈消息");

        backButton.setOnClickListener(new BackClickListener());
        addContainer.setOnClickListener(new AddClickListener());

        // Runs last because it needs recyclerView, found above.
        initRecycler();
    }

    @Override
    public void error() {
    }

    @Override
    public int getView() {
        return R.layout.activity_my_feedback;
    }

    /**
     * Empty content (null or "") only shows a toast and leaves the dialog open; contact is not
     * checked. Precondition: feedbackDialog must exist, so showFeedbackDialog has to have run
     * first.
     */
    public void submitFeedback(String content, String contact) {
        if (TextUtils.isEmpty(content)) {
            toast("反馈内容不能为空");
            return;
        }
        feedbackDialog.dialog.dismiss();
        presenter.view.showIsCancelQMUITipDialog();
    }
}
