/*
 * Hashes Hardware messages for TypedMessageHasher. supports and messageClass tie this adapter to
 * the Hardware class alone. hashMessage copies the message into a new Hardware with ram fixed at 0
 * and passes that copy to hashBytes, so two devices that differ only in RAM hash alike.
 */
package com.peltara.devicedata.hardware;

import com.peltara.bluffdale.messages.types.Hardware;
import com.peltara.metronclient.TypedMessageHasher;
import com.squareup.wire.Message;

public class HardwareMessageAdapter extends TypedMessageHasher<Hardware> {

    @Override
    public boolean supports(Class<? extends Message> messageClass) {
        return Hardware.class.equals(messageClass);
    }

    @Override
    public Class<? extends Message> messageClass() {
        return Hardware.class;
    }

    @Override
    public int hashMessage(Hardware message) {
        Hardware hardware = new Hardware.Builder()
                .manufacturer(message.manufacturer)
                .model(message.model)
                .cpus(message.cpus)
                .board(message.board)
                .display(message.display)
                // ram is zeroed so it does not affect the hash
                .ram(0L)
                .build();
        return hashBytes(hardware);
    }
}
