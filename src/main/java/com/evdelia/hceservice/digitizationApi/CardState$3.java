/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, so code can
 * switch on that number. The CardLcmOperation table holds 1, 2 or 3, and the AssetType table holds
 * 1 or 2. Each table is sized to its enum's value count, and any ordinal without an entry keeps 0.
 * The static counter and state are updated between entries as remainders of 128.
 */
package com.evdelia.hceservice.digitizationApi;

import com.evdelia.hceservice.requestobjects.CardLcmOperation;
import com.evdelia.hceservice.responseobject.contentguid.AssetType;

final class CardState$3 {
    static final int[] $SwitchMap$com$evdelia$hceservice$requestobjects$CardLcmOperation;
    private static int state;
    private static int counter;
    static final int[] $SwitchMap$com$evdelia$hceservice$responseobject$contentguid$AssetType;

    static {
        counter = 1;
        $SwitchMap$com$evdelia$hceservice$requestobjects$CardLcmOperation = new int[CardLcmOperation.values().length];
        // Each assignment has its own try, so a constant missing at runtime raises
        // NoSuchFieldError only for that slot. The slot stays 0 and initialization goes on with
        // the next entry.
        try {
            $SwitchMap$com$evdelia$hceservice$requestobjects$CardLcmOperation[CardLcmOperation.DELETE.ordinal()] = 1;
            int i = counter + 70 - 1;
            state = i % 128;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            $SwitchMap$com$evdelia$hceservice$requestobjects$CardLcmOperation[CardLcmOperation.SUSPEND.ordinal()] = 2;
            int i = counter;
            state = ((i ^ 73) + ((i & 73) << 1)) % 128;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            $SwitchMap$com$evdelia$hceservice$requestobjects$CardLcmOperation[CardLcmOperation.RESUME.ordinal()] = 3;
            int i = state;
            counter = ((i ^ 119) + ((i & 119) << 1)) % 128;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        // The second table is separate from the first, so the same case number in both does not
        // clash; for example, 1 means DELETE in one and IMAGE_PNG in the other.
        $SwitchMap$com$evdelia$hceservice$responseobject$contentguid$AssetType = new int[AssetType.values().length];
        try {
            $SwitchMap$com$evdelia$hceservice$responseobject$contentguid$AssetType[AssetType.IMAGE_PNG.ordinal()] = 1;
            int i = counter;
            state = ((i & 89) + (i | 89)) % 128;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            $SwitchMap$com$evdelia$hceservice$responseobject$contentguid$AssetType[AssetType.APPLICATION_PDF.ordinal()] = 2;
            int i = state;
            counter = ((i ^ 53) + ((i & 53) << 1)) % 128;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
    }
}
