/*
 * Builds a Celldata message from the telephony state that DeviceInfo2 reports, translating Android
 * TelephonyManager integer constants into the message's enums. collect fetches the DeviceDataProto
 * from the DeviceDataComponent on each call instead of caching it, so the PII flag is read at
 * collection time. Values that match no listed constant fall through to the enum's UNKNOWN or NONE
 * entry.
 */
package com.peltara.devicedata.sender;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.enums.PhoneType;
import com.peltara.bluffdale.enums.SimState;
import com.peltara.bluffdale.messages.types.Celldata;
import com.peltara.commonplatform.Components;
import com.peltara.devicedata.DeviceDataComponent;
import com.peltara.devicedata.DeviceDataProto;

final class CellDataCollector {

    private final DeviceInfo2 deviceInfo;

    /**
     * The Context constructor delegates here with a freshly built DeviceInfo2.
     */
    private CellDataCollector(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    CellDataCollector(Context context) {
        this(new DeviceInfo2(context));
    }

    final Celldata collect() {
        // Looked up on every call instead of being stored in a field.
        DeviceDataProto deviceData = Components.get(DeviceDataComponent.class).getDeviceData();
        Celldata.Builder validator = new Celldata.Builder();
        validator.network_type(getNetworkType(deviceInfo.getNetworkType()));
        validator.phone_type(getPhoneType(deviceInfo.getSimCount()));
        validator.sim_state(getSimState(deviceInfo.getSimState()));
        validator.carrier_name(deviceInfo.getCarrierName());
        validator.carrier_num(deviceInfo.getSimOperator());
        validator.country(deviceInfo.getCountryIso());
        // Device and subscriber identifiers are only sent when PII fields are kept.
        if (!deviceData.getRemovePIIFields()) {
            validator.imei(deviceInfo.getSimNumber());
            validator.phone_number(deviceInfo.getHostName());
            validator.subscriber_id(deviceInfo.getSimSerial());
        }
        // Fields skipped in the PII branch are simply never set on the builder.
        return validator.build();
    }

    /**
     * Maps each listed TelephonyManager network type to the enum entry of the same name through a
     * chain of equality tests. For example, NETWORK_TYPE_LTE yields NetworkType.NETWORK_TYPE_LTE,
     * while NETWORK_TYPE_UNKNOWN or an unlisted type such as NETWORK_TYPE_NR falls through to
     * NETWORK_TYPE_UNKNOWN.
     */
    private static NetworkType getNetworkType(int type) {
        return (type == TelephonyManager.NETWORK_TYPE_GPRS) ? NetworkType.NETWORK_TYPE_GPRS
                : (type == TelephonyManager.NETWORK_TYPE_EDGE) ? NetworkType.NETWORK_TYPE_EDGE
                : (type == TelephonyManager.NETWORK_TYPE_UMTS) ? NetworkType.NETWORK_TYPE_UMTS
                : (type == TelephonyManager.NETWORK_TYPE_CDMA) ? NetworkType.NETWORK_TYPE_CDMA
                : (type == TelephonyManager.NETWORK_TYPE_EVDO_0) ? NetworkType.NETWORK_TYPE_EVDO_0
                : (type == TelephonyManager.NETWORK_TYPE_EVDO_A) ? NetworkType.NETWORK_TYPE_EVDO_A
                : (type == TelephonyManager.NETWORK_TYPE_1xRTT) ? NetworkType.NETWORK_TYPE_1xRTT
                : (type == TelephonyManager.NETWORK_TYPE_HSDPA) ? NetworkType.NETWORK_TYPE_HSDPA
                : (type == TelephonyManager.NETWORK_TYPE_HSUPA) ? NetworkType.NETWORK_TYPE_HSUPA
                : (type == TelephonyManager.NETWORK_TYPE_HSPA) ? NetworkType.NETWORK_TYPE_HSPA
                : (type == TelephonyManager.NETWORK_TYPE_IDEN) ? NetworkType.NETWORK_TYPE_IDEN
                : (type == TelephonyManager.NETWORK_TYPE_EVDO_B) ? NetworkType.NETWORK_TYPE_EVDO_B
                : (type == TelephonyManager.NETWORK_TYPE_LTE) ? NetworkType.NETWORK_TYPE_LTE
                : (type == TelephonyManager.NETWORK_TYPE_EHRPD) ? NetworkType.NETWORK_TYPE_EHRPD
                : (type == TelephonyManager.NETWORK_TYPE_HSPAP) ? NetworkType.NETWORK_TYPE_HSPAP
                : (type == TelephonyManager.NETWORK_TYPE_GSM) ? NetworkType.NETWORK_TYPE_GSM
                : NetworkType.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Recognizes only the GSM and CDMA phone-type constants. Every other value, including
     * PHONE_TYPE_SIP and PHONE_TYPE_NONE, yields PhoneType.PHONE_TYPE_NONE.
     */
    private static PhoneType getPhoneType(int type) {
        return (type == TelephonyManager.PHONE_TYPE_GSM)
                ? PhoneType.PHONE_TYPE_GSM : (type == TelephonyManager.PHONE_TYPE_CDMA)
                ? PhoneType.PHONE_TYPE_CDMA : PhoneType.PHONE_TYPE_NONE;
    }

    /**
     * Recognizes five SIM states. Anything else, such as SIM_STATE_UNKNOWN or SIM_STATE_NOT_READY,
     * becomes SimState.SIM_STATE_UNKNOWN.
     */
    private static SimState getSimState(int state) {
        return (state == TelephonyManager.SIM_STATE_ABSENT)
                ? SimState.SIM_STATE_ABSENT : (state == TelephonyManager.SIM_STATE_PIN_REQUIRED)
                ? SimState.SIM_STATE_PIN_REQUIRED : (state == TelephonyManager.SIM_STATE_PUK_REQUIRED)
                ? SimState.SIM_STATE_PUK_REQUIRED : (state == TelephonyManager.SIM_STATE_NETWORK_LOCKED)
                ? SimState.SIM_STATE_NETWORK_LOCKED : (state == TelephonyManager.SIM_STATE_READY)
                ? SimState.SIM_STATE_READY : SimState.SIM_STATE_UNKNOWN;

    }
}
