package app.state;

/**
 * Constant order fixes ordinal(); reordering changes any stored or compared ordinals.
 */
public enum LoadState {
    /**
     * 加载情况
     * <ul>
     * <li>成功</li>
     * <li>加载</li>
     * <li>加载失败</li>
     * <li>结束了</li>
     * </ul>
     */

    /**
     * 成功
     */
    Complete,

    /**
     * 加载
     */
    Loading,

    /**
     * 加载失败
     */
    Fail,

    /**
     * 结束了
     */
    End
}
