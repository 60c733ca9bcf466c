// Stand-in for the androidx.databinding runtime (databinding-runtime/adapters AARs are not served): written from the
// generated *BindingImpl classes and DataBinderMapperImpl classes that call it.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Binding adapters for CompoundButton's checked state. */
public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() { }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
