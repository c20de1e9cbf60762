/*
 * Defines three int preference values, 0, 1 and 2, as constants on an annotation kept only in
 * source, and repeats them in a nested holder class that has one shared instance.
 */
package com.email.outlookmail.hotmail.data.local.preference;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface PreferenceIntDef {
    int DEFAULT_VALUE = 0;
    int ALT_VALUE = 1;
    int THIRD_VALUE = 2;

    /**
     * Refers to the single instance that Values creates; its private constructor stops other
     * classes from making more.
     */
    PreferenceIntDef.Values DEFAULT = PreferenceIntDef.Values.INSTANCE;

    public static final class Values {
        public static final int VALUE_ONE = 0;
        public static final int VALUE_TWO = 1;
        public static final int VALUE_THREE = 2;
        static final PreferenceIntDef.Values INSTANCE = new PreferenceIntDef.Values();

        private Values() {
        }
    }
}
