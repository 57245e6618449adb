/*
 * Shows the post-upgrade information screen. When OK is tapped, it completes the upgrade through
 * DriveSdk with the repository's phone and opens the home activity. onCreate initializes
 * analytics, sends a screen view, and renders the title and content strings as HTML.
 */
package com.zennevel.mydriveapp.register;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.utils.AnalyticsInitializer;
import com.zennevel.sdk.DriveSdk;

public class UpgradeInformationActivity extends AbstractUserProfileActivity {

    @BindView(R.id.upgrade_information_title)
    TextView title;

    @BindView(R.id.upgrade_information_content)
    TextView content;

    @BindView(R.id.upgrade_information_button)
    TextView okButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upgrade_information);
        ButterKnife.bind(this);

        AnalyticsInitializer.initialize(getApplicationContext());
        // The screen view is sent on every onCreate, so recreating the activity, for example on
        // rotation, sends it again.
        getMyDriveApp().getAnalyticsManager().sendViewScreen(getString(R.string.analytics_screen_upgrade), 0);

        title.setText(Html.fromHtml(getMyDriveApp().getString(R.string.upgrade_information_screen_title)));
        // Newlines become <br /> tags because Html.fromHtml treats a bare newline as whitespace;
        // without this the content would lose its line breaks.
        content.setText(Html.fromHtml(getMyDriveApp().getString(R.string.upgrade_information_screen_content).replace("\n", "<br />")));
    }

    @OnClick(R.id.upgrade_information_button)
    public void onOkClick() {
        DriveSdk.completeUpgrade(getMyDriveApp().getRepository().getPhone());

        getMyDriveApp().getNavigationFactory().startActivity(
                this,
                getMyDriveApp().getNavigationFactory().homeActivityClass());
    }
}
