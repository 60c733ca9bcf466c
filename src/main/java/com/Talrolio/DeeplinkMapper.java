/*
 * Maps a short code string to another string by exact, case-sensitive equality. Several codes fall
 * through to the same result, and a code with no case is handed back unchanged, so the caller gets
 * either a mapped name or its own input.
 */
package com.Talrolio;

public class DeeplinkMapper {
    /**
     * The method reassigns the parameter and returns it, so it needs no default branch. For
     * example, "PLTR02" returns "Open_OD_Account", and an unlisted code such as "XYZ" comes back
     * as "XYZ". A null dp throws NullPointerException, because a switch on a String calls hashCode
     * on it.
     */
    public static String resolveDeeplink(String dp) {
        switch (dp) {
            case "CASHLESS":
                dp = "fundcashless";
                break;
            case "LIMITCHG":
                dp = "incDecCredLimit";
                break;
            case "GENPIN":
                dp = "genDebitCardPin";
                break;
            // Stacked case labels share one assignment, so PLTR01 and PLTR02 give the same result.
            case "PLTR01":
            case "PLTR02":
                dp = "Open_OD_Account";
                break;
            case "OPENFD":
                dp = "openfdNew";
                break;
            case "PPF01":
                dp = "Open_PPF_Account";
                break;
            case "SAUPGR":
                dp = "accountUpgrade";
                break;
            case "CCUPG":
                dp = "ccupgrade1";
                break;
            // These four codes, including OFFERS01, all resolve to "offers".
            case "IHL01":
            case "IPL01":
            case "ICC01":
            case "OFFERS01":
                dp = "offers";
                break;
            case "CHKBK":
                dp = "services";
                break;
            case "SHM01":
                dp = "shoppingmenu";
                break;
            case "IRMF01":
                dp = "IRetail_SelectAccount";
                break;
            //VPA
            case "VPA01":
                // VPA01 to VPA06 each map to a different destination.
                dp = "VPA_Set";
                break;
            case "VPA02":
                dp = "PayVia_VPA";
                break;
            case "VPA03":
                dp = "Modify_VPA";
                break;
            case "VPA04":
                dp = "payVia_Acc";
                break;
            case "VPA05":
                dp = "CollectVia_VPA";
                break;
            case "VPA06":
                dp = "UPI-menu";
                break;
            case "INSTA01":
                dp = "instaUpdateEmail";
                break;
            case "INSTA02":
                dp = "instaEmailStatReg";
                break;
            case "ACC01":
            case "PKT01":
                dp = "accounts";
                break;
            case "MF01":
            case "MNYCH":
                dp = "lanvaVanDeeplnk";
                break;
            case "EXP01":
            case "DBUPG":
                dp = "expressionDebitCard";
                break;
            case "PKTCRD":
                dp = "pktCrd";
                break;
            case "IWISH01":
                dp = "creatgoal";
                break;
            case "BPM01":
                dp = "MovieCityList";
                break;
            case "APP01":
            case "APP02":
            case "APP03":
                dp = "applynow";
                break;
            case "BPH01":
            case "BPH02":
                dp = "billpayHome";
                break;
            case "BPR01":
                dp = "reCharge";
                break;
            // DSC01 to DSC04 each share a destination with another code (TTL01, SPA01, UPC01 and
            // SRR01 in turn), while DSC05 maps alone to "Tips".
            case "DSC01":
            case "TTL01":
                dp = "TransTimeline";
                break;
            case "DSC02":
            case "SPA01":
                dp = "SpendAnalysis";
                break;
            case "DSC03":
            case "UPC01":
                dp = "UpcTrans";
                break;
            case "DSC04":
            case "SRR01":
                dp = "ServiceReq";
                break;
            case "DSC05":
                dp = "Tips";
                break;
            case "EXPRCRD":
                dp = "expressionCreditCard";
                break;
            case "QPAY01":
                dp = "quickpay";
                break;
            case "TRACK01":
                dp = "trackurdeli";
                break;
            case "CDC01":
                dp = "CardControl";
                break;
            // Three codes share this destination.
            case "LILAN":
            case "LITERM":
            case "LICAN":
                dp = "AgileFlow";
                break;
            case "TRVL01":
                dp = "requestForex";
                break;
            case "CHQ01":
                dp = "Cheque";
                break;
            case "EMI01":
                dp = "converttoEMI";
                break;
            case "TAX01":
                dp = "taxPayment1";
                break;
            case "RAIL":
                dp = "railticketing";
                break;
            case "FTM01":
                dp = "Fund-menu";
                break;
            case "FTM03":
                dp = "Fund-withinicici";
                break;
            case "FTM04":
                dp = "fundmmid";
                break;
            // The FTM cases are not in numeric order, and FTM02 sits after FTM04. This has no
            // effect, since each label is matched on its own.
            case "FTM02":
                dp = "Fund-imps";
                break;
            case "FTM05":
                dp = "Fund-neft";
                break;
            case "FTM06":
                dp = "Fund-rtgs";
                break;

            // Insurance Deeplinks
            case "INSH01":
            // INSH01, INSH02 and INSH03 all give the same result.
            case "INSH02":
            case "INSH03":
                dp = "insurancehome";
                break;
        }
        // The result is either the mapped name or the untouched input.
        return dp;
    }
}
