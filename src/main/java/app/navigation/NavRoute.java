package app.navigation;

/**
 * 应用内导航路由的标记接口；各 *Route 对象实现它。
 */
public interface NavRoute {
}
