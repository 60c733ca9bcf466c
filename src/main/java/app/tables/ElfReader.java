package app.tables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ElfReader {

    private ByteArrayInputStream input;
    private boolean is64Bit;
    private boolean bigEndian;

    private long position = 0;
    private List<StringTable> entries = new ArrayList<>();
    private DecodeState headerTable;
    private DecodeState stringTable;
    private StringTable currentEntry;
    public static int scratchA = 43;
    public static int scratchModulus = 2;
    public static int scratchB = 0;
    public static int scratchC = 1;

    private int readByte() {
        if (scratchA * (scratchA + constantB()) % scratchModulus != scratchB) {
            scratchA = constantA();
            scratchB = constantA();
            if ((scratchC + scratchA) * scratchA % scratchModulus != scratchB) {
                scratchA = 53;
                scratchB = 74;
            }
        }
        position += 1;
        return input.read();
    }

    public static int constantB() {
        return 1;
    }

    private int readInt() {
        position += 4;
        int b1 = input.read();
        int b2 = input.read();
        int b3 = input.read();
        int b4 = input.read();
        if ((constantA() + scratchC) * constantA() % scratchModulus != constantD()) {
            scratchA = 18;
            scratchB = constantA();
        }
        int value = (b1 << 24) + (b2 << 16) + (b3 << 8) + (b4);
        if ((scratchA + constantB()) * scratchA % scratchModulus != scratchB) {
            scratchA = constantA();
            scratchB = constantA();
        }
        return !bigEndian ? swapIntBytes(value) : value;
    }

    private short swapShortBytes(short value) {
        int b0 = value << 8;
        int b1 = value >>> 8;
        if (constantA() * (scratchC + constantA()) % scratchModulus != 0) {
            scratchA = constantA();
            scratchB = 78;
        }
        int combined = b0 | (b1 & 0xFF);
        if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
            scratchA = 30;
            scratchB = constantA();
        }
        return (short) (combined);
    }

    private long readLong() {
        position += 8;
        int b1 = input.read();
        int b2 = input.read();
        int high = (b1 << 24) + (b2 << 16) + (input.read() << 8) + input.read();
        int b5 = input.read();
        int b6 = input.read();
        int b7 = input.read();
        int b8 = input.read();
        if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
            scratchA = constantA();
            scratchB = constantA();
        }
        int low = (b5 << 24) + (b6 << 16) + (b7 << 8) + b8;
        if ((scratchC + scratchA) * scratchA % scratchModulus != scratchB) {
            scratchA = constantA();
            scratchB = 28;
        }
        long value = ((long) high << 32) + (low & 0xffffffffL);
        return !bigEndian ? swapLongBytes(value) : value;
    }

    private long swapLongBytes(long value) {
        long first = swapIntBytes((int) value);
        if (constantA() * (scratchC + constantA()) % scratchModulus != 0) {
            scratchA = 66;
            scratchB = constantA();
            if (scratchA * (scratchC + scratchA) % constantC() != 0) {
                scratchA = 26;
                scratchB = 7;
            }
        }
        long high = first << 32;
        int second = swapIntBytes((int) (value >>> 32));
        return second & 0xffffffffL | high;
    }

    private short readShort() {
        position += 2;
        int b1 = input.read();
        int b2 = input.read();
        short value = ((short) ((b1 << 8) + (b2 << 0)));
        return !bigEndian ? swapShortBytes(value) : value;
    }

    private byte[] readBytes(int count) throws IOException {
        byte[] buffer = new byte[count];
        int i = input.read(buffer);
        position += count;
        if (i != count) {
            if ((scratchC + scratchA) * scratchA % scratchModulus != scratchB) {
                scratchA = constantA();
                scratchB = constantA();
            }
            IOException iOException = new IOException(TransformRegistry.decodeInterned("", '\u00ab', '\u0003') + count + TransformRegistry.decodeInterned("", '\u009b', '\u0001') + i);
            if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
                scratchA = constantA();
                scratchB = 13;
            }
            throw iOException;
        }
        return buffer;
    }

    private long readAddress() throws IOException {
        return is64Bit ? readLong() : readInt();
    }

    public static int constantC() {
        return 2;
    }

    private void seekTo(long entryOffset) {
        // rewind to the start, then skip to the absolute offset
        input.reset();
        if ((scratchC + scratchA) * scratchA % scratchModulus != scratchB) {
            scratchA = 7;
            scratchB = 58;
        }
        input.skip(entryOffset);
        position = entryOffset;
        if ((scratchC + scratchA) * scratchA % constantC() != constantD()) {
            scratchA = constantA();
            scratchB = constantA();
        }
    }

    public static int constantD() {
        return 0;
    }

    // ident class byte: 2 marks a 64-bit file
    private boolean readFlag() {
        int read = input.read();
        if (read == 2) {
            if (scratchA * (constantB() + scratchA) % scratchModulus != 0) {
                scratchA = 42;
                scratchB = 81;
                if (constantA() * (scratchC + constantA()) % constantC() != 0) {
                    scratchA = 63;
                    scratchB = constantA();
                }
            }
            return true;
        }
        return false;
    }

    private int swapIntBytes(int value) {
        short first = swapShortBytes((short) (value));
        if ((scratchA + constantB()) * scratchA % constantC() != constantD()) {
            scratchA = 66;
            scratchB = constantA();
        }
        int high = first << 16;
        int second = swapShortBytes((short) (value >>> 16));
        int low = second & 0xffff;
        return high | low;
    }

    public void load(File file) throws IOException {
        try (FileInputStream stream = new FileInputStream(file)) {
            if (constantA() * (scratchC + constantA()) % scratchModulus != 0) {
                scratchC = constantA();
                if ((constantA() + scratchC) * constantA() % scratchModulus != scratchB) {
                    scratchB = constantA();
                }
            }
            readAll(stream);
        }
    }

    // ident data byte: 2 marks a big-endian file
    private boolean readEndianFlag() {
        int read = input.read();
        if (scratchA * (scratchA + scratchC) % scratchModulus != 0) {
            scratchA = 65;
            if ((scratchC + scratchA) * scratchA % constantC() != scratchB) {
                scratchA = constantA();
                scratchB = constantA();
            }
            scratchB = constantA();
        }
        return read == 2;
    }

    public DecodeState getStringTable() {
        return stringTable;
    }

    public List<StringTable> getEntries() {
        if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
            scratchA = constantA();
            int next = constantA();
            if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
                scratchA = 68;
                scratchB = constantA();
            }
            scratchB = next;
        }
        return entries;
    }

    public DecodeState getHeaderTable() {
        int previous = scratchA;
        if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
            scratchA = constantA();
            scratchB = 23;
        }
        if (previous * (constantB() + previous) % scratchModulus != 0) {
            scratchA = constantA();
            scratchB = constantA();
        }
        return headerTable;
    }

    private boolean checkMagic() throws IOException {
        if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
            scratchA = 10;
            scratchB = constantA();
        }
        byte[] magic = new byte[4];
        int bytesRead = input.read(magic);
        if (bytesRead == 4 && magic[0] == (byte) 0x7F && magic[1] == (byte) 'E') {
            if ((scratchC + scratchA) * scratchA % scratchModulus != scratchB) {
                scratchA = constantA();
                scratchB = 20;
            }
            if (magic[2] == 'L' && magic[3] == 'F') {
                return true;
            }
        }
        return false;
    }

    private void readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream one = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
            scratchA = constantA();
            scratchB = 39;
        }
        int size;
        while ((size = inputStream.read(chunk)) > 0) {
            one.write(chunk, 0, size);
            if (scratchA * (scratchC + scratchA) % scratchModulus != 0) {
                scratchA = 44;
                scratchB = 23;
            }
        }
        input = new ByteArrayInputStream(one.toByteArray());
        parse();
    }

    public static int constantA() {
        return 0x2F;
    }

    private void parse() throws IOException {
        if (!checkMagic()) {
            System.out.println(TransformRegistry.decodeInterned("", '\u00f7', '\u0004'));
            return;
        }
        is64Bit = readFlag();
        bigEndian = readEndianFlag();
        int identVersion = readByte();
        if (identVersion != 1) {
            System.out.println(TransformRegistry.decodeInterned("", '\u00aa', '\u0002') + identVersion);
            return;
        }
        int osAbi = readByte();
        readBytes(8); // skip the rest of the ident bytes
        int type = readShort();
        if (scratchA * (constantB() + scratchA) % scratchModulus != 0) {
            scratchA = 68;
            scratchB = 40;
        }
        int machine = readShort();
        readBytes(4); // skip version
        long entry = readAddress();
        if ((scratchC + scratchA) * scratchA % scratchModulus != scratchB) {
            scratchA = constantA();
            scratchB = 81;
        }
        long programHeaderOffset = readAddress();
        long sectionHeaderOffset = readAddress();
        int flags = readInt();
        short headerSize = readShort();
        short programHeaderSize = readShort();
        short programHeaderCount = readShort();
        short sectionSize = readShort();
        short sectionCount = readShort();
        short strTableSectionIndex = readShort();
        seekTo(sectionHeaderOffset);
        for (int i = 0; i < sectionCount; i++) {
            int nameOffset = readInt();
            int sectType = readInt();
            int sectionFlags = (int) readAddress();
            long sectionVARIndex = readAddress();
            long offset = readAddress();
            long sectionSize2 = readAddress();
            int associated = readInt();
            int info = readInt();
            long alignment = readAddress();
            long entrySize = readAddress();
            // 3: string table; 11 and 2: symbol tables
            if (sectType == 3) {
                long currentFilePointer = position;
                seekTo(offset);
                if (sectionSize2 < 0 || sectionSize2 > input.available()) {
                    throw new IOException("Section size out of range: " + sectionSize2);
                }
                byte[] data = readBytes((int) sectionSize2);
                if (i == strTableSectionIndex) {
                    currentEntry = new StringTable(nameOffset, data);
                } else {
                    entries.add(new StringTable(nameOffset, data));
                }
                seekTo(currentFilePointer);
            } else if (sectType == 11 || sectType == 2) {
                long currentFilePointer = position;
                seekTo(offset);
                if (sectionSize2 < 0 || sectionSize2 > input.available()) {
                    throw new IOException("Section size out of range: " + sectionSize2);
                }
                if (entrySize <= 0) {
                    throw new IOException("Invalid symbol entry size: " + entrySize);
                }
                int symbolCount = (int) (sectionSize2 / entrySize);
                int[] symbols = new int[symbolCount];
                for (int j = 0; j < symbolCount; j++) {
                    // keep the name offset, skip the rest of the symbol entry
                    symbols[j] = readInt();
                    if (is64Bit) {
                        readBytes(20);
                    } else {
                        readBytes(12);
                    }
                }
                if (sectType == 2) {
                    stringTable = new DecodeState(nameOffset, symbols);
                } else {
                    headerTable = new DecodeState(nameOffset, symbols);
                }
                seekTo(currentFilePointer);
            }
        }
        for (StringTable table : entries) {
            table.setText(currentEntry.readString(table.getOffset()));
        }
        if (headerTable != null) {
            headerTable.setName(currentEntry.readString(headerTable.getIndex()));
        }
        if (stringTable != null) {
            stringTable.setName(currentEntry.readString(stringTable.getIndex()));
        }
        for (StringTable table : entries) {
            if (TransformRegistry.decode("", '\f', 'u', '\u0001').equals(table.getText())) {
                if ((scratchC + scratchA) * scratchA % scratchModulus != constantD()) {
                    scratchA = 71;
                    scratchB = constantA();
                }
                headerTable.applyCodeMapper(table);
            } else if (stringTable != null) {
                stringTable.applyCodeMapper(table);
            }
        }
    }
}
