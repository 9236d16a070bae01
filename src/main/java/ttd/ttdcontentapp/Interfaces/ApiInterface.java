/*
 * Declares the app's HTTP endpoints for Retrofit, all as POST requests with paths relative to the
 * base URL of the Retrofit instance that creates the interface. The seva schedule screen builds it
 * from ApiClient.getSevaServiceClient(). Each method returns a Call that does nothing until it is
 * executed or enqueued.
 */
package ttd.ttdcontentapp.Interfaces;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ttd.ttdcontentapp.Models.FeedbackCategoriesResponse;
import ttd.ttdcontentapp.Models.FeedbackSubmissionResponse;
import ttd.ttdcontentapp.Models.GetAllSevasResponse;
import ttd.ttdcontentapp.Models.GetTempleAlbumResponse;
import ttd.ttdcontentapp.Models.GetTempleCalendarResponse;
import ttd.ttdcontentapp.Models.GetTempleScheduleResponse;
import ttd.ttdcontentapp.Models.Panchangam;
import ttd.ttdcontentapp.Models.SevaAvail;

public interface ApiInterface {
    /**
     * Takes no arguments; the returned seva list supplies the ids for the per-seva availability
     * requests.
     */
    @POST("getAllSevas")
    Call<GetAllSevasResponse> getAllSevas();

    /**
     * The date must be in the format produced by ContentAppUtils.sevaAvailDateFormate. The body is
     * a list, and callers read only its first element.
     */
    @POST("sevaavail/{date}/{sevaId}")
    Call<List<SevaAvail>> getSevaAvail(@Path("date") String date, @Path("sevaId") int sevaId);

    @POST("TempleCalendar/GetTempleCalendarData")
    Call<GetTempleCalendarResponse> getTempleCalendarData();

    @POST("Panchangam/GetPanchangamData")
    Call<Panchangam> getPanchangamData();

    @POST("DaySchedule/GetDaySchedule")
    Call<GetTempleScheduleResponse> getDaySchedule();

    @POST("TempleAlbum/GetTempleAlbum")
    Call<GetTempleAlbumResponse> getTempleAlbum();

    @POST("Feedback/GetFeedbackDropdown")
    Call<FeedbackCategoriesResponse> getFeedbackDropdown();

    /**
     * Sent as a form body; the field keys are what the server reads, so the Java parameter names
     * can change but these keys cannot.
     */
    @FormUrlEncoded
    @POST("Feedback/SaveFeedbackData")
    Call<FeedbackSubmissionResponse> saveFeedbackData(@Field("Name") String name,
                                                      @Field("Mobile") String phone,
                                                      @Field("EmailId") String email,
                                                      @Field("Category") String category,
                                                      @Field("FeedBack_Type") String feedbackType,
                                                      @Field("FeedBack") String feedback,
                                                      @Field("Created_DateTime") String dateTime,
                                                      @Field("Location") String location);
}
