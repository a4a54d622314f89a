/*
 * Lets the user choose a sticker from a server list instead of a local image. onCreateView starts
 * loading photo stickers before the base class builds the view, and the results land in
 * photoStickers on the main thread. Tapping the cover opens a sticker dialog over that list; the
 * chosen sticker's URL goes to selectedUrl, and refreshPreview shows it along with the confirm
 * button. Confirming logs a Gif event and opens CameraResultActivity with the URL parsed as a URI.
 */
package com.welnevia.sticker;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import network.ApiClient;

import com.bumptech.glide.Glide;
import com.welnevia.sticker.bean.Friend;
import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.widget.FriendSelectDialog;
import com.welnevia.sticker.widget.StickerSelectDialog;
import com.welnevia.sticker.widget.StickerSelector;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;
import com.dravonex.base.BaseYObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GifStickerFragment extends BaseImagePickFragment implements BaseView {
    /**
     * Empty until the request succeeds, so taps on the cover before then only log.
     */
    List<PhotoSticker> photoStickers = new ArrayList<>();
    /**
     * An empty string means no sticker is chosen; refreshPreview and onConfirm both read it.
     */
    String selectedUrl = "";

    private void loadFriends() {
        final Set<String> chosenIds = StickerStore.Companion.getInstance().loadHistoryTarget();

        ApiClient.getInstance().getApi().getFriends(UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseYObserver<BaseBean<List<Friend>>>(this, true) {

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<Friend>> listBaseBean) {

                        ArrayList<Friend> defaultFriends = new ArrayList<>();

                        for (int i = 0; i < listBaseBean.data.size(); i++) {

                            if (chosenIds.contains(listBaseBean.data.get(i).getFollowid())) {
                                defaultFriends.add(listBaseBean.data.get(i));
                            }

                        }
                        showFriendPicker(listBaseBean.data, defaultFriends);
                    }
                });
    }


    /**
     * Only the confirm button follows selectedUrl here; selectedUri stays null, so the back button
     * that updateButtons controls stays hidden. TextUtils.isEmpty treats null and "" alike.
     */
    private void refreshPreview() {
        if (!TextUtils.isEmpty(selectedUrl)) {
            Glide.with(getActivity())
                    .load(selectedUrl)
                    .into(previewImage);
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onConfirm() {
        trackEvent("Gif");
        // Only reachable with a non-empty selectedUrl, since refreshPreview hides the button
        // otherwise.
        CameraResultActivity.Companion.launchWithUri(requireActivity(), Uri.parse(selectedUrl));

    }

    @Override
    protected void onPickImage() {
        // A URI set through setImage blocks the sticker dialog until the back button clears it.
        if (selectedUri != null) {
            return;
        }

        if (photoStickers.size() > 0) {
            showStickerPicker(photoStickers);
        } else {
            Log.d("TAG", "无数据");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Started before super.onCreateView, so the request runs while the view is built; each
        // recreated view reloads the list.
        loadPhotoStickers();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Fragment createFragment() {
        // Each call returns a fresh instance with no arguments.
        return new GifStickerFragment();
    }

    private void loadPhotoStickers() {
        ApiClient.getInstance().getApi().getPhotoStickers(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseYObserver<BaseBean<List<PhotoSticker>>>(this, true) {


                    @Override
                    public void onError(String s) {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<PhotoSticker>> listBaseBean) {
                        // A null payload leaves the previous list in place; otherwise the list is
                        // replaced, not appended to.
                        if (listBaseBean.data != null) {
                            photoStickers.clear();
                            photoStickers.addAll(listBaseBean.data);
                        }
                    }
                });
    }


    private void showStickerPicker(List<PhotoSticker> datas) {
        StickerSelectDialog dialog = new StickerSelectDialog(getActivity(), datas, new StickerSelector.OnStickerSelectedListener() {
            @Override
            public void onStickerSelected(@NonNull PhotoSticker sticker) {
                // This callback is the only place that sets selectedUrl, and refreshPreview must
                // follow it to update the screen.
                selectedUrl = sticker.getUrl();
                refreshPreview();
            }
        });
        // Shown on the host activity's support fragment manager under the tag "1".
        dialog.show(getActivity().getSupportFragmentManager(), "1");

    }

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

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(BaseBean<Object> errorBean) {

    }

}
