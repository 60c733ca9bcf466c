/*
 * Shows one traveller profile as a name line next to a selection radio button. setTraveller stores
 * the profile, sets dirty bit 1 and requests a rebind. executeBindings builds the text from the
 * salutation, first name and last name, using the name view's nu_dot and nu_space string
 * resources, and writes it to the name view. invalidateAll sets bit 2 to mark a full invalidation,
 * and the private constructor calls it so the first pass always runs.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.Salutation;
import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.ralnotec.sdk.views.NuTextView;

public class TravellerItemBinding extends TravellerProfileBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public TravellerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingIncludes, sparseViewIds));
    }

    @Override
    public void setTraveller(TravellerProfile traveller) {
        this.traveller = traveller;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.traveller);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TravellerProfile traveller;
        String localSalutation;
        String localFirstName;
        String firstNameConstr;
        Salutation localSalutationEnum;
        String localLastName;
        String salutationConstr;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        traveller = this.traveller;
        // Mask 3 covers both a profile change and a full invalidation.
        long travellerDirtyFlags = dirtyFlags & 3;
        localSalutation = null;
        localSalutationEnum = null;
        localLastName = null;
        localFirstName = null;
        // With a null traveller, all parts stay null, so the name view receives null.
        if (travellerDirtyFlags != 0) {
            if (traveller != null) {
                localSalutationEnum = traveller.getSalutation();
                localLastName = traveller.getLastName();
                localFirstName = traveller.getFirstName();
            }
            // The enum constant's name() is used as the salutation text, so its spelling and case
            // appear on screen exactly as declared.
            if (localSalutationEnum != null) {
                localSalutation = localSalutationEnum.name();
            }
            if (localFirstName != null) {
                // The resource is read from the name view's own Resources, so the separator
                // follows that view's current configuration.
                firstNameConstr = localFirstName.concat(nameView.getResources().getString(R.string.nu_space));
            } else {
                firstNameConstr = null;
            }
            // Full name: salutation, dot, space, first name, space, last name
            if (localSalutation != null) {
                salutationConstr = localSalutation.concat(nameView.getResources().getString(R.string.nu_dot));
            } else {
                salutationConstr = null;
            }
            if (salutationConstr != null) {
                salutationConstr =
                        salutationConstr.concat(nameView.getResources().getString(R.string.nu_space));
            }
            // The name is kept only when a salutation exists; with no salutation, the whole text
            // becomes null even if first and last names are present.
            if (salutationConstr != null) {
                firstNameConstr = salutationConstr.concat(firstNameConstr);
            } else {
                firstNameConstr = null;
            }
            if (firstNameConstr != null) {
                firstNameConstr = firstNameConstr.concat(localLastName);
            }
            // The built name is stored back in localSalutation, which is the variable written to
            // the view below.
            localSalutation = firstNameConstr;
        }
        if (travellerDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.nameView, localSalutation);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.traveller == variableId) {
            this.setTraveller((TravellerProfile) o);
            return true;
        } else {
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TravellerItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the radio button, found by id through sparseViewIds, and slot 1 is the name
        // view, found by its binding tag.
        super(component, view, 0, (RadioButton) bindings[2], (NuTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        bindingIncludes = null;
        sparseViewIds = new SparseIntArray();
        // Only the radio button is mapped by id; the root and the name view are located by their
        // binding tags.
        sparseViewIds.put(R.id.rb_traveller_selection, 2);
    }
}
