package update;

/**
 * 更新检查结果：Available、UpToDate 或 Failed。
 */
public abstract class GroupFilter {
}
