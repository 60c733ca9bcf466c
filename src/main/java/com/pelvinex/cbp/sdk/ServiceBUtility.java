package com.pelvinex.cbp.sdk;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import app.tables.IntegrityChecker;
import app.tables.StringDecoders;

public class ServiceBUtility extends ContextWrapper {
    private static final String TAG;
    private static Context appContext;
    private static byte[] decodeTable = null;
    private static int tableOffset = 0;
    private static int flagA = 0;
    private static int flagB = 1;
    static {
        initTables();
        flagA = 0;
        flagB = 1;
        TAG = ServiceBUtility.class.getSimpleName();
        appContext = null;
    }

    public ServiceBUtility(Context context) {
        super(context);
        appContext = context;
    }

    /**
     * Interprets the op sequence that hands the stored context to ContextSetup.
     */
    public static void runBootstrap() throws Throwable {
        VmState vm = new VmState();
        int[] ops = {};
        int pc = 0;
        while (true) {
            int next = pc + 1;
            try {
                int op = vm.step(ops[pc]);
                switch (op) {
                    case -1:
                        pc = 5;
                        break;
                    case -2:
                        vm.operand = appContext;
                        vm.step(1);
                        pc = next;
                        break;
                    case -3:
                        vm.argCount = 1;
                        vm.step(3);
                        vm.step(4);
                        Context ctx = (Context) vm.popped;
                        new ContextSetup(ctx);
                        pc = next;
                        break;
                    case -4:
                        pc = 10;
                        break;
                    case -5:
                        pc = 1;
                        break;
                    case -6:
                        return;
                    case -7:
                        vm.argCount = flagB;
                        vm.step(7);
                        pc = next;
                        break;
                    case -8:
                        vm.argCount = 1;
                        vm.step(3);
                        vm.step(11);
                        flagA = vm.intResult;
                        pc = next;
                        break;
                    case -9:
                        vm.step(13);
                        if (vm.intResult != 0) {
                            pc = next;
                            break;
                        } else {
                            pc = 19;
                            break;
                        }
                    case -10:
                        pc = 27;
                        break;
                    case -11:
                        pc = 25;
                        break;
                    case -12:
                        vm.step(15);
                        throw ((Throwable) vm.popped);
                    case -13:
                        vm.step(17);
                        if (vm.intResult != 0) {
                            pc = 8;
                            break;
                        } else {
                            pc = 21;
                            break;
                        }
                    case -14:
                        pc = 24;
                        break;
                    default:
                        pc = next;
                        break;
                }
            } catch (Throwable e) {
                if (next < 22 || next > 24) {
                    throw e;
                } else {
                    vm.operand = e;
                    vm.step(20);
                    pc = 20;
                }
            }
        }
    }

    private static void initTables() {
        decodeTable = new byte[]{};
        tableOffset = 160;
    }

    /**
     * Builds a string whose bytes are running sums over decodeTable.
     */
    private static String decodeString(int length, short valueSeed, short indexSeed) {
        int size = length + 6;
        int index = 131 - indexSeed;
        byte[] table = decodeTable;
        int value = 106 - valueSeed;
        byte[] out = new byte[size];
        int pos = 0;
        if (table == null) {
            value = (value + size) - 1;
        }
        while (true) {
            index++;
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == size) {
                return new String(out, 0);
            }
            value = (value + table[index]) - 1;
            pos = nextPos;
        }
    }

    /**
     * Interprets the op sequence that passes flagA to the VM and stores flagB from it.
     */
    public static void runInit() {
        VmState vm = new VmState();
        int[] ops = {};
        int pc = 0;
        while (true) {
            int next = pc + 1;
            int op = vm.step(ops[pc]);
            switch (op) {
                case -1:
                    pc = 2;
                    break;
                case -2:
                    pc = 8;
                    break;
                case -3:
                    pc = 1;
                    break;
                case -4:
                    return;
                case -5:
                    vm.argCount = flagA;
                    vm.step(7);
                    pc = next;
                    break;
                case -6:
                    vm.argCount = 1;
                    vm.step(3);
                    vm.step(11);
                    flagB = vm.intResult;
                    pc = next;
                    break;
                default:
                    pc = next;
                    break;
                case -7:
                    vm.step(24);
                    if (vm.intResult != 0) {
                        pc = next;
                        break;
                    } else {
                        pc = 16;
                        break;
                    }
                case -8:
                    pc = 17;
                    break;
                case -9:
                    pc = 6;
                    break;
            }
        }
    }

    /**
     * Interprets the op sequence that builds arrays, looks up methods and invokes them reflectively.
     */
    public void invokeReflective() {
        try {
            VmState vm = new VmState(this);
            int[] ops = {};
            int pc = 0;
            while (true) {
                int next = pc + 1;
                try {
                    int op = vm.step(ops[pc]);
                    switch (op) {
                        case -23:
                            pc = 76;
                            break;
                        case -24:
                            vm.step(17);
                            if (vm.intResult != 0) {
                                pc = 1;
                                break;
                            } else {
                                pc = 52;
                                break;
                            }
                        case -25:
                            pc = 75;
                            break;
                        case -22:
                            pc = 78;
                            break;
                        case -21:
                            vm.step(24);
                            if (vm.intResult != 0) {
                                pc = next;
                                break;
                            } else {
                                pc = 51;
                                break;
                            }
                        case -20:
                            pc = 30;
                            break;
                        case -19:
                            pc = 42;
                            break;
                        case -18:
                            vm.step(24);
                            if (vm.intResult != 0) {
                                pc = next;
                                break;
                            } else {
                                pc = 41;
                                break;
                            }
                        case -17:
                            vm.argCount = 1;
                            vm.step(3);
                            vm.step(11);
                            flagB = vm.intResult;
                            pc = next;
                            break;
                        case -16:
                            vm.argCount = flagA;
                            vm.step(7);
                            pc = next;
                            break;
                        case -15:
                            return;
                        case -14:
                            pc = 43;
                            break;
                        case -13:
                            vm.step(15);
                            throw ((Throwable) vm.popped);
                        case -12: {
                            vm.argCount = 1;
                            vm.step(3);
                            vm.step(4);
                            Object receiver = vm.popped;
                            try {
                                byte[] table = decodeTable;
                                String ownerName = decodeString((byte) table[30], (byte) table[31], (short) (table[31] | 128));
                                String methodName = decodeString((byte) table[19], (byte) table[168], (short) table[32]);
                                vm.operand = Class.forName(ownerName).getMethod(methodName, (Class[]) null).invoke(receiver, new Object[0]);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                } else {
                                    throw e;
                                }
                            }
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -11:
                            pc = 32;
                            break;
                        case -10: {
                            vm.argCount = 3;
                            vm.step(3);
                            vm.step(4);
                            Object container = vm.popped;
                            vm.step(4);
                            Object member = vm.popped;
                            vm.step(4);
                            Object[] arg = (Object[]) vm.popped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = arg;
                                args[0] = member;
                                byte[] table = decodeTable;
                                String ownerName = decodeString((byte) table[60], (byte) table[31], (short) (table[31] | 30));
                                String methodName = decodeString((byte) table[31], (byte) table[66], (short) (table[66] | 34));
                                String firstParamName = decodeString((byte) table[34], (byte) table[31], (short) -table[7]);
                                String secondParamName = decodeString((byte) table[30], (byte) table[24], (short) 88);
                                Method method = Class.forName(ownerName).getMethod(methodName, Class.forName(firstParamName), Class.forName(secondParamName));
                                vm.operand = method.invoke(container, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -9: {
                            vm.argCount = 1;
                            vm.step(3);
                            vm.step(11);
                            int count = vm.intResult;
                            byte[] table = decodeTable;
                            String componentTypeName = decodeString((byte) table[34], (byte) table[31], (short) -table[7]);
                            Object arr = Array.newInstance(Class.forName(componentTypeName), count);
                            vm.operand = arr;
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -8: {
                            vm.argCount = 3;
                            vm.step(3);
                            vm.step(4);
                            Class cls = (Class) vm.popped;
                            vm.step(4);
                            String name = (String) vm.popped;
                            vm.step(4);
                            Class[] params = (Class[]) vm.popped;
                            Method m = cls.getMethod(name, params);
                            vm.operand = m;
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -7: {
                            byte[] table = decodeTable;
                            vm.operand = Class.forName(decodeString((byte) (table[60] - 1), (byte) table[17], (short) 110));
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -6:
                            vm.argCount = 1;
                            vm.step(3);
                            vm.step(11);
                            vm.operand = new Class[vm.intResult];
                            vm.step(1);
                            pc = next;
                            break;
                        case -5: {
                            vm.argCount = 3;
                            vm.step(3);
                            vm.step(4);
                            String left = (String) vm.popped;
                            vm.step(11);
                            char c1 = (char) vm.intResult;
                            vm.step(11);
                            vm.operand = StringDecoders.decodeSingleInterned(left, c1, (char) vm.intResult);
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -4:
                            vm.operand = "";
                            vm.step(1);
                            pc = next;
                            break;
                        case -3:
                            vm.operand = IntegrityChecker.class;
                            vm.step(1);
                            pc = next;
                            break;
                        case -2: {
                            vm.argCount = 1;
                            vm.step(3);
                            vm.step(4);
                            Object svc = vm.popped;
                            try {
                                byte[] table = decodeTable;
                                String className = decodeString((byte) (table[60] - 1), (byte) table[17], (short) 110);
                                String methodName = decodeString((byte) table[24], (byte) table[168], (short) (table[111] + 1));
                                vm.operand = Class.forName(className).getMethod(methodName, (Class[]) null).invoke(svc, new Object[0]);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                } else {
                                    throw e;
                                }
                            }
                            vm.step(1);
                            pc = next;
                            break;
                        }
                        case -1:
                            pc = 26;
                            break;
                        default:
                            pc = next;
                            break;
                    }
                } catch (Throwable e) {
                    byte[] table = decodeTable;
                    String handledTypeName = decodeString((byte) (table[150] - 1), (byte) table[31], (short) table[31]);
                    if (Class.forName(handledTypeName).isInstance(e)
                            && next >= 21
                            && next <= 24) {
                        vm.operand = e;
                        vm.step(20);
                        pc = 24;
                    } else {
                        if (Class.forName(handledTypeName).isInstance(e)
                                && next >= 72
                                && next <= 75) {
                            vm.operand = e;
                            vm.step(20);
                            pc = 24;
                        } else {
                            throw e;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
