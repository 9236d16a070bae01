/*
 * Lazily creates two Retrofit instances and caches them in static fields. They differ only in base
 * URL, which comes from ContentAppConfigs. Both decode responses with Gson, so services created
 * from either receive model objects directly.
 */
package ttd.ttdcontentapp.Components;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ttd.ttdcontentapp.Constants.ContentAppConfigs;

/**
 * Retrofit clients: getSevaServiceClient() for the seva service, getContentServiceClient() for the
 * content service. Each is built once and then reused.
 */
public class ApiClient {

    private static Retrofit sevaServiceRetrofit = null;
    private static Retrofit contentServiceRetrofit = null;

    public static Retrofit getSevaServiceClient() {
        if (sevaServiceRetrofit == null) {
            sevaServiceRetrofit = build(ContentAppConfigs.sevaServiceURL);
        }
        return sevaServiceRetrofit;
    }

    public static Retrofit getContentServiceClient() {
        if (contentServiceRetrofit == null) {
            contentServiceRetrofit = build(ContentAppConfigs.contentServiceURL);
        }
        return contentServiceRetrofit;
    }

    /**
     * Retrofit's builder rejects a base URL that does not end in "/", so each configured address
     * must end with a slash.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
