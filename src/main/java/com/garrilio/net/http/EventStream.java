/*
 * Keeps a chat event feed open over a long-lived HTTP GET and hands each parsed event to
 * handleEvent. connect runs run on a fresh thread; run opens the URL, reads the whole response as
 * one JSON array, then dispatches its elements in order. When the read ends with an I/O error that
 * disconnect did not cause, tryReconnect starts a delayed connect on another thread, until the
 * chat's stream timeout window runs out; then the listener gets onStreamFailed. The closeExpected
 * flag is shared across these threads: disconnect sets it, and connect clears it.
 */
package com.garrilio.net.http;

import com.garrilio.cache.key.Chat;
import com.garrilio.cache.key.ChatConversation;
import com.garrilio.messaging.chat.client.core.json.ParseException2;
import com.garrilio.messaging.chat.client.core.json.ResponseArray;
import com.garrilio.messaging.chat.client.core.json.StreamParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;
import tracking.network.url.instrument.ClickTracker;

/**
 * Reads chat events from a long-lived HTTP connection and reconnects when the connection is lost.
 */
public class EventStream extends TileInfoOrBuilder implements Runnable {

    /** The account. */
    private Chat account = null;

    /** The chat. */
    private ChatConversation chat = null;

    /** The url. */
    private String url = null;

    /** The input stream. */
    private InputStream inputStream = null;

    /** The close expected. */
    private boolean closeExpected = false;

    /** The reconnect attempts. */
    private int reconnectAttempts = 0;

    /** The reconnect start. */
    private long reconnectStart = 0;

    /**
     * Instantiates a new event stream.
     *
     * @param url the url
     * @param account the account
     * @param chat the chat
     * @param chatListener the chat listener
     */
    public EventStream(String url, Chat account, ChatConversation chat, StreamListener chatListener) {
        super(chatListener, false);
        this.account = account;
        this.chat = chat;
        this.url = url;
        // Opening starts at once, so a new instance is already reading on a background thread when
        // the constructor returns.
        connect();

    }

    /**
     * Try reconnect.
     *
     * @return true, if successful
     */
    private boolean tryReconnect() {
        if (getListener() != null) {
            getListener().onStreamReconnecting(this);
        }
        // The retry window is measured from the first attempt of a run of retries, not from each
        // new attempt.
        if (reconnectAttempts == 0) {
            reconnectStart = System.currentTimeMillis();
        }
        // getStreamTimeout is in seconds. With 30, retries keep being scheduled for 30000 ms after
        // the first one.
        if (System.currentTimeMillis() < (reconnectStart + (chat.getStreamTimeout() * 1000))) {
            // The delay grows with the square of the attempt count, capped at 10 seconds: attempt
            // 0 waits 0 ms, attempt 2 waits 400 ms, attempt 5 waits 2500 ms, and attempt 10 and
            // later wait 10000 ms.
            final long delayMs = 100 * reconnectAttempts * reconnectAttempts < 10000 ? 100 * reconnectAttempts
                    * reconnectAttempts : 10000;
            reconnectAttempts++;
            System.err.println("Attempting chat reconnect: attempt #" + reconnectAttempts);
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // connect clears closeExpected and starts yet another reader thread.
                    connect();

                }
            });
            t.start();
            return true;
        }

        return false;
    }

    /**
     * Disconnect.
     *
     * @return true, if successful
     *
     * @see com.garrilio.messaging.chat.client.core.http.TileInfoOrBuilder#disconnect()
     */
    @Override
    public boolean disconnect() {
        try {
            // The flag is set before the stream is closed, so the IOException this raises in the
            // reader thread is ignored rather than retried.
            setCloseExpected(true);
            if (inputStream != null) {
                inputStream.close();
            }
            inputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /* (non-Javadoc)
     * @see com.garrilio.messaging.chat.client.core.http.TileInfoOrBuilder#reconnect()
     */
    @Override
    public boolean reconnect() {
        // Closing first marks the drop as expected; connect then clears the flag for the new
        // reader.
        disconnect();
        connect();
        return true;
    }

    /**
     * Sets the close expected.
     *
     * @param closeExpected the new close expected
     */
    @Override
    public void setCloseExpected(boolean closeExpected) {
        this.closeExpected = closeExpected;
    }

    /**
     * Connect.
     *
     * @return true, if successful
     */
    public boolean connect() {
        setCloseExpected(false);
        Thread t = new Thread(this);
        t.start();
        return true;
    }

    /**
     * Runs this operation.
     */
    @Override
    public void run() {
        try {
            URL url = new URL(this.url + getUrlSuffix());
            URLConnection con = url.openConnection();
            ClickTracker.track(con);
            HttpURLConnection connection = (HttpURLConnection) con;
            // A connect timeout of zero or less from the account falls back to 30000 ms.
            connection.setConnectTimeout((account.getConnectTimeout() > 0 ? account.getConnectTimeout() : 30000));
            // With this read timeout, a feed that stays silent past the stream timeout fails with
            // an IOException and goes through the retry path.
            connection.setReadTimeout(chat.getStreamTimeout() * 1000);
            connection.setRequestProperty("User-Agent", AuthHeaders.getUserAgent());
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.setRequestProperty("Authorization", AuthHeaders.getAuthorization(account.getAccessKey().getKey()));
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                inputStream = new GZIPInputStream(ClickTracker.getInputStream(connection));
            } else {
                inputStream = ClickTracker.getInputStream(connection);
            }
            // onStreamOpened is called only for a 200 status, but parsing below still runs for any
            // status.
            if (ClickTracker.getResponseCode(connection) == HttpURLConnection.HTTP_OK) {
                // if the response is successful we're open for business
                getListener().onStreamOpened(this);
            }
            // This blocks until the server ends the response; events are dispatched only after the
            // whole array is parsed.
            ResponseArray responseArray = new ResponseArray(new StreamParser(inputStream));
            inputStream.close();
            inputStream = null;
            if (responseArray.length() > 0) {
                for (int i = 0; i < responseArray.length(); i++) {
                    handleEvent(responseArray.get(i));
                }
            }
        } catch (ParseException2 pe) {
            pe.printStackTrace();
            // Parse failures caused by a dropped connection are retried. Other parse failures are
            // only printed, and the stream stays closed.
            if (pe.getCause() instanceof IOException && !closeExpected) {
                if (!tryReconnect()) {
                    // The code -100 marks a lost stream. The localized message is used when there
                    // is one, otherwise the plain message.
                    getListener()
                            .onStreamFailed(-100,
                                    pe.getCause().getLocalizedMessage() != null ? pe.getCause().getLocalizedMessage()
                                            : pe.getCause().getMessage(), false, this);
                }
            }

        } catch (IOException e) {
            if (!closeExpected) {
                if (!tryReconnect()) {
                    getListener()
                            .onStreamFailed(-100, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage(), false,
                                    this);
                }
            }
        } finally {
            try {
                // This closes a stream left open when parsing or dispatch threw; on the normal
                // path the stream is already null here.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean sendMessage(String message) {
        // This stream only receives, so sending always reports false.
        return false;
    }
}
