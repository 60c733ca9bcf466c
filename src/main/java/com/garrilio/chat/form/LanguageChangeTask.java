/*
 * Turns an asynchronous language switch into a blocking call. changeLanguage installs a latch of
 * two, lets exec start the switch with this task as listener, then waits. A matching
 * onTextReceived and onFormFieldChanged each count down once, and failWith counts down twice so
 * the wait ends at once. It then passes a LanguageChangeResult to the callback, with the form and
 * its received field only when no error was recorded.
 */
package com.garrilio.chat.form;

import com.garrilio.cache.key.FormField;
import com.garrilio.cache.key.FormFieldListener;
import com.garrilio.cache.key.TextListener;
import com.welrolix.sdkcore.utils.ErrorInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageChangeTask implements FormFieldListener, TextListener {
    private final Function1<LanguageChangeResult, Unit> callback;
    private FormField field;
    private ErrorInfo error;
    private String language;
    private BaseForm form;
    /**
     * Two count-downs are needed, one for the confirmed language text and one for the form field.
     */
    private CountDownLatch latch;

    public LanguageChangeTask(BaseForm baseForm, Function1<? super LanguageChangeResult, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.form = baseForm;
        this.callback = (Function1<LanguageChangeResult, Unit>) callback;
        this.latch = new CountDownLatch(2);
    }

    /**
     * Counts down twice so await returns even if the other event never arrives. A null reason
     * becomes "exception_error", and the language is overwritten, so the result reports the
     * language received.
     */
    private final void failWith(String reason, String language) {
        this.language = language;
        this.error = new ErrorInfo("language_change_error", reason == null ? "exception_error" : reason);
        this.latch.countDown();
        this.latch.countDown();
    }

    @Override
    public void onTextReceived(String str) {
        // Null-safe comparison. For example, receiving "fr" while waiting for "de" records
        // not_found_error with language "fr".
        if (!Intrinsics.areEqual(this.language, str)) {
            failWith("not_found_error", str);
        } else {
            this.latch.countDown();
        }
    }

    @Override
    public void onTextSent(String str) {
        // Records str as the error reason and clears the language, so the result falls back to
        // fallbackLanguage.
        failWith(str, null);
    }

    @Override
    public void onFormFieldChanged(FormField formField) {
        this.field = formField;
        this.latch.countDown();
    }

    /**
     * Blocks the calling thread until both count-downs or a timeout. Listener calls must therefore
     * come from another thread or complete inside exec.
     */
    public final LanguageChangeTask changeLanguage(String language, String fallbackLanguage, Function1<? super LanguageChangeTask, Unit> exec) {
        try {
            Intrinsics.checkNotNullParameter(language, "language");
            Intrinsics.checkNotNullParameter(exec, "exec");
            this.language = language;
            // A fresh latch per call; a latch that has reached zero cannot be reused.
            this.latch = new CountDownLatch(2);
            exec.invoke(this);
            // On timeout a timeout_error is recorded, and the result is still delivered below.
            if (!this.latch.await(40000, TimeUnit.SECONDS)) {
                this.error = new ErrorInfo("language_change_error", "timeout_error");
            }
            Function1<LanguageChangeResult, Unit> resultCallback = this.callback;
            // Language priority: the task's current language, then fallbackLanguage, then "". For
            // example, after onTextSent cleared it, with fallback "en", the result says "en".
            String currentLanguage = this.language;
            if (currentLanguage != null) {
                fallbackLanguage = currentLanguage;
            }
            if (fallbackLanguage == null) {
                fallbackLanguage = "";
            }
            BaseForm resultForm = null;
            BaseForm baseForm = this.form;
            if (baseForm != null) {
                // the form is only handed back when no error occurred
                if (this.error != null) {
                    baseForm = null;
                }
                if (baseForm != null) {
                    FormField formField = this.field;
                    if (formField != null) {
                        // Attaches the field received during the switch to the form's session.
                        baseForm.addField(formField);
                    }
                    resultForm = baseForm;
                }
            }
            ErrorInfo errorInfo = this.error;
            resultCallback.invoke(new LanguageChangeResult(fallbackLanguage, resultForm, errorInfo));
            return this;
        } catch (Throwable thrown) {
            // Anything thrown, including from exec or the callback, propagates to the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. InterruptedException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
