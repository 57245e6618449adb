/*
 * Binds RegisterFragment to its layout. Seventeen views are looked up by id and stored on the
 * fragment's fields, and nine of them get listeners that call back into the fragment. The three
 * checkboxes report check changes, checkbox 1 also reports clicks, and the three texts and three
 * buttons report clicks. Each view that receives a listener is also kept in a field of its own, so
 * unbind can reach it after the fragment reference is dropped.
 */
package com.zennevel.mydriveapp.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * These nine View fields keep the views that have listeners for use in unbind; they hold the
   * same objects as the matching fragment fields.
   */
  private View checkbox1View;

  private View checkbox2View;

  private View checkbox3View;

  private View checkboxText1View;

  private View checkboxText2View;

  private View checkboxText3View;

  private View button1View;

  private View button2View;

  private View button3View;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Views without listeners are fetched with a type check in one step. Views with listeners are
    // found first and cast afterwards, which keeps the plain View for registering listeners and
    // for unbind.
    target.logo = Utils.findRequiredViewAsType(source, R.id.register_logo, "field 'logo'", ImageView.class);
    target.headerText1 = Utils.findRequiredViewAsType(source, R.id.register_text1, "field 'headerText1'", TextView.class);
    target.headerText2 = Utils.findRequiredViewAsType(source, R.id.register_text2, "field 'headerText2'", TextView.class);
    target.requiredPrompt = Utils.findRequiredViewAsType(source, R.id.register_requiredPrompt, "field 'requiredPrompt'", TextView.class);
    target.input1 = Utils.findRequiredViewAsType(source, R.id.register_input1, "field 'input1'", EditText.class);
    target.input2 = Utils.findRequiredViewAsType(source, R.id.register_input2, "field 'input2'", EditText.class);
    target.input3 = Utils.findRequiredViewAsType(source, R.id.register_input3, "field 'input3'", EditText.class);
    target.input4 = Utils.findRequiredViewAsType(source, R.id.register_input4, "field 'input4'", EditText.class);
    // The description names the field and both methods, so the error for a missing view shows
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.register_checkbox_1, "field 'checkbox1', method 'onCheckBox1CheckChange', and method 'onCheckbox1Click'");
    target.checkbox1 = Utils.castView(view, R.id.register_checkbox_1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckBox1CheckChange();
      }
    });
    // Checkbox 1 also gets a click listener, so a tap on it reports both a check change and a
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckbox1Click();
      }
    });
    // Checkboxes 2 and 3 get only a check-change listener and no click listener.
    view = Utils.findRequiredView(source, R.id.register_checkbox_2, "field 'checkbox2' and method 'onCheckBox2CheckChange'");
    target.checkbox2 = Utils.castView(view, R.id.register_checkbox_2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckBox2CheckChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_checkbox_3, "field 'checkbox3' and method 'onCheckBox3CheckChange'");
    target.checkbox3 = Utils.castView(view, R.id.register_checkbox_3, "field 'checkbox3'", CheckBox.class);
    checkbox3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckBox3CheckChange();
      }
    });
    // Each text view gets only a click listener, and each one leads to a different repository
    // action through the fragment.
    view = Utils.findRequiredView(source, R.id.register_checkbox_1_text, "field 'checkboxText1' and method 'onCheckbox1TextClick'");
    target.checkboxText1 = Utils.castView(view, R.id.register_checkbox_1_text, "field 'checkboxText1'", TextView.class);
    checkboxText1View = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been reset on the main thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckbox1TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_checkbox_2_text, "field 'checkboxText2' and method 'onCheckbox2TextClick'");
    target.checkboxText2 = Utils.castView(view, R.id.register_checkbox_2_text, "field 'checkboxText2'", TextView.class);
    checkboxText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckbox2TextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_checkbox_3_text, "field 'checkboxText3' and method 'onCheckbox3TextClick'");
    target.checkboxText3 = Utils.castView(view, R.id.register_checkbox_3_text, "field 'checkboxText3'", TextView.class);
    checkboxText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckbox3TextClick();
      }
    });
    // Each button forwards to its own fragment method, which in turn passes the button to the
    // repository.
    view = Utils.findRequiredView(source, R.id.register_button1, "field 'button1' and method 'onRegisterButton1Click'");
    target.button1 = Utils.castView(view, R.id.register_button1, "field 'button1'", Button.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterButton1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button2, "field 'button2' and method 'onRegisterButton2Click'");
    target.button2 = Utils.castView(view, R.id.register_button2, "field 'button2'", Button.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterButton2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button3, "field 'button3' and method 'onRegisterButton3Click'");
    target.button3 = Utils.castView(view, R.id.register_button3, "field 'button3'", Button.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterButton3Click();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Only click listeners are reset here; checkbox2View and checkbox3View never had one, so for
    // them this changes nothing.
    for (View view : new View[] {checkbox1View, checkbox2View, checkbox3View, checkboxText1View,
        checkboxText2View, checkboxText3View, button1View, button2View, button3View}) {
      view.setOnClickListener(null);
    }
  }
}
