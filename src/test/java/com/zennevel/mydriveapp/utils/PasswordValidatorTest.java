package com.zennevel.mydriveapp.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordValidatorTest {

    @Test
    public void theConfiguredRulesRefuseShortCaselessDigitlessOrSpacedPasswords() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> rules = PasswordValidator.getEnabledRules(context);
        assertTrue(PasswordValidator.validate(context, "Secret12", rules));
        assertFalse(PasswordValidator.validate(context, "Secr12", rules));
        assertFalse(PasswordValidator.validate(context, "secret12", rules));
        assertFalse(PasswordValidator.validate(context, "SECRET12", rules));
        assertFalse(PasswordValidator.validate(context, "Secretxy", rules));
        assertFalse(PasswordValidator.validate(context, "Secret 12", rules));
    }

    @Test
    public void aDigitOrSpecialCharacterRuleAcceptsEither() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> rules = java.util.Collections.singletonList(106);
        assertTrue(PasswordValidator.validate(context, "secret!", rules));
        assertTrue(PasswordValidator.validate(context, "secret1", rules));
        assertFalse(PasswordValidator.validate(context, "secret", rules));
    }
}
