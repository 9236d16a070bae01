/*
 * Robolectric tests for the help screen: a feedback tab that loads categories from a local
 * TempleServer and posts filled-in forms to it, an FAQ tab of expandable answers, and a list of
 * contact rows. Each feedback test starts the server with a JSON body of categories, builds the
 * activity, moves the pager to the feedback page and waits for the category request to be answered
 * before touching any field. The server keeps each accepted post in its feedback list and counts
 * answered requests in answered, and the tests read both after StandIn.settle. stopServer shuts
 * the server down after every test.
 */
package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttd.ttdcontentapp.DiscoverServedDataTest.bound;
import static ttd.ttdcontentapp.DiscoverServedDataTest.text;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import templeserver.TempleServer;
import ttd.ttdcontentapp.Activities.Info.GetHelpActivity;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;
import ttd.ttdcontentapp.Utilities.Validation;

@RunWith(RobolectricTestRunner.class)
public class GetHelpTest {

    /**
     * Set by openFeedbackForm and left null in tests that never start a server, which is why
     * stopServer checks it first.
     */
    private TempleServer server;
    private GetHelpActivity activity;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Kept so a test can take the activity through pause, stop and destroy while a reply is still
     * on its way.
     */
    private ActivityController<GetHelpActivity> controller;

    /** Opens the feedback tab once the categories have loaded. */
    private void openFeedbackForm() throws Exception {
        // Two categories, ids 7 and 9. The spinner starts on the first, so a form sent without a
        // choice carries Category 7, and selecting position 1 sends 9.
        openFeedbackForm("{\"Category_Id\": \"7\", \"Category_Name\": \"Darshan\"}, {\"Category_Id\": \"9\", \"Category_Name\": \"Food\"}");
    }

    private void openFeedbackForm(String categories) throws Exception {
        // The caller's entries are wrapped in the feedbackCategories array; an empty string gives
        // an empty array.
        server = StandIn.start("{\"feedbackCategories\": [" + categories + "]}");
        controller = Robolectric.buildActivity(GetHelpActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewPagerGetHelp)).setCurrentItem(2);
        // One answered request, the category list, must be in before the form is filled, or the
        // spinner would still be empty.
        StandIn.settle(server, 1);
    }

    /**
     * Sets the five text fields. Email and location are fixed here, and the category and feedback
     * type are left to each test.
     */
    private void fill(String name, String phone, String feedback) {
        ((EditText) activity.findViewById(R.id.editTxtName)).setText(name);
        ((EditText) activity.findViewById(R.id.editTxtPhoneNumber)).setText(phone);
        ((EditText) activity.findViewById(R.id.editTxtEmail)).setText("pilgrim@example.org");
        ((EditText) activity.findViewById(R.id.editTxtLocation)).setText("Example Town");
        ((EditText) activity.findViewById(R.id.editTxtFeedback)).setText(feedback);
    }

    private String field(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the string exactly.
     * isShown also requires every ancestor to be visible, so a message inside a hidden layout does
     * not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void sendsTheFeedbackAndClearsTheForm() throws Exception {
        openFeedbackForm();
        fill("Ravi Kumar", "9876543210", "Clean queues");
        ((Spinner) activity.findViewById(R.id.spinnerFeedbackCategory)).setSelection(1);
        activity.findViewById(R.id.radioSuggestions).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        // Checked before settling: the button stays disabled while the post is in flight, and it
        // is enabled again once the reply is handled.
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        // Two answered requests: the category load and this post.
        StandIn.settle(server, 2);

        assertEquals(1, server.feedback.size());
        Map<String, String> sent = server.feedback.get(0);
        assertEquals("Ravi Kumar", sent.get("Name"));
        assertEquals("9876543210", sent.get("Mobile"));
        assertEquals("pilgrim@example.org", sent.get("EmailId"));
        // Spinner position 1 is the second category, and its id 9 is sent, not its name.
        assertEquals("9", sent.get("Category"));
        assertEquals("Suggestions", sent.get("FeedBack_Type"));
        assertEquals("Clean queues", sent.get("FeedBack"));
        assertEquals("Example Town", sent.get("Location"));
        // The date must equal today in the E d MMM pattern, so a Tuesday the 5th of March gives
        // Tue 5 Mar.
        assertEquals(ContentAppUtils.getCurrentDateInCustomFormat("E d MMM"), sent.get("Created_DateTime"));
        assertEquals(activity.getString(R.string.feedback_has_been_submitted), ShadowToast.getTextOfLatestToast());
        // A successful reply clears the form.
        assertEquals("", field(R.id.editTxtName));
        assertEquals("", field(R.id.editTxtFeedback));
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void theFormRebuiltAfterTheCategoriesCameSendsTheChosenOne() throws Exception {
        openFeedbackForm();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPagerGetHelp);
        // Leaving the feedback page and coming back makes the pager rebuild it, so the new spinner
        // must be filled from the categories already loaded.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinnerFeedbackCategory)).getAdapter().getCount());
        fill("Ravi Kumar", "9876543210", "Clean queues");
        activity.findViewById(R.id.btnSubmit).performClick();
        StandIn.settle(server, 2);
        // No selection was made, so the first category, id 7, is sent.
        assertEquals("7", server.feedback.get(0).get("Category"));
    }

    @Test
    public void withNoCategoriesTheFormIsSentWithoutOne() throws Exception {
        // An empty feedbackCategories array leaves the spinner with nothing to choose.
        openFeedbackForm("");
        fill("Ravi Kumar", "9876543210", "Clean queues");
        activity.findViewById(R.id.btnSubmit).performClick();
        StandIn.settle(server, 2);
        // Without a category nothing reaches the server's feedback list, and the typed name is not
        // cleared.
        assertTrue(server.feedback.isEmpty());
        assertEquals("Ravi Kumar", field(R.id.editTxtName));
    }

    @Test
    public void aReplyAfterTheScreenIsLeftStillSaysTheFeedbackWasSent() throws Exception {
        openFeedbackForm();
        fill("Ravi Kumar", "9876543210", "Clean queues");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The post is answered before the activity is torn down. The settle that follows delivers
        // the reply to a destroyed screen, which must still show the submitted toast.
        StandIn.awaitAnswers(server, 2);
        controller.pause().stop().destroy();
        StandIn.settle(server, 2);
        assertEquals(activity.getString(R.string.feedback_has_been_submitted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingDataRefusedAnswersAndOfflineSubmitsSendNothingOrKeepTheForm() throws Exception {
        openFeedbackForm();
        // With an empty name the screen shows the necessary-information message and marks the name
        // field with an error.
        fill("", "9876543210", "Clean queues");
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.enter_necessary_information)));
        assertNotNull(((EditText) activity.findViewById(R.id.editTxtName)).getError());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // Removing the active network makes the activity treat the device as offline. The original
        // info is kept so it can be restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fill("Ravi", "9876543210", "Clean queues");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoInternet).getVisibility());
        // The pause gives any request that did go out time to be answered. A count of 1, only the
        // categories, shows that neither the invalid submit nor the offline submit reached the
        // server.
        Thread.sleep(300);
        assertEquals(1, server.answered.get());

        // The server no longer knows the chosen category and answers StatusCode 1.
        server.data.getAsJsonArray("feedbackCategories").remove(0);
        // Back online, the no-internet notice is hidden again on submit.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoInternet).getVisibility());
        StandIn.settle(server, 2);
        // The StatusCode 1 reply records nothing and leaves the name and the feedback as typed.
        assertTrue(server.feedback.isEmpty());
        assertEquals("Ravi", field(R.id.editTxtName));
        assertEquals("Clean queues", field(R.id.editTxtFeedback));
    }

    @Test
    public void validationRules() {
        // All checks share one EditText, so an error set by a failing rule can be read back
        // through getError.
        Context context = RuntimeEnvironment.getApplication();
        EditText field = new EditText(context);
        field.setText("");
        // A required empty name fails with error_required. An optional empty email passes and
        // clears the error left by the name check.
        assertFalse(Validation.isName(context, field, true));
        assertEquals(context.getString(R.string.error_required), field.getError().toString());
        assertTrue(Validation.isEmailAddress(context, field, false));
        assertNull(field.getError());
        // A digit makes the name invalid; letters with a space pass.
        field.setText("Ravi 2");
        assertFalse(Validation.isName(context, field, true));
        field.setText("Ravi Kumar");
        assertTrue(Validation.isName(context, field, true));
        // Nine digits fail with error_phone, and ten digits pass.
        field.setText("987654321");
        assertFalse(Validation.isPhoneNumber(context, field, true));
        assertEquals(context.getString(R.string.error_phone), field.getError().toString());
        field.setText("9876543210");
        assertTrue(Validation.isPhoneNumber(context, field, true));
        // The address without a top-level domain fails, and the one ending in .org passes.
        field.setText("pilgrim@example");
        assertFalse(Validation.isEmailAddress(context, field, false));
        field.setText("pilgrim@example.org");
        assertTrue(Validation.isEmailAddress(context, field, false));
    }

    @Test
    public void faqAnswersAndContactRows() {
        // No server is started here; only the FAQ and contact tabs are checked.
        activity = Robolectric.buildActivity(GetHelpActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPagerGetHelp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView faq = (ExpandableListView) activity.findViewById(R.id.expandableListFAQ);
        ExpandableListAdapter adapter = faq.getExpandableListAdapter();
        assertTrue(adapter.getGroupCount() >= 16);

        // Group 5 drawn as expanded has its arrow icon selected. Redrawing the same view as
        // collapsed unselects it.
        View question = adapter.getGroupView(5, true, null, faq);
        assertTrue(question.findViewById(R.id.icon_expanded).isSelected());
        assertFalse(adapter.getGroupView(5, false, question, faq).findViewById(R.id.icon_expanded).isSelected());
        // The answer for group 5 is bound twice onto one view and must still hold exactly one
        // table row, so a rebind replaces the row instead of adding to it. This answer uses the
        // table and hides text_view_ans1.
        View answer = adapter.getChildView(5, 0, true, null, faq);
        answer = adapter.getChildView(5, 0, true, answer, faq);
        assertEquals(1, ((LinearLayout) answer.findViewById(R.id.llTable)).getChildCount());
        assertEquals(View.GONE, answer.findViewById(R.id.text_view_ans1).getVisibility());
        // Reusing that view for answer 9, a plain text answer, hides the table and shows the text.
        // Answer 0 hides the text again.
        answer = adapter.getChildView(9, 0, true, answer, faq);
        assertEquals(View.GONE, answer.findViewById(R.id.llTable).getVisibility());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.text_view_ans1).getVisibility());
        assertEquals(View.GONE, adapter.getChildView(0, 0, true, answer, faq).findViewById(R.id.text_view_ans1).getVisibility());

        RecyclerView contact = (RecyclerView) activity.findViewById(R.id.contactUs);
        // Three contact rows: a heading at position 0 and the call center row at 1.
        assertEquals(3, contact.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.call_center), text(bound(contact, 1), R.id.txtInfo));
        assertEquals(activity.getString(R.string.you_can_reach_us_here), text(bound(contact, 0), R.id.textview_darshanamsevainfo_heading));
    }
}
