/*
 * Saves a SelectCircleViewState that holds a two-circle response into a Bundle. Fresh states are
 * then restored, one from an empty Bundle and one from the saved Bundle, and each is applied to a
 * proxy view that records every setContent argument. The empty restore must show nothing, the real
 * restore must hand back the same circles, and a new state starts with no circle data.
 */
package com.ralnotec.recharge.viewState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.ralnotec.recharge.contract.SelectCircleContract;
import com.torverio.recharge.proto.messages.v1.Circle;
import com.torverio.recharge.proto.messages.v1.ListCirclesResposne;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCircleViewStateTest {

    /** The circle list survives the screen's recreation and is shown again; nothing is shown before. */
    @Test
    public void circlesSurviveRecreationAndAreShown() {
        ListCirclesResposne circles = ListCirclesResposne.newBuilder()
                .addCircles(Circle.newBuilder().setId(4).setName("Karnataka"))
                .addCircles(Circle.newBuilder().setId(9).setName("Kerala"))
                .build();
        SelectCircleViewState saved = new SelectCircleViewState();
        saved.setCircleData(circles);
        Bundle bundle = new Bundle();
        // This bundle is the only link between the state that saves and the one restored later.
        saved.saveInstanceState(bundle);

        List<Object> shown = new ArrayList<>();
        // A dynamic proxy implements the view interface; a call to setContent appends its first
        // argument to shown, and every call returns null.
        SelectCircleContract.View view = (SelectCircleContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SelectCircleContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setContent")) shown.add(args[0]);
                    return null;
                });

        // An empty bundle restores no data, so apply must not call setContent at all.
        new SelectCircleViewState().restoreInstanceState(new Bundle()).apply(view, true);
        assertEquals(0, shown.size());

        // The result of restoreInstanceState is cast back to the concrete type, and both apply
        // calls pass true as the second argument.
        SelectCircleViewState restored = (SelectCircleViewState) new SelectCircleViewState().restoreInstanceState(bundle);
        restored.apply(view, true);
        assertEquals(1, shown.size());
        // The shown object is a ListCirclesResposne with the circles, order and ids that were
        // saved, so the message survives the bundle round trip.
        ListCirclesResposne back = (ListCirclesResposne) shown.get(0);
        assertEquals(2, back.getCirclesCount());
        assertEquals("Kerala", back.getCircles(1).getName());
        assertEquals(9, back.getCircles(1).getId());
        // A fresh state holds null, not an empty response.
        assertNull(new SelectCircleViewState().getCircleData());
    }
}
