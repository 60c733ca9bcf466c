// Stand-in for the androidx.databinding runtime (databinding-runtime/adapters AARs are not served): written from the
// generated *BindingImpl classes and DataBinderMapperImpl classes that call it.
package androidx.databinding;

/** The app-level mapper that the build generates: the app's own mapper, which names the SDK modules' mappers. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        if (!addMapper("com.velviria.icici.bank.imobile.DataBinderMapperImpl")) {
            addMapper("com.ralnotec.sdk.DataBinderMapperImpl");
            addMapper("com.ralnotec.donation.DataBinderMapperImpl");
            addMapper("com.ralnotec.recharge.DataBinderMapperImpl");
            addMapper("com.example.hotels.DataBinderMapperImpl");
        }
    }
}
