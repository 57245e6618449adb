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

/**
 * A registration form whose header texts, inputs, checkboxes and button behaviour are all
 * delegated to the app's register customizer.
 */
public class RegisterFragment extends BaseFragment {

    /**
     * The inputs and checkboxes are public, so renaming them can break code outside this class.
     * Their ids are bound in RegisterFragment_ViewBinding.
     */
    @BindView
    public EditText input2;
    @BindView
    public EditText input1;
    @BindView
    ImageView logo;
    @BindView
    TextView headerText1;
    @BindView
    TextView headerText2;
    @BindView
    TextView requiredPrompt;
    @BindView
    public EditText input4;
    @BindView
    public EditText input3;
    @BindView
    public CheckBox checkbox1;
    @BindView
    public CheckBox checkbox2;
    @BindView
    public CheckBox checkbox3;
    @BindView
    TextView checkboxText1;
    @BindView
    TextView checkboxText2;
    @BindView
    TextView checkboxText3;
    @BindView
    Button button1;
    @BindView
    Button button2;
    @BindView
    Button button3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        setupViews();
        // Screen tracking uses the label and request code from the overridable methods below.
        getMyDriveApplication().getAnalytics().trackScreen(getAnalyticsLabel(), getRequestCode());
        return view;
    }

    public void setupViews() {
        // Only the logo's visibility is forced here; every other view is configured by the
        // customizer alone.
        logo.setVisibility(android.view.View.VISIBLE);
        getMyDriveApplication().getRegisterCustomizer().setupHeaderText1(headerText1);
        getMyDriveApplication().getRegisterCustomizer().setupHeaderText2(headerText2);
        getMyDriveApplication().getRegisterCustomizer().setupInput1(input1);
        getMyDriveApplication().getRegisterCustomizer().setupInput2(input2);
        getMyDriveApplication().getRegisterCustomizer().setupInput3(input3);
        getMyDriveApplication().getRegisterCustomizer().setupInput4(input4);
        getMyDriveApplication().getRegisterCustomizer().setupCheckbox1(checkbox1);
        getMyDriveApplication().getRegisterCustomizer().setupCheckbox2(checkbox2);
        getMyDriveApplication().getRegisterCustomizer().setupCheckbox3(checkbox3);
        getMyDriveApplication().getRegisterCustomizer().setupCheckboxText1(checkboxText1);
        getMyDriveApplication().getRegisterCustomizer().setupCheckboxText2(checkboxText2);
        getMyDriveApplication().getRegisterCustomizer().setupCheckboxText3(checkboxText3);
        getMyDriveApplication().getRegisterCustomizer().setupButton1(button1);
        getMyDriveApplication().getRegisterCustomizer().setupButton2(button2);
        getMyDriveApplication().getRegisterCustomizer().setupButton3(button3);
    }

    /**
     * The check-change handlers are empty. Code added here would also run on toggles made with
     * setChecked, not only on user taps.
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

    @OnClick
    public void onRegisterButton1Click() {
        // All three buttons share one customizer entry point, which receives the pressed button
        // and this fragment.
        getMyDriveApplication().getRegisterCustomizer().onButtonClick(button1, this);
    }

    @OnClick
    public void onRegisterButton2Click() {
        getMyDriveApplication().getRegisterCustomizer().onButtonClick(button2, this);
    }

    @OnClick
    public void onRegisterButton3Click() {
        getMyDriveApplication().getRegisterCustomizer().onButtonClick(button3, this);
    }

    /**
     * Checkbox 1 also receives clicks, but this handler is empty.
     */
    @OnClick
    public void onCheckbox1Click() {

    }

    @OnClick
    public void onCheckbox1TextClick() {
        getMyDriveApplication().getRegisterCustomizer().onCheckboxText1Click(this);
    }

    @OnClick
    public void onCheckbox2TextClick() {
        getMyDriveApplication().getRegisterCustomizer().onCheckboxText2Click(this);
    }

    @OnClick
    public void onCheckbox3TextClick() {
        getMyDriveApplication().getRegisterCustomizer().onCheckboxText3Click(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets menu selections fall through to other handlers.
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

    public int getRequestCode() {
        // The request code reported with the screen-tracking event.
        return 91;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
