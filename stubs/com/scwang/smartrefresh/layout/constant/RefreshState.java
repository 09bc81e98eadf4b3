// Stand-in for SmartRefreshLayout 1.x: the states the project reads.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
