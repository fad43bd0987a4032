/*
 * Settings screen for the launcher password and fingerprint options. Checkbox clicks open a
 * password prompt that first clears passwordConfirmed; checkPassword sets it, and the prompt's
 * dismiss handler reads it to keep or revert the box and refresh cached state. The hidden apps
 * entry opens HideAppsActivity in one of three ways: directly, after a fingerprint match, or after
 * a password dialog, chosen by two flags cached in onCreateView. Passwords are compared and stored
 * as strings through SettingsPreferenceProvider, and many paths cast preferenceProvider and
 * fingerprintManager to their concrete types.
 */
package com.google.android.gms.dynamic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import com.tools.winlauncher.R;
import com.selsalor.computerlauncher.activity.HideAppsActivity;
import com.selsalor.computerlauncher.activity.HomeActivity;

import java.util.Objects;

public class SecurityPreferenceFragment extends BasePreferenceFragment {
    /**
     * Created in onCreateView and cast to BiometricAuthenticator wherever it is used, so it is
     * null until that method has run.
     */
    public FingerprintAuthenticator fingerprintManager;
    /**
     * Title, description and cancel text of the biometric prompt for the hidden apps entry, built
     * in onCreateView.
     */
    public FingerprintSupport.PromptInfo fingerprintPrompt;
    /**
     * Cleared when an option prompt opens, set by checkPassword, and read by the dismiss handlers
     * to keep or revert the checkbox.
     */
    public boolean passwordConfirmed = false;
    /**
     * True only when a password is stored and the hidden-apps password option is on; set in
     * onCreateView and again after a confirmed mode 2 password prompt.
     */
    public boolean hiddenAppsPasswordEnabled = false;
    /**
     * Copied from settings in onCreateView and after a confirmed mode 2 fingerprint prompt; it
     * selects the fingerprint path for the hidden apps entry.
     */
    public boolean hiddenAppsFingerprintEnabled = false;

    /**
     * Has the DialogInterface.OnClickListener signature; the button id is not read.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public int getXmlResource() {
        return R.xml.pref_secure;
    }

    @Override
    public boolean shouldShowInTaskBar() {
        return true;
    }

    // mode 1 sets a first password, mode 2 changes an existing one after checking the old one
    public void savePassword(int mode, AppCompatEditText newPasswordInput, AppCompatEditText confirmPasswordInput, AppCompatEditText oldPasswordInput, DialogInterface dialog, int which) {
        // First password: both fields must be filled and must be equal.
        if(mode == 1) {
            // requireNonNull throws if a field has no Editable.
            String password = Objects.requireNonNull(newPasswordInput.getText()).toString();
            String confirmation = Objects.requireNonNull(confirmPasswordInput.getText()).toString();
            if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmation)) {
                // Any exception in this block is swallowed and no message is shown.
                try {
                    // Example: "1234" and "1234" store "1234"; "1234" and "124" only show
                    // password_not_match.
                    if(password.equals(confirmation)) {
                        this.preferenceProvider.putString(R.string.pref_pass_word_save, confirmation);
                        Toast.makeText(this.getContext(), R.string.password_save, Toast.LENGTH_LONG).show();
                        // The refresh is skipped when no home activity instance exists.
                        if(HomeActivity.instance != null) {
                            HomeActivity.instance.refreshPasswordState();
                        }

                        return;
                    }

                    Toast.makeText(this.getContext(), R.string.password_not_match, Toast.LENGTH_LONG).show();
                }
                catch(Exception ignored) {
                }

                return;
            }

            Toast.makeText(this.getContext(), R.string.fill_blank, Toast.LENGTH_LONG).show();
            return;
        }

        // Modes other than 1 and 2 do nothing.
        if(mode != 2) {
            return;
        }

        String oldPassword = Objects.requireNonNull(oldPasswordInput.getText()).toString();
        String password = Objects.requireNonNull(newPasswordInput.getText()).toString();
        String confirmation = Objects.requireNonNull(confirmPasswordInput.getText()).toString();
        // Change: all three fields must be filled, otherwise fill_blank is shown.
        if(!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmation)) {
            // The cast relies on createSettingsProvider having produced a
            // SettingsPreferenceProvider.
            SettingsPreferenceProvider provider = (SettingsPreferenceProvider)this.preferenceProvider;
            // The old password is checked first, so a wrong one stops the change even when the new
            // pair matches: with "1234" stored, an old entry of "1111" gives
            // password_not_match_old.
            if(!provider.getPassword().equals(oldPassword)) {
                Toast.makeText(this.getContext(), R.string.password_not_match_old, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                // Only now is the new pair compared; on a match the stored value is replaced by
                // the confirmation.
                if(password.equals(confirmation)) {
                    provider.putString(R.string.pref_pass_word_save, confirmation);
                    Toast.makeText(this.getContext(), R.string.password_save, Toast.LENGTH_LONG).show();
                    if(HomeActivity.instance != null) {
                        HomeActivity.instance.refreshPasswordState();
                    }

                    return;
                }

                Toast.makeText(this.getContext(), R.string.password_not_match, Toast.LENGTH_LONG).show();
            }
            catch(Exception ignored) {
            }

            return;
        }

        Toast.makeText(this.getContext(), R.string.fill_blank, Toast.LENGTH_LONG).show();
    }

    /**
     * Needs an attached activity. SHOW_IMPLICIT marks the request as not made explicitly by the
     * user, so the system may decline it.
     */
    public void showKeyboard(AppCompatEditText input) {
        Objects.requireNonNull((InputMethodManager)Objects.requireNonNull(this.getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preference fingerprintHidePref;
        Preference fingerprintPref;
        // An empty stored password makes this false whatever the option says.
        this.hiddenAppsPasswordEnabled = !TextUtils.isEmpty(SettingsPreferenceProvider.getInstance().getPassword()) && SettingsPreferenceProvider.getInstance().isHiddenAppsPasswordEnabled();
        // Unlike the line above, this flag is taken with no password check.
        this.hiddenAppsFingerprintEnabled = SettingsPreferenceProvider.getInstance().isHiddenAppsFingerprintEnabled();
        Context context = Objects.requireNonNull(this.getContext());
        FingerprintSupport.Factory biometricManager = new FingerprintSupport.Factory(context);
        // Built on every view creation, replacing any earlier authenticator.
        this.fingerprintManager = new BiometricAuthenticator(biometricManager.create());
        FingerprintSupport.PromptInfo.Builder promptBuilder = new FingerprintSupport.PromptInfo.Builder(this);
        promptBuilder.title = promptBuilder.getText(R.string.finger_print_title);
        promptBuilder.description = promptBuilder.getText(R.string.finger_print_contain);
        promptBuilder.negativeButtonText = promptBuilder.getText(android.R.string.cancel);
        this.fingerprintPrompt = promptBuilder.build();
        // Both lookups give null when no preference screen exists yet, because this runs before
        // super.onCreateView.
        if(this.screenHolder == null || this.screenHolder.getPreferenceScreen() == null) {
            fingerprintPref = null;
        }
        else {
            fingerprintPref = this.screenHolder.getPreferenceScreen().findPreference("pref_enable_finger_print");
        }

        if(this.screenHolder == null || this.screenHolder.getPreferenceScreen() == null) {
            fingerprintHidePref = null;
        }
        else {
            fingerprintHidePref = this.screenHolder.getPreferenceScreen().findPreference("pref_enable_finger_print_hide");
        }

        // Both checkboxes are disabled only when the hardware is missing and both were found; if
        // either lookup failed, neither is touched.
        if(!((BiometricAuthenticator)this.fingerprintManager).fingerprintSupport.isHardwareAvailable() && fingerprintPref != null && fingerprintHidePref != null) {
            fingerprintPref.setEnabled(false);
            fingerprintHidePref.setEnabled(false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Dispatches on the clicked preference's key resource. Returns true for the change-password
     * and hidden-apps entries and null on every other path.
     */
    @Override
    public Boolean handleGlanceClick(Preference preference, String key, int keyResId) {
        // With no stored password this opens a first-password dialog (mode 1); otherwise it opens
        // the change dialog with the old-password field (mode 2).
        if(keyResId == R.string.pref_change_pass_word) {
            if(TextUtils.isEmpty(((SettingsPreferenceProvider)this.preferenceProvider).getPassword())) {
                this.showSetPasswordDialog(1);
            }
            else {
                this.showSetPasswordDialog(2);
            }

            return true;
        }
        else if(keyResId == R.string.pref_enable_pass_word) {
            // The stored value at click time is passed to the dismiss handler, which sets the box
            // to its negation if no password is confirmed. With no stored password, no prompt
            // appears.
            boolean enabled = this.preferenceProvider.getBoolean(R.string.pref_enable_pass_word, false);
            if(!TextUtils.isEmpty(((SettingsPreferenceProvider)this.preferenceProvider).getPassword())) {
                this.showPasswordOptionDialog(enabled, ((CheckBoxPreference)preference), 1);
            }
        }
        else if(keyResId == R.string.pref_enable_finger_print) {
            // When canAuthenticate is false, the box is unchecked and an enrolment hint is shown.
            // When it is true, a password prompt guards the change, but only if a password exists.
            if(((BiometricAuthenticator)this.fingerprintManager).canAuthenticate()) {
                if(!TextUtils.isEmpty(((SettingsPreferenceProvider)this.preferenceProvider).getPassword())) {
                    this.showFingerprintPasswordDialog(((CheckBoxPreference)preference), 1);
                }
            }
            else {
                Toast.makeText(this.getContext(), R.string.explore_finger_print_enroll, Toast.LENGTH_SHORT).show();
                ((CheckBoxPreference)preference).setChecked(false);
            }
        }
        else if(keyResId == R.string.pref_enable_pass_word_hide) {
            // Same flow as the password option, applied to hidden apps as mode 2.
            boolean enabled = ((SettingsPreferenceProvider)this.preferenceProvider).isHiddenAppsPasswordEnabled();
            if(!TextUtils.isEmpty(((SettingsPreferenceProvider)this.preferenceProvider).getPassword())) {
                this.showPasswordOptionDialog(enabled, ((CheckBoxPreference)preference), 2);
            }
        }
        else if(keyResId != R.string.pref_enable_finger_print_hide) {
            if(keyResId == R.string.pref_key__hidden_apps) {
                // Trace: with both flags off the list opens at once; with the password flag on and
                // the fingerprint flag off, control falls through to the password dialog.
                if(!this.hiddenAppsFingerprintEnabled) {
                    if(!this.hiddenAppsPasswordEnabled) {
                        Intent intent = new Intent(this.getActivity(), HideAppsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        this.startActivity(intent);
                        return true;
                    }
                }
                else if(this.fingerprintManager != null && ((BiometricAuthenticator)this.fingerprintManager).canAuthenticate() && ((BiometricAuthenticator)this.fingerprintManager).isHardwareAvailable()) {
                    ((BiometricAuthenticator)this.fingerprintManager).createPrompt(this.fingerprintPrompt).authenticate(new FingerprintObserver() {
                        @Override
                        public void onComplete() {
                        }

                        // Only a SUCCESS status opens the list. onComplete and onError do nothing,
                        // so a failed or cancelled scan leaves the screen as it is.
                        @Override
                        public void onResult(Object result) {
                            if(((FingerprintSupport.AuthResult)result).status == FingerprintSupport.AuthStatus.SUCCESS) {
                                Intent intent = new Intent(SecurityPreferenceFragment.this.getActivity(), HideAppsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                SecurityPreferenceFragment.this.startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                        }
                    });
                    // Returns at once; the list opens later, from the callback.
                    return true;
                }

                // Reached when the fingerprint flag is on but authentication is unavailable, or
                // when only the password flag is on.
                this.showHiddenAppsPasswordDialog();
                return true;
            }
        }
        else if(((BiometricAuthenticator)this.fingerprintManager).canAuthenticate()) {
            if(!TextUtils.isEmpty(((SettingsPreferenceProvider)this.preferenceProvider).getPassword())) {
                this.showFingerprintPasswordDialog(((CheckBoxPreference)preference), 2);
            }
        }
        else {
            Toast.makeText(this.getContext(), R.string.explore_finger_print_enroll, Toast.LENGTH_SHORT).show();
            ((CheckBoxPreference)preference).setChecked(false);
        }

        return null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        super.onSharedPreferenceChanged(preferences, key);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Mode 1 hides the old-password field, but all three fields still go to the OK listener
     * together with the mode.
     */
    public final void showSetPasswordDialog(int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(Objects.requireNonNull(this.getContext()).getString(R.string.explore_change_pass_word));
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.include_add_password, null);
        AppCompatEditText oldPasswordInput = (AppCompatEditText)view.findViewById(R.id.edt_pw_0);
        AppCompatEditText newPasswordInput = (AppCompatEditText)view.findViewById(R.id.edt_pw_1);
        AppCompatEditText confirmPasswordInput = (AppCompatEditText)view.findViewById(R.id.edt_pw_2);
        if(mode == 1) {
            oldPasswordInput.setVisibility(View.GONE);
        }

        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new ChangePasswordOkListener(this, mode, newPasswordInput, confirmPasswordInput, oldPasswordInput));
        builder.setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE);
        builder.show();
    }

    /**
     * Reuses the existing provider through a cast, which would throw ClassCastException for a
     * provider of another type. Otherwise it builds a new SettingsPreferenceProvider, the type
     * every cast in this class expects.
     */
    @Override
    public PreferenceProvider createSettingsProvider(Context context) {
        if(this.preferenceProvider != null) {
            return (SettingsPreferenceProvider)this.preferenceProvider;
        }

        return new SettingsPreferenceProvider(context);
    }

    /**
     * Sets passwordConfirmed by comparing the input with the stored password; the dialog and
     * button id are not read.
     */
    public void checkPassword(AppCompatEditText input, DialogInterface dialog, int which) {
        String password = Objects.requireNonNull(input.getText()).toString();
        // Empty input shows the mismatch toast but leaves passwordConfirmed as it was; the prompts
        // reset it to false when they open.
        if(TextUtils.isEmpty(password)) {
            Toast.makeText(this.getContext(), R.string.password_not_match, Toast.LENGTH_LONG).show();
            return;
        }

        // Any exception here leaves the flag unchanged and shows nothing.
        try {
            if(!((SettingsPreferenceProvider)this.preferenceProvider).getPassword().equals(password)) {
                Toast.makeText(this.getContext(), R.string.password_not_match, Toast.LENGTH_LONG).show();
                this.passwordConfirmed = false;
            }
            else {
                this.passwordConfirmed = true;
            }
        }
        catch(Exception ignored) {
        }
    }

    /**
     * Password prompt for the hidden apps list, with a numeric, masked input.
     */
    public final void showHiddenAppsPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(Objects.requireNonNull(this.getContext()).getString(R.string.explore_enter_pass_word_sum));
        View view = LayoutInflater.from(Objects.requireNonNull(this.getContext())).inflate(R.layout.include_edittext_view, null);
        AppCompatEditText input = (AppCompatEditText)view.findViewById(R.id.edt_input);
        input.setHint(Objects.requireNonNull(this.getContext()).getString(R.string.explore_enter_pass_word));
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new HiddenAppsPasswordOkListener(this, input));
        builder.setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE);
        AlertDialog dialog = builder.create();
        // The focus listener is set before requestFocus so that the focus change reaches it and
        // posts the keyboard task.
        input.setOnFocusChangeListener(new PasswordFocusListener(this, input));
        input.requestFocus();
        dialog.show();
    }

    /**
     * Posts the keyboard task on every focus change, whether focus is gained or lost. View.post
     * holds the task until the field is attached, which matters because focus is requested before
     * the dialog shows.
     */
    public void onPasswordFocusChanged(AppCompatEditText input, View view, boolean hasFocus) {
        ShowKeyboardTask showKeyboard = new ShowKeyboardTask(this, input);
        input.post(showKeyboard);
    }

    public final void showFingerprintPasswordDialog(CheckBoxPreference preference, int mode) {
        // Cleared first so that a confirmation from an earlier prompt cannot count for this one.
        this.passwordConfirmed = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(Objects.requireNonNull(this.getContext()).getString(R.string.explore_enter_pass_word_sum));
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.include_edittext_view, null);
        AppCompatEditText input = (AppCompatEditText)view.findViewById(R.id.edt_input);
        input.setHint(this.getContext().getString(R.string.explore_enter_pass_word));
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new CheckPasswordListener(this, input));
        builder.setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE);
        // A dismiss listener runs on OK, Cancel and back alike, so the keep-or-revert step covers
        // every way the prompt closes.
        builder.setOnDismissListener(new FingerprintPasswordDismissListener(this, mode, preference));
        builder.show();
    }

    /**
     * Unconfirmed: rereads the stored fingerprint flag for the mode and sets the box to its
     * negation, so a stored true gives an unchecked box. Confirmed: mode 1 re-initialises
     * fingerprint on a running home activity, and mode 2 refreshes the cached flag.
     */
    public void onFingerprintPasswordDialogDismissed(int mode, CheckBoxPreference preference, DialogInterface dialog) {
        if(!this.passwordConfirmed) {
            boolean enabled;
            if(mode == 1) {
                enabled = this.preferenceProvider.getBoolean(R.string.pref_enable_finger_print, false);
            }
            else {
                // Unknown modes change nothing.
                if(mode != 2) {
                    return;
                }

                enabled = ((SettingsPreferenceProvider)this.preferenceProvider).isHiddenAppsFingerprintEnabled();
            }

            preference.setChecked(!enabled);
        }
        else if(mode == 1) {
            HomeActivity activity = HomeActivity.instance;
            if(activity != null) {
                activity.initFingerprint();
            }
        }
        else if(mode == 2) {
            this.hiddenAppsFingerprintEnabled = ((SettingsPreferenceProvider)this.preferenceProvider).isHiddenAppsFingerprintEnabled();
        }
    }

    /**
     * Same prompt as the fingerprint one, but its dismiss handler uses the value read at click
     * time instead of rereading it.
     */
    public final void showPasswordOptionDialog(Boolean enabled, CheckBoxPreference preference, int mode) {
        this.passwordConfirmed = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(Objects.requireNonNull(this.getContext()).getString(R.string.explore_enter_pass_word_sum));
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.include_edittext_view, null);
        AppCompatEditText input = (AppCompatEditText)view.findViewById(R.id.edt_input);
        input.setHint(this.getContext().getString(R.string.explore_enter_pass_word));
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new CheckPasswordListener(this, input));
        builder.setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE);
        builder.setOnDismissListener(new PasswordOptionDismissListener(this, preference, enabled, mode));
        builder.show();
    }

    /**
     * Unconfirmed: the box gets the negation of the click-time value. Confirmed: mode 1 refreshes
     * the home password state, and mode 2 recomputes the cached hidden-apps password flag with the
     * rule from onCreateView.
     */
    public void onPasswordOptionDialogDismissed(CheckBoxPreference preference, Boolean enabled, int mode, DialogInterface dialog) {
        boolean hideEnabled;
        if(!this.passwordConfirmed) {
            preference.setChecked(!enabled);
            return;
        }

        if(mode == 1) {
            HomeActivity.holder.getInstance().refreshPasswordState();
            return;
        }

        if(mode != 2) {
            return;
        }

        if(TextUtils.isEmpty(SettingsPreferenceProvider.getInstance().getPassword()) || !SettingsPreferenceProvider.getInstance().isHiddenAppsPasswordEnabled()) {
            hideEnabled = false;
        }
        else {
            hideEnabled = true;
        }

        this.hiddenAppsPasswordEnabled = hideEnabled;
    }

    /**
     * Opens the hidden apps list only when the input equals the stored password. Empty input and
     * mismatches show password_not_match, and exceptions are swallowed.
     */
    public void openHiddenAppsIfPasswordMatches(AppCompatEditText input, DialogInterface dialog, int which) {
        String password = Objects.requireNonNull(input.getText()).toString();
        if(!TextUtils.isEmpty(password)) {
            try {
                if(SettingsPreferenceProvider.getInstance().getPassword().equals(password)) {
                    Intent intent = new Intent(this.getActivity(), HideAppsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    this.startActivity(intent);
                }
                else {
                    Toast.makeText(Objects.requireNonNull(this.getContext()), R.string.password_not_match, Toast.LENGTH_LONG).show();
                }
            }
            catch(Exception ignored) {
            }

            return;
        }

        Toast.makeText(Objects.requireNonNull(this.getContext()), R.string.password_not_match, Toast.LENGTH_LONG).show();
    }
}
