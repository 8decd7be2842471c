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
    @GET("version")
    Call<VersionModel> getVersion();

    @GET("configuration")
    Call<ConfigurationModel> getConfiguration();

    @FormUrlEncoded
    @POST("developer_options")
    Call<JsonObject> sendDeveloperOptions(@Field("enabled") String enabled);

    @GET("tiles")
    Call<JsonArray> getTiles();

    @GET("language")
    Call<LanguageModel> getLanguage();

    @GET("firebase_token")
    Call<FirebaseTokenResponce> getFirebaseToken();

    @GET("user/categories")
    Call<List<AppCategoryDataModel>> getUserAppCategories();
}
