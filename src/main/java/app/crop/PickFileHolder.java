package app.crop;

/**
 * PickFileActivity 的伴随对象类型；启动选择与设置回调见 PickFileLauncher。
 */
public final class PickFileHolder {
}
