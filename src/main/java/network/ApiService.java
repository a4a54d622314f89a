/*
 * A Retrofit interface for the backend's endpoints, grouped as users, friends, sticks, the sticker
 * catalogue and feedback. ApiClient turns it into the live service. Each method returns an RxJava
 * Observable that performs the request when subscribed and emits one BaseBean envelope. Request
 * objects travel as JSON bodies, while ids and flags go as query strings, form fields or multipart
 * parts.
 */
package network;

import com.dravonex.base.BaseBean;
import com.welnevia.sticker.bean.ChangeAttributeRequest;
import com.welnevia.sticker.bean.DeleteStickRequest;
import com.welnevia.sticker.bean.FadeOption;
import com.welnevia.sticker.bean.Friend;
import com.welnevia.sticker.bean.LoginRequest;
import com.welnevia.sticker.bean.LoginResponse;
import com.welnevia.sticker.bean.PhotoSticker;
import com.welnevia.sticker.bean.RequestFadeback;
import com.welnevia.sticker.bean.RequestLogOff;
import com.welnevia.sticker.bean.Stick;
import com.welnevia.sticker.bean.UploadPhotoStickRequest;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The backend API. Every answer is the envelope {code, message, data}; code 200 is success.
 */
public interface ApiService {

    // users

    @POST("user/register")
    Observable<BaseBean<Boolean>> register(@Body LoginRequest request);

    @POST("user/login")
    Observable<BaseBean<LoginResponse>> login(@Body LoginRequest request);

    @POST("user/logoff")
    Observable<BaseBean<Boolean>> logOff(@Body RequestLogOff request);

    /**
     * The user info arrives as a String in data, not as a parsed object.
     */
    @GET("user/info")
    Observable<BaseBean<String>> fetchUserInfo(@Query("userid") String userId);

    @POST("user/attribute")
    Observable<BaseBean<Boolean>> changeAttribute(@Body ChangeAttributeRequest request);

    // friends

    @FormUrlEncoded
    @POST("friend/add")
    Observable<BaseBean<Boolean>> addFriend(@Field("friendid") String friendId, @Field("userid") String userId,
                                            @Field("type") int type);

    /**
     * The friends of the given user id come back as a list of Friend in data.
     */
    @GET("friend/list")
    Observable<BaseBean<List<Friend>>> getFriends(@Query("userid") String userId);

    // sticks; data of uploadStick and stickUrl is the new stick id

    @Multipart
    @POST("stick/upload")
    Observable<BaseBean<String>> uploadStick(@Part("userid") String userId, @Part MultipartBody.Part file,
                                             @Part("targets") List<String> targets, @Part("mode") int mode,
                                             @Part("type") int type, @Part("text") String text);

    @FormUrlEncoded
    @POST("stick/url")
    Observable<BaseBean<String>> stickUrl(@Field("userid") String userId, @Field("url") String url,
                                          @Field("targets") List<String> targets, @Field("text") String text);

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form-data name. stickid goes as a plain text part because ApiClient registers
     * ScalarsConverterFactory first.
     */
    @Multipart
    @POST("stick/cover")
    Observable<BaseBean<Boolean>> uploadCover(@Part("stickid") String stickId, @Part MultipartBody.Part coverFile);

    /**
     * DeleteStickRequest is neither a String nor a primitive, so ApiClient's BaseConverterFactory
     * writes this body.
     */
    @POST("stick/delete")
    Observable<BaseBean<Boolean>> deleteStick(@Body DeleteStickRequest request);

    @GET("stick/mine")
    Observable<BaseBean<List<Stick>>> getMineSticks(@Query("userid") String userId);

    @GET("stick/friend")
    Observable<BaseBean<List<Stick>>> getFriendSticks(@Query("userid") String userId);

    /**
     * mine is sent in the query string as the text true or false.
     */
    @GET("stick/list")
    Observable<BaseBean<List<Stick>>> listSticks(@Query("userid") String userId, @Query("mine") boolean mine);

    /**
     * Emits a single Stick rather than a list.
     */
    @GET("stick/current")
    Observable<BaseBean<Stick>> getStick(@Query("stickid") String stickId, @Query("userid") String userId);

    // sticker catalogue

    @GET("sticker/list")
    Observable<BaseBean<List<PhotoSticker>>> getPhotoStickers(@Query("type") int type);

    /**
     * Adds a catalogue entry from a JSON body. getPhotoStickers(type) lists the entries, and the
     * picker tests read type 1.
     */
    @POST("sticker/add")
    Observable<BaseBean<Boolean>> uploadPhotoStick(@Body UploadPhotoStickRequest request);

    // feedback

    @GET("feedback/options")
    Observable<BaseBean<List<FadeOption>>> fadeOptions();

    @POST("feedback/send")
    Observable<BaseBean<Boolean>> sendFeedback(@Body RequestFadeback request);
}
