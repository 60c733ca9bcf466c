/*
 * Binds DortarixIPC the way another app would, through a Messenger. It sends three requests (what
 * 13, 5 and 8) and collects the replies through a main-looper Handler. The shadow application
 * wires a bind to the component named by the mpin_service_impl string to ICICIMPINService's
 * binder, so the IPC service's answers come from that bank service. The looper must be idled after
 * binding and again after sending, because messages and connection callbacks run only when it is
 * drained.
 */
package in.dortarix.mpin.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.velviria.icici.bank.imobile.DortaRix.ICICIMPINService;

import in.dortarix.mpin.MPinPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another app binds the mPIN IPC service and sends it requests; the bank's ICICIMPINService answers them. */
@RunWith(RobolectricTestRunner.class)
public class DortarixIPCTest {

    @Test
    public void answersEligibilityVersionAndPreferenceRequests() throws Exception {
        // The implementation class is named by a string resource, so the test wires up whatever
        // component that resource names.
        String implName = RuntimeEnvironment.getApplication().getString(in.dortarix.mpin.R.string.mpin_service_impl);
        ComponentName impl = new ComponentName(RuntimeEnvironment.getApplication(), implName);
        MpinService bank = Robolectric.buildService(ICICIMPINService.class).create().get();
        // Without this mapping, Robolectric would have no binder to hand back when the IPC service
        // binds to that component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(impl), impl, bank.onBind(null));

        DortarixIPC ipc = Robolectric.buildService(DortarixIPC.class).create().get();
        Messenger service = new Messenger(ipc.onBind(new Intent()));
        final List<Message> replies = new ArrayList<>();
        Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the Looper recycles each Message once handleMessage
                // returns, which would clear its what and data.
                replies.add(Message.obtain(msg));
            }
        });
        // Runs any pending connection work before the first request is sent.
        shadowOf(Looper.getMainLooper()).idle();

        service.send(request(13, "{\"mpin_preference\":\"NETBANKING\"}", replyTo));
        service.send(request(5, "{}", replyTo));
        // A null "data" string is allowed for request 8.
        service.send(request(8, null, replyTo));
        shadowOf(Looper.getMainLooper()).idle();

        // Replies come back in send order, one per request. Each reply carries the what of its
        // request.
        assertEquals(3, replies.size());
        assertEquals(13, replies.get(0).what);
        JSONObject eligible = new JSONObject(replies.get(1).getData().getString("data"));
        assertEquals("true", eligible.getString("eligible"));
        // No native config is bundled, so the stored choice is not trusted and reads as NONE.
        assertEquals("NONE", eligible.getString("mpin_preference"));
        assertEquals(8, replies.get(2).what);
        assertEquals("1.0.0", replies.get(2).getData().getString("version"));
        // Only the digit counts are compared, so the check shows that request 13 stored a
        // millisecond timestamp without tying it to an exact time.
        assertEquals(String.valueOf(System.currentTimeMillis()).length(),
                String.valueOf(MPinPreference.getLastSetTime(ipc)).length());
    }

    /**
     * Builds a request with the given what and "data" string. Message.obtain(null, what) has no
     * target; Messenger.send supplies one, and replyTo tells the service where to answer.
     */
    private static Message request(int what, String data, Messenger replyTo) {
        Message msg = Message.obtain(null, what);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        msg.setData(bundle);
        msg.replyTo = replyTo;
        return msg;
    }
}
