// Stand-in for the mClient bank server, a small working replacement on this machine. It speaks the app's wire
// format: a POST of a TyLV-encoded CommsPacket to http://HOST/ACTION[.SEQ].action[SESSION], where HOST is the
// app's "Host" setting (R.string.Host) or the action's "Host" parameter. It holds users (user id, PIN, salt) and
// accounts (instrument id -> balance in minor units) and computes its answers from them and from what it is sent:
// - an action whose name ends in "login" checks the packet's HMAC under the user's MAC key (digest of PIN + salt),
//   opens a session and hands the client the session key (header.sessionAuthKey) and a data key;
// - the transaction actions (fund transfers, bill payments, top-up...): sequence 1 (TxInitRequest) checks the
//   accounts and the funds and holds the transfer under a transaction session id (serviceStatus 8: the confirm
//   screen comes next); sequence 2 (TxConfirmRequest) moves the amount and answers TX_DONE, serviceStatus 2.
// Every answer is signed as the client checks it: under the session key once a session is open, else the MAC key.
package com.velviria.mclient.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.comms.CommsPacket;
import com.velviria.mclient.comms.Constants;
import com.velviria.mclient.comms.KeyContainer;
import com.velviria.mclient.comms.sync.PiggybackInfo;
import com.velviria.mclient.comms.sync.PiggybackItemAck;
import com.velviria.mclient.ow.bindobjects.ServiceResponse;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.ServiceDataObject;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxInstrument;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MClientBankServer {

    public static final long ERR_SIGNATURE = 10251;
    public static final long ERR_NO_SESSION = 99;
    public static final long ERR_ACCOUNT = 10311;
    public static final long ERR_FUNDS = 10321;
    public static final long ERR_NO_TRANSACTION = 10331;

    private static final String[] PACKET_GRAPH = {CommsPacket.class.getName(), KeyContainer.class.getName(),
            PiggybackInfo.class.getName(), NullObject.class.getName(), PiggybackItemAck.class.getName()};

    private static class Session {
        long userId;
        byte[] authKey;
    }

    private static class Transfer {
        long from, to, amount;
    }

    private final HttpServer server;
    private final String path;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, byte[]> macKeys = new ConcurrentHashMap<>();
    private final Map<Long, Long> balances = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Long, Transfer> transfers = new ConcurrentHashMap<>();

    /** Starts at the address of the app's Host setting, e.g. "127.0.0.1:8765/mclient". */
    public MClientBankServer(String hostSetting) throws IOException {
        int slash = hostSetting.indexOf('/');
        String hostPort = slash < 0 ? hostSetting : hostSetting.substring(0, slash);
        path = slash < 0 ? "/" : hostSetting.substring(slash) + "/";
        int colon = hostPort.lastIndexOf(':');
        server = HttpServer.create(new InetSocketAddress(hostPort.substring(0, colon),
                Integer.parseInt(hostPort.substring(colon + 1))), 0);
        server.createContext(path, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public void addUser(long userId, String pin, byte[] salt) throws Exception {
        byte[] pinKey = new byte[pin.getBytes().length + salt.length];
        System.arraycopy(pin.getBytes(), 0, pinKey, 0, pin.getBytes().length);
        System.arraycopy(salt, 0, pinKey, pin.getBytes().length, salt.length);
        macKeys.put(userId, MessageDigest.getInstance("SHA-1").digest(pinKey));
    }

    public void addAccount(long instrumentId, long balance) {
        balances.put(instrumentId, balance);
    }

    public Long balance(long instrumentId) {
        return balances.get(instrumentId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(path.length()), readAll(exchange.getRequestBody()));
        } catch (Exception e) {
            e.printStackTrace();
            answer = new byte[0];
        }
        exchange.sendResponseHeaders(answer.length == 0 ? 500 : 200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] answer(String target, byte[] requestBytes) throws Exception {
        int at = target.lastIndexOf(".action");
        String sessionId = target.substring(at + ".action".length());
        String action = target.substring(0, at);
        int sequence = 0;
        int dot = action.lastIndexOf('.');
        if (dot > 0 && action.substring(dot + 1).matches("\\d+")) {
            sequence = Integer.parseInt(action.substring(dot + 1));
            action = action.substring(0, dot);
        }
        CommsPacket request = (CommsPacket) new TyLVCodec().decode(requestBytes, PACKET_GRAPH);
        CommsPacket.Header header = request.message.header;

        Session session = sessions.get(sessionId);
        byte[] key = session != null ? session.authKey : macKeys.get(header.userID);
        if (key == null) {
            return error(header, ERR_NO_SESSION, "Please log in again.");
        }
        if (request.signature != null && !Arrays.equals(hmac(key, request.message), request.signature)) {
            return error(header, ERR_SIGNATURE, "The message could not be verified.");
        }

        CommsPacket response = new CommsPacket();
        response.message.header.ack = Constants.ACK_SUCCESS;
        response.message.header.messageID = header.messageID;
        response.message.header.userID = header.userID;
        BindObject body;
        if (action.toLowerCase().endsWith("login")) {
            if (request.signature == null) {
                return error(header, ERR_SIGNATURE, "The message could not be verified.");
            }
            Session opened = new Session();
            opened.userId = header.userID;
            opened.authKey = randomBytes(20);
            sessionId = ";jsessionid=" + Long.toHexString(random.nextLong());
            sessions.put(sessionId, opened);
            response.message.header.sessionAuthKey = opened.authKey;
            ServiceResponse login = new ServiceResponse();
            login.dataKey = randomBytes(16);
            body = login;
        } else if (session == null) {
            return error(header, ERR_NO_SESSION, "Please log in again.");
        } else {
            try {
                body = exchange(action, sequence, request.message.body);
            } catch (Refusal refusal) {
                return error(header, refusal.code, refusal.getMessage());
            }
        }
        response.message.header.encodedHttpSessionID = sessionId;
        response.message.body = TyLVCodec.encode(body);
        response.message.piggybackInfo = new PiggybackInfo();
        response.signature = hmac(key, response.message);
        return TyLVCodec.encode(response);
    }

    /** The transaction services: sequence 1 starts a transaction, sequence 2 confirms it. */
    private BindObject exchange(String action, int sequence, byte[] body) throws Refusal {
        // one class name for the request, then one for each field declared as BindObject
        String[] graph = {null, ServiceDataObject.class.getName()};
        if (sequence == 1) {
            graph[0] = InitRequest.class.getName();
            return initTransfer((InitRequest) new TyLVCodec().decode(body, graph));
        }
        if (sequence == 2) {
            graph[0] = ConfirmRequest.class.getName();
            return confirmTransfer((ConfirmRequest) new TyLVCodec().decode(body, graph));
        }
        throw new Refusal(ERR_NO_TRANSACTION, "Unknown service " + action);
    }

    /** The server's side of TxInitRequest (the client's class has no default constructor). */
    public static class InitRequest implements BindObject {
        @TyLVSequence(sequence = 1) public int channel;
        @TyLVSequence(sequence = 2) public long isoAmount;
        @TyLVSequence(sequence = 3) public String currencyCode;
        @TyLVSequence(sequence = 4) public TxInstrument fromInstrument;
        @TyLVSequence(sequence = 5) public TxInstrument toInstrument;
        @TyLVSequence(sequence = 6) public BindObject serviceData;
    }

    /** The server's side of TxConfirmRequest. */
    public static class ConfirmRequest implements BindObject {
        @TyLVSequence(sequence = 1) public long sessionId;
        @TyLVSequence(sequence = 2) public int serviceStatus;
        @TyLVSequence(sequence = 3) public byte[] signedNonRepData;
        @TyLVSequence(sequence = 4) public TxInstrument fromInstrument;
        @TyLVSequence(sequence = 5) public TxInstrument toInstrument;
        @TyLVSequence(sequence = 6) public BindObject serviceData;
    }

    /** An answer that the client turns into a TechnicalException with this code and text. */
    private static class Refusal extends Exception {
        final long code;

        Refusal(long code, String text) {
            super(text);
            this.code = code;
        }
    }

    private BindObject initTransfer(InitRequest init) throws Refusal {
        if (init.fromInstrument == null || init.toInstrument == null
                || !balances.containsKey(init.fromInstrument.instrumentId)
                || !balances.containsKey(init.toInstrument.instrumentId)) {
            throw new Refusal(ERR_ACCOUNT, "Unknown account.");
        }
        if (init.isoAmount <= 0 || balances.get(init.fromInstrument.instrumentId) < init.isoAmount) {
            throw new Refusal(ERR_FUNDS, "Insufficient balance.");
        }
        Transfer transfer = new Transfer();
        transfer.from = init.fromInstrument.instrumentId;
        transfer.to = init.toInstrument.instrumentId;
        transfer.amount = init.isoAmount;
        long txSession = Math.abs(random.nextLong());
        transfers.put(txSession, transfer);
        TxResponse response = new TxResponse();
        response.sessionId = txSession;
        response.txStatus = TxConstants.TX_INITIATED;
        response.serviceStatus = 8;
        return response;
    }

    private BindObject confirmTransfer(ConfirmRequest confirm) throws Refusal {
        Transfer transfer = transfers.remove(confirm.sessionId);
        if (transfer == null) {
            throw new Refusal(ERR_NO_TRANSACTION, "No such transaction.");
        }
        synchronized (balances) {
            if (balances.get(transfer.from) < transfer.amount) {
                throw new Refusal(ERR_FUNDS, "Insufficient balance.");
            }
            balances.put(transfer.from, balances.get(transfer.from) - transfer.amount);
            balances.put(transfer.to, balances.get(transfer.to) + transfer.amount);
        }
        TxResponse response = new TxResponse();
        response.sessionId = confirm.sessionId;
        response.txStatus = TxConstants.TX_DONE;
        response.serviceStatus = 2;
        return response;
    }

    private byte[] error(CommsPacket.Header requestHeader, long code, String text) {
        CommsPacket response = new CommsPacket();
        response.message.header.ack = code;
        response.message.header.message = text;
        response.message.header.messageID = requestHeader.messageID;
        response.message.body = new byte[0];
        response.message.piggybackInfo = new PiggybackInfo();
        return TyLVCodec.encode(response);
    }

    private byte[] hmac(byte[] key, CommsPacket.Message message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        return mac.doFinal(TyLVCodec.encode(message));
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
