// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x, not served here):
// the type of a refresh layout's header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
