package com.peltara.scan.file.zip;

import app.io.ByteUtils;
import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Abstraction of the Extended Timestamp ExtraField.
 */
final public class ExtendedTimestampField
    extends ExtraField
{

    /**
     * Time values start after the one-byte flags field.
     */
    private static int INITIAL_OFFSET = 1;
    private static int TIME_SIZE = 4;

    /**
     * The flags fix the order of the times in the data: modify, then access, then create. Only
     * those whose flag is set are present.
     */
    private static int MODIFY_FLAG = 0b001; // first bit flag
    private static int ACCESS_FLAG = 0b010; // second bit flag
    private static int CREATE_FLAG = 0b100; // third bit flag

    Date modifyTime = null;
    private Date accessTime = null;
    private Date createTime = null;

    /**
     * Constructor.
     *
     * @param buf
     *   [in] (buffer, position, limit) all data related to this field, (included Id and size.)
     */
    public ExtendedTimestampField(ByteBuffer buf) {
        super(buf);
        // Byte 4 is the flags byte, the first byte after the 4-byte id and size. It is masked to
        // 0..255.
        int bitFlag = (int)this.buffer.get(4) & 0xFF;
        int curOffset = INITIAL_OFFSET;

        // A time value is only read if its flag is set and the data section is large enough to hold it;
        // otherwise the value stays null.
        if (((MODIFY_FLAG & bitFlag) != 0) && ((curOffset + TIME_SIZE) <= getDataSize()))
        {
            // The +4 turns a data-section offset into a buffer offset. With modify and access both
            // set, modify is read at 5 and access at 9.
            modifyTime = ZipRecord.unixTimeToDate(ByteUtils.readIntLe(buf, curOffset + 4));
            curOffset += TIME_SIZE;
        }
        if (((ACCESS_FLAG & bitFlag) != 0) && ((curOffset + TIME_SIZE) <= getDataSize()))
        {
            accessTime = ZipRecord.unixTimeToDate(ByteUtils.readIntLe(buf, curOffset + 4));
            curOffset += TIME_SIZE;
        }
        if (((bitFlag & CREATE_FLAG) != 0) && ((curOffset + TIME_SIZE) <= getDataSize()))
        {
            createTime = ZipRecord.unixTimeToDate(ByteUtils.readIntLe(buf, curOffset + 4));
        }
    }
    
    @Override
    public final String toString() {
        ByteBuffer buf = getDataBuffer();
        return String.format(
            "ExtendedTimestampField(headerId=0x%04x, datasize=%d, modified: %s, access: %s, creation: %s, data: \n%s)",
            getHeaderId(),
            getDataSize(),
            modifyTime,
            accessTime,
            createTime,
            ByteUtils.toHexDumpBuffer(buf, buf.limit()));
    }
}
