package com.welnevia.sticker;

import com.welnevia.sticker.bean.LoginRequest;
import com.welnevia.sticker.bean.LoginResponse;
import com.welnevia.sticker.server.StickerServer;

import org.junit.rules.ExternalResource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import network.ApiClient;
import network.ApiService;

/**
 * Shared by the screen tests: the replacement server on a free port with the app's API setting
 * pointing at it, RxJava's io and main-thread schedulers run in place (so a screen's call has
 * answered when the click returns), and users made through the app's own ApiService.
 */
public class TestBackend extends ExternalResource {

    public static final String PASSWORD = "abc12345";

    public StickerServer server;

    @Override
    protected void before() throws Throwable {
        server = StickerServer.start(0);
        System.setProperty(ApiClient.BASE_URL_KEY, server.getBaseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        System.clearProperty(ApiClient.BASE_URL_KEY);
        server.stop();
    }

    public ApiService api() {
        return ApiClient.getInstance().getApi();
    }

    /** Registers the name (if new) and returns its user id. */
    public String register(String name) {
        api().register(new LoginRequest(name, PASSWORD)).blockingFirst();
        return api().login(new LoginRequest(name, PASSWORD)).blockingFirst().data.getId();
    }

    /** Registers the name and fills UserSession with it, as LoginActivity does; returns the id. */
    public String login(String name) {
        register(name);
        LoginResponse user = api().login(new LoginRequest(name, PASSWORD)).blockingFirst().data;
        UserSession session = UserSession.getInstance();
        session.setUserId(user.getId());
        session.setUsername(user.getUsername());
        session.setNickname(user.getNickname());
        session.setAvatar(user.getAvatar());
        return user.getId();
    }

    /** Makes the two users friends (the server makes it mutual). */
    public void befriend(String userId, String friendId) {
        api().addFriend(friendId, userId, 0).blockingFirst();
    }
}
