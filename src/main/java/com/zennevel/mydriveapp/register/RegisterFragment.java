/*
 * A registration form whose views are set up and driven by the application's repository object.
 * setupViews hands each bound view to a repository method, and button and link-text clicks pass
 * the clicked view or this fragment back to it. A screen-view event with the label Login and code
 * 91 is sent each time the view is created.
 */
package com.zennevel.mydriveapp.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;

public class RegisterFragment extends BaseFragment {

    /**
     * The inputs and checkboxes are public, unlike the other views, so code outside this package
     * can read them.
     */
    @BindView(R.id.register_input2)
    public EditText input2;
    @BindView(R.id.register_input1)
    public EditText input1;
    @BindView(R.id.register_logo)
    ImageView logo;
    @BindView(R.id.register_text1)
    TextView headerText1;
    @BindView(R.id.register_text2)
    TextView headerText2;
    @BindView(R.id.register_requiredPrompt)
    TextView requiredPrompt;
    @BindView(R.id.register_input4)
    public EditText input4;
    @BindView(R.id.register_input3)
    public EditText input3;
    @BindView(R.id.register_checkbox_1)
    public CheckBox checkbox1;
    @BindView(R.id.register_checkbox_2)
    public CheckBox checkbox2;
    @BindView(R.id.register_checkbox_3)
    public CheckBox checkbox3;
    @BindView(R.id.register_checkbox_1_text)
    TextView checkboxText1;
    @BindView(R.id.register_checkbox_2_text)
    TextView checkboxText2;
    @BindView(R.id.register_checkbox_3_text)
    TextView checkboxText3;
    @BindView(R.id.register_button1)
    Button button1;
    @BindView(R.id.register_button2)
    Button button2;
    @BindView(R.id.register_button3)
    Button button3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before setupViews, which uses every bound view.
        ButterKnife.bind(this, view);

        setupViews();
        getMyDriveApplication().getAnalyticsManager().sendViewScreen(getAnalyticsLabel(), getRequestCode());
        return view;
    }

    public void setupViews() {
        logo.setVisibility(android.view.View.VISIBLE);
        getMyDriveApplication().getRepository().showDetailsHeader(headerText1);
        getMyDriveApplication().getRepository().hideTextView(headerText2);
        getMyDriveApplication().getRepository().configureNameField(input1);
        getMyDriveApplication().getRepository().configureEmailField(input2);
        getMyDriveApplication().getRepository().configureAccessCodeField(input3);
        getMyDriveApplication().getRepository().hideField(input4);
        getMyDriveApplication().getRepository().showCheckbox(checkbox1);
        getMyDriveApplication().getRepository().hideCheckbox(checkbox2);
        getMyDriveApplication().getRepository().hideDataTermsCheckbox(checkbox3);
        getMyDriveApplication().getRepository().showTermsText(checkboxText1);
        getMyDriveApplication().getRepository().hideTermsLink(checkboxText2);
        getMyDriveApplication().getRepository().hideDataTermsLink(checkboxText3);
        getMyDriveApplication().getRepository().showButton(button1);
        getMyDriveApplication().getRepository().hideButton(button2);
        getMyDriveApplication().getRepository().hideAltButton(button3);
    }

    /**
     * RegisterFragment_ViewBinding wires this to checkbox1's check-change listener; checking the
     * box has no effect of its own here.
     */
    @OnCheckedChanged
    public void onCheckBox1CheckChange() {
        // do nothing
    }

    @OnCheckedChanged
    public void onCheckBox2CheckChange() {
        // do nothing
    }

    @OnCheckedChanged
    public void onCheckBox3CheckChange() {
        // do nothing
    }

    /**
     * All three buttons share one repository entry point, which tells them apart only by the
     * Button passed in.
     */
    @OnClick
    public void onRegisterButton1Click() {
        getMyDriveApplication().getRepository().onButtonClicked(button1, this);
    }

    @OnClick
    public void onRegisterButton2Click() {
        getMyDriveApplication().getRepository().onButtonClicked(button2, this);
    }

    @OnClick
    public void onRegisterButton3Click() {
        getMyDriveApplication().getRepository().onButtonClicked(button3, this);
    }

    /**
     * Receives checkbox1's click, which the binding attaches in addition to its check-change
     * listener; nothing is done with it.
     */
    @OnClick
    public void onCheckbox1Click() {

    }

    /**
     * Tapping the first checkbox's text opens the terms page. The second text opens the data terms
     * page, and the third goes to onExtraTextClicked.
     */
    @OnClick
    public void onCheckbox1TextClick() {
        getMyDriveApplication().getRepository().openTermsPage(this);
    }

    @OnClick
    public void onCheckbox2TextClick() {
        getMyDriveApplication().getRepository().openDataTermsPage(this);
    }

    @OnClick
    public void onCheckbox3TextClick() {
        getMyDriveApplication().getRepository().onExtraTextClicked(this);
    }

    /**
     * Returning false leaves every menu selection unhandled here, unlike FetchingFragment, which
     * takes them all.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_register;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register;
    }

    public String getAnalyticsLabel() {
        return "Login";
    }

    /**
     * This code is sent together with the Login label in the screen-view event from onCreateView.
     */
    public int getRequestCode() {
        return 91;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
