/*
 * Adapts configuration objects to the information screen's own interfaces. FlagSourceAdapter turns
 * the car-info setting into the FlagSource switch. TextSourceAdapter forwards each text getter to
 * the configured translations and changes only a null user name into an empty string.
 */
package com.zennevel.mydriveapp.information;

import com.zennevel.config.InformationScreenSettings;
import com.zennevel.config.InformationScreenTranslations;

public class InformationAdapters {

    static class FlagSourceAdapter implements FlagSource {

        private final InformationScreenSettings source;

        FlagSourceAdapter(InformationScreenSettings source) {
            this.source = source;
        }

        @Override
        public boolean isEnabled() {
            // The switch therefore means car info is enabled. It decides both the personalised
            // title and the fixed car rows in InformationItemsFactory.
            return source.isCarInfoEnabled();
        }
    }

    public static class TextSourceAdapter implements InformationTexts {

        private final InformationScreenTranslations delegate;

        public TextSourceAdapter(InformationScreenTranslations delegate) {
            this.delegate = delegate;
        }

        @Override
        public String getScreenTitle() {
            return delegate.getScreenTitle();
        }


        @Override
        public String getScreenTitleWithUserName(String userName) {
            // A profile without a name gets the title built with an empty name, so the delegate
            // never receives null.
            if (userName == null) userName = "";

            return delegate.getScreenTitleWithUserName(userName);

        }


        @Override
        public String getCar() {
            return delegate.getCar();
        }


        @Override
        public String getContractId() {
            return delegate.getContractId();
        }


        @Override
        public String getCarName() {
            return delegate.getCarName();
        }


        @Override
        public String getTagId() {
            return delegate.getTagId();
        }


        @Override
        public String getRoadsideAssistance() {
            return delegate.getRoadsideAssistance();
        }


        @Override
        public String getVersion() {
            return delegate.getVersion();
        }
    }
}
