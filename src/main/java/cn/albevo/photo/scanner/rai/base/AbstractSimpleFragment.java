/*
 * Inflates the layout from getViewId() without attaching it, binds views to it, and defers the
 * subclass init() to the first onResume after each view creation. The initialized flag ties these
 * together: onDestroyView clears it and unbinds, so a recreated view gets init() again on its next
 * resume.
 */
package cn.albevo.photo.scanner.rai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 抽象Fragment，用来取消冗余代码并集中初始化套路
 */

public abstract class AbstractSimpleFragment extends Fragment {
     //调用ButterKnife.bind()生成的类都有一个unbind()方法来解绑
    public Unbinder unbinder;
    public boolean initialized = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        //ButterKnife注解
        unbinder = ButterKnife.bind(this, view);
        onCreateViewAfter();
        return view;
    }

    /**
     * 设置layout
     * @return
     */
    public abstract int getViewId();

    public abstract void init();
    /**
     * Empty hook run right after binding, before the view is returned.
     */
    public void onCreateViewAfter(){

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
        //检测并解绑ButterKnife
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view skip init().
        if(!initialized){
            init();
            initialized = true;
        }
    }
}
