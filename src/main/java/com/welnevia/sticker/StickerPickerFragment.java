/*
 * A fragment that can open a sticker dialog and a friend dialog on its host activity. onCreateView
 * only calls Fragment's default, and the BaseView callbacks below are empty.
 */
package com.welnevia.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnevia.sticker.bean.Friend;
import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.widget.FriendSelectDialog;
import com.welnevia.sticker.widget.StickerSelectDialog;
import com.welnevia.sticker.widget.StickerSelector;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class StickerPickerFragment extends Fragment implements BaseView {
    List<PhotoSticker> stickers = new ArrayList<>();
    /**
     * An empty string means no sticker is chosen; the sticker dialog's callback replaces it with
     * the picked URL.
     */
    String selectedUrl = "";


    /**
     * The fragment must be attached, since the dialog is shown on getActivity()'s support fragment
     * manager under tag "1".
     */
    private void showStickerPicker(List<PhotoSticker> datas) {
        StickerSelectDialog dialog = new StickerSelectDialog(getActivity(), datas, new StickerSelector.OnStickerSelectedListener() {
            @Override
            public void onStickerSelected(@NonNull PhotoSticker sticker) {
                selectedUrl = sticker.getUrl();

            }
        });

        dialog.show(getActivity().getSupportFragmentManager(), "1");

    }

    /**
     * allFriend and defaultSelect are both handed to the dialog; requireActivity throws if the
     * fragment is detached.
     */
    void showFriendPicker(List<Friend> allFriend, ArrayList<Friend> defaultSelect) {
        FriendSelectDialog.OnFriendsLoadedListener listener = new FriendSelectDialog.OnFriendsLoadedListener() {
            @Override
            public void onFriendsLoaded(@NonNull List<Friend> friends) {
                List<String> ids = new ArrayList<>();

                for (int i = 0; i < friends.size(); i++) {
                    ids.add(friends.get(i).getFollowid());
                }


            }
        };
        FriendSelectDialog dialog = new FriendSelectDialog(requireActivity(), allFriend, defaultSelect, listener);

        dialog.show();

    }

    /**
     * No arguments are set; the instance starts with an empty selectedUrl.
     */
    public static Fragment newInstance() {
        return new StickerPickerFragment();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onError(BaseBean<Object> errorBean) {

    }
}
