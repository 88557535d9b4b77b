package com.valsatix.android.international.model;

import com.valsatix.android.utils.extension.StringExtKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class IntlPersonalInfoKt {
    /**
     * True only when info is non-null, both names contain non-blank text, and the email passes the
     * email check.
     */
    public static final boolean isValid(@Nullable IntlPersonalInfo $this$isValid) {
        boolean z = false;
        // A null info is never valid.
        if ($this$isValid != null) {
            String firstName = $this$isValid.getFirstName();
            // True when the first name holds non-blank text.
            boolean isNullOrBlank = ((firstName == null || StringsKt.isBlank(firstName)) ? 1 : null) == null;
            if (isNullOrBlank) {
                String lastName = $this$isValid.getLastName();

                boolean isNullOrBlank2 = (lastName == null || StringsKt.isBlank(lastName)) ? false : true;
                // Without an email, the result stays false.
                if (isNullOrBlank2 && $this$isValid.getEmail() != null) {
                    String email2 = $this$isValid.getEmail();
                    if (email2 != null) {
                        z = StringExtKt.isValidEmail(email2);
                    }
                    if (z) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
