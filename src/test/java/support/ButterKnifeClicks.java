package support;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debounce is one static flag, turned back on by a task posted to the main
 * looper; a test that ends before that task runs leaves every later @OnClick ignored. Tests that
 * click a ButterKnife-bound view turn it on first.
 */
public class ButterKnifeClicks {

    public static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
