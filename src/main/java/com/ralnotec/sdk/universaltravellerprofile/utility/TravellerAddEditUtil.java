/*
 * Builds the add/edit traveller dialog from an optional existing profile. newInstance picks one of
 * two builders by category. Each builder sets the dialog title from the edit flag, attaches the
 * profile and the submit validator, and registers form fields under integer keys: 2 salutation, 3
 * first name, 4 last name, plus a header under 1 in one variant. The field factories prefill
 * values from the profile when it is non-null and otherwise start empty, so the same path serves
 * both adding and editing.
 */
package com.ralnotec.sdk.universaltravellerprofile.utility;

import com.torverio.userservices.proto.messages.Salutation;
import com.torverio.userservices.proto.messages.TravellerProfile;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;
import com.ralnotec.sdk.universaltravellerprofile.model.Field;
import com.ralnotec.sdk.universaltravellerprofile.model.FirstNameFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.HeaderTextFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.LastNameFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.SalutationFieldData;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseSubmitValidator;
import com.ralnotec.sdk.universaltravellerprofile.validator.FirstNameValidator;
import com.ralnotec.sdk.universaltravellerprofile.validator.LastNameValidator;
import com.ralnotec.sdk.universaltravellerprofile.validator.SalutationValidator;
import com.ralnotec.sdk.utilities.Utilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

public class TravellerAddEditUtil {

  /**
   * Builder tagged with category 42 that holds the salutation, first-name and last-name fields and
   * no header. Keys 2, 3 and 4 are the same numbers BaseSubmitValidator looks up in a field map
   * for salutation, first name and last name.
   */
  private static UniversalAddEditTravellerDialog.Builder buildCategory42Builder(
      TravellerProfile travellerProfile, boolean isEditTraveller, BaseSubmitValidator submitValidator) {

    return new UniversalAddEditTravellerDialog.Builder(42, getAddEditTitle(isEditTraveller), isEditTraveller)
        .setTravellerProfile(travellerProfile)
        .addFieldToMap(2, createSalutationField(travellerProfile))
        .addFieldToMap(3, createFirstNameField(travellerProfile))
        .addFieldToMap(4, createLastNameField(travellerProfile))
        .setSubmitValidator(submitValidator);
  }

  /**
   * Same layout as the category 42 builder, but tagged 36 and with a header text field under key 1
   * ahead of the name fields.
   */
  private static UniversalAddEditTravellerDialog.Builder buildCategory36Builder(
      TravellerProfile travellerProfile, boolean isEditTraveller, BaseSubmitValidator submitValidator) {

    return new UniversalAddEditTravellerDialog.Builder(36, getAddEditTitle(isEditTraveller), isEditTraveller)
        .setTravellerProfile(travellerProfile)
        .addFieldToMap(1, createHeaderField())
        .addFieldToMap(2, createSalutationField(travellerProfile))
        .addFieldToMap(3, createFirstNameField(travellerProfile))
        .addFieldToMap(4, createLastNameField(travellerProfile))
        .setSubmitValidator(submitValidator);
  }

  private static Field createLastNameField(TravellerProfile travellerProfile) {
    // A null profile yields an empty initial last name instead of a dereference of null.
    return new LastNameFieldData(!BasicUtils.isNull(travellerProfile) ? travellerProfile.getLastName() : "", new LastNameValidator());

  }

  public static UniversalAddEditTravellerDialog newInstance(TravellerProfile travellerProfile, int categoryType, boolean isEditTraveller, BaseSubmitValidator submitValidator) {
    // Only category 43 takes the headed builder tagged 36; every other value, including 42 and 36
    // themselves, falls through to the builder tagged 42. For example, categoryType 43 gives a
    // dialog with four fields and 7 gives one with three.
    if (categoryType != 43) {

      UniversalAddEditTravellerDialog.Builder builder = buildCategory42Builder(travellerProfile,
          isEditTraveller, submitValidator);
      return UniversalAddEditTravellerDialog.newInstance(builder);
    }

    UniversalAddEditTravellerDialog.Builder builder2 = buildCategory36Builder(travellerProfile,
        isEditTraveller, submitValidator);

    return UniversalAddEditTravellerDialog.newInstance(builder2);
  }

  private static Field createHeaderField() {
    // The header text is resolved from the application's resources each time a header field is
    // created.
    return new HeaderTextFieldData(NucleiApplication.getInstanceContext().getString(R.string.nu_flight_name_filling_direction));
  }

  private static String getAddEditTitle(boolean isEditTraveller) {
    // Picks the edit title when the flag is true and the add title when it is false.
    return isEditTraveller ? NucleiApplication.getInstanceContext().getString(R.string.nu_central_traveller_edit_traveller) : NucleiApplication.getInstanceContext().getString(R.string.nu_central_traveller_add_traveller);
  }

  private static List<String> getSalutationOptions() {
    // The argument order fixes the list positions: Mr is 0, Ms 1, Mrs 2 and Master 3, and
    // selectedPosition in createSalutationField indexes into this list.
    return toDisplayList(Salutation.Mr, Salutation.Ms, Salutation.Mrs, Salutation.Master);
  }

  private static Field createFirstNameField(TravellerProfile travellerProfile) {
    // A null profile yields an empty initial first name, as for the last name.
    return new FirstNameFieldData(!BasicUtils.isNull(travellerProfile) ? travellerProfile.getFirstName() : "", new FirstNameValidator());

  }

  private static Field createSalutationField(TravellerProfile travellerProfile) {
    List<String> salutationOptions = getSalutationOptions();

    SalutationFieldData salutationFieldData = new SalutationFieldData(salutationOptions, new SalutationValidator());

    // A salutation is preselected only when a profile is given; otherwise selectedPosition keeps
    // whatever default SalutationFieldData sets.
    if (!BasicUtils.isNull(travellerProfile) && !BasicUtils.isNullOrEmpty(travellerProfile.getSalutation().name())) {

      String salutation = Utilities.getSalutationDisplay(travellerProfile.getSalutation());

      // The display string is matched against the option list, so a salutation outside Mr, Ms, Mrs
      // and Master leaves no selection; a profile with Mrs gives index 2.
      if (!BasicUtils.isNullOrEmpty(salutation) && salutationOptions.contains(salutation)) {

        salutationFieldData.selectedPosition = salutationOptions.indexOf(salutation);

      }
    }

    return salutationFieldData;

  }

  private static List<String> toDisplayList(Salutation... salutations) {
    // Converts each enum to its display text in argument order, so output positions equal argument
    // positions.
    List<String> output = new ArrayList<>();
    for (Salutation salutation : salutations) {
      output.add(Utilities.getSalutationDisplay(salutation));
    }
    return output;
  }
}
