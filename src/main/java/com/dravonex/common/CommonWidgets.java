/*
 * Holds shared callback interfaces, and the private constructor keeps it from being instantiated.
 */
package com.dravonex.common;

/**
 * 通用控件的回调接口。
 */
public final class CommonWidgets {

    private CommonWidgets() {
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
