package app.ui.util;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import com.dravonex.common.CommonWidgets.ItemClickListener;

public class ItemClickSpan extends ClickableSpan {
    private int itemPosition;
    private ItemClickListener clickListener;

    /**
     * The position is handed back unchanged on click, and the listener may be null.
     */
    public ItemClickSpan(int i, ItemClickListener itemClickListener) {
        this.itemPosition = i;
        this.clickListener = itemClickListener;
    }

    @Override
    public void onClick(@NonNull View v) {
        ItemClickListener itemClickListener = this.clickListener;
        // Without a listener a click does nothing instead of throwing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemPosition);
        }
    }
}
