package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.donation.databinding.NuProgramNgoCauseItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's data-binding mapper: the SDK modules' layouts bind through the mappers it names, and binding ids read as its names. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bindsAModuleLayoutThroughTheAppMapper() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                com.ralnotec.donation.R.layout.nu_program_ngo_cause_item, null, false);
        assertTrue(binding instanceof NuProgramNgoCauseItemBinding);
        assertEquals("advisorRating", DataBindingUtil.convertBrIdToString(2));
    }
}
