/*
 * Carries out the actions a checklist row can trigger, chosen by a numeric code. The actions are
 * opening a configured link in an external viewer, opening a service link through the host's
 * navigator, and calling the claims number. The context supplies string resources, the host
 * supplies navigation and the phone number, and the phone-call helper places the call.
 */
package com.zennevel.mydriveapp.accident;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.emergency.EmergencyContactsActivity;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.ChecklistLogger;
import com.zennevel.mydriveapp.utils.StartPhoneCall;

public class AccidentActions {
    private final Context context;
    private final AbstractUserProfileActivity host;
    private final AppLogger logger;
    private final StartPhoneCall phoneCall;

    public AccidentActions(Context context,
                           AbstractUserProfileActivity host,
                           AppLogger logger,
                           ChecklistLogger phoneCall) {
        this.context = context;
        this.host = host;
        this.logger = logger;
        this.phoneCall = phoneCall;
    }

    /**
     * Unknown codes are only logged at info level, so nothing visible happens for them. For
     * example, 1003 calls the claim phone, while 1004 logs "Unsupported intent 1004".
     */
    public void handleAction(int actionCode) {
        switch (actionCode) {
            case 1001:
                openPdfUrl();
                break;

            case 1002:
                openServiceUrl();
                break;

            case 1003:
                callClaimPhone();
                break;

            default:
                logger.info("Unsupported intent " + actionCode);
                break;
        }
    }

    private void openPdfUrl() {
        String pdfUrl = context.getString(R.string.pdfUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pdfUrl));

        // ActivityNotFoundException propagates from here if no installed app can view the parsed
        // URI.
        context.startActivity(intent);
    }

    private void openServiceUrl() {
        // Only these two host types expose a navigator, so for any other host this action does
        // nothing.
        if (host instanceof HomeActivity) {
            ((HomeActivity) host).getNavigator()
                    .openUrl(context.getString(R.string.serviceUrl));
        } else if (host instanceof EmergencyContactsActivity) {
            ((EmergencyContactsActivity) host).navigator()
                    .openUrl(context.getString(R.string.serviceUrl));
        }
    }

    private void callClaimPhone() {
        // The claim number comes from the application's phone-number helper, reached through the
        // host, not from string resources.
        String phoneNumber = host.getMyDriveApp().getPhoneNumberHelper().getClaimPhone();
        phoneCall.call(host, phoneNumber);
    }

}
