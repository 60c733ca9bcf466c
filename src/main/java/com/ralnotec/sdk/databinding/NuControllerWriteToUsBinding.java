/*
 * Gives callers typed handles to the views of the nu_controller_write_to_us layout: a transaction
 * row and value label, a RecyclerView, two text inputs with an error label, a description
 * container, a button, and the binding of an included toolbar. Callers get an instance from an
 * inflate overload, which inflates the layout, or from bind, which wraps a view already inflated
 * from it. The data binding runtime picks the concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Every path therefore ends in a single ViewDataBinding call that carries this layout id.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_controller_write_to_us layout, set once in the constructor.
 */
public abstract class NuControllerWriteToUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout transactionIdView;

  @NonNull
  public final TextView transactionValue;

  @NonNull
  public final RecyclerView transactionDetail;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView txtEmailError;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final Button submitBtn;

  /**
   * A nested binding for the included toolbar layout, not a plain view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final NuToolbarLayoutBinding toolbarLayout;

  /**
   * Only subclasses call this, passing views they have already located; the three leading
   * arguments go unchanged to ViewDataBinding.
   */
  protected NuControllerWriteToUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout transactionIdView,
      TextView transactionValue,
      RecyclerView transactionDetail,
      EditText emailAddress,
      TextView txtEmailError,
      LinearLayout descriptionLayout,
      EditText descriptionEditText,
      Button submitBtn,
      NuToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactionIdView = transactionIdView;
    this.transactionValue = transactionValue;
    this.transactionDetail = transactionDetail;
    this.emailAddress = emailAddress;
    this.txtEmailError = txtEmailError;
    this.descriptionLayout = descriptionLayout;
    this.descriptionEditText = descriptionEditText;
    this.submitBtn = submitBtn;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static NuControllerWriteToUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the four-argument overload does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuControllerWriteToUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuControllerWriteToUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<NuControllerWriteToUsBinding>inflateInternal(inflater, R.layout.nu_controller_write_to_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuControllerWriteToUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root is unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<NuControllerWriteToUsBinding>inflateInternal(inflater, R.layout.nu_controller_write_to_us, null, false, component);
  }

  public static NuControllerWriteToUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerWriteToUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to create for the view, and the result
    // is cast back to this type.
    return (NuControllerWriteToUsBinding) bind(component, view, R.layout.nu_controller_write_to_us);
  }
}
