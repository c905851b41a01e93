// Stand-in for SpinnerStyle of the SmartRefreshLayout library (1.x API): how a header or footer
// moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
