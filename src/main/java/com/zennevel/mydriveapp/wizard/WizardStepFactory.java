/*
 * Builds the wizard's screens from configuration. getSteps reads the ordered key list
 * "application.settings.wizard_sequence" and turns each key into a step through createStep. It
 * keeps the result in a field, so every later call returns that same list. Each create method
 * reads that screen's translated texts through ConfigLoader, using keys prefixed with the screen
 * key, and for input screens also reads the regex and input type; the phone number screen reads
 * typed settings and translation objects instead. Keys without a case are dropped, so the built
 * list keeps configuration order minus unknown entries.
 */
package com.zennevel.mydriveapp.wizard;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.WizardPhoneNumberSettings;
import com.zennevel.config.WizardPhoneNumberTranslations;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.wizard.activation.ActivationStep;
import com.zennevel.mydriveapp.wizard.contractid.ContractIdStep;
import com.zennevel.mydriveapp.wizard.installbeacon.InstallBeaconStep;
import com.zennevel.mydriveapp.wizard.pairbeacon.PairBeaconStep;
import com.zennevel.mydriveapp.wizard.pairedbeacon.PairedBeaconStep;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumberStep;
import com.zennevel.mydriveapp.wizard.phonenumberverification.PhoneNumberVerificationStep;
import com.zennevel.mydriveapp.wizard.ready.ReadyModel;
import com.zennevel.mydriveapp.wizard.requestbluetooth.BluetoothRequestStep;
import com.zennevel.mydriveapp.wizard.termsandconditions.TermsAndConditionsStep;
import com.zennevel.mydriveapp.wizard.welcome.WelcomeProfile;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

class WizardStepFactory implements WizardStepsSource {

    private final Context context;

    /**
     * Null until the first getSteps call; afterwards it holds the built list for the rest of this
     * factory's lifetime.
     */
    private List<WizardStep> steps;

    WizardStepFactory(Context context) {
        this.context = context;
    }

    @Override
    public List<WizardStep> getSteps(WizardState state) {
        // Cache steps
        if (steps == null) {
            // Only the state passed on the first call is used. Later calls with a different
            // WizardState get the list built earlier, so the welcome step keeps its first isFirst
            // value. Every caller also receives this one list instance.
            steps = loadSteps(state);
        }

        return steps;
    }

    /**
     * Walks the configured keys in order. For example, the sequence welcome, an unknown key, ready
     * yields a two-element list: the welcome step, then the ready step.
     */
    private List<WizardStep> loadSteps(WizardState state) {
        List<WizardStep> steps = new LinkedList<>();

        for (String stepKey : readStepKeys()) {
            WizardStep step = createStep(stepKey, state);

            // createStep returns null for unrecognised keys; skipping them here keeps nulls out of
            // the list.
            if (step != null) {
                steps.add(step);
            }
        }

        return steps;
    }

    private List<String> readStepKeys() {
        // Arrays.asList wraps the configured array as a fixed-size list view, read once per load.
        return Arrays.asList(ConfigLoader.getStringArray(context, "application.settings.wizard_sequence"));
    }

    private WizardStep createStep(String key, WizardState state) {
        // Dispatches on the exact configured key, which is case-sensitive; each case passes the
        // key on so the built step is created with its own key.
        switch (key) {
        case "wizard_welcome_screen":
            // The welcome step is the only one that receives the WizardState, as its firstStep
            // flag.
            return createWelcomeStep(key, state.isFirst());

        case "wizard_request_bluetooth_screen":
            return createBluetoothStep(key);

        case "wizard_terms_and_conditions_screen":
            return createTermsStep(key);

        case "wizard_install_beacon_screen":
            return createInstallBeaconStep(key);

        case "wizard_contract_id_screen":
            return createContractIdStep(key);

        case "wizard_pair_beacon_screen":
            return createPairBeaconStep(key);

        case "wizard_pair_beacon_successful_screen":
            return createPairedBeaconStep(key);

        case "wizard_phone_number_screen":
            return createPhoneNumberStep(key);

        case "wizard_phone_number_verification_screen":
            return createPhoneNumberVerificationStep(key);

        case "wizard_ready_screen":
            return createReadyStep(key);

        case "wizard_activation_screen":
            return createActivationStep(key);

        case "wizard_error_no_data_screen":
            return createNoDataErrorStep(key);

        case "wizard_error_contract_id_screen":
            return createContractIdErrorStep(key);

        // Any other key, such as one for a screen with no case here, yields null.
        default:
            return null;
        }
    }

    /**
     * Reads four welcome texts, including a cancel button title, and passes firstStep through
     * unchanged.
     */
    private WelcomeProfile createWelcomeStep(String key, boolean firstStep) {
        String title = ConfigLoader.getString(context, "wizard_welcome_screen.translations.title");
        String detail = ConfigLoader.getString(context, "wizard_welcome_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_welcome_screen.translations.button_title");
        String cancelButton = ConfigLoader.getString(context, "wizard_welcome_screen.translations.cancel_button_title");

        return new WelcomeProfile(key, title, detail, button, cancelButton, firstStep);
    }

    private BluetoothRequestStep createBluetoothStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_request_bluetooth_screen.translations.title");
        String detail = ConfigLoader.getString(context, "wizard_request_bluetooth_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_request_bluetooth_screen.translations.button_title");

        // String.replace swaps every literal "#{app_name}" in the detail for the app_name string
        // resource; a detail without the placeholder passes through unchanged.
        detail = detail.replace("#{app_name}", context.getString(R.string.app_name));

        return new BluetoothRequestStep(key, title, detail, button);
    }

    /**
     * The terms screen gets a title, detail and button title, with no placeholder substitution.
     */
    private TermsAndConditionsStep createTermsStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_terms_and_conditions_screen.translations.title");
        String detail = ConfigLoader.getString(context, "wizard_terms_and_conditions_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_terms_and_conditions_screen.translations.button_title");

        return new TermsAndConditionsStep(key, title, detail, button);
    }

    /**
     * The install screen reads a subtitle in addition to the title, detail and button.
     */
    private InstallBeaconStep createInstallBeaconStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_install_beacon_screen.translations.title");
        String subtitle = ConfigLoader.getString(context, "wizard_install_beacon_screen.translations.subtitle");
        String detail = ConfigLoader.getString(context, "wizard_install_beacon_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_install_beacon_screen.translations.button_title");

        return new InstallBeaconStep(key, title, subtitle, detail, button);
    }

    /**
     * Besides its texts, this screen reads the input regex as a raw string and the input type,
     * which the step receives already parsed.
     */
    private ContractIdStep createContractIdStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_contract_id_screen.translations.title");
        String detail = ConfigLoader.getString(context, "wizard_contract_id_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_contract_id_screen.translations.button_title");
        String inputHint = ConfigLoader.getString(context, "wizard_contract_id_screen.translations.input_hint");
        String inputError = ConfigLoader.getString(context, "wizard_contract_id_screen.translations.input_error");

        String inputRegex = ConfigLoader.getString(context, "wizard_contract_id_screen.settings.input_regex");
        String inputType = ConfigLoader.getString(context, "wizard_contract_id_screen.settings.input_type");

        // The configured type goes through parseInputType, so any value other than phone_number,
        // number or text becomes TEXT. The constructor argument order puts inputHint and
        // inputError before button.
        return new ContractIdStep(key, title, detail, inputHint, inputError, button, inputRegex, WizardInputType.parseInputType(inputType));
    }

    /**
     * Only the title and detail come from the pair screen's own keys.
     */
    private PairBeaconStep createPairBeaconStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_pair_beacon_screen.translations.title");
        String detail = ConfigLoader.getString(context, "wizard_pair_beacon_screen.translations.detail");

        // The hint, footer and button are read from the wizard_error_beacon_not_found_screen keys,
        // so editing that screen's texts changes this step. That key has no case of its own in
        // createStep.
        String hint = ConfigLoader.getString(context, "wizard_error_beacon_not_found_screen.translations.title");
        String footer = ConfigLoader.getString(context, "wizard_error_beacon_not_found_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_error_beacon_not_found_screen.translations.button_title");

        return new PairBeaconStep(key, title, detail, hint, footer, button);
    }

    /**
     * The success screen needs only a title and a button title.
     */
    private PairedBeaconStep createPairedBeaconStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_pair_beacon_successful_screen.translations.title");
        String button = ConfigLoader.getString(context, "wizard_pair_beacon_successful_screen.translations.button_title");

        return new PairedBeaconStep(key, title, button);
    }

    private PhoneNumberStep createPhoneNumberStep(String key) {
        // Unlike the other screens, the texts and input regex come from typed
        // WizardPhoneNumberSettings and WizardPhoneNumberTranslations objects built from the
        // context.
        final WizardPhoneNumberSettings settings = new WizardPhoneNumberSettings(context);
        final WizardPhoneNumberTranslations translations = new WizardPhoneNumberTranslations(context);

        // Groups the four confirmation texts in this argument order: title, phone number format,
        // subtitle, back button text.
        final PhoneNumberStep.ConfirmationText confirmation = new PhoneNumberStep.ConfirmationText(
            translations.getConfirmationTitle(),
            translations.getConfirmationPhoneNumberFormat(),
            translations.getConfirmationSubtitle(),
            translations.getConfirmationBackButtonText()
        );

        // Groups the country picker dialog's title and search hint.
        final PhoneNumberStep.CountryPickerText format = new PhoneNumberStep.CountryPickerText(
            translations.getPickerDialogTitle(),
            translations.getPickerDialogSearchHint()
        );

        // The phone number step takes no input type; only the regex comes from settings.
        return new PhoneNumberStep(
            key,
            translations.getTitle(),
            translations.getDetail(),
            translations.getInputHint(),
            translations.getInputError(),
            translations.getButtonTitle(),
            settings.getInputRegex(),
            format,
            confirmation
        );
    }

    /**
     * Reads the title and detail, the wrong-number and send-again button texts, the send error
     * text, the input hint and error, and then the regex and input type.
     */
    private PhoneNumberVerificationStep createPhoneNumberVerificationStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.title");
        String detail = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.detail");

        String wrongPhoneNumberButton = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.wrong_phone_number");
        String sendAgainButton = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.send_again");
        String sendAgainError = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.send_error");

        String inputHint = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.input_hint");
        String inputError = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.translations.input_error");

        String inputRegex = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.settings.input_regex");
        String inputType = ConfigLoader.getString(context, "wizard_phone_number_verification_screen.settings.input_type");

        // Uses the same parseInputType fallback as the contract id screen: an unknown input type
        // becomes TEXT.
        return new PhoneNumberVerificationStep(
            key,
            title,
            detail,
            wrongPhoneNumberButton,
            sendAgainButton,
            sendAgainError,
            inputHint,
            inputError,
            inputRegex,
            WizardInputType.parseInputType(inputType)
        );
    }

    /**
     * The ready screen reads a title, subtitle and button title.
     */
    private ReadyModel createReadyStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_ready_screen.translations.title");
        String subtitle = ConfigLoader.getString(context, "wizard_ready_screen.translations.subtitle");
        String button = ConfigLoader.getString(context, "wizard_ready_screen.translations.button_title");

        return new ReadyModel(key, title, subtitle, button);
    }

    /**
     * The activation screen reads its error title, error message and retry button alongside the
     * title.
     */
    private ActivationStep createActivationStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_activation_screen.translations.title");
        String errorTitle = ConfigLoader.getString(context, "wizard_activation_screen.translations.error_title");
        String errorMessage = ConfigLoader.getString(context, "wizard_activation_screen.translations.error_message");
        String retryButton = ConfigLoader.getString(context, "wizard_activation_screen.translations.retry_button_title");

        return new ActivationStep(key, title, errorTitle, errorMessage, retryButton);
    }

    /**
     * The no-data error screen reads a title, subtitle, detail and button title under its own
     * prefix.
     */
    private ErrorNoDataWizardStep createNoDataErrorStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_error_no_data_screen.translations.title");
        String subtitle = ConfigLoader.getString(context, "wizard_error_no_data_screen.translations.subtitle");
        String detail = ConfigLoader.getString(context, "wizard_error_no_data_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_error_no_data_screen.translations.button_title");

        return new ErrorNoDataWizardStep(key, title, subtitle, detail, button);
    }

    /**
     * The contract id error screen reads the same four fields as the no-data screen, under its own
     * prefix.
     */
    private ErrorContractIdWizardStep createContractIdErrorStep(String key) {
        String title = ConfigLoader.getString(context, "wizard_error_contract_id_screen.translations.title");
        String subtitle = ConfigLoader.getString(context, "wizard_error_contract_id_screen.translations.subtitle");
        String detail = ConfigLoader.getString(context, "wizard_error_contract_id_screen.translations.detail");
        String button = ConfigLoader.getString(context, "wizard_error_contract_id_screen.translations.button_title");

        return new ErrorContractIdWizardStep(key, title, subtitle, detail, button);
    }
}
