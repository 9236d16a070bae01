package ttd.ttdcontentapp.Components;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ttd.ttdcontentapp.Constants.ContentAppConfigs;

/**
 * Retrofit clients: getClient() for the seva service, getClient1() for the content service.
 * Each is built once and then reused.
 */
public class ApiClient {

    private static Retrofit retrofit = null;
    private static Retrofit retrofit1 = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(ContentAppConfigs.sevaServiceURL);
        }
        return retrofit;
    }

    public static Retrofit getClient1() {
        if (retrofit1 == null) {
            retrofit1 = build(ContentAppConfigs.contentServiceURL);
        }
        return retrofit1;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
