/*
 * Shows one page of sticker thumbnails in a three-column grid and hands a tapped sticker to its
 * parent. newInstance stores the list in the arguments under DATES_KEY, and onViewCreated copies
 * it back into stickers, which the adapter then displays. Each cell loads the sticker URL through
 * Glide, sized to a third of the screen width by 50 dp with rounded corners. A tap forwards the
 * sticker to the parent fragment if it is a StickerSelector or a StickerSelectDialog.
 */
package com.welnevia.sticker;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.widget.DensityUtil;
import com.welnevia.sticker.widget.StickerSelectDialog;
import com.welnevia.sticker.widget.StickerSelector;

import java.util.ArrayList;
import java.util.List;

public class PhotoStickerFragment extends Fragment {

    static final String DATES_KEY = "dates";
    private List<PhotoSticker> stickers = new ArrayList<>();

    /**
     * getRealMetrics reports the full display with system bars included, so e.g. a 1080-pixel-wide
     * screen returns 1080.
     */
    public static int getScreenWidth(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static PhotoStickerFragment newInstance(List<PhotoSticker> stickers) {
        Bundle args = new Bundle();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        args.putParcelableArrayList(DATES_KEY, (ArrayList<PhotoSticker>) stickers);
        PhotoStickerFragment fragment = new PhotoStickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Clearing first keeps a recreated view from doubling the list taken from the arguments.
        this.stickers.clear();
        this.stickers.addAll(getArguments().getParcelableArrayList(DATES_KEY));

        RecyclerView recyclerView = view.findViewById(R.id.listview);

        // Integer division: 1080 pixels gives 360 per cell, which matches the three columns set
        // below.
        int widthPixels = getScreenWidth(getActivity()) / 3;
        BaseQuickAdapter<PhotoSticker, BaseViewHolder> adapter = new BaseQuickAdapter<PhotoSticker, BaseViewHolder>(R.layout.item_sticker_photo, stickers) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, PhotoSticker item) {
                ImageView imageView = helper.getView(R.id.iv_avater);
                // The 50 dp height is converted to pixels and then truncated to int in override.
                float px = DensityUtil.dpToPx(getContext(), 50.0F);
                Glide.with(getContext())
                        .load(item.getUrl())
                        .override(widthPixels, (int) px)
                        .transform(new GranularRoundedCorners(30, 30, 30, 30))
                        .into(imageView);
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes stickers because the adapter was built on that same list;
                // StickerSelector is checked before StickerSelectDialog, and any other parent only
                // logs.
                if (getParentFragment() instanceof StickerSelector) {
                    ((StickerSelector) getParentFragment()).selectSticker(stickers.get(position));
                } else if (getParentFragment() instanceof StickerSelectDialog) {
                    ((StickerSelectDialog) getParentFragment()).selectSticker(stickers.get(position));
                } else {
                    Log.d("TAG", "StickerFragment parent not SelectPhotoStickerDialog ");
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container without attaching, as a fragment's view must be.
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }
}
