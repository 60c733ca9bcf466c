// Stand-in for the androidx.databinding runtime (databinding-runtime/adapters AARs are not served): written from the
// generated *BindingImpl classes and DataBinderMapperImpl classes that call it.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** Binding adapters for TextView's text. */
public class TextViewBindingAdapter {
    private TextViewBindingAdapter() { }

    public interface BeforeTextChanged { void beforeTextChanged(CharSequence s, int start, int count, int after); }

    public interface OnTextChanged { void onTextChanged(CharSequence s, int start, int before, int count); }

    public interface AfterTextChanged { void afterTextChanged(Editable s); }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned) {
            if (text.equals(oldText)) return;
        } else if (text != null && oldText != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) { return view.getText().toString(); }

    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
                                      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        // Adds a new watcher on each call and never removes the one added before, where the
        // library tracks the watcher on the view, replaces it, and removes it when all four
        // arguments are null.
        if (before == null && after == null && on == null && textAttrChanged == null) return;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int a) {
                if (before != null) before.beforeTextChanged(s, start, count, a);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
                if (on != null) on.onTextChanged(s, start, b, count);
                if (textAttrChanged != null) textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) after.afterTextChanged(s);
            }
        });
    }
}
