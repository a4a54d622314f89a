/*
 * A clickable text span that, when clicked, reports the position captured at construction to a
 * listener.
 */
package app.ui.util;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import com.dravonex.common.CommonWidgets.ItemClickListener;

public class ItemClickSpan extends ClickableSpan {
    private int itemPosition;
    private ItemClickListener clickListener;

    public ItemClickSpan(int position, ItemClickListener listener) {
        this.itemPosition = position;
        this.clickListener = listener;
    }

    @Override
    public void onClick(@NonNull View v) {
        // With a null listener, a click does nothing.
        if (clickListener != null) {
            clickListener.onItemClick(itemPosition);
        }
    }
}
