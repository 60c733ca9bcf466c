package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.test.ThemedNucleiSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The country picker of the mobile recharge screen: lists the countries it is given and filters them by the search text. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryControllerTest {

    /** The recharge screens' host: an activity that gives its controllers the action bar. */
    public static class Host extends AppCompatActivity implements com.ralnotec.recharge.base.ActionBarProvider {
    }

    private static Country country(int code, String name) {
        Country c = new Country();
        c.phoneCode = code;
        c.countryName = name;
        return c;
    }

    @Test
    public void listsTheCountriesAndFiltersThemBySearch() {
        ThemedNucleiSdk.start(RuntimeEnvironment.getApplication());
        ActivityController<Host> ac = Robolectric.buildActivity(Host.class);
        ac.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ac.setup();
        FrameLayout container = new FrameLayout(ac.get());
        ac.get().setContentView(container);
        Router router = Conductor.attachRouter(ac.get(), container, null);

        router.setRoot(RouterTransaction.with(SelectCountryController.newInstance(
                new java.util.ArrayList<>(Arrays.asList(country(91, "India"), country(971, "United Arab Emirates"), country(977, "Nepal"))), null)));
        ShadowLooper.idleMainLooper();

        LinearListView list = container.findViewById(R.id.linearCountryList);
        assertEquals(3, list.getChildCount());
        assertEquals("Nepal", ((TextView) list.getChildAt(2).findViewById(R.id.txtSelectCountryName)).getText().toString());

        ((EditText) container.findViewById(R.id.edtSelectCountry)).setText("ne");
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(1, shown);
    }
}
