/*
 * Base presenter that holds the current view and collects RxJava subscriptions in one
 * CompositeDisposable. attachView must come before work that uses the view, and detachView drops
 * the view and disposes every collected subscription, so results arriving after the screen is gone
 * have no view to reach.
 */
package com.scanner.photo.app.shared.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter的基础实现：持有页面，并在页面解绑时终止所有订阅
 */
public class BasePresenterImpl<V> implements BasePresenter<V> {

    public V view;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // clear() disposes the current subscriptions but leaves the composite usable, so the
        // presenter can be attached again and add new ones.
        compositeDisposable.clear();
    }

    /**
     * Callbacks should check this before touching the view, since detachView sets it to null.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Same as addDisposable.
     */
    public void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }
}
