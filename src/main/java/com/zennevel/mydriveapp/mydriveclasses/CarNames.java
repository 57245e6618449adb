/*
 * Supplies car names from configured translation strings. They are read fresh from ConfigLoader on
 * each call, using the context given at construction.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class CarNames {
    public static class CarNameHolder {
        public static class TranslatedCarNames implements CarNameProvider {

            private final Context context;

            public TranslatedCarNames(final Context context){
                this.context = context;
            }

            @Override
            public String getDefaultCarName(final int number) {
                // Every occurrence of #{index} is replaced by the number, so a template "Car
                // #{index}" with 3 gives "Car 3"; a template without the placeholder comes back
                // unchanged.
                return ConfigLoader.getString(context, "application.translations.car_default_name")
                        .replace("#{index}", Integer.toString(number));
            }

            @Override
            public String getMissingCarName() {
                return ConfigLoader.getString(context, "application.translations.missing_car_name");
            }
        }
    }
}
