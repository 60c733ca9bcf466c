/*
 * Builds a one-line debug string of a Conductor router's back stack, naming each controller's
 * simple class from first to last entry between brackets; a stack of A then B gives " [  A  B  ]
 * ", and an empty stack gives " [  ] ".
 */
package com.ralnotec.sdk.utilities;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

public class ConductorUtils {
    public static String getConductorStackDetails(Router router) {

        List<RouterTransaction> transactions = router.getBackstack();
        StringBuilder conductorStackDetails = new StringBuilder();
        conductorStackDetails.append(" [ ");
        for (RouterTransaction transaction : transactions) {
            conductorStackDetails.append(" ").append(transaction.controller().getClass().getSimpleName()).append(" ");
        }
        conductorStackDetails.append(" ] ");
        return conductorStackDetails.toString();
    }
}
