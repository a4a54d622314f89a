package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.annotation.NonNull;

import com.welnevia.sticker.PhotoStickerFragment;
import com.welnevia.sticker.bean.PhotoSticker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows one ViewPager2 page per distinct sticker level. Page n holds the stickers whose level
 * equals n.
 */
public class StickerLevelAdapter extends FragmentStateAdapter {

    private Set<Integer> stickerLevels = new HashSet<>();
    private List<PhotoSticker> stickers;

    public StickerLevelAdapter(@NonNull FragmentActivity fragmentActivity,
                               List<PhotoSticker> stickers) {
        super(fragmentActivity);
        this.stickers = stickers;
        // Levels are collected only once, here. Later changes to the shared list alter page
        // contents but not the page count. A null list throws here.
        for (int i = 0; i < this.stickers.size(); i++) {
            stickerLevels.add(this.stickers.get(i).getLevel());
        }
    }

    public StickerLevelAdapter(@NonNull Fragment fragment, List<PhotoSticker> stickers) {
        super(fragment);
        this.stickers = stickers;
        for (int i = 0; i < this.stickers.size(); i++) {
            stickerLevels.add(this.stickers.get(i).getLevel());
        }
    }

    @Override
    public int getItemCount() {
        return stickerLevels.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        List<PhotoSticker> list = new ArrayList<>();
        // Pages line up with levels only when levels run from 0 to count-1. For example, levels
        // {0,1,1} give two pages holding one and two stickers.
        for(int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getLevel() == position) {
                list.add(stickers.get(i));
            }
        }
        return PhotoStickerFragment.newInstance(list);
    }
}
