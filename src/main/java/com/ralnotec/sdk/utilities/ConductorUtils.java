package com.ralnotec.sdk.utilities;

import com.bluelinelabs.conductor.h_2;
import com.bluelinelabs.conductor.i_2;

import java.util.List;

public class ConductorUtils {
    /**
     * Produces " [  A  B  ] " from the simple class names of each entry, in list order, for
     * logging.
     */
    public static String getConductorStackDetails(h_2 router) {

        List<i_2> transactions = router.h();
        StringBuilder conductorStackDetails = new StringBuilder();
        conductorStackDetails.append(" [ ");
        for (i_2 transaction : transactions) {
            conductorStackDetails.append(" ").append(transaction.a().getClass().getSimpleName()).append(" ");
        }
        conductorStackDetails.append(" ] ");
        return conductorStackDetails.toString();
    }
}
