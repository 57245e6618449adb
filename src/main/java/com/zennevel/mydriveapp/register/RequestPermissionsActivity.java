/*
 * Asks the user for the app's required runtime permissions. onCreate fills the title, body and
 * button text from RequestPermissionsTranslations, sends a screen-view event with code 94 and
 * builds the permission list from PhonePermissionConfig. The button requests those permissions,
 * and the splash activity starts only when the result carries this activity's request code and
 * every permission was granted. On any denial nothing happens, and the user can tap again.
 */
package com.zennevel.mydriveapp.register;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.RequestPermissionsTranslations;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;

public class RequestPermissionsActivity extends AbstractUserProfileActivity {

    /**
     * Checked in onRequestPermissionsResult so that results of other requests are ignored.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;

    @BindView(R.id.request_permissions_button)
    Button requestPermissionButton;
    @BindView(R.id.request_permissions_body)
    TextView requestPermissionBody;
    @BindView(R.id.request_permissions_title)
    TextView requestPermissionTitle;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_permissions);
        ButterKnife.bind(this);

        RequestPermissionsTranslations permissionText = new RequestPermissionsTranslations(this);
        requestPermissionTitle.setText(permissionText.getRequestGpsTitle());
        // The body text has the app name inserted into it.
        requestPermissionBody.setText(permissionText.formatRequestGpsInfo(getApplicationContext().getString(R.string.app_name)));
        requestPermissionButton.setText(permissionText.getRequestPermissionsButton());

        getMyDriveApp().getAnalyticsManager().sendViewScreen(getString(R.string.analytics_screen_gps_accept), 94);

        PhonePermissionConfig config = new PhonePermissionConfig(getResources());
        permissions = new RequiredPermissionsProvider(config).buildPermissionList();
    }

    @OnClick
    public void onRequest(){
        android.support.v4.app.ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] _permissions, int[] grantResults) {
        if( requestCode == PERMISSIONS_REQUEST_CODE && allGranted(grantResults) ){
            getMyDriveApp().getNavigationFactory().startActivity(this, getMyDriveApp().getNavigationFactory().splashActivityClass());
        }

    }

    private boolean allGranted(int... grantResults) {
        // A count mismatch counts as not granted, and that includes the empty result given when
        // the request is interrupted. For example, three permissions asked with two results
        // returned gives false.
        if( grantResults.length != permissions.length ){
            return false;
        }

        for (int grant : grantResults) {
            if( grant != PackageManager.PERMISSION_GRANTED ){
                return false;
            }
        }

        return true;
    }
}
