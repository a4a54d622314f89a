/*
 * Turns a flat sticker list into ViewPager2 pages grouped by level. Both constructors gather the
 * distinct levels into a sorted set once. getItemCount reports that set's size, and createFragment
 * maps a page index to the level at that rank and gives every sticker of that level to a new
 * PhotoStickerFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.annotation.NonNull;

import com.welnevia.sticker.PhotoStickerFragment;
import com.welnevia.sticker.bean.PhotoSticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Shows one ViewPager2 page per distinct sticker level. Page n holds the stickers of the n-th
 * smallest level.
 */
public class StickerLevelAdapter extends FragmentStateAdapter {

    /**
     * Ascending and free of duplicates, so page order follows level value. It is built only in the
     * constructors, so a level that appears in the list later gets no page.
     */
    private Set<Integer> stickerLevels = new TreeSet<>();
    private List<PhotoSticker> stickers;

    public StickerLevelAdapter(@NonNull FragmentActivity fragmentActivity,
                               List<PhotoSticker> stickers) {
        super(fragmentActivity);
        this.stickers = stickers;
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
        // Each call rescans the whole list. An index of getItemCount or more makes the get below
        // throw.
        List<PhotoSticker> list = new ArrayList<>();
        // Levels are sorted, so levels {1,3,3} give two pages holding one and two stickers.
        int level = new ArrayList<>(stickerLevels).get(position);
        for(int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getLevel() == level) {
                list.add(stickers.get(i));
            }
        }
        return PhotoStickerFragment.newInstance(list);
    }
}
