/*
 * Single-method callback that receives one boolean value.
 */
package app.backdrop;

/**
 * 布尔状态变化回调。
 */
public interface BooleanCallback {
    void onStateChanged(boolean value);
}
