// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.x, not served here):
// the type of a refresh layout's footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
