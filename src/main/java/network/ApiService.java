/*
 * Declares the backend's HTTP endpoints as Retrofit methods; Retrofit builds the implementation at
 * runtime from these annotations. Each method returns an unstarted Call that runs once, through
 * execute or enqueue, and clone gives a fresh Call for a retry. GET methods carry their arguments
 * in the path or the query string, while @FormUrlEncoded POST methods send theirs as a form body.
 * The client's converter decodes each answer into the named model class or a raw Gson tree
 * (JsonObject, JsonArray). Relative paths resolve against the client's base URL, and only
 * downloadFile takes a full URL instead.
 */
package network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.FirebaseTokenResponce;
import com.tornevo.core.model.LanguageModel;
import com.tornevo.core.model.VersionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The backend's API. */
public interface ApiService {
    /**
     * The answer is decoded straight into VersionModel, with no parameters sent.
     */
    @GET("version")
    Call<VersionModel> getVersion();

    @GET("configuration")
    Call<ConfigurationModel> getConfiguration();

    /**
     * The flag travels as the form field "enabled" in text form, so a value such as "true" arrives
     * as that literal string; a null value leaves the field out of the body.
     */
    @FormUrlEncoded
    @POST("developer_options")
    Call<JsonObject> sendDeveloperOptions(@Field("enabled") String enabled);

    /**
     * The tiles come back as a raw JsonArray, so callers read each element's fields themselves; no
     * model class checks their shape.
     */
    @GET("tiles")
    Call<JsonArray> getTiles();

    @GET("language")
    Call<LanguageModel> getLanguage();

    /**
     * The decoded FirebaseTokenResponce has the type that DashboardListener.setFirebaseToken
     * takes.
     */
    @GET("firebase_token")
    Call<FirebaseTokenResponce> getFirebaseToken();

    @GET("user/categories")
    Call<List<AppCategoryDataModel>> getUserAppCategories();

    // The course home: banners, testimonials, exam categories, trending courses, combos, a course's groups (backend.HomeArea)
    @GET("home/sliders")
    Call<List<com.tornevo.core.model.SliderModel>> getSliders();

    @GET("home/testimonials")
    Call<List<com.tornevo.core.model.TestimonialModel>> getTestimonials();

    /**
     * The text is form-encoded by Retrofit, so spaces and symbols need no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("home/testimonials")
    Call<JsonObject> postTestimonial(@Field("text") String text);

    @GET("home/categories")
    Call<List<com.tornevo.core.model.CourseCategoryItem>> getCourseCategories();

    @GET("home/trending")
    Call<List<com.tornevo.core.model.CourseModel>> getTrendingCourses();

    @GET("combos")
    Call<List<com.tornevo.core.model.ComboModel>> getCombos();

    /**
     * {id} is replaced by the URL-encoded courseId: courseId "12" with type "x" requests
     * courses/12/telegram?type=x.
     */
    @GET("courses/{id}/telegram")
    Call<List<com.tornevo.core.model.TelegramModel>> getTelegramLinks(@retrofit2.http.Path("id") String courseId, @retrofit2.http.Query("type") String type);

    // Courses and the lists of the course screens (backend.CourseArea)
    @GET("courses")
    Call<List<com.tornevo.core.model.CourseModel>> getCourses(@retrofit2.http.QueryMap java.util.Map<String, String> query);

    @GET("courses")
    Call<List<com.tornevo.core.model.TeacherPaidCourseModel>> getTeacherCourses(@retrofit2.http.QueryMap java.util.Map<String, String> query);

    @GET("courses/free")
    Call<List<com.tornevo.core.model.CourseModel>> getFreeCourses();

    @GET("courses/subscription")
    Call<List<com.tornevo.core.model.CourseModel>> getSubscriptionCourses();

    /**
     * The query parameter is named "class"; a null classId leaves it out of the URL.
     */
    @GET("courses/mine")
    Call<List<com.tornevo.core.model.CourseModel>> getMyCourses(@retrofit2.http.Query("class") String classId);

    @GET("courses/gd")
    Call<List<com.tornevo.core.model.CourseModel>> getGDCourses();

    @GET("courses/gd/categories")
    Call<List<com.tornevo.core.model.ListItemModel>> getGDCategories(@retrofit2.http.Query("category") String category);

    @GET("courses/free_content")
    Call<List<com.tornevo.core.model.ListItemModel>> getFreeContent(@retrofit2.http.Query("course") String courseId, @retrofit2.http.Query("type") String contentType);

    /**
     * Every parameter here is a String, the offset too, so a null drops it: ("a", "5", null, "20")
     * becomes live?kind=a&course=5&offset=20.
     */
    @GET("live")
    Call<List<com.tornevo.core.model.ListItemModel>> getLiveClasses(@retrofit2.http.Query("kind") String kind, @retrofit2.http.Query("course") String courseId, @retrofit2.http.Query("type") String liveType, @retrofit2.http.Query("offset") String offset);

    /**
     * Unlike getLiveClasses, offset is a primitive int, so it is always sent; offset 0 goes out as
     * offset=0.
     */
    @GET("feed")
    Call<List<com.tornevo.core.model.ListItemModel>> getFeed(@retrofit2.http.Query("category") String categoryId, @retrofit2.http.Query("type") String feedType, @retrofit2.http.Query("offset") int offset, @retrofit2.http.Query("preference_changed") String preferenceChanged);

    @GET("test_series")
    Call<List<com.tornevo.core.model.TestSeriesModel>> getTestSeries(@retrofit2.http.QueryMap java.util.Map<String, String> query);

    /**
     * One method serves every named list: {name} picks the list, and offset pages through it.
     */
    @GET("lists/{name}")
    Call<List<com.tornevo.core.model.ListItemModel>> getList(@retrofit2.http.Path("name") String name, @retrofit2.http.Query("offset") int offset);

    // Buying: course detail, plans, coupons, free enrolment, demo, like, payment, book order (backend.BuyArea)
    @GET("courses/{id}")
    Call<com.tornevo.core.model.CourseModel> getCourse(@retrofit2.http.Path("id") String courseId);

    @GET("courses/{id}/plans")
    Call<List<com.tornevo.core.model.CourseSubscriptionModel>> getCoursePlans(@retrofit2.http.Path("id") String courseId);

    @GET("courses/{id}/installments")
    Call<List<com.tornevo.core.model.CourseSubscriptionModel>> getCourseInstallments(@retrofit2.http.Path("id") String courseId);

    @FormUrlEncoded
    @POST("coupons/apply")
    Call<com.tornevo.core.model.DiscountModel> applyCoupon(@Field("item_id") String itemId, @Field("item_type") String itemType, @Field("code") String code);

    /**
     * A null couponCode omits the coupon_code field, so the backend sees no coupon at all rather
     * than an empty one.
     */
    @FormUrlEncoded
    @POST("purchases/free")
    Call<JsonObject> freePurchase(@Field("item_id") String itemId, @Field("item_type") String itemType, @Field("coupon_code") String couponCode);

    @FormUrlEncoded
    @POST("courses/{id}/demo_requests")
    Call<JsonObject> requestDemo(@retrofit2.http.Path("id") String courseId, @Field("phone") String phone);

    /**
     * A POST with no form body: the course goes in the path and type in the query string, and the
     * body is empty.
     */
    @POST("courses/{id}/like")
    Call<JsonObject> toggleLike(@retrofit2.http.Path("id") String courseId, @retrofit2.http.Query("type") String type);

    /**
     * The three int fields are primitives and always sent, so planId 0 is posted as "0"; the
     * String fields are left out when null.
     */
    @FormUrlEncoded
    @POST("payments/orders")
    Call<JsonObject> createPaymentOrder(@Field("item_id") String itemId, @Field("item_type") String itemType, @Field("book") int bookOption,
                                        @Field("course_option") int courseOption, @Field("plan_id") int planId, @Field("coupon_code") String couponCode);

    @FormUrlEncoded
    @POST("book_orders")
    Call<JsonObject> orderBook(@Field("course_id") String courseId, @Field("name") String name, @Field("phone") String phone, @Field("address") String address);

    // Test series, demos and offline test forms (backend.SeriesArea)
    @GET("test_series/mine")
    Call<List<com.tornevo.core.model.TestSeriesModel>> getMyTestSeries();

    @GET("test_series/{id}")
    Call<com.tornevo.core.model.QuizTestSeriesDataModel> getQuizTestSeries(@retrofit2.http.Path("id") String testSeriesId);

    /**
     * Both path segments are ints written in decimal: getDemo(2, 15) requests demos/2/15.
     */
    @GET("demos/{type}/{id}")
    Call<JsonObject> getDemo(@retrofit2.http.Path("type") int type, @retrofit2.http.Path("id") int id);

    /**
     * The test series id fills the path, while name, phone and centre travel in the form body.
     */
    @FormUrlEncoded
    @POST("test_series/{id}/offline_forms")
    Call<JsonObject> submitOfflineTestForm(@retrofit2.http.Path("id") String testSeriesId, @Field("name") String name, @Field("phone") String phone, @Field("centre") String centre);

    @FormUrlEncoded
    @POST("youtube/quota")
    Call<JsonObject> postYoutubeQuota(@Field("key") String key, @Field("quota") String quota);

    // Video classes and the YouTube keys (backend.VideoArea)
    @GET("video/classes")
    Call<com.tornevo.core.model.YoutubeClassResponse> getVideoClasses();

    /**
     * Raw JsonArray; the keys' shape is read by the caller, not by a model.
     */
    @GET("youtube/keys")
    Call<com.google.gson.JsonArray> getYoutubeKeys();

    // Study material and notes (backend.MaterialArea)
    @GET("study_material")
    Call<List<com.tornevo.core.model.StudyModel>> getStudyMaterials(@retrofit2.http.Query("type") String type);

    /**
     * Takes the same type parameter as getStudyMaterials and decodes into the same StudyModel
     * list, from the pdf path.
     */
    @GET("study_material/pdf")
    Call<List<com.tornevo.core.model.StudyModel>> getStudyMaterialPdfs(@retrofit2.http.Query("type") String type);

    @GET("notes")
    Call<List<com.tornevo.core.model.NoteModel>> getNotes(@retrofit2.http.Query("query") String query);

    @retrofit2.http.Streaming
    @GET
    Call<okhttp3.ResponseBody> downloadFile(@retrofit2.http.Url String url);

    // Current affairs: daily and monthly records, bytes page by page, PDFs, quiz titles (backend.AffairsArea)
    @GET("current_affairs")
    Call<com.tornevo.core.model.CaResponse> getCurrentAffairs(@retrofit2.http.Query("type") String type);

    /**
     * Bytes come page by page, with offset choosing where the page starts.
     */
    @GET("current_affairs/bytes")
    Call<com.tornevo.core.model.CaResponse> getCurrentAffairBytes(@retrofit2.http.Query("offset") int offset);

    @GET("current_affairs/pdfs")
    Call<com.tornevo.core.model.MaterialResponse> getCurrentAffairPdfs();

    @GET("quizzes/titles")
    Call<List<com.tornevo.core.model.QuizTitleModel>> getQuizTitles(@retrofit2.http.Query("type") String type, @retrofit2.http.Query("offset") int offset);

    @GET("quizzes/latest")
    Call<List<com.tornevo.core.model.QuizTitleModel>> getLatestQuizzes(@retrofit2.http.Query("offset") int offset);

    // Taking a quiz, and the subjective tests with their top scorers (backend.QuizArea)
    @GET("quizzes/{id}/questions")
    Call<com.tornevo.core.model.QuizQuestionsModel> getQuizQuestions(@retrofit2.http.Path("id") String quizId);

    /**
     * The whole answer set goes in one form field, "response", as a single string the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("quizzes/{id}/attempts")
    Call<JsonObject> submitQuizResponse(@retrofit2.http.Path("id") String quizId, @Field("response") String response);

    @GET("subjective_tests")
    Call<List<com.tornevo.core.model.SubjectiveTestModel>> getSubjectiveTests();

    /**
     * The top scorers come back as a raw JsonArray, unlike getTopScorers, which decodes into
     * TopScorerModel.
     */
    @GET("subjective_tests/{id}/top_scorers")
    Call<JsonArray> getSubjectiveTopScorers(@retrofit2.http.Path("id") String testId);

    // The result of a test: scores, rank, analysis and top scorers (backend.ResultArea)
    @GET("results/{id}")
    Call<com.tornevo.core.model.TestResultModel> getTestResult(@retrofit2.http.Path("id") String testId);

    /**
     * score is a double and is written with Java's string form: 72.5 becomes score=72.5, and 80
     * becomes score=80.0.
     */
    @GET("results/{id}/rank")
    Call<com.tornevo.core.model.RankModel> getTestRank(@retrofit2.http.Path("id") String testId, @retrofit2.http.Query("score") double score);

    @GET("results/{id}/analysis")
    Call<com.tornevo.core.model.TestAnalysisModel> getTestAnalysis(@retrofit2.http.Path("id") String testId);

    @GET("results/{id}/top_scorers")
    Call<List<com.tornevo.core.model.TopScorerModel>> getTopScorers(@retrofit2.http.Path("id") String testId);

    // Doubts: the user's doubts, the exams they name, and uploaded files served back (backend.DoubtArea)
    @GET("doubts")
    Call<List<com.tornevo.core.model.DoubtListDataModel>> getDoubts();

    @GET("doubts/exams")
    Call<List<com.tornevo.core.model.DoubtExamDataModel>> getDoubtExams();

    /**
     * The RequestBody is sent as given, with its own content type and no form encoding; only the
     * extension rides in the query string.
     */
    @POST("uploads")
    Call<JsonObject> uploadFile(@retrofit2.http.Query("extension") String extension, @retrofit2.http.Body okhttp3.RequestBody file);

    // The chat with the admin: the chats of earlier sessions (backend.ChatArea)
    @GET("chats")
    Call<List<com.tornevo.core.model.AdminUserChatModel>> getPreviousChats();

    // The profile: the user, a new password, profile edits, notifications, purchases, the final lock (backend.ProfileArea)
    @GET("users/{id}")
    Call<com.tornevo.core.model.GeneralResponse> getUserById(@retrofit2.http.Path("id") int id);

    /**
     * All four values are form fields; a null one is omitted from the body.
     */
    @FormUrlEncoded
    @POST("users/password")
    Call<com.tornevo.core.model.CustomResponse> changePassword(@Field("user_id") String userId, @Field("old_password") String oldPassword,
                                                               @Field("new_password") String newPassword, @Field("confirm_password") String confirmPassword);

    @FormUrlEncoded
    @POST("profile")
    Call<com.tornevo.core.model.StatusResponseModel> updateProfile(@Field("name") String name, @Field("email") String email);

    @GET("profile/notifications")
    Call<JsonArray> getNotifications();

    @GET("profile/purchases")
    Call<com.tornevo.core.model.MyPurchaseResponse> getMyPurchases();

    /**
     * A POST with no parameters and an empty body; the answer decodes into CustomResponse.
     */
    @POST("profile/lock")
    Call<com.tornevo.core.model.CustomResponse> lockProfile();

    /**
     * The test terms are fetched with no parameters and decoded into TestTermsResponse.
     */
    @GET("tests/terms")
    Call<com.tornevo.core.model.TestTermsResponse> getTestTerms();
}
