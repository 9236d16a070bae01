package ttd.ttdcontentapp.Fragments.Info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ttd.ttdcontentapp.Components.ApiClient;
import ttd.ttdcontentapp.Constants.ContentAppConfigs;
import ttd.ttdcontentapp.Interfaces.ApiInterface;
import ttd.ttdcontentapp.Models.Feedback;
import ttd.ttdcontentapp.Models.FeedbackCategoriesResponse;
import ttd.ttdcontentapp.Models.FeedbackCategory;
import ttd.ttdcontentapp.Models.FeedbackSubmissionResponse;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;
import ttd.ttdcontentapp.Utilities.NetworkManager;
import ttd.ttdcontentapp.Utilities.Validation;

public class SendYourFeedbackFragment extends Fragment {

    Spinner spinnerFeedbackCategory;

    Button mBtnSubmit = null;
    EditText mEditTxtName = null, mEditTxtPhone = null, mEditTxtFeedback = null, mEditTxtEmail = null, mEditTxtLocation = null;
    RadioGroup mRadioGrpFeedbackType = null;
    private Activity mCurrentActivity = null;
    OnSubmitFeedbackBtnListener mListener = null;
    ProgressBar mProgressBar = null;
    private ArrayList<FeedbackCategory> mFeedbackCategoriesArray = null;

    // Required empty public constructor
    public SendYourFeedbackFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category request is started here, before any view exists, so its reply may arrive
        // before or after onCreateView; initializeView binds a list that came first.
        callGetFeedbackCategories();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is held as an Activity because it is passed as the Context to validation, the
        // adapter and Toasts; a host that is not an Activity throws ClassCastException here.
        mCurrentActivity = (Activity) context;
        try {
            // The host must implement OnSubmitFeedbackBtnListener; otherwise attaching fails at
            // once with a message naming the host, not later on the first submit.
            mListener = (OnSubmitFeedbackBtnListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnSubmitFeedbackBtnListener");
        }
    }

    /**
     * Binds the fetched categories to the spinner. A NullPointerException, such as when the reply
     * lands before onCreateView has set the spinner, is only printed; initializeView binds them
     * then.
     */
    public void setFeedbackCategoriesData(ArrayList<FeedbackCategory> mFeedbackCategoriesArray) {
        try {
            ArrayAdapter<FeedbackCategory> adapter = new ArrayAdapter<>(mCurrentActivity, R.layout.spinner_item_layout, mFeedbackCategoriesArray);
            adapter.setDropDownViewResource(R.layout.view_feedback_spinner_item);
            spinnerFeedbackCategory.setAdapter(adapter);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_send_your_feedback, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Method to initialize Views
     */
    private void initializeView(final View view)
    {
        mEditTxtName = (EditText) view.findViewById(R.id.editTxtName);
        mEditTxtPhone = (EditText) view.findViewById(R.id.editTxtPhoneNumber);
        mEditTxtEmail = (EditText) view.findViewById(R.id.editTxtEmail);
        mEditTxtLocation = (EditText) view.findViewById(R.id.editTxtLocation);
        mEditTxtFeedback = (EditText) view.findViewById(R.id.editTxtFeedback);

        mBtnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        mRadioGrpFeedbackType = (RadioGroup) view.findViewById(R.id.radioGroupSuggestionsComplaints);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        //Name validation
        mEditTxtName.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void afterTextChanged(Editable s) {
                // Name and phone are checked on every edit, so errors show while typing; submit
                // runs the same checks again in isRequiredDataAvailable.
                Validation.isName(mCurrentActivity, mEditTxtName, true);
            }
        });

        //Phone number validation
        mEditTxtPhone.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void afterTextChanged(Editable s) {
                Validation.isPhoneNumber(mCurrentActivity, mEditTxtPhone, true);
            }
        });

        //Email address validation
        mEditTxtEmail.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void afterTextChanged(Editable s) {
                // Email is checked live with the last argument false, unlike name and phone; on
                // submit an empty email passes and only a non-empty one is matched against
                // isValidEmail.
                Validation.isEmailAddress(mCurrentActivity, mEditTxtEmail, false);
            }
        });

        mEditTxtLocation.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void afterTextChanged(Editable s) {

            }
        });

        mEditTxtFeedback.addTextChangedListener(new TextWatcher() {


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void afterTextChanged(Editable s) {

            }
        });

        // Click event for submit button
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (NetworkManager.isNetworkAvailable(mCurrentActivity)) {
                    // The listener is told of the connectivity state on every tap, true when
                    // online and false when offline, before any field is checked.
                    mListener.changeNetworkConnectivityErrorStatus(true);
                    if (isRequiredDataAvailable()) {

                        submitTheFeedback(view);
                    } else {
                        String enterNecessaryInfo = getResources().getString(R.string.enter_necessary_information);
                        // The Snackbar is anchored to relLayoutRoot, so the layout must contain a
                        // view with that id.
                        Snackbar errorSnackBar = Snackbar.make(view.findViewById(R.id.relLayoutRoot), enterNecessaryInfo, Snackbar.LENGTH_SHORT);
                        errorSnackBar.show();
                    }
                }
                else{
                    mListener.changeNetworkConnectivityErrorStatus(false);
                }
            }
        });

        spinnerFeedbackCategory = (Spinner) view.findViewById(R.id.spinnerFeedbackCategory);
        if (mFeedbackCategoriesArray != null && mFeedbackCategoriesArray.size() > 0)
            setFeedbackCategoriesData(mFeedbackCategoriesArray);
    }

    /**
     * Method to check that the Feedback data converts to JSON and send it to the server
     */
    private void submitTheFeedback(View view) {
        /*
         * Create data object of 'Feedback' and add it in JSONArray
         */
        Feedback feedback=createFeedbackObj(view);
        // The JSON string is built only as a check and is not sent; the call goes ahead only when
        // putting the Feedback into a JSONArray did not throw.
        String feedbackInJsonString= null;
        try {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(feedback);
            feedbackInJsonString = jsonArray.toString();
        } catch (Exception e){

        }
        if (feedbackInJsonString != null)
            callSaveFeedbackData(feedback);
    }

    /**
     * Method to create data object of 'Feedback'
     */
    private Feedback createFeedbackObj(View view){
        Feedback feedback= new Feedback();
        feedback.setReporterName(mEditTxtName.getText().toString().trim());
        feedback.setEmailAddress(mEditTxtEmail.getText().toString().trim());
        feedback.setPhoneNumber(mEditTxtPhone.getText().toString().trim());
        // Category is set only once the list has loaded and the spinner has a selection; before
        // that it is left unset. The spinner position indexes the same list the adapter was built
        // from, so the two must stay in the same order.
        if(mFeedbackCategoriesArray!=null && spinnerFeedbackCategory.getSelectedItemPosition()>=0){
            feedback.setCategory(mFeedbackCategoriesArray.get(spinnerFeedbackCategory.getSelectedItemPosition()).getId());
        }
        feedback.setLocation(mEditTxtLocation.getText().toString().trim());
        feedback.setType(getFeedbackType(view));
        feedback.setDetailedFeedback(mEditTxtFeedback.getText().toString().trim());
        // Only weekday, day and month are sent, e.g. "Mon 5 Jan"; no year or time of day.
        feedback.setDateTime(ContentAppUtils.getCurrentDateInCustomFormat("E d MMM"));
        return feedback;
    }

    /**
     * Method to get the type of feedback i.e Suggestions / Complaints
     */
    private String getFeedbackType(View view){
        int radioButtonID = mRadioGrpFeedbackType.getCheckedRadioButtonId();
        View radioButton = view.findViewById(radioButtonID);
        // With nothing checked the id is -1, findViewById gives null and indexOfChild gives -1, so
        // the type is "Complaint". Only the first child of the group maps to "Suggestions".
        int index = mRadioGrpFeedbackType.indexOfChild(radioButton);

        String selType;
        if (index == 0) {
            selType = "Suggestions";

        } else {
            selType = "Complaint";
        }
        return selType;
    }

    /**
     * Method to clear necessary EditText data
     *
     */
    private void clearData() {

        mEditTxtName.setText("");
        mEditTxtPhone.setText("");
        mEditTxtLocation.setText("");
        mEditTxtFeedback.setText("");
        mEditTxtEmail.setText("");

        // Errors are cleared after the texts, since setText("") fires the name, phone and email
        // watchers, which run validation again on the now empty fields.
        mEditTxtName.setError(null);
        mEditTxtPhone.setError(null);
        mEditTxtFeedback.setError(null);
        mEditTxtEmail.setError(null);

        // Resets to the first category; this assumes the spinner has at least one item.
        spinnerFeedbackCategory.setSelection(0);
    }

    /**
     * Method to check if all the required information is available or not
     *
     */
    private boolean isRequiredDataAvailable()
    {
        // Short-circuit order matters: once name fails, phone is not validated, so only the first
        // failing field shows its error. Feedback must be non-empty after trimming; email is
        // optional.
        return ((Validation.isName(mCurrentActivity, mEditTxtName, true))
                && (Validation.isPhoneNumber(mCurrentActivity, mEditTxtPhone, true))
                && (getFeedback().length() > 0)
                && (getEmail().length() > 0 ? isValidEmail(getEmail())
                : true));
    }

    /**
     * Method to get the entered name
     *
     */
    private String getName()
    {
        return mEditTxtName.getText().toString().trim();
    }

    /**
     * Method to get the entered phone
     *
     */
    private String getPhone()
    {
        return mEditTxtPhone.getText().toString().trim();
    }

    /**
     * Method to get the entered feedback
     *
     */
    private String getFeedback()
    {
        return mEditTxtFeedback.getText().toString().trim();
    }

    /**
     * Method to get the entered email id
     *
     */
    private String getEmail()
    {
        return mEditTxtEmail.getText().toString().trim();
    }

    /**
     * Method to get the Feedback categories data from server
     */
    private void callGetFeedbackCategories() {

        ApiInterface apiService =
                ApiClient.getContentServiceClient().create(ApiInterface.class);

        Call<FeedbackCategoriesResponse> call = apiService.getFeedbackDropdown();

        call.enqueue(new Callback<FeedbackCategoriesResponse>() {
            @Override
            public void onResponse(Call<FeedbackCategoriesResponse> call, Response<FeedbackCategoriesResponse> response) {

                FeedbackCategoriesResponse feedbackCategoriesResponse = response.body();
                if(feedbackCategoriesResponse!=null) {
                    // This chain assumes data and feedbackCategories are present whenever the body
                    // is; only the body and the final list are checked for null.
                    mFeedbackCategoriesArray = feedbackCategoriesResponse.data.feedbackCategories.feedbackCategoryArrayList;
                    // An empty list is never bound, so the spinner stays empty and the feedback is
                    // sent without a category.
                    if (mFeedbackCategoriesArray != null && mFeedbackCategoriesArray.size() > 0) {
                        setFeedbackCategoriesData(mFeedbackCategoriesArray);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedbackCategoriesResponse> call, Throwable t) {
                Log.e("Resp" , t.toString());
            }
        });
    }

    /**
     * Method to save the Feedback data to server
     */
    private void callSaveFeedbackData(Feedback feedback) {

        // The button is disabled for the whole request, so double taps cannot send duplicates;
        // both callbacks must enable it again.
        mBtnSubmit.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        String name=feedback.getReporterName();
        String mobile=feedback.getPhoneNumber();
        String emailId=feedback.getEmailAddress();
        String category=feedback.getCategory();
        String feedbackType=feedback.getType();
        String feedbackDetail=feedback.getDetailedFeedback();
        String dateTime=feedback.getDateTime();
        String location=feedback.getLocation();

        ApiInterface apiService =
                ApiClient.getContentServiceClient().create(ApiInterface.class);

        Call<FeedbackSubmissionResponse> call = apiService.saveFeedbackData(name, mobile,
                emailId, category ,feedbackType,feedbackDetail,
                dateTime,location);

        call.enqueue(new Callback<FeedbackSubmissionResponse>() {
            @Override
            public void onResponse(Call<FeedbackSubmissionResponse> call, Response<FeedbackSubmissionResponse> response) {
                mProgressBar.setVisibility(View.GONE);
                mBtnSubmit.setEnabled(true);
                FeedbackSubmissionResponse feedbackSubmissionResponse =response.body();

                if(feedbackSubmissionResponse!=null){
                    // Only the success status code is accepted; the form is cleared only then,
                    // so on any other code or a null body the user's input is kept.
                    if (feedbackSubmissionResponse.status.statusCode.equals(ContentAppConfigs.Status_Code_Feedback_Submission)) {
                        // The reply may come after the user has left the screen, so the strings
                        // come from the activity kept at attach, not from this fragment.
                        Toast.makeText(mCurrentActivity,
                                mCurrentActivity.getResources().getString(R.string.feedback_has_been_submitted), Toast.LENGTH_SHORT)
                                .show();
                        clearData();
                    }

                }
            }

            @Override
            public void onFailure(Call<FeedbackSubmissionResponse> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mBtnSubmit.setEnabled(true);
                Log.e("Resp" , t.toString());
            }
        });
    }

    /**
     * Method to check whether the e-mail ID is valid or not
     *
     * @param mailId mail ID string
     */
    private boolean isValidEmail(String mailId)
    {
        String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        return Pattern.matches(EMAIL_REGEX, mailId);
    }

    public interface OnSubmitFeedbackBtnListener
    {
        /**
         * Called with true when the network is available at submit time and false when it is not.
         */
        void changeNetworkConnectivityErrorStatus(boolean status);
    }

}
