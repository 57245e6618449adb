package com.zennevel.countrypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryPickerTest {

    @Test
    public void pickerListsPresetsFirstFiltersAndPicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setTheme(R.style.AppTheme);
        CountryPicker picker = new CountryPicker(activity);
        picker.setCountry("de");
        assertEquals("+49", picker.getCountryCode());
        assertTrue(picker.getText().toString().contains("(DE) +49"));

        picker.enablePicker("en", "Country", "Search", Arrays.asList("FR", "XX"));
        picker.performClick();
        View dialogView = ShadowDialog.getLatestDialog().findViewById(R.id.country_list).getRootView();
        RecyclerView list = dialogView.findViewById(R.id.country_list);
        layOut(list);
        // the known preset, a divider, then every country sorted by name
        assertEquals(1 + 1 + new CountryList().countries().size(), list.getAdapter().getItemCount());
        assertEquals("France", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        ((EditText) dialogView.findViewById(R.id.search_input)).setText("+44");
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount()); // GB and IM share the code
        list.getChildAt(0).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+44", picker.getCountryCode());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }
}
