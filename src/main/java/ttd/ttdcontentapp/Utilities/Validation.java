/*
 * Each public check passes its pattern and error message id to isValid. isValid trims the field
 * and clears any earlier error, then sets an error text and returns false when the field fails.
 */
package ttd.ttdcontentapp.Utilities;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

import ttd.ttdcontentapp.R;

/**
 * Checks a form field, shows the reason on the field when it fails and clears it when it passes.
 * An empty field fails only when it is required.
 */
public class Validation {

    /**
     * Letters A to Z and spaces only, so hyphens, apostrophes and accented letters fail.
     */
    private static final Pattern NAME = Pattern.compile("[a-zA-Z ]+");
    /**
     * Exactly ten digits after trimming, so a leading "+", a country code or inner spaces fail.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\d{10}");

    public static boolean isName(Context context, EditText editText, boolean required) {
        return isValid(context, editText, NAME, R.string.error_name, required);
    }

    public static boolean isPhoneNumber(Context context, EditText editText, boolean required) {
        return isValid(context, editText, PHONE_NUMBER, R.string.error_phone, required);
    }

    public static boolean isEmailAddress(Context context, EditText editText, boolean required) {
        return isValid(context, editText, Patterns.EMAIL_ADDRESS, R.string.error_email, required);
    }

    private static boolean isValid(Context context, EditText editText, Pattern pattern, int errorMessage, boolean required) {
        String text = editText.getText().toString().trim();
        // Clearing first keeps an old message from staying on a field that now passes.
        editText.setError(null);
        if (text.length() == 0) {
            if (required) {
                editText.setError(context.getString(R.string.error_required));
            }
            // An empty optional field passes with no error; an empty required field fails with the
            // required message, not the pattern's.
            return !required;
        }
        // matches() needs the whole trimmed text to fit the pattern, not just a part of it.
        if (!pattern.matcher(text).matches()) {
            editText.setError(context.getString(errorMessage));
            return false;
        }
        return true;
    }
}
