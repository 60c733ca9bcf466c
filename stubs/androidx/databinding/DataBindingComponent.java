// Stand-in for the androidx.databinding runtime (databinding-runtime/adapters AARs are not served): written from the
// generated *BindingImpl classes and DataBinderMapperImpl classes that call it.
package androidx.databinding;

/** The binding-adapter component handed to generated bindings; the app declares no adapters of its own. */
public interface DataBindingComponent {
}
