package com.zennevel.mydriveapp.terms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalDialogTest {

    @Test
    public void theTermsDialogShowsTheConfiguredTextsAndItsLinkAndButtonReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigLoader.loadConfig(activity, new LocalFileContentProvider());
        LegalStrings.LegalTranslations texts = new LegalStrings.LegalTranslations(activity);
        List<String> heard = new ArrayList<>();
        ConsentPrompt prompt = new ConsentPrompt(texts.getUpdateTitle(),
                texts.getUpdateContent("file:///android_asset/terms.html", "25/05/2018"),
                texts.getUpdateButton(), new ConsentPrompt.ConsentListener() {
                    @Override
                    public void onAccept() {
                        heard.add("accepted");
                    }

                    @Override
                    public void onLinkClick(String url) {
                        heard.add(url);
                    }
                });

        MaterialDialog dialog = (MaterialDialog) new DialogFactory(activity).createDialog(prompt);
        assertEquals("Application: terms and conditions update title", dialog.getTitleView().getText().toString());
        TextView body = (TextView) dialog.getCustomView();
        Spanned text = (Spanned) body.getText();
        assertEquals("Application: terms and conditions update content file:///android_asset/terms.html 25/05/2018 MyDrive",
                text.toString());
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Arrays.asList("file:///android_asset/terms.html", "accepted"), heard);
    }
}
