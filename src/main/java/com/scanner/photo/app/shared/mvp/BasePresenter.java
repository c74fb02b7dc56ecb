/*
 * Minimal presenter lifecycle: bind a view of type V, then unbind it.
 */
package com.scanner.photo.app.shared.mvp;

/**
 * MVP中的Presenter
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
