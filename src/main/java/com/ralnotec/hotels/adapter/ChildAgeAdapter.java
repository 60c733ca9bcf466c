/*
 * Shows one row per child, each with a spinner for picking that child's age from a string-array
 * resource. Binding first runs the base class's view-model binding, then gives the spinner a fresh
 * adapter and a listener that writes the picked index back into the ChildrenAge model, and finally
 * selects the model's stored age. The model therefore stores the spinner index as the age, so the
 * array's order decides what each stored value means.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.example.hotels.R;
import com.example.hotels.databinding.AbstractChildrenAgeBinding;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.viewholder.ChildAgeViewHolder;

import java.util.List;

public class ChildAgeAdapter extends BaseHotelRecyclerViewAdapter<ChildrenModel.ChildrenAge, ChildAgeViewHolder> {

    public ChildAgeAdapter(List<ChildrenModel.ChildrenAge> childrenList) {
        super(childrenList);
    }

    @Override
    public ChildAgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_child_age_card, new FrameLayout(parent.getContext()), false);
        return new ChildAgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChildAgeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Captured as final for the listener below, so selections on this row update the model
        // bound at this position. Rebinding a recycled holder replaces the listener with one for
        // its new model.
        final ChildrenModel.ChildrenAge childrenAge = itemList.get(position);

        Spinner spinner = ((AbstractChildrenAgeBinding) holder.getViewDataBinding()).childAgeSpinner;
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(holder.itemView.getContext(),
                                                    R.array.nu_child_age_array, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Tracking callbacks around the selection handling
                h.f.a.a.a.l(view, position);
                try {
                    // The selected index itself is stored as the age; choosing the third entry
                    // stores 2.
                    childrenAge.setAge(position);
                } finally {
                    h.f.a.a.a.m();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs after the listener is set, so the selection callback that follows writes the same
        // age back. The stored age must be a valid index into the array, from 0 to the array size
        // minus one.
        spinner.setSelection(childrenAge.getAge());
    }
}
