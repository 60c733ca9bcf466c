/*
 * Stores payloads in a file-backed queue and sends them to a server in order, keeping each until a
 * send succeeds. submitPayload and the 3-second flush timer only post messages; one background
 * handler thread does the enqueueing and sending, so file access is serialized there. Subclasses
 * supply the network call, logging and eventBusSubscription, which the constructor calls before
 * any subclass constructor body runs, so subclass fields are still unset then.
 */
package com.ralnotec.eventqueue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ralnotec.eventqueue.rx.tape.FileObjectQueue;
import com.ralnotec.vitals.util.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseQueueProcessor {

    private static final String TAG = BaseQueueProcessor.class.getName();
    /**
     * Queue file name inside the constructor's filesDir; refreshFileAndQueue deletes and recreates
     * this same file.
     */
    private static final String FILE_NAME = "chatSDK_event_queue";
    private File file;
    private FileObjectQueue<Map<String, Object>> fileObjectQueue;
    private File defaultFilesDir;
    private Handler handler;
    private static final String HANDLER_THREAD_NAME = "eventQueueProcessorThread";
    private static final int HANDLER_THREAD_PRIORITY = 10;
    public static final int REQUEST_FLUSH = 2;
    public static final int REQUEST_ADD_QUEUE = 1;
    private PayloadConverter payloadConverter;

    public BaseQueueProcessor(File filesDir) {
        super();
        defaultFilesDir = filesDir;

        HandlerThread handlerThread = new HandlerThread(HANDLER_THREAD_NAME, HANDLER_THREAD_PRIORITY);
        handlerThread.start();

        handler = new ProcessorHandler(handlerThread.getLooper(), this);

        ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

        payloadConverter = new PayloadConverter(GsonUtil.getInstance().getGson());

        file = new File(defaultFilesDir, FILE_NAME);

        // If opening the file fails, fileObjectQueue stays null and performEnqueue and
        // performFlush do nothing.
        try {
            fileObjectQueue = new FileObjectQueue<>(file, payloadConverter);
        } catch (IOException e) {
            logException(TAG, "Unable to initialize file", e);
        }

        // First flush check runs at once, then 3 seconds after each previous check ends.
        executorService.scheduleWithFixedDelay(this::flush, 0, 3, TimeUnit.SECONDS);


        eventBusSubscription();
    }

    private void performEnqueue(Map<String, Object> payload) {
        if (fileObjectQueue != null && payload != null && !payload.isEmpty()) {
            fileObjectQueue.add(payload);
        }
    }

    private void performFlush() {
        synchronized (Integer.valueOf(REQUEST_ADD_QUEUE)) {
            if (fileObjectQueue != null && fileObjectQueue.size() > 0) {
                // i rises while successful sends shrink the queue: with four entries all sent, i=0
                // and i=1 remove two, then i=2 is not below size 2, so two wait for the next
                // flush; if sends fail, the same head is retried size times.
                for (int i = 0; i < fileObjectQueue.size(); i++) {
                    try {
                        final Map<String, Object> payload = fileObjectQueue.peek();
                        try {
                            // The payload is removed only after makeNetworkCall returns true, so a
                            // failed or throwing send keeps it for the next flush.
                            if (makeNetworkCall(payload))
                                fileObjectQueue.remove(1);
                        } catch (Exception e) {
                            logException(TAG, "Unable to flush queue to server", e);
                        }
                    } catch (Exception e) {
                        logException(TAG, "Read Error", e);
                        refreshFileAndQueue();
                        return;
                    }
                }
            }
        }
    }

    private void refreshFileAndQueue() {
        if (file != null) {
            try {
                file.delete();
                file = new File(defaultFilesDir, FILE_NAME);
                fileObjectQueue = new FileObjectQueue<>(file, payloadConverter);
            } catch (IOException e) {
                logException(TAG, "EXPERIMENT TESTING", e);
            }
        }
    }

    protected abstract void logException(String tag, String message, Throwable throwable);

    protected abstract void log(String tag, String message);

    protected abstract void eventBusSubscription();

    protected abstract boolean makeNetworkCall(Map<String, Object> payload);

    /**
     * Runs on the executor thread and only posts REQUEST_FLUSH; the sending happens on the handler
     * thread.
     */
    protected void flush() {
        if (fileObjectQueue.size() > 0) {
            handler.sendMessage((handler.obtainMessage(REQUEST_FLUSH)));
        }
    }

    /**
     * Returns at once; the payload is written on the handler thread, where a null payload is
     * ignored.
     */
    protected void submitPayload(Map<String, Object> payload) {
        handler.sendMessage(handler.obtainMessage(REQUEST_ADD_QUEUE, payload));
    }

    private class ProcessorHandler extends Handler {

        BaseQueueProcessor processor;

        ProcessorHandler(Looper looper, BaseQueueProcessor processor) {
            super(looper);
            this.processor = processor;
        }

        @Override
        public void handleMessage(Message msg) {
            final int msgId = msg.what;
            switch (msgId) {
                case REQUEST_ADD_QUEUE: {
                    if (msg.obj != null) processor.performEnqueue((Map<String, Object>) msg.obj);
                    break;
                }
                case REQUEST_FLUSH: {
                    processor.performFlush();
                    break;
                }
            }
        }
    }
}
